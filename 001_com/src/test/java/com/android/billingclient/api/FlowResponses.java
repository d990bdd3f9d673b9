package com.android.billingclient.api;

/** The tests' own switch for the billing stand-in: OK makes the next flow end paid, USER_CANCELED canceled. */
public final class FlowResponses {
    private FlowResponses() {
    }

    public static void setNext(int responseCode) {
        BillingClient.nextFlowResponse = responseCode;
    }
}
