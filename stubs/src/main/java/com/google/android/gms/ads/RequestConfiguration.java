/*
 * Ad request settings: two tags and a content rating.
 */
package com.google.android.gms.ads;

/** Stand-in for the request configuration: child-directed and under-age tags and the content rating. */
public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_PG = "PG";

    private final int childDirected;
    private final int underAge;
    private final String maxContentRating;

    private RequestConfiguration(Builder builder) {
        childDirected = builder.childDirected;
        underAge = builder.underAge;
        maxContentRating = builder.maxContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(childDirected).setTagForUnderAgeOfConsent(underAge).setMaxAdContentRating(maxContentRating);
    }

    public static final class Builder {
        private int childDirected = -1;
        private int underAge = -1;
        private String maxContentRating = "";

        /**
         * Any tag is stored here; the SDK's builder ignores values it does not define.
         */
        public Builder setTagForChildDirectedTreatment(int tag) {
            childDirected = tag;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            underAge = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
