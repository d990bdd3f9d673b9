package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing client's listener for the outcome of a billing flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
