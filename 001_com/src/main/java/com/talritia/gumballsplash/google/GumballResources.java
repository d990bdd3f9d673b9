/*
 * Fixed int constants that NotifyBroadCast passes to the notification builder as the small icon
 * and to getString for the title; the outer and nested classes cannot be instantiated.
 */
package com.talritia.gumballsplash.google;

public final class GumballResources {
    private GumballResources() {
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165301;

        private drawable() {
        }
    }

    public static final class mipmap {
        /**
         * Used by NotifyBroadCast as the notification's small icon.
         */
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int admob_id = 2131623963;
        public static int admob_interstitial = 2131623964;
        public static int admob_rewarded = 2131623965;
        public static int app_name = 2131623967;

        private string() {
        }
    }
}
