/*
 * Extends AppActivity and installs MultiDex as soon as the base context is attached, before
 * onCreate runs, while onCreate only defers to the parent.
 */
package com.talritia;

import android.content.Context;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import org.cocos2dx.javascript.AppActivity;

public class GlobalApp extends AppActivity {
	private  String NOTIFICATION_CHANNEL_ID	= "GumballSplashPushes";

	@Override
    protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

}
