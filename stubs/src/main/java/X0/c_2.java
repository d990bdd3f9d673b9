package X0;

import D0.g_2;
import D0.l_2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's rewarded ad. A load with any unit id hands over a new ad; showing it
 * reports it shown, earns the reward, then reports it dismissed; only the tests, through their own
 * helper, can make the next show fail.
 */
public class c_2 {
    static boolean failNextShow = false;
    private l_2 callback;

    public static void b(Context context, String adUnitId, g_2 request, d_2 loadCallback) {
        loadCallback.b(new c_2());
    }

    public void c(l_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void d(Activity activity, RewardListener rewardListener) {
        if (failNextShow) {
            failNextShow = false;
            if (callback != null) callback.c(new D0.b_2("The ad failed to show."));
            return;
        }
        if (callback != null) callback.e();
        rewardListener.a(1);
        if (callback != null) callback.b();
    }

    public interface RewardListener {
        void a(int rewardAmount);
    }
}
