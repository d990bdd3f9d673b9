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

    public String getDescription() {
        return "";
    }

    public String getName() {
        return "";
    }

    /** The one-time offer of an in-app product; a subscription has none. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return "subs".equals(productType) ? null : new OneTimePurchaseOfferDetails();
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The offers of a subscription: its base offer, with no offer id. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        List<SubscriptionOfferDetails> offers = new ArrayList<>();
        if ("subs".equals(productType)) offers.add(new SubscriptionOfferDetails(null, "offer:" + productId));
        return offers;
    }

    public String getTitle() {
        return "";
    }

    /** The price, formatted and in micros. */
    public static class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "";
        }

        public long getPriceAmountMicros() {
            return 0L;
        }
    }

    /** The offer's id, null for the base offer, and the token that buys it. */
    public static class SubscriptionOfferDetails {
        private final String offerId;
        private final String token;

        SubscriptionOfferDetails(String offerId, String token) {
            this.offerId = offerId;
            this.token = token;
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return token;
        }
    }
}
