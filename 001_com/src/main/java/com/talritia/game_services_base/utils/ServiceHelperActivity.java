/*
 * Plain helper, not an Activity, that an activity calls into. It runs the startup permission
 * check, forwards showReview to ReviewHandler, ensures a notification channel exists, and
 * schedules a weekly alarm broadcast. prepareNotification saves the receiver class name to the
 * "Service" preferences before starting BootService. BootService reads that name when it is
 * created and re-arms the same alarm.
 */
package com.talritia.game_services_base.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.talritia.game_services_base.review.ReviewHandler;
import com.talritia.game_services_base.services.BootService;

public class ServiceHelperActivity {
    public ServiceHelperActivity()
    {
    }

    @TargetApi(26)
    private void createNotificationChannel(Context context, String channelid) {
// Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
            try {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(channelid, "Alarm", importance);
                channel.setDescription("Game alarm");
// Register the channel with the system; you can't change the importance
// or other notification behaviors after this
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            } catch (Throwable e) {
                e.printStackTrace();
            }


    }


 @TargetApi(26)
 public void checkNotificationChannel(Context context, String channelId)
 {
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
         try {
             NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
             NotificationChannel NC = notificationManager.getNotificationChannel(channelId);
             if (NC == null)
                 createNotificationChannel(context, channelId);
         } catch (Throwable e) {
             e.printStackTrace();
         }
 }


    public void onCreate(final Activity curcontact) {
        new PermissionUtils().checkPermission(curcontact);
    }

    public void onStop(Activity curcontact) {

    }

    public void onDestroy(Activity curcontact) {

    }

    public void onStart(Activity curcontact) {

    }


    public void showReview(Activity context)
    {
        new ReviewHandler().showReview(context);
    }



    public void prepareNotification(Activity context, Class notificationAlarmClass)
    {
        final SharedPreferences prefs =  context.getSharedPreferences("Service", Context.MODE_PRIVATE);
        // commit writes synchronously, so the name is stored before BootService is started below
        // and reads it.
        prefs.edit().putString("NotificationClass", notificationAlarmClass.getName()).commit();

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent i = new Intent(context, notificationAlarmClass);
        i.setPackage(context.getPackageName());

        // Fires the broadcast once, 604,800,000 ms (seven days) from now; a later set with a
        // matching PendingIntent replaces it.
        PendingIntent pi = PendingIntent.getBroadcast(context,0,i,PendingIntent.FLAG_IMMUTABLE);

        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY*7, pi);

        Intent i2 = new Intent(context, BootService.class);
        i2.setPackage(context.getPackageName());

        // If BootService is already running, startService does not run its onCreate again, so the
        // alarm is not re-armed there.
        context.startService(i2);
    }
}
