/*
 * Service that re-arms a weekly broadcast alarm for the receiver class whose name
 * ServiceHelperActivity.prepareNotification stored under "NotificationClass" in the "Service"
 * preferences. onCreate does all the work and then stops the service. If no name was stored,
 * nothing is scheduled and the service stays alive, and START_STICKY asks the system to restart
 * it.
 */
package com.talritia.game_services_base.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;

public class BootService extends Service {

    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        BootService getService() {
            return BootService.this;
        }
    }

    public BootService() {
    }

    @Override
    public void onCreate() {
        final SharedPreferences prefs =  getSharedPreferences("Service", MODE_PRIVATE);

        String classname = prefs.getString("NotificationClass", null);

        if(classname != null) {
            try {
                // A stored name that no longer resolves becomes an unchecked exception, so service
                // creation fails.
                Class c =  this.getClassLoader().loadClass(classname);

                AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

                Intent i = new Intent(this, c);
                i.setPackage(this.getPackageName());

                PendingIntent pi;
                // Request code 0 and the same component as prepareNotification give a matching
                // PendingIntent, so the new alarm replaces any pending one instead of adding
                // another.
                if (android.os.Build.VERSION.SDK_INT >= 23)
                    pi = PendingIntent.getBroadcast(this,0,i,PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                else
                    pi = PendingIntent.getBroadcast(this,0,i,PendingIntent.FLAG_IMMUTABLE);

                // INTERVAL_DAY * 7 is 86,400,000 ms × 7 = 604,800,000 ms, one week from now.
                am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY * 7, pi);

                this.stopSelf();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
