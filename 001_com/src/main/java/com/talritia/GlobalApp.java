package com.talritia;

import android.content.Context;
import android.os.Bundle;

import org.cocos2dx.javascript.AppActivity;

public class GlobalApp extends AppActivity {
	private  String NOTIFICATION_CHANNEL_ID	= "GumballSplashPushes";

	@Override
    protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs after super so the base context is attached first.
		androidx.multidex.a_2.l(this);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

}
