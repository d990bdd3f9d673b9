/*
 * Holds one fixed int constant for the string app_name; neither class can be instantiated.
 */
package com.talritia.game_services_billing;

public final class BillingResources {
    private BillingResources() {
    }

    public static final class string {
        public static int app_name = 2131623967;

        private string() {
        }
    }
}
