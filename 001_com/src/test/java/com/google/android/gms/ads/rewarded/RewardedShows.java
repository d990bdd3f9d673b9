package com.google.android.gms.ads.rewarded;

/** The tests' own way to make the rewarded ad stand-in's next show fail. */
public final class RewardedShows {
    private RewardedShows() {
    }

    public static void failNext() {
        RewardedAd.failNextShow = true;
    }
}
