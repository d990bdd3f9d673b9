package com.google.android.play.core.review;

/** Stand-in for the review SDK's review info, which the flow is launched with. */
public class ReviewInfo {
}
