package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent information: the update succeeds and consent is given. */
public class ConsentInformation {
    private boolean canRequestAds = false;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        canRequestAds = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** Whether ads may be requested. */
    public boolean canRequestAds() {
        return canRequestAds;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
