package com.android.billingclient.api;

/** Stand-in for the billing client's listener for the outcome of consuming a purchase. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
