package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's interstitial ad. A load with any unit id hands over a new ad; showing
 * it reports it shown, then dismissed; only the tests, through their own helper, can make the next
 * show fail.
 */
public class InterstitialAd {
    static boolean failNextShow = false;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(Activity activity) {
        if (failNextShow) {
            failNextShow = false;
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad failed to show."));
        } else if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
