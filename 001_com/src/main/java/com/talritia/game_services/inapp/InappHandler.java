/*
 * Wraps the Play Billing client as one shared instance that loads product details, starts
 * purchases and settles their results. prepareBilling builds the client with this object as its
 * purchase listener and connects. A connection made without a ready callback queries product
 * details into inappList and subList, then fetches owned one-time and subscription purchases.
 * startPurchase looks the product up in those lists, so it finds nothing until the details query
 * has returned. Purchase results arrive in onPurchasesUpdated and pass through handlePurchase,
 * which consumes configured consumables, acknowledges the rest and reports to the listener of the
 * latest startPurchase.
 */
package com.talritia.game_services.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.talritia.game_services.listeners.OnBillingReady;
import com.talritia.game_services.listeners.OnPurchaseListener;
import com.talritia.game_services.listeners.OnQueryPurchaseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InappHandler implements PurchasesUpdatedListener {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static InappHandler instance;
    private static final String GOOGLE_PLAY_STORE_PACKAGE = "com.android.vending";
    /**
     * Turns on console tracing of each billing step.
     */
    public static boolean DEBUG = false;
    /**
     * Last one-time purchase list returned by retrieveInapp; null until that query first
     * completes.
     */
    private List<Purchase> purchaseInappList;
    private List<Purchase> purchaseSubList;
    private BillingClient billingClient;
    /**
     * Listener passed to the most recent startPurchase; purchase updates and consume results are
     * reported to it.
     */
    private OnPurchaseListener purchaseListener;
    /**
     * Filled by prepareInventory from the product-details response; each response clears and
     * rebuilds both lists.
     */
    private List<ProductDetails> inappList = new ArrayList<>();
    private List<ProductDetails> subList = new ArrayList<>();
    /**
     * True only between a successful setup and a disconnect or onDestroy.
     */
    private boolean connected = false;
    private OnBillingReady onBillingReady;
    private InappConfig config;
    /**
     * Limits automatic reconnection after a disconnect to one attempt; prepareBilling and the
     * reconnect path of startPurchase reset it.
     */
    private boolean retried = false;

    public void startPurchase(final Activity activity, final String productId, final OnPurchaseListener purchaseListener) {
        startPurchase(activity, productId, null, purchaseListener);
    }

    /**
     * Returns silently when Play Store is absent or prepareBilling has not yet built a client.
     * When not connected, it reconnects and starts the purchase again from the ready callback
     * instead of now.
     */
    public void startPurchase(final Activity activity, final String productId, final String replaceTag, final OnPurchaseListener purchaseListener) {
        if (!isPlayStoreInstalled(activity)) {
            if (DEBUG) {
                System.out.println("AZA No google play store");
            }
            return;
        }
        if (billingClient == null) {
            return;
        }
        if (!connected) {
            retried = false;
            connect(activity, config, () -> {
                if (activity != null && productId != null) {
                    startPurchase(activity, productId, purchaseListener);
                }
            });
            return;
        }
        // Stored before the lookup, so the listener is replaced even when the id is unknown and no
        // flow starts.
        this.purchaseListener = purchaseListener;
        if (DEBUG) {
            System.out.println("AZA startPurchase " + productId);
        }
        // One-time products are searched first; the subscription list is searched only when no
        // one-time product has this id.
        ProductDetails skuDetail = null;
        if (inappList != null) {
            for (ProductDetails item : inappList) {
                if (item.getProductId().equals(productId)) {
                    skuDetail = item;
                    break;
                }
            }
        }
        String replaceToken = null;
        if (skuDetail == null && subList != null) {
            for (ProductDetails item : subList) {
                if (item.getProductId().equals(productId)) {
                    skuDetail = item;
                    String defaultToken = null;
                    // An offer whose id equals replaceTag is chosen, and an offer with a null id,
                    // the base plan, is the fallback. For example, offers [null, "promo"] with
                    // replaceTag "promo" give the promo token, and with replaceTag null they give
                    // the base token.
                    for (int subOffer = 0 ; subOffer < skuDetail.getSubscriptionOfferDetails().size(); subOffer++) {
                        if (replaceTag != null && replaceTag.equals(skuDetail.getSubscriptionOfferDetails().get(subOffer).getOfferId())) {
                            replaceToken = skuDetail.getSubscriptionOfferDetails().get(subOffer).getOfferToken();
                        } else if (skuDetail.getSubscriptionOfferDetails().get(subOffer).getOfferId() == null) {
                            defaultToken = skuDetail.getSubscriptionOfferDetails().get(subOffer).getOfferToken();
                        }
                    }
                    if (replaceToken == null) {
                        replaceToken = defaultToken;
                    }
                    break;
                }
            }
        }
        // An id found in neither list starts no flow and calls no listener.
        if (skuDetail != null) {
            if (DEBUG) {
                System.out.println("AZA startPurchase " + productId + " found");
            }
            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(skuDetail);
            // A token can only be set by the subscription branch, so one-time products are
            // launched without an offer token.
            if (replaceToken != null) {
                paramsBuilder = paramsBuilder.setOfferToken(replaceToken);
            }
            ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParams =
                    new ArrayList<>(
                            Collections.singletonList(
                                    paramsBuilder.build()));
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParams)
                    .build();
            // The outcome of the flow arrives later through onPurchasesUpdated, not here.
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
    }

    /**
     * Only unacknowledged purchases are sent; the result is logged and not reported to any
     * listener.
     */
    private void checkAcknowledged(final Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (DEBUG) {
                    System.out.println(billingResult.getDebugMessage());
                }
            });
        }
    }

    /**
     * Runs on each fetched one-time purchase list: configured consumables are consumed and all
     * others are acknowledged. Without a config, every purchase is acknowledged.
     */
    private void checkConsumable() {
        if (purchaseInappList == null) {
            return;
        }

        for (Purchase mPurchase : purchaseInappList) {
            if (config != null && config.isConsumable(mPurchase)) {
                forceConsume(mPurchase);
            } else {
                checkAcknowledged(mPurchase);
            }
        }
    }

    /**
     * Does nothing when already connected, when there is no client, or when context or config is
     * missing, and readyListener is then never called. A given readyListener replaces the
     * inventory load, so product lists are loaded only on the prepareBilling path.
     */
    private void connect(final Context appContext, final InappConfig inappConfig, final OnBillingReady readyListener) {
        if (connected == true) {
            return;
        }
        if (billingClient == null) {
            return;
        }
        if (appContext == null || inappConfig == null) {
            return;
        }

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (DEBUG) {
                        System.out.println("AZA onBillingSetupFinished OK");
                    }
                    // Set before the callbacks run, so a purchase restarted from readyListener
                    // sees the connection and proceeds instead of reconnecting again.
                    connected = true;
                    if (readyListener != null) {
                        readyListener.onBillingReady();
                    } else if (appContext != null && inappConfig != null){
                        prepareInventory(inappConfig);
                        retrieveInapp(appContext, inappConfig, null);
                        retrieveSubs(appContext, inappConfig, null);
                    }
                } else {
                    // A failed setup only logs; connected stays false and neither callback runs.
                    if (DEBUG) {
                        System.out.println("AZA onBillingSetupFinished FAILED");
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                if (DEBUG) {
                    System.out.println("AZA onBillingServiceDisconnected");
                }
                // Cleared so that startPurchase reconnects instead of launching on a dropped
                // connection.
                connected = false;
                // Reconnect only once per prepareBilling/startPurchase call
                if (retried) {
                    return;
                }
                retried = true;
                if (appContext != null && inappConfig != null) {
                    // The same readyListener is passed on, so a purchase waiting for the
                    // connection still resumes after the reconnect.
                    connect(appContext, inappConfig, readyListener);
                }
            }
        });
    }

    /**
     * Returns the one shared handler, creating it on first use.
     */
    public static InappHandler getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new InappHandler();

        return instance;
    }

    /**
     * Compares only the first product id with the loaded one-time details, so it returns false
     * until prepareInventory has filled inappList.
     */
    private boolean isInapp(Purchase purchase) {
        if (DEBUG) {
            System.out.println("AZA isInapp " + purchase.getOriginalJson());
        }
        if (purchase.getProducts().size() == 0) {
            return false;
        }
        for (ProductDetails item : inappList) {
            if (item.getProductId().equals(purchase.getProducts().get(0))) {
                System.out.println("AZA isInapp it' inapp");
                return true;
            }

        }
        return false;
    }

    /**
     * Returns false both when Play Store is missing and when it is installed but disabled.
     */
    private final boolean isPlayStoreInstalled(final Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(GOOGLE_PLAY_STORE_PACKAGE, 0);
            return info.applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike the consume in handlePurchase, success reports onPurchaseCompleted rather than
     * onConsumeCompleted. checkConsumable also routes owned consumables here, so the latest
     * purchase listener hears of those too.
     */
    public void forceConsume(final Purchase mPurchase) {
        final ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(mPurchase.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseCompleted(mPurchase);
                }
            } else {
                if (purchaseListener != null) {
                    purchaseListener.onPurchaseFailed(billingResult);
                }
            }

        });
    }

    public List<ProductDetails> getInappList() {
        return inappList;
    }

    /**
     * The query is asynchronous, so the returned list comes from the previous completed query, or
     * is null before the first one; the fresh list arrives through the listener. If no client
     * exists yet, this only builds one and connects.
     */
    public List<Purchase> getPurchaseInappList(final Context appContext, final InappConfig inappConfig, final OnQueryPurchaseListener purchaseListener) {
        if (!isPlayStoreInstalled(appContext)) {
            if (DEBUG) {
                System.out.println("AZA No google play store");
            }
            return null;
        }
        retrieveInapp(appContext, inappConfig, purchaseListener);
        return purchaseInappList;
    }

    /**
     * Subscription counterpart of getPurchaseInappList; results come only through the listener.
     */
    public void getSubPurchaseList(final Context appContext, final InappConfig inappConfig, final OnQueryPurchaseListener purchaseListener) {
        if (!isPlayStoreInstalled(appContext)) {
            if (DEBUG) {
                System.out.println("AZA No google play store");
            }
            return;
        }
        retrieveSubs(appContext, inappConfig, purchaseListener);
    }

    public List<ProductDetails> getSubsList() {
        return subList;
    }

    /**
     * The consumable branch consumes the purchase and reports onConsumeCompleted instead of
     * onPurchaseCompleted. Other purchased items report completion first and are then
     * acknowledged. A pending or other state reports onPurchaseFailed with a null result.
     */
    void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (isInapp(purchase)
                    && config != null
                    && config.isConsumable(purchase)) {
                if (DEBUG) {
                    System.out.println("AZA handlePurchase it's inapp and is consumable");
                }
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
                    if (DEBUG) {
                        System.out.println("AZA consumeAsync");
                    }
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if (DEBUG) {
                            System.out.println("AZA consumeAsync OK");
                        }
                        if (purchaseListener != null) {
                            purchaseListener.onConsumeCompleted(purchase);
                        }
                    } else if (purchaseListener != null) {
                        if (DEBUG) {
                            System.out.println("AZA consumeAsync FAILED");
                        }
                        purchaseListener.onPurchaseFailed(billingResult);
                    }
                });
                return;
            }
            if (purchaseListener != null) {
                purchaseListener.onPurchaseCompleted(purchase);
            }
            checkAcknowledged(purchase);
        } else {
            if (purchaseListener != null) {
                purchaseListener.onPurchaseFailed(null);
            }
        }
    }

    /**
     * True once prepareBilling has built a client, even before the connection succeeds or after it
     * fails.
     */
    public boolean isStoreReady() {
        return billingClient != null;
    }

    /**
     * The client is ended and dropped only while connected; the next prepareBilling then builds a
     * fresh one.
     */
    public void onDestroy() {
        if (connected) {
            if (billingClient != null) {
                billingClient.endConnection();
                billingClient = null;
                connected = false;
            }
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (DEBUG) {
            System.out.println("AZA onPurchasesUpdated ");
        }
        // An OK response with a null list falls through to the failure branch.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            if (DEBUG) {
                System.out.println("AZA onPurchasesUpdated OK");
            }
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            if (DEBUG) {
                System.out.println("AZA onPurchasesUpdated CANCELED");
            }
            if (purchaseListener != null) {
                purchaseListener.onUserCanceled();
            }
        } else {
            if (DEBUG) {
                System.out.println("AZA onPurchasesUpdated FAILED: " + billingResult.getDebugMessage());
            }
            if (purchaseListener != null) {
                purchaseListener.onPurchaseFailed(null);
            }
        }
    }

    /**
     * Keeps an existing client and builds one only when none exists; the config is stored only
     * when Play Store is present. The builder enables pending purchases, which the billing library
     * requires.
     */
    public void prepareBilling(final Context appContext, final InappConfig inappConfig) {
        retried = false;
        if (DEBUG) {
            System.out.println("AZA prepareBilling");
        }
        if (!isPlayStoreInstalled(appContext)) {
            if (DEBUG) {
                System.out.println("AZA No google play store");
            }
            return;
        }
        this.config = inappConfig;
        if (billingClient == null) {
            billingClient = BillingClient
                    .newBuilder(appContext)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        connect(appContext, inappConfig, null);
    }

    /**
     * Both lists are cleared and refilled by product type from the response. onBillingReady fires
     * after every response, whatever its result code.
     */
    private void prepareInventory(final InappConfig items) {
        // Query for items and subscriptions.
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(items.getProductList())
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    // Process the result
                    inappList.clear();
                    subList.clear();
                    if (DEBUG) {
                        System.out.println("AZA queryProductDetailsAsync");
                    }
                    for (ProductDetails details : productDetailsList) {
                        if (details.getProductType().equals("subs")) {
                            subList.add(details);
                        } else if (details.getProductType().equals("inapp")) {
                            inappList.add(details);
                        }
                        if (DEBUG) {
                            // Subscription details have no one-time offer, so the price lookup can
                            // throw; the catch keeps the loop going.
                            try {
                                System.out.println("AZA queryProductDetailsAsync details " +
                                        details.getProductType() + " " +
                                        details.getName() + " " +
                                        details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                            } catch (Throwable tr) {
                                tr.printStackTrace();
                            }
                        }
                    }
                    if (onBillingReady != null) {
                        onBillingReady.onBillingReady();
                    }
                });
    }

    /**
     * With no client, this builds one and connects, and the connection then fetches purchases with
     * no listener, so this call's listener is not invoked. Each result replaces purchaseInappList
     * and runs checkConsumable before the listener is called.
     */
    public void retrieveInapp(final Context appContext, final InappConfig inappConfig, OnQueryPurchaseListener purchaseListener) {
        if (billingClient == null) {
            prepareBilling(appContext, inappConfig);
            return;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (billingResult, list) -> {
                    purchaseInappList = list;
                    checkConsumable();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseListRetrieved(purchaseInappList);
                    }
                });
    }

    /**
     * Subscriptions are stored and passed on but are neither consumed nor acknowledged here.
     */
    public void retrieveSubs(final Context appContext, final InappConfig inappConfig, OnQueryPurchaseListener purchaseListener) {
        if (billingClient == null) {
            prepareBilling(appContext, inappConfig);
            return;
        }
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("subs").build(), (billingResult, list) -> {
                    purchaseSubList = list;
                    if (purchaseListener != null) {
                        purchaseListener.onPurchaseListRetrieved(purchaseSubList);
                    }
                });
    }

    /**
     * The listener is called after each product-details response in prepareInventory.
     */
    public void setOnBillingReady(OnBillingReady onBillingReady) {
        this.onBillingReady = onBillingReady;
    }
}
