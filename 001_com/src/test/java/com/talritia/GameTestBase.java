package com.talritia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts FullActivity as the start does and reads what the script is told. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected Application app;
    protected ActivityController<FullActivity> controller;
    private int scriptLinesSeen = 0;

    @Before
    public void startGame() {
        app = RuntimeEnvironment.getApplication();
        controller = GameStart.startGame(app);
        // Leaves out the notification permission request, which the start test reads from the activity.
        shadowOf(app).clearNextStartedActivities();
    }

    @After
    public void stopGame() {
        settle();
        controller.pause().stop().destroy();
    }

    /** Lets the update loop run ten ticks, as the start does after each call. */
    protected static void settle() {
        try {
            GameStart.settle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The script lines sent since the last call. */
    protected List<String> script() {
        List<String> lines = new ArrayList<>();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
        for (; scriptLinesSeen < logs.size(); scriptLinesSeen++) lines.add(logs.get(scriptLinesSeen).msg);
        return lines;
    }
}
