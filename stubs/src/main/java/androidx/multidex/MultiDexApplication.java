package androidx.multidex;

import android.app.Application;

/**
 * Stand-in for the multidex application. The SDK 35 runtime loads secondary dex files itself, so
 * there is nothing to install.
 */
public class MultiDexApplication extends Application {
}
