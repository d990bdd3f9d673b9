/*
 * Callbacks for showing a full-screen ad: shown, dismissed, failed, unavailable, and reward
 * granted.
 */
package com.talritia.game_services.listeners;

public interface OnAdsShowListener {
    void onAdDismissedFullScreenContent();
    void onAdFailedToShowFullScreenContent();
    void onAdShowedFullScreenContent();
    void onUnavailable ();
    void onAdRewarded ();
}
