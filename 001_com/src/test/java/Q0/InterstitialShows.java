package Q0;

/** The tests' own way to make the interstitial stand-in's next show fail. */
public final class InterstitialShows {
    private InterstitialShows() {
    }

    public static void failNext() {
        a_2.failNextShow = true;
    }
}
