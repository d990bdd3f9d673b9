package com.talritia.game_services.listeners;

/**
 * Receives the outcome of loading an ad: loaded and ready to show, or failed.
 */
public interface OnAdsRequestListener {
    void onAdLoaded();
    void onAdFailedToLoad();
}
