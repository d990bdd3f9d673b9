package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a purchase the stand-in store has recorded. */
public class Purchase {
    /** The state of a purchase that has been paid for. */
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    final String productType;
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged = false;

    public Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public String getOriginalJson() {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken
                + "\",\"acknowledged\":" + acknowledged + "}";
    }

    public List<String> getProducts() {
        List<String> ids = new ArrayList<>();
        ids.add(productId);
        return ids;
    }

    /**
     * Always purchased here; the library can also report a pending or unspecified state.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
