package billing;

import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing client's connection listener. */
public interface BillingSetupListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
