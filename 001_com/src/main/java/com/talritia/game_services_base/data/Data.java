/*
 * Mutable request record: id holds one of the twelve kinds defined below (0 to 11), and the typed
 * data fields carry that request's values.
 */
package com.talritia.game_services_base.data;

public class Data {
    final static public int REQUEST_OFFER = 0;
    final static public int SHOW_OFFER = 1;
    final static public int REQUEST_INTERSTITIAL = 2;
    final static public int SHOW_INTERSTITIAL = 3;
    final static public int INIT_PURCHASE = 4;
    final static public int START_PURCHASE = 5;
    final static public int QUERY_PURCHASE = 6;
    final static public int SEND_FLURRY = 7;
    final static public int OPEN_URL = 8;
    final static public int GOTO_INVITE = 9;
    final static public int LAUNCH_REVIEW = 10;
    final static public int GOTO_MORE_GAMES = 11;

    /**
     * Set to one of the constants above; nothing here checks the range.
     */
    public int id;
    public int dataInt;
    public long dataLong;
    public boolean dataBoolean;
    public String dataString;
    public String dataString2;
}
