package com.talritia.game_services.listeners;

/**
 * Called once the store is connected, or once its product list has arrived.
 */
public interface OnBillingReady {
    void onBillingReady();
}
