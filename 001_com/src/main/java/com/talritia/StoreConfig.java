/*
 * Builds the product id lists that the constructor hands to the inherited setConfig, together with
 * a label string, and passes null for the second list.
 */
package com.talritia;

import com.talritia.game_services.inapp.InappConfig;

import java.util.ArrayList;

public class StoreConfig extends InappConfig {
    /**
     * Appends the five bag ids to the list it is given and returns that same list, creating a new
     * one only when the argument is null.
     */
    public ArrayList<String> getStandardConsumableInapp(ArrayList<String> ids) {
        if (ids == null) {
            ids = new ArrayList<>();
        }
        ids.add("com.talritia.gumballsplash.iap.bag.1");
        ids.add("com.talritia.gumballsplash.iap.bag.2");
        ids.add("com.talritia.gumballsplash.iap.bag.3");
        ids.add("com.talritia.gumballsplash.iap.bag.4");
        ids.add("com.talritia.gumballsplash.iap.bag.5");
        return ids;
    }

    public ArrayList<String> getStandardInapp(ArrayList<String> ids) {
        return ids == null ? new ArrayList<>() : ids;
    }

    public StoreConfig() {
        // getStandardInapp(null) returns a new empty list, so the first and third arguments each
        // hold exactly the five bag ids, as two separate list objects.
        this.setConfig(getStandardConsumableInapp(getStandardInapp(null)), null, getStandardConsumableInapp(null), "(Tiled Map Maker)");
    }

}
