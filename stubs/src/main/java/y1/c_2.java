package y1;

import android.app.Activity;
import android.util.Log;

import x1.i_2;

/**
 * Stand-in for the review manager. There is no store to rate in here: asking for the flow always
 * succeeds, and launching it writes one line to the Android log under TAG.
 */
public class c_2 {
    public static final String TAG = "ReviewFlow";

    public i_2 a() {
        return new i_2(new b_2());
    }

    public i_2 b(Activity activity, b_2 reviewInfo) {
        Log.i(TAG, "review flow launched for " + activity.getPackageName());
        return new i_2(null);
    }
}
