/*
 * Hosts the game's Cocos2d-x activity and connects JavaScript-side requests to ads, billing,
 * sharing, reviews, analytics and link opening. Most static entry points only append a Data record
 * to a shared queue. The update Runnable runs on uiHandler while the activity is started, removes
 * one record per 100 ms tick, and calls the matching ThreadSafe method. Results return to the game
 * as JavaScript strings evaluated through runOnGLThread. The static main field, set in onCreate,
 * is how static callers and listener callbacks reach the live instance.
 */
package com.talritia;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talritia.game_services.ads.AdsHandler;
import com.talritia.game_services.inapp.InappConfig;
import com.talritia.game_services.inapp.InappHandler;
import com.talritia.game_services.listeners.OnAdsRequestListener;
import com.talritia.game_services.listeners.OnAdsShowListener;
import com.talritia.game_services.listeners.OnPurchaseListener;
import com.talritia.game_services_base.data.Data;
import com.talritia.game_services_base.utils.ServiceHelperActivity;
import com.talritia.gumballsplash.flurry;
import com.talritia.gumballsplash.google.NotifyBroadCast;
import com.talritia.gumballsplash.google.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class FullActivity extends AppActivity {
    /**
     * Assigned in onCreate and not cleared in onDestroy, and the ad and purchase callbacks
     * dereference it without a null check.
     */
    public static FullActivity   main  = null;
    private static final Handler handler         = new Handler();

    /**
     * Starts as true, so the purchase flow prints product and purchase details to standard output.
     */
    public static boolean DEBUG               = true;
    /**
     * Empty unless assigned elsewhere, and it is placed between single quotes in every ad callback
     * sent to the game.
     */
    public static String  placementId         = "";
    /**
     * Static, so every instance shares it, and copy-on-write lets game-side callers append while
     * update removes entries on the UI looper.
     */
    private static CopyOnWriteArrayList<Data> queue   = new CopyOnWriteArrayList<Data>();
    /**
     * Set when a rewarded show grants its reward, and read on dismissal to pick the completion
     * result.
     */
    private boolean hasBeenRewarded = false;

    // Reward
    private AdsHandler    adsHandler = null;
    private ServiceHelperActivity    serviceHelperActivity = new ServiceHelperActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set straight after super.onCreate, so the helpers below and any work queued later can
        // reach this instance through main.
        main            = this;

        // Service Helper
        if (serviceHelperActivity != null){
            serviceHelperActivity.onCreate(this);
            serviceHelperActivity.checkNotificationChannel(this, "Gumball Splash Adventure");
            serviceHelperActivity.prepareNotification(this, NotifyBroadCast.class);
        }

        // Ads
        adsHandler = new AdsHandler();
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    @Override
    protected void onDestroy() {
        if (serviceHelperActivity != null) serviceHelperActivity.onDestroy(this);
        // The shared billing singleton is shut down each time this activity is destroyed.
        InappHandler.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }
    @Override
    protected void onStart() {
        if (serviceHelperActivity != null) serviceHelperActivity.onStart(this);
        super.onStart();
        // Removing first stops a stop-start cycle from leaving two copies of the loop posted at
        // once.
        uiHandler.removeCallbacks(update);
        uiHandler.postDelayed(update, 100);
    }
    @Override
    protected void onStop() {
        if (serviceHelperActivity != null) serviceHelperActivity.onStop(this);
        super.onStop();
        // onStart posts the loop again.
        uiHandler.removeCallbacks(update);
    }

    // Offers
    public static void requestOffers() {
        // Like the other queue methods, this only records the request, and the ad call happens on
        // a later update tick.
        Data data = new Data();
        data.id = Data.REQUEST_OFFER;
        queue.add(data);
    }
    /**
     * Items run in the order queued, so a show queued right after a request is handled one tick
     * after that request.
     */
    public static void showOffers() {
        Data data = new Data();
        data.id = Data.SHOW_OFFER;
        queue.add(data);
    }
    public static void requestInterstitial() {
        Data data = new Data();
        data.id = Data.REQUEST_INTERSTITIAL;
        queue.add(data);
    }
    public static void showInterstitial() {
        Data data = new Data();
        data.id = Data.SHOW_INTERSTITIAL;
        queue.add(data);
    }
    /**
     * Queues LAUNCH_REVIEW, which update handles as a review prompt.
     */
    public static void checkRate(String storeRating, String supportEmail, String subject, String body, String urlPackage) {
        Data data = new Data();
        data.id = Data.LAUNCH_REVIEW;
        queue.add(data);
    }

    // Flurry
    public static void sendFlurry(String items, String values) {
        Data data = new Data();
        data.id = Data.SEND_FLURRY;
        data.dataString = items;
        data.dataString2 = values;
        queue.add(data);
    }

    // Invite Others
    public static void gotoInvite(String mainMessage) {
        Data data = new Data();
        data.id = Data.GOTO_INVITE;
        data.dataString = mainMessage;
        queue.add(data);
    }

    // Open store link
    public static void openUrl(String urlLink) {
        Data data = new Data();
        data.id = Data.OPEN_URL;
        data.dataString = urlLink;
        queue.add(data);
    }

    // Purchase
    public static void initPurchase() {
        Data data = new Data();
        data.id = Data.INIT_PURCHASE;
        queue.add(data);
    }

    // Consent GDPR
    public static void consentGDPR() {
        // Unlike the queue methods, this acts at once, and it does nothing until onCreate has set
        // main.
        if (main != null && main.adsHandler != null) {
            // The lambda passed to adsHandler.onCreate queues one rewarded request and one
            // interstitial request whenever the handler invokes it.
            main.adsHandler.onCreate(main, true, () -> {
                requestOffers();
                requestInterstitial();
            });
            // The game is told to enable its freemium mode straight away, independent of when the
            // ads setup finishes.
            main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.EnableGameFreemium();"));
        }
    }

    public static void startPurchase(String inappId) {
        Data data = new Data();
        data.id = Data.START_PURCHASE;
        data.dataString = inappId;
        queue.add(data);
    }

    // Reward
    private void requestOffersThreadSafe() {
        if (adsHandler != null) {
            // Load success or failure is reported to the game on the GL thread, tagged with
            // placementId.
            adsHandler.requestOffers(this, new OnAdsRequestListener() {
                @Override
                public void onAdLoaded() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_RewardedCallbackOnAvailable('"+placementId+"');"));
                }
                @Override
                public void onAdFailedToLoad() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_RewardedCallbackOnUnAvailable('"+placementId+"');"));
                }
            });
        }
    }
    private void showOffersThreadSafe() {
        // Cleared before showing, so a reward from an earlier show cannot turn this show's
        // completion into TRUE.
        hasBeenRewarded = false;
        if (adsHandler != null) {
            adsHandler.showOffers(this, new OnAdsShowListener() {
                // When no rewarded ad is available, no callback reaches the game.
                @Override
                public void onUnavailable() {
                }
                @Override
                public void onAdRewarded() {
                    hasBeenRewarded = true;
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_RewardedCallbackOnShow('"+placementId+"');"));
                }
                @Override
                public void onAdFailedToShowFullScreenContent() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_RewardedCallbackOnShowFailure('"+placementId+"');"));
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The flag selects 'TRUE' or 'FALSE' in the completion callback, and it is
                    // cleared once reported.
                    if (hasBeenRewarded){
                        main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_RewardedCallbackOnCompletion('"+placementId+"', 'TRUE');"));
                        hasBeenRewarded = false;
                    } else {
                        main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_RewardedCallbackOnCompletion('"+placementId+"', 'FALSE');"));
                    }
                    // Another rewarded ad is queued after every dismissal, rewarded or not.
                    requestOffers();
                }
            });
        }
    }
    private void requestInterstitialThreadSafe() {
        // The game hears that a request has started before the handler is checked, even when
        // adsHandler is null.
        main.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnRequestStart('"+placementId+"');"));
        if (adsHandler != null) {
            adsHandler.requestInterstitial(this, new OnAdsRequestListener() {
                @Override
                public void onAdLoaded() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnAvailable('"+placementId+"');"));
                }
                @Override
                public void onAdFailedToLoad() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnUnavailable('"+placementId+"');"));
                }
            });
        }
    }
    private void showInterstitialThreadSafe() {
        if (adsHandler != null) {
            adsHandler.showInterstitial(this, new OnAdsShowListener() {
                @Override
                public void onUnavailable() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnUnavailable('"+placementId+"');"));
                    // An interstitial that was not ready leads to a fresh request through the
                    // queue, after the game is told it is unavailable.
                    requestInterstitial();
                }
                @Override
                public void onAdRewarded() {
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnShow('"+placementId+"');"));
                }
                @Override
                public void onAdFailedToShowFullScreenContent() {
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnShowFailure('"+placementId+"');"));
                }
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Unlike the rewarded path, hiding does not queue a new request.
                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.Ads_CallbackOnHide('"+placementId+"');"));
                }
            });
        }
    }

    private void reviewThreadSafe() {
        if (serviceHelperActivity != null) serviceHelperActivity.showReview(this);
    }

    private void sendFlurryThreadSafe(String items, String values) {
        // items is passed as both the first and the second argument, and values as the third.
        flurry.LogEventWithParam(items, items, values);
    }

    private void inviteThreadSafe(String mainMessage) {
        // A null main drops the request, and the share sheet is built on the UI thread from main's
        // resources.
        final Activity activity = main;
        if (activity == null) {
            return;
        } else {
            activity.runOnUiThread(() -> {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The subject is the app name resource, and the chooser title is the fixed word
                // Share.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, main.getResources().getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, mainMessage);
                main.startActivity(Intent.createChooser(shareIntent, "Share"));
            });
        }
    }
    private void openUrlThreadSafe(String linkUrl) {
        try{
            // Only non-empty links that start with market or http are opened, so https links pass
            // through the http prefix; other schemes are ignored, and any exception, such as no
            // activity to handle the Intent, is swallowed.
            if (linkUrl != null && !linkUrl.isEmpty()){
                if (linkUrl.startsWith("market") || linkUrl.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(linkUrl));
                    startActivity(intent);
                }
            }
        } catch (Throwable t) { }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are replaced first so the backslashes added for quotes and line breaks are
        // not doubled again; for example, it's becomes it\'s, while a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private void initPurchaseThreadSafe() {
            final Activity activity = main;
            if (activity == null) {
                return;
            } else {
                activity.runOnUiThread(() -> {
                    // Billing setup starts only while the store is not ready, and when it is
                    // already ready, nothing is sent back to the game.
                    if (!InappHandler.getInstance().isStoreReady()){

                        // The callback is registered before prepareBilling is called, so it is
                        // already set when billing reports ready.
                        InappHandler.getInstance().setOnBillingReady(() -> {
                            List<ProductDetails> inappList = InappHandler.getInstance().getInappList();
                            if (DEBUG) System.out.println("AZA OnBillingReady1 " + inappList.size());
                            if (inappList != null) {
                                // Each product adds six ';'-separated fields, with its id written
                                // twice, and ends with '|': id;id;title;description;price;micros|.
                                String inappPrices = "";
                                for (int i = 0; i < inappList.size(); i++) {
                                    ProductDetails data = inappList.get(i);
                                    if (DEBUG) {
                                        System.out.println("AZA OnBillingReady getProductId " + data.getProductId());
                                        System.out.println("AZA OnBillingReady getProductId " + data.getTitle());
                                        System.out.println("AZA OnBillingReady getProductId " + data.getDescription());
                                        System.out.println("AZA OnBillingReady getProductId " + data.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                        System.out.println("AZA OnBillingReady getProductId " + data.getOneTimePurchaseOfferDetails().getPriceAmountMicros());
                                    }
                                    // Two products, for example, give
                                    // a;a;T1;D1;$0.99;990000|b;b;T2;D2;$1.99;1990000|, where the
                                    // last field is the price in micros.
                                    inappPrices += data.getProductId() + ";";
                                    inappPrices += data.getProductId() + ";";
                                    inappPrices += data.getTitle() + ";";
                                    inappPrices += data.getDescription() + ";";
                                    inappPrices += data.getOneTimePurchaseOfferDetails().getFormattedPrice() + ";";
                                    inappPrices += data.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
                                    inappPrices += "|";
                                }
                                if (DEBUG) System.out.println("AZA OnBillingReady2 " + inappPrices);
                                // inappPrices starts empty and is only appended to, so it is never
                                // null, and an empty product list reports failure.
                                if (inappPrices != null && !inappPrices.isEmpty()) {
                                    // Titles and descriptions can hold quotes or line breaks, and
                                    // without escaping these would end the single-quoted
                                    // JavaScript literal early.
                                    String innerInapp = escapeJs(inappPrices);
                                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.IAP_CALLBACK.supportInappOnProductRequestSuccess( '" + innerInapp + "' );"));
                                } else {
                                    main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.IAP_CALLBACK.supportInappOnProductRequestFailure();"));
                                }
                            }
                        });

                        InappHandler.getInstance().prepareBilling(main, new StoreConfig());
                    }
                });
            }
    }
    private void startPurchaseThreadSafe(String inappId) {
            final Activity activity = main;
            if (activity == null) {
                return;
            } else {
                activity.runOnUiThread(() -> {
                    // Each purchase gets its own listener, and the listener keeps inappId, which
                    // the failure and cancel callbacks send back to the game.
                    InappHandler.getInstance().startPurchase(main, inappId, new OnPurchaseListener() {
                        @Override
                        public void onPurchaseCompleted(Purchase purchase) {
                            // A new StoreConfig decides consumability here, and consumable items
                            // are reported from onConsumeCompleted instead.
                            InappConfig config = new StoreConfig();
                            if (DEBUG) System.out.println("AZA onPurchaseCompleted ");
                            if(!config.isConsumable(purchase)){
                                // Reports the first entry of purchase.getProducts(), not the
                                // requested inappId.
                                main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.IAP_CALLBACK.supportInappOnSuccess( '" + purchase.getProducts().get(0) + "' );"));
                            }
                        }
                        @Override
                        public void onConsumeCompleted(Purchase purchase) {
                            if (DEBUG) System.out.println("AZA onConsumeCompleted ");
                            if (DEBUG) System.out.println("AZA onConsumeCompleted1 " + purchase.getProducts().get(0));
                            // Success is reported with the first product of the purchase, the same
                            // value used for non-consumables.
                            main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.IAP_CALLBACK.supportInappOnSuccess( '" + purchase.getProducts().get(0) + "' );"));
                        }
                        @Override
                        public void onPurchaseFailed(BillingResult billingResult) {
                            if (DEBUG) System.out.println("AZA onPurchaseFailed ");
                            main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.IAP_CALLBACK.supportInappOnFailure( '" + inappId + "' );"));
                        }
                        @Override
                        public void onUserCanceled() {
                            if (DEBUG) System.out.println("AZA onUserCanceled ");
                            main.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("cc.IAP_CALLBACK.supportInappOnCanceled( '" + inappId + "' );"));
                        }
                    });
                });
            }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, and
     * update posts itself again through this handler.
     */
    private Handler uiHandler = new Handler();
    /**
     * Runs every 100 ms, from onStart to onStop, on uiHandler's looper and handles at most one queued
     * item per run.
     */
    public Runnable  update   = new Runnable() {
        public void run() {
            if (!queue.isEmpty()) {
                // Taking index 0 removes entries in the order they were queued.
                Data data = queue.remove(0);
                // Unlisted ids, such as QUERY_PURCHASE, are removed and ignored.
                switch (data.id) {
                    case Data.REQUEST_OFFER:
                        requestOffersThreadSafe();
                        break;
                    case Data.SHOW_OFFER:
                        showOffersThreadSafe();
                        break;
                    case Data.REQUEST_INTERSTITIAL:
                        requestInterstitialThreadSafe();
                        break;
                    case Data.SHOW_INTERSTITIAL:
                        showInterstitialThreadSafe();
                        break;
                    case Data.SEND_FLURRY:
                        sendFlurryThreadSafe(data.dataString, data.dataString2);
                        break;
                    case Data.GOTO_INVITE:
                        inviteThreadSafe(data.dataString);
                        break;
                    case Data.START_PURCHASE:
                        startPurchaseThreadSafe(data.dataString);
                        break;
                    case Data.OPEN_URL:
                        openUrlThreadSafe(data.dataString);
                        break;
                    case Data.INIT_PURCHASE:
                        initPurchaseThreadSafe();
                        break;
                    case Data.LAUNCH_REVIEW:
                        reviewThreadSafe();
                        break;
                }
            }
            // Reposting after each tick keeps the loop running, and only the removeCallbacks call
            // in onStop or onStart stops or replaces it.
            uiHandler.postDelayed(update, 100);
        }
    };
}
