package com.talritia.game_services.consent;

import B1.c_2;
import B1.d_2;
import B1.f_2;

import android.app.Activity;

public class ConsentHandler {
    private c_2 consentInformation;

    public void checkConsent(Activity activity, OnConsentListener onConsentListener) {
        // Each call builds new parameters and a new consent information object.
        d_2 params = new d_2.a_2().b(false).a();

        consentInformation = f_2.a(activity);

        // Request a consent update, then load and show the consent form if needed
        consentInformation
                .a(
                        activity,
                        params,
                        () -> f_2.b(
                                activity,
                                loadAndShowError -> {
                                    // Runs whether or not the form loaded or showed; the listener
                                    // fires only if the check passes.
                                    if (consentInformation.b()) {
                                        if (onConsentListener != null) onConsentListener.onConsentGranted();
                                    }
                                }),
                reqBuildError -> System.out.println("AZA " + reqBuildError.a()));

        // An immediate check, so a listener can fire here and again from the callback above;
        // update errors are only logged.
        if (consentInformation != null && consentInformation.b()) {
            if (onConsentListener != null) {
                onConsentListener.onConsentGranted();
            }
        }
    }
}
