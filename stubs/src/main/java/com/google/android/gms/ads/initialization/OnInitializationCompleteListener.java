package com.google.android.gms.ads.initialization;

/** Stand-in for the ad SDK's listener for the end of its start. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
