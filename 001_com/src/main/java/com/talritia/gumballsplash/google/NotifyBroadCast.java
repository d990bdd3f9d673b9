/*
 * Broadcast receiver that turns each received alarm broadcast into a notification that opens
 * FullActivity when tapped. onReceive stores the NotificationManager in a field before
 * showNotification uses it, so that order must be kept.
 */
package com.talritia.gumballsplash.google;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.talritia.FullActivity;

public class NotifyBroadCast  extends BroadcastReceiver {
    private NotificationManager mNM;

    private void showNotification(Context context)
    {

        // This content intent is overwritten below by the TaskStackBuilder one, which is the one
        // the notification ends up using.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,new Intent(context,FullActivity.class), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // On API 26+ the notification is shown only if a channel with this id exists;
        // ServiceHelperActivity.checkNotificationChannel can create it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "Gumball Splash Adventure")
                        .setSmallIcon(GumballResources.mipmap.ic_launcher)
                        .setColor(Color.WHITE)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true)
                        .setContentTitle(context.getResources().getString(GumballResources.string.app_name))
                        .setContentText("Gumball Splash Adventure");

        // Creates an explicit intent for an Activity in your app

        Intent resultIntent = new Intent(context, FullActivity.class);

        // The stack builder object will contain an artificial back stack for the
        // started Activity.
        // This ensures that navigating backward from the Activity leads out of
        // your app to the Home screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(FullActivity.class);

        stackBuilder.addNextIntent(resultIntent);
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(resultPendingIntent);
        // The fixed id 1980 makes each new notification replace one still showing instead of
        // stacking.
        mNM.notify(1980, mBuilder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        showNotification(context);
    }
}
