package com.google.android.gms.ads.interstitial;

/** The tests' own way to make the interstitial stand-in's next show fail. */
public final class InterstitialShows {
    private InterstitialShows() {
    }

    public static void failNext() {
        InterstitialAd.failNextShow = true;
    }
}
