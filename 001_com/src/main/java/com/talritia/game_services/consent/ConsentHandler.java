/*
 * Runs the User Messaging Platform consent flow and reports through OnConsentListener when ads may
 * be requested. It asks for a consent info update, shows the consent form only if the platform
 * says one is required, and checks canRequestAds in the form callback. It also checks
 * canRequestAds right after starting the update, so consent saved earlier is reported without
 * waiting, and the listener can then fire a second time.
 */
package com.talritia.game_services.consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentHandler {
    private ConsentInformation consentInformation;

    public void checkConsent(Activity activity, OnConsentListener onConsentListener) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // Request a consent update, then load and show the consent form if needed
        consentInformation
                .requestConsentInfoUpdate(
                        activity,
                        params,
                        () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                loadAndShowError -> {
                                    // The callback runs whether or not the form step produced an
                                    // error, so canRequestAds alone decides whether consent is
                                    // reported.
                                    if (consentInformation.canRequestAds()) {
                                        if (onConsentListener != null) onConsentListener.onConsentGranted();
                                    }
                                }),
                reqBuildError -> System.out.println("AZA " + reqBuildError.getMessage()));

        if (consentInformation != null && consentInformation.canRequestAds()) {
            if (onConsentListener != null) {
                onConsentListener.onConsentGranted();
            }
        }
    }
}
