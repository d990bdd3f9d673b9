/*
 * Groups fixed int constants under nested drawable, mipmap and string classes; every constructor
 * is private so none is ever instantiated, and the fields are plain static, not final.
 */
package com.talritia.game_services_base;

public final class AppResources {
    private AppResources() {
    }

    public static final class drawable {
        public static int notification = 2131165302;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623967;

        private string() {
        }
    }
}
