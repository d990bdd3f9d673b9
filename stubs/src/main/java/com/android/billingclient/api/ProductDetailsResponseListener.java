package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing client's listener for the outcome of a product details query. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
