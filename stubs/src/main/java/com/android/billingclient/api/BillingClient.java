package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the store's billing client. No store is reached and no payment is taken: a billing
 * flow ends unpaid. Only the tests, from their own helper in this package, can make the next flow
 * end paid or canceled. The purchases it records are this device's, shared by every client, and
 * answer as they would from the store: owned until consumed.
 */
public class BillingClient {
    /** The response codes that this store answers with. */
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static int purchaseCount = 0;
    /** The next flow's answer, set back to the unpaid failure after each flow; tests alone set it. */
    static int nextFlowResponse = BillingResponseCode.ERROR;

    private final PurchasesUpdatedListener purchaseUpdateListener;

    private BillingClient(PurchasesUpdatedListener purchaseUpdateListener) {
        this.purchaseUpdateListener = purchaseUpdateListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    /** Ends the connection; nothing is held open here. */
    public void endConnection() {
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response = nextFlowResponse;
        nextFlowResponse = BillingResponseCode.ERROR;
        List<Purchase> purchases = null;
        if (response == BillingResponseCode.OK) {
            purchases = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : params.products) {
                String token = "token-" + (++purchaseCount);
                Purchase purchase = new Purchase(item.productDetails.getProductId(), item.productDetails.getProductType(), token);
                owned.put(token, purchase);
                purchases.add(purchase);
            }
        }
        BillingResult result = response == BillingResponseCode.ERROR
                ? new BillingResult(BillingResponseCode.ERROR, "no payment can be taken here")
                : new BillingResult(response, "");
        purchaseUpdateListener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams request, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = owned.get(request.getPurchaseToken());
        if (purchase != null) purchase.acknowledged = true;
        listener.onAcknowledgePurchaseResponse(tokenResult(purchase));
    }

    public void consumeAsync(ConsumeParams request, ConsumeResponseListener listener) {
        Purchase purchase = owned.remove(request.getPurchaseToken());
        listener.onConsumeResponse(tokenResult(purchase), request.getPurchaseToken());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    public void queryPurchasesAsync(QueryPurchasesParams request, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (purchase.productType.equals(request.getProductType())) purchases.add(purchase);
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    private static BillingResult tokenResult(Purchase purchase) {
        return purchase != null ? new BillingResult(BillingResponseCode.OK, "") : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "unknown purchase token");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener purchaseUpdateListener) {
            listener = purchaseUpdateListener;
            return this;
        }

        /** Pending purchases are accepted; the stand-in store never leaves one pending. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
