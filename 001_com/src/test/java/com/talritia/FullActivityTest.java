package com.talritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.interstitial.InterstitialShows;
import com.google.android.gms.ads.rewarded.RewardedShows;

import com.talritia.game_services_base.GLSupportApp;
import com.talritia.game_services_base.services.BootService;
import com.talritia.gumballsplash.flurry;
import com.talritia.gumballsplash.google.NotifyBroadCast;
import com.talritia.gumballsplash.shared;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

public class FullActivityTest extends GameTestBase {
    @Test
    public void creatingTheActivityAsksForNotificationsAndArmsTheWeeklyReminder() {
        assertTrue(app instanceof GLSupportApp);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("Gumball Splash Adventure"));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        long weekAhead = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(weekAhead > AlarmManager.INTERVAL_DAY * 7 - 60_000 && weekAhead <= AlarmManager.INTERVAL_DAY * 7);
        assertEquals(NotifyBroadCast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(NotifyBroadCast.class.getName(), app.getSharedPreferences("Service", 0).getString("NotificationClass", null));
        assertEquals(BootService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Once granted, the permission is not asked for again.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertNull(shadowOf(Robolectric.buildActivity(FullActivity.class).create().get()).getLastRequestedPermission());
    }

    @Test
    public void theUpdateLoopHandlesOneQueuedCallATickWhileTheGameIsStarted() {
        FullActivity.openUrl("https://example.com/one");
        FullActivity.openUrl("https://example.com/two");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("https://example.com/one", shadowOf(app).getNextStartedActivity().getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("https://example.com/two", shadowOf(app).getNextStartedActivity().getDataString());

        controller.pause().stop();
        FullActivity.openUrl("https://example.com/three");
        settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        controller.restart().resume();
        settle();
        assertEquals("https://example.com/three", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void consentStartsTheAdsAndRequestsBothKinds() {
        assertEquals(List.of(), script());
        FullActivity.requestInterstitial();
        settle();
        // Before consent the ad SDK has not started, so nothing loads.
        assertEquals(List.of("cc.Ads_CallbackOnRequestStart('');"), script());

        FullActivity.consentGDPR();
        settle();
        assertEquals(List.of("cc.EnableGameFreemium();", "cc.Ads_RewardedCallbackOnAvailable('');",
                "cc.Ads_CallbackOnRequestStart('');", "cc.Ads_CallbackOnAvailable('');"), script());
    }

    @Test
    public void interstitialsShowAndReloadWhenNoneIsLoaded() {
        FullActivity.consentGDPR();
        settle();
        script();
        FullActivity.showInterstitial();
        settle();
        assertEquals(List.of("cc.Ads_CallbackOnShow('');", "cc.Ads_CallbackOnHide('');"), script());
        FullActivity.requestInterstitial();
        settle();
        assertEquals(List.of("cc.Ads_CallbackOnRequestStart('');", "cc.Ads_CallbackOnAvailable('');"), script());
        FullActivity.showInterstitial();
        FullActivity.showInterstitial();
        settle();
        assertEquals(List.of("cc.Ads_CallbackOnShow('');", "cc.Ads_CallbackOnHide('');", "cc.Ads_CallbackOnUnavailable('');",
                "cc.Ads_CallbackOnRequestStart('');", "cc.Ads_CallbackOnAvailable('');"), script());
    }

    @Test
    public void aRewardedAdWatchedToItsRewardReportsCompletionAndReloads() {
        FullActivity.consentGDPR();
        settle();
        script();
        FullActivity.showOffers();
        settle();
        assertEquals(List.of("cc.Ads_RewardedCallbackOnShow('');", "cc.Ads_RewardedCallbackOnCompletion('', 'TRUE');",
                "cc.Ads_RewardedCallbackOnAvailable('');"), script());
    }

    @Test
    public void aFailedShowDropsTheAdSoAFreshOneCanLoad() {
        FullActivity.consentGDPR();
        settle();
        script();
        InterstitialShows.failNext();
        RewardedShows.failNext();
        FullActivity.showInterstitial();
        FullActivity.requestInterstitial();
        FullActivity.showOffers();
        FullActivity.requestOffers();
        settle();
        assertEquals(List.of("cc.Ads_CallbackOnShowFailure('');", "cc.Ads_CallbackOnRequestStart('');", "cc.Ads_CallbackOnAvailable('');",
                "cc.Ads_RewardedCallbackOnShowFailure('');", "cc.Ads_RewardedCallbackOnAvailable('');"), script());
    }

    @Test
    public void checkRateLaunchesTheReviewFlow() {
        FullActivity.checkRate("5", "support@example.com", "Feedback", "Hello", "com.talritia.gumballsplash.google");
        settle();
        assertEquals(1, ShadowLog.getLogsForTag("ReviewFlow").size());
    }

    @Test
    public void invitesOpenTheShareChooser() {
        FullActivity.gotoInvite("Play with me");
        settle();
        assertShared(shadowOf(app).getNextStartedActivity(), "Share", "Gumball Splash Adventure", "Play with me");
        shared.Request("Tell a friend", "Splash with me");
        settle();
        assertShared(shadowOf(app).getNextStartedActivity(), "Tell a friend", null, "Splash with me");
    }

    private static void assertShared(Intent chooser, String title, String subject, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(subject, share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openUrlOpensWebAndStoreLinksOnly() {
        for (String link : Arrays.asList("https://example.com", "http://example.com", "market://details?id=x", "ftp://example.com", "")) {
            FullActivity.openUrl(link);
        }
        settle();
        List<String> opened = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(0, intent.getDataString()); // newest first
        }
        assertEquals(List.of("https://example.com", "http://example.com", "market://details?id=x"), opened);
    }

    @Test
    public void sendFlurryLogsTheEventThroughFlurry() {
        FullActivity.sendFlurry("level_complete", "3");
        settle();
        assertEquals("Flurry_LogEventWithParam level_complete level_complete=3",
                ShadowLog.getLogsForTag("> GUMBALL FLURRY ").get(0).msg);
    }
}
