/*
 * Wraps the Google Mobile Ads SDK around one cached interstitial ad and one cached rewarded ad.
 * onCreate initializes the SDK either straight away or after the consent check, where the atomic
 * flag lets only the first grant start initialization and reach the caller's listener. The
 * initialized flag flips in the SDK's completion callback, and until then every request and show
 * call does nothing. A request loads into the matching field only while that field is null, and a
 * show displays the cached ad and clears the field at the point its callback notes, so callers
 * alternate request and show.
 */
package com.talritia.game_services.ads;

import android.app.Activity;

import com.talritia.game_services.AppResources;
import com.talritia.game_services.consent.ConsentHandler;
import com.talritia.game_services.consent.OnConsentListener;
import com.talritia.game_services.listeners.OnAdsRequestListener;
import com.talritia.game_services.listeners.OnAdsShowListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsHandler {
    /**
     * Cached rewarded ad; null means none is loaded, which is the only state in which
     * requestOffers starts a load and the state in which showOffers has nothing to show.
     */
    private RewardedAd rewardedAd;
    private InterstitialAd mInterstitialAd;
    /**
     * Static and shared by every instance; when true, most steps print a trace line prefixed with
     * "AZA".
     */
    private static boolean DEBUG_ADS = true;

    /**
     * Guards the consent path: getAndSet lets exactly one grant start SDK initialization, even
     * when ConsentHandler reports consent more than once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Written from the SDK's initialization callback on the background thread started in
     * initialize; the request and show methods skip all work while it is false.
     */
    private boolean initialized = false;

    private void setInterstitialAd(InterstitialAd interstitialAd) {
        mInterstitialAd = interstitialAd;
    }

    private void setRewardedAd(RewardedAd rewardedAd) {
        this.rewardedAd = rewardedAd;
    }

    private static boolean isDebugAds() {
        return DEBUG_ADS;
    }

    /**
     * Each load gets a fresh default request with no extra targeting.
     */
    private AdRequest getAdRequest() {
        if (DEBUG_ADS) System.out.println("AZA getAdRequest");

        return new AdRequest.Builder().build();
    }

    public void onCreate(Activity activity, OnConsentListener onConsentListener) {
        this.onCreate(activity, false, false, onConsentListener);
    }

    public void onCreate(Activity activity, boolean consentRequired, OnConsentListener onConsentListener) {
        this.onCreate(activity, consentRequired, false, onConsentListener);
    }

    /**
     * Without consent the SDK is initialized directly and onConsentListener is never called, so a
     * caller that waits for the grant signal only gets it with consentRequired set to true.
     */
    public void onCreate(Activity activity, boolean consentRequired, boolean isTestDevice, OnConsentListener onConsentListener) {
        if (consentRequired) {
            // ConsentHandler can report consent both immediately and after its form;
            // initializeMobileAdsSdk returns true only for the first report, so the listener here
            // fires at most once per AdsHandler instance.
            new ConsentHandler().checkConsent(activity, () -> {
                if (DEBUG_ADS) System.out.println("AZA check consent");
                if (initializeMobileAdsSdk(activity, isTestDevice) && onConsentListener != null) {
                    if (DEBUG_ADS) System.out.println("AZA consent accepted, caching");
                    onConsentListener.onConsentGranted();
                }
            });
        } else {
            initialize(activity, isTestDevice);
        }
    }

    private void initialize(Activity activity, boolean isTestDevice) {
        // With isTestDevice the child-directed, under-age-of-consent and PG max-rating tags are
        // added to the current configuration; otherwise the current configuration is rebuilt
        // unchanged.
        MobileAds.setRequestConfiguration((isTestDevice ?
                MobileAds.getRequestConfiguration().toBuilder()
                        .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
                        .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
                        .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG) :
                MobileAds.getRequestConfiguration().toBuilder()).build());

        // The initialize call runs on a new thread, so this method returns at once; initialized
        // becomes true only when the SDK calls back, so requests made right after onCreate are
        // skipped without any listener call.
        new Thread(() -> {
            MobileAds.initialize(activity, initializationStatus -> initialized = true);
            if (DEBUG_ADS) System.out.println("AZA onInitializationComplete");
        }).start();
    }

    private boolean initializeMobileAdsSdk(Activity activity, boolean isTest) {
        // getAndSet returns the previous value, so only the first caller sees false and goes on;
        // every later call returns false without initializing.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return false;
        }
        initialize(activity, isTest);
        return true;
    }

    public void requestInterstitial(Activity activity, OnAdsRequestListener adsListener) {
        if (DEBUG_ADS) System.out.println("AZA requestInterstitial1");
        // A cached interstitial blocks a new load, as do a null activity or an uninitialized SDK;
        // in each of these cases adsListener is not called.
        if (activity != null && mInterstitialAd == null && initialized) {
            if (DEBUG_ADS) System.out.println("AZA interstitial: " + activity.getResources().getString(AppResources.string.admob_interstitial));

            // A unit id resource holding the literal text "null" turns this ad type off, and the
            // method again returns without calling the listener.
            if (activity.getResources().getString(AppResources.string.admob_interstitial).equals("null")) return;
            InterstitialAd.load(activity, activity.getResources().getString(AppResources.string.admob_interstitial), getAdRequest(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            setInterstitialAd(null);
                            if (isDebugAds())
                                System.out.println("AZA onAdFailedToLoad " + loadAdError.getMessage());


                            if (adsListener != null) adsListener.onAdFailedToLoad();
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            setInterstitialAd(interstitialAd);
                            if (isDebugAds()) System.out.println("AZA onAdLoaded");

                            if (adsListener != null) adsListener.onAdLoaded();
                        }
                    });
            if (DEBUG_ADS) System.out.println("AZA requestInterstitial2");
        }
    }

    public void requestOffers(Activity activity, OnAdsRequestListener adsListener) {
        if (DEBUG_ADS) System.out.println("AZA requestOffers1");

        // Same gate as requestInterstitial, applied to the rewarded slot; loads for the two slots
        // are independent of each other.
        if (activity != null && rewardedAd == null && initialized) {
            if (DEBUG_ADS) System.out.println("AZA offer: " + activity.getResources().getString(AppResources.string.admob_rewarded));

            // The same "null" switch, applied to the rewarded unit id.
            if (activity.getResources().getString(AppResources.string.admob_rewarded).equals("null")) return;
            RewardedAd.load(activity, activity.getResources().getString(AppResources.string.admob_rewarded), getAdRequest(),
                    new RewardedAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            setRewardedAd(null);
                            if (isDebugAds())
                                System.out.println("AZA onRewardedAdFailedToLoad " + loadAdError.getMessage());


                            if (adsListener != null) adsListener.onAdFailedToLoad();
                        }

                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            setRewardedAd(rewardedAd);
                            if (isDebugAds()) System.out.println("AZA onRewardedAdLoaded");

                            if (adsListener != null) adsListener.onAdLoaded();
                        }
                    });

            if (DEBUG_ADS) System.out.println("AZA requestOffers2");
        }
    }

    public void showInterstitial(Activity activity, OnAdsShowListener adsListener) {
        if (DEBUG_ADS) System.out.println("AZA showInterstitial1");
        // Showing needs a cached ad, an activity and an initialized SDK; onUnavailable is sent
        // only when no interstitial is cached, so a null activity or an uninitialized SDK with an
        // ad cached gives no callback at all.
        if (activity != null && mInterstitialAd != null && initialized) {
            // The callback is attached before show so the full-screen events of this display reach
            // it.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (isDebugAds()) System.out.println("AZA onAdDismissedFullScreenContent");
                    if (adsListener != null) adsListener.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show drops the ad so that requestInterstitial can load a
                    // replacement.
                    setInterstitialAd(null);
                    if (isDebugAds())
                        System.out.println("AZA onAdFailedToShowFullScreenContent " + adError.getMessage());
                    if (adsListener != null) adsListener.onAdFailedToShowFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Cleared once shown, not on dismissal, so the next interstitial can load at
                    // once; a failed show clears it too.
                    setInterstitialAd(null);
                    if (isDebugAds()) System.out.println("AZA onAdShowedFullScreenContent");
                    if (adsListener != null) adsListener.onAdShowedFullScreenContent();
                }
            });
            mInterstitialAd.show(activity);
            if (DEBUG_ADS) System.out.println("AZA showInterstitial2");
        } else if (mInterstitialAd == null) if (adsListener != null) adsListener.onUnavailable();
    }

    /**
     * Unlike showInterstitial there is no onUnavailable branch: with no rewarded ad cached, the
     * listener receives no callback at all.
     */
    public void showOffers(Activity activity, OnAdsShowListener adsListener) {
        if (DEBUG_ADS) System.out.println("AZA showRewarded1");
        if (activity != null && rewardedAd != null && initialized) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    if (isDebugAds()) System.out.println("AZA onAdDismissedFullScreenContent");
                    // Rewarded ads are cleared on dismissal or a failed show instead, so a new one
                    // cannot load while this one is on screen.
                    setRewardedAd(null);
                    if (adsListener != null) adsListener.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    setRewardedAd(null);
                    if (isDebugAds()) System.out.println("AZA onAdFailedToShowFullScreenContent " + adError.getMessage());
                    if (adsListener != null) adsListener.onAdFailedToShowFullScreenContent();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    if (isDebugAds()) System.out.println("AZA onAdShowedFullScreenContent");
                    if (adsListener != null) adsListener.onAdShowedFullScreenContent();
                }
            });

            // The reward arrives through this separate listener rather than the full-screen
            // callback, so onAdRewarded is the only signal that the user earned it.
            rewardedAd.show(activity, rewardItem -> {
                if (DEBUG_ADS) System.out.println("AZA onUserEarnedReward");
                if (adsListener != null) adsListener.onAdRewarded();
            });
            if (DEBUG_ADS) System.out.println("AZA showRewarded2");
        }
    }

}
