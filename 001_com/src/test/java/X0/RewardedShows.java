package X0;

/** The tests' own way to make the rewarded ad stand-in's next show fail. */
public final class RewardedShows {
    private RewardedShows() {
    }

    public static void failNext() {
        c_2.failNextShow = true;
    }
}
