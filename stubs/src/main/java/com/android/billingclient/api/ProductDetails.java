package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a product's details as the store answers them. The stand-in store knows each
 * product's id and type only: its name, title and description are empty and it has no price.
 */
public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String a() {
        return "";
    }

    public String b() {
        return "";
    }

    /** The one-time offer of an in-app product; a subscription has none. */
    public OneTimeOffer c() {
        return "subs".equals(productType) ? null : new OneTimeOffer();
    }

    public String d() {
        return productId;
    }

    public String e() {
        return productType;
    }

    /** The offers of a subscription: its base offer, with no tag. */
    public List<SubscriptionOffer> f() {
        List<SubscriptionOffer> offers = new ArrayList<>();
        if ("subs".equals(productType)) offers.add(new SubscriptionOffer(null, "offer:" + productId));
        return offers;
    }

    public String g() {
        return "";
    }

    /** a() the formatted price, b() the price in micros. */
    public static class OneTimeOffer {
        public String a() {
            return "";
        }

        public long b() {
            return 0L;
        }
    }

    /** a() the offer's tag, null for the base offer; b() the token that buys it. */
    public static class SubscriptionOffer {
        private final String tag;
        private final String token;

        SubscriptionOffer(String tag, String token) {
            this.tag = tag;
            this.token = token;
        }

        public String a() {
            return tag;
        }

        public String b() {
            return token;
        }
    }
}
