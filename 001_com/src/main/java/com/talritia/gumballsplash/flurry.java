/*
 * Writes event calls to the Android log under the tag "> GUMBALL FLURRY ", each prefixed with the
 * name of its method; nothing else is done with them.
 */
package com.talritia.gumballsplash;

import android.util.Log;

public class flurry {

    public static String appid = "YOUR_FLURRY_API_KEY";
    public static void Log(String msg) {
        Log.i("> GUMBALL FLURRY ", msg);
    }

    public static void LogEvent(String msg) {
        Log("Flurry_LogEvent " + msg);
    }

    public static void EndEvent(String msg) {
        Log("Flurry_EndEvent " + msg);
    }

    public static void LogEventWithTime(String msg) {
        Log("Flurry_LogEventWithTime " + msg);
    }

    public static void LogEventWithParam(String msg, String title, String content) {
        Log("Flurry_LogEventWithParam " + msg + " " + title + "=" + content);
    }

    /**
     * Logs a fixed marker only; neither argument is used.
     */
    public static void Initialization(String appid, Object context) {
        Log("Flurry_Initialization");
    }
}
