/*
 * Single callback that receives the list of purchases returned by a purchase query.
 */
package com.talritia.game_services.listeners;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface OnQueryPurchaseListener {
    void onPurchaseListRetrieved(List<Purchase> purchaseList);
}
