package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the engine's script bridge. There is no script engine here: each line the game's
 * script would run is written to the Android log under TAG.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "ScriptBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
