package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing client's listener for the outcome of a query for the purchases owned. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
