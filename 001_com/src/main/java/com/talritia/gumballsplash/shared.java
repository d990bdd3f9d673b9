/*
 * Opens the system share chooser for plain text from the main activity.
 */
package com.talritia.gumballsplash;

import android.content.Context;
import android.content.Intent;

import com.talritia.FullActivity;

public class shared {
    public static void Request (String msg,String subject)
    {
        // Runs on the UI thread of the static FullActivity.main, which must already be set when
        // Request is called.
        FullActivity.main.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Context context = FullActivity.main;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // subject is sent as the shared text, and msg becomes the chooser title.
                sendIntent.putExtra(Intent.EXTRA_TEXT, subject);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, msg));
            }
        });
    }
}
