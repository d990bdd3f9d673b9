package com.talritia.game_services_base.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class ReviewHandler {

    /**
     * The flow starts only when the first task is successful; otherwise nothing is shown and no
     * error reaches the caller.
     */
    public void showReview(Activity context)
    {
        ReviewManager reviewManager = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener((Task<ReviewInfo> task) -> {
               if(task.isSuccessful()) {
                   ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(context, reviewInfo);
                // The review flow result carries no information, so it is ignored
                flow.addOnCompleteListener((Task<Void> flowTask) -> {
                });
                }
        });
    }
}
