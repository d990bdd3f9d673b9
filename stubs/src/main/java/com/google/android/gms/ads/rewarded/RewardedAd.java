package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the ad SDK's rewarded ad. A load with any unit id hands over a new ad; showing it
 * reports it shown, earns the reward, then reports it dismissed; only the tests, through their own
 * helper, can make the next show fail.
 */
public class RewardedAd {
    static boolean failNextShow = false;
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (failNextShow) {
            failNextShow = false;
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError("The ad failed to show."));
            return;
        }
        if (callback != null) callback.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(new RewardItem() {});
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
