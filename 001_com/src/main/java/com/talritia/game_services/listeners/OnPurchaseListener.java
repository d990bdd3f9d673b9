/*
 * Callbacks for a billing purchase: completion, consumption, failure with the billing result, or
 * cancellation by the user.
 */
package com.talritia.game_services.listeners;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;

public interface OnPurchaseListener {
    void onPurchaseCompleted(Purchase purchase);

    void onConsumeCompleted(Purchase purchase);
    void onPurchaseFailed(BillingResult responseCode);
    void onUserCanceled();
}
