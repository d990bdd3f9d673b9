package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import billing.AcknowledgeRequest;
import billing.BillingSetupListener;
import billing.ConsumeRequest;
import billing.PurchaseQueryRequest;
import billing.PurchaseUpdateListener;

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
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ERROR = 6;
    public static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static int purchaseCount = 0;
    /** The next flow's answer, set back to the unpaid failure after each flow; tests alone set it. */
    static int nextFlowResponse = ERROR;

    private final PurchaseUpdateListener purchaseUpdateListener;

    private BillingClient(PurchaseUpdateListener purchaseUpdateListener) {
        this.purchaseUpdateListener = purchaseUpdateListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingSetupListener listener) {
        listener.onBillingSetupFinished(new BillingResult(OK, ""));
    }

    /** Ends the connection; nothing is held open here. */
    public void c() {
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response = nextFlowResponse;
        nextFlowResponse = ERROR;
        List<Purchase> purchases = null;
        if (response == OK) {
            purchases = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams item : params.products) {
                String token = "token-" + (++purchaseCount);
                Purchase purchase = new Purchase(item.productDetails.d(), item.productDetails.e(), token);
                owned.put(token, purchase);
                purchases.add(purchase);
            }
        }
        BillingResult result = response == ERROR
                ? new BillingResult(ERROR, "no payment can be taken here")
                : new BillingResult(response, "");
        purchaseUpdateListener.onPurchasesUpdated(result, purchases);
        return result;
    }

    public void acknowledgePurchase(AcknowledgeRequest request, AcknowledgeListener listener) {
        Purchase purchase = owned.get(request.getPurchaseToken());
        if (purchase != null) purchase.acknowledged = true;
        listener.a(tokenResult(purchase));
    }

    public void consumeAsync(ConsumeRequest request, ConsumeListener listener) {
        Purchase purchase = owned.remove(request.getPurchaseToken());
        listener.a(tokenResult(purchase), request.getPurchaseToken());
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        listener.a(new BillingResult(OK, ""), details);
    }

    public void queryPurchasesAsync(PurchaseQueryRequest request, PurchasesListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            if (purchase.productType.equals(request.getProductType())) purchases.add(purchase);
        }
        listener.a(new BillingResult(OK, ""), purchases);
    }

    private static BillingResult tokenResult(Purchase purchase) {
        return purchase != null ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "unknown purchase token");
    }

    public static class Builder {
        private PurchaseUpdateListener listener;

        public Builder setListener(PurchaseUpdateListener purchaseUpdateListener) {
            listener = purchaseUpdateListener;
            return this;
        }

        /** Pending purchases are accepted; the stand-in store never leaves one pending. */
        public Builder b() {
            return this;
        }

        public BillingClient a() {
            return new BillingClient(listener);
        }
    }

    public interface AcknowledgeListener {
        void a(BillingResult billingResult);
    }

    public interface ConsumeListener {
        void a(BillingResult billingResult, String purchaseToken);
    }

    public interface ProductDetailsListener {
        void a(BillingResult billingResult, List<ProductDetails> productDetailsList);
    }

    public interface PurchasesListener {
        void a(BillingResult billingResult, List<Purchase> purchases);
    }
}
