/*
 * Holds only a private log tag constant; it has no other members.
 */
package com.talritia.gumballsplash;

public class ads {
    private static final String TAG = "GUMBALLSPLASH:ADS";
}
