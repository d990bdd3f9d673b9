package com.talritia.game_services_base.review;

import android.app.Activity;

import x1.i_2;

import y1.b_2;
import y1.c_2;
import y1.d_2;

public class ReviewHandler {

    /**
     * The flow starts only when the first task's n() is true; otherwise nothing is shown and no
     * error reaches the caller.
     */
    public void showReview(Activity context)
    {
        c_2 reviewManager = d_2.a(context);
        i_2 request = reviewManager.a();
        request.c((i_2 task) -> {
               if(task.n()) {
                   b_2 reviewInfo = (b_2) task.k();
                i_2 flow = reviewManager.b(context, reviewInfo);
                // The review flow result carries no information, so it is ignored
                flow.c((i_2 flowTask) -> {
                });
                }
        });
    }
}
