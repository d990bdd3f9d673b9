/*
 * Holds the product ids a game sells, split into one-time products and subscriptions, plus the ids
 * that count as consumable and a title string. InappHandler reads it in two places: getProductList
 * turns both id lists into one product-details query, and isConsumable decides whether a bought
 * product is consumed or only acknowledged. Every list starts null until setConfig is called, and
 * each reader treats a null list as empty.
 */
package com.talritia.game_services.inapp;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;

public class InappConfig {
    private ArrayList<String> inappList;
    private ArrayList<String> subsList;
    private ArrayList<String> consumable;
    private String titleReplace;

    public ArrayList<String> getInappList() {
        return inappList;
    }

    /**
     * Builds one query entry per id, with subscriptions first and then one-time products, tagged
     * "subs" or "inapp". For example, two subscription ids and three product ids give five
     * entries. A null list adds nothing, so an unset config yields an empty list rather than null.
     */
    public ArrayList<QueryProductDetailsParams.Product> getProductList() {
        if (InappHandler.DEBUG) {
            System.out.println("AZA getProductList");
        }
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<QueryProductDetailsParams.Product>();
        if (subsList != null) {
            for (String s : subsList) {
                if (InappHandler.DEBUG) {
                    System.out.println("AZA getProductList subsList " + s);
                }
                productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(s)
                                .setProductType("subs")
                                .build()
                );
            }
        }
        if (inappList != null) {
            for (String s : inappList) {
                if (InappHandler.DEBUG) {
                    System.out.println("AZA getProductList inappList " + s);
                }
                productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(s)
                                .setProductType("inapp")
                                .build());
            }
        }
        return productList;
    }

    public ArrayList<String> getSubsList() {
        return subsList;
    }

    public String getTitleReplace() {
        return this.titleReplace;
    }

    /**
     * Only the purchase's first product id is compared, so a purchase of several products counts
     * as consumable when its first id is listed. Returns false when no consumable list is set or
     * the purchase names no product.
     */
    public boolean isConsumable(Purchase mPurchase) {
        if (consumable == null) {
            return false;
        }
        if (mPurchase.getProducts().size() == 0) {
            return false;
        }
        for (String string : consumable) {
            if (string.equals(mPurchase.getProducts().get(0))) {
                return true;
            }
        }
        return false;
    }

    public void setConfig(
            ArrayList<String> inappList,
            ArrayList<String> subsList,
            ArrayList<String> consumable,
            String titleReplace) {
        if (InappHandler.DEBUG) {
            System.out.println("AZA setConfig " +
                    (inappList == null ? 0 : inappList.size()) + " " +
                    (subsList == null ? 0 : subsList.size()) + " " +
                    (consumable == null ? 0 : consumable.size())
            );
        }
        // The lists are stored as passed in, not copied, so later changes made by the caller show
        // through here.
        this.inappList = inappList;
        this.subsList = subsList;
        this.consumable = consumable;
        this.titleReplace = titleReplace;
    }
}
