package com.talritia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.play.core.review.ReviewManager;
import com.talritia.gumballsplash.flurry;
import com.talritia.gumballsplash.shared;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's start: the host's part, with Robolectric as the Android host. It starts FullActivity
 * under the manifest's application on a device that has the Play Store app, then makes one call a
 * line from standard input, as the game's script would: a public static method of FullActivity,
 * shared or flurry, then its arguments, each after a '|'. It prints each line the script is told,
 * each line the stand-ins and flurry log, and each activity the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    private static final List<Class<?>> BRIDGES = Arrays.asList(FullActivity.class, shared.class, flurry.class);
    private static final List<String> TAGS = Arrays.asList(Cocos2dxJavascriptJavaBridge.TAG, ReviewManager.TAG, "> GUMBALL FLURRY ");

    private int logsSeen = 0;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GameStart.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts FullActivity under the manifest's application, on a device that has the Play Store app. */
    static ActivityController<FullActivity> startGame(Application app) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        shadowOf(app.getPackageManager()).installPackage(store);
        return Robolectric.buildActivity(FullActivity.class).create().start().resume();
    }

    /** Lets the ad SDK stand-in's start thread finish and the update loop, one call a 100 ms tick, run ten ticks. */
    static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FullActivity> controller = startGame(app);
        report(app);

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            String[] parts = line.split("\\|", -1);
            String[] arguments = Arrays.copyOfRange(parts, 1, parts.length);
            Method method = find(parts[0].trim(), arguments.length);
            if (method == null) {
                System.out.println("no call " + parts[0].trim() + " with " + arguments.length + " argument(s)");
                continue;
            }
            try {
                method.invoke(null, (Object[]) arguments);
            } catch (InvocationTargetException e) {
                System.out.println(method.getName() + " failed: " + e.getCause());
            }
            settle();
            report(app);
        }
        controller.pause().stop().destroy();
    }

    private static Method find(String name, int argumentCount) {
        for (Class<?> bridge : BRIDGES) {
            for (Method method : bridge.getMethods()) {
                if (Modifier.isStatic(method.getModifiers()) && method.getName().equals(name)
                        && method.getParameterCount() == argumentCount
                        && Arrays.stream(method.getParameterTypes()).allMatch(type -> type.isAssignableFrom(String.class))) {
                    return method;
                }
            }
        }
        return null;
    }

    private void report(Application app) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (TAGS.contains(item.tag)) System.out.println((item.tag.equals(Cocos2dxJavascriptJavaBridge.TAG) ? "script: " : "log: ") + item.msg);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) started.add(0, intent); // newest first
        for (Intent intent : started) {
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
                System.out.println("activity: share chooser '" + intent.getStringExtra(Intent.EXTRA_TITLE)
                        + "', subject '" + shared.getStringExtra(Intent.EXTRA_SUBJECT) + "', text '" + shared.getStringExtra(Intent.EXTRA_TEXT) + "'");
            } else {
                System.out.println("activity: " + intent.getAction() + (intent.getData() == null ? "" : " " + intent.getDataString()));
            }
        }
    }
}
