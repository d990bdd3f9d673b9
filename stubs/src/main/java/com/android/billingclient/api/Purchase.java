package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a purchase the stand-in store has recorded. */
public class Purchase {
    /** d() of a purchase that has been paid for. */
    public static final int PURCHASED = 1;

    final String productType;
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged = false;

    public Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public String a() {
        return "{\"productId\":\"" + productId + "\",\"purchaseToken\":\"" + purchaseToken
                + "\",\"acknowledged\":" + acknowledged + "}";
    }

    public List<String> c() {
        List<String> ids = new ArrayList<>();
        ids.add(productId);
        return ids;
    }

    public int d() {
        return PURCHASED;
    }

    public String e() {
        return purchaseToken;
    }

    public boolean g() {
        return acknowledged;
    }
}
