package com.talritia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.talritia.game_services_base.services.BootService;
import com.talritia.gumballsplash.google.LocalService;
import com.talritia.gumballsplash.google.NotifyBroadCast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootServiceReArmsTheStoredReminderOnly() {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        BootService idle = Robolectric.setupService(BootService.class);
        assertNull(alarms.getNextScheduledAlarm());
        assertFalse(shadowOf(idle).isStoppedBySelf());

        app.getSharedPreferences("Service", 0).edit().putString("NotificationClass", NotifyBroadCast.class.getName()).commit();
        BootService service = Robolectric.setupService(BootService.class);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(NotifyBroadCast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theLocalServiceArmsTheReminderWithAnImmutableIntent() {
        Robolectric.setupService(LocalService.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(NotifyBroadCast.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Android 12 and later refuse a pending intent that is neither mutable nor immutable.
        assertTrue(shadowOf(alarm.operation).isImmutable());
    }

    @Test
    public void theReminderPostsANotificationThatOpensTheGame() {
        new NotifyBroadCast().onReceive(app, new Intent(app, NotifyBroadCast.class));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1980);
        assertEquals("Gumball Splash Adventure", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(FullActivity.class.getName(), opened[opened.length - 1].getComponent().getClassName());
        assertTrue(shadowOf(notification.contentIntent).isActivity());
    }
}
