package com.talritia.game_services.consent;

/**
 * Single-method callback that ConsentHandler can invoke both immediately and after the consent
 * form.
 */
public interface OnConsentListener {
    void onConsentGranted();
}
