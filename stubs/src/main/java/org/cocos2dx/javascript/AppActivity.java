package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the game engine's activity. The engine and its GL thread are not part of this
 * build, so work sent to the GL thread runs at once on the caller's thread.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
