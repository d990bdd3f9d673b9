package com.google.android.ump;

/** Stand-in for the consent form; none is shown here. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** Called with the error that kept the form from showing, or null. */
        void onConsentFormDismissed(FormError error);
    }
}
