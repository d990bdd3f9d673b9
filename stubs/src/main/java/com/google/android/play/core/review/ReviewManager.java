package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the review manager. There is no store to rate in here: asking for the flow always
 * succeeds, and launching it writes one line to the Android log under TAG.
 */
public class ReviewManager {
    public static final String TAG = "ReviewFlow";

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        Log.i(TAG, "review flow launched for " + activity.getPackageName());
        return Tasks.forResult(null);
    }
}
