/*
 * Application class built on MultiDexApplication that hands out app-private SharedPreferences by
 * file name.
 */
package com.talritia.game_services_base;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

public class GLSupportApp extends MultiDexApplication {
    public SharedPreferences getSave(String name) {
        return this.getSharedPreferences(name, MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so changes must be applied or committed on the instance
     * returned here.
     */
    public SharedPreferences.Editor getSaveEditor(String name) {
        return this.getSharedPreferences(name, MODE_PRIVATE).edit();
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
