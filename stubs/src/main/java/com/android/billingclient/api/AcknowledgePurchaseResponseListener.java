package com.android.billingclient.api;

/** Stand-in for the billing client's listener for the outcome of acknowledging a purchase. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
