package Q0;

import D0.g_2;
import D0.l_2;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad. A load with any unit id hands over a new ad; showing
 * it reports it shown, then dismissed; only the tests, through their own helper, can make the next
 * show fail.
 */
public class a_2 {
    static boolean failNextShow = false;
    private l_2 callback;

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void c(l_2 fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void e(Activity activity) {
        if (failNextShow) {
            failNextShow = false;
            if (callback != null) callback.c(new D0.b_2("The ad failed to show."));
        } else if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
