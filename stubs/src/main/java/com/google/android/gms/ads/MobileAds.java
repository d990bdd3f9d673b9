package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point: it keeps the request configuration it is given and
 * reports the SDK as started at once. No ad network is reached.
 */
public class MobileAds {
    private static Configuration configuration = new Configuration.Builder().a();

    public static Configuration a() {
        return configuration;
    }

    public static void c(Configuration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static void b(Context context, InitializationListener listener) {
        if (listener != null) listener.a("ready");
    }

    public interface InitializationListener {
        void a(String status);
    }

    /** The request configuration: child-directed and under-age tags and the content rating. */
    public static final class Configuration {
        private final int childDirected;
        private final int underAge;
        private final String maxContentRating;

        private Configuration(Builder builder) {
            childDirected = builder.childDirected;
            underAge = builder.underAge;
            maxContentRating = builder.maxContentRating;
        }

        public Builder f() {
            return new Builder().d(childDirected).c(underAge).b(maxContentRating);
        }

        public static final class Builder {
            private int childDirected = -1;
            private int underAge = -1;
            private String maxContentRating = "";

            public Builder d(int tag) {
                childDirected = tag;
                return this;
            }

            public Builder c(int tag) {
                underAge = tag;
                return this;
            }

            public Builder b(String rating) {
                maxContentRating = rating;
                return this;
            }

            public Configuration a() {
                return new Configuration(this);
            }
        }
    }
}
