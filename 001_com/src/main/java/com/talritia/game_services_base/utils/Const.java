/*
 * Global debug switch; a mutable static field that starts false.
 */
package com.talritia.game_services_base.utils;

public class Const
{
    public static boolean DEBUG = false;
}
