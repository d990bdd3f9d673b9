package androidx.multidex;

import android.content.Context;

/**
 * Stand-in for the multidex installer under the name the game calls it by. The SDK 35 runtime
 * loads secondary dex files itself, so there is nothing to install.
 */
public class a_2 {
    public static void l(Context context) {
    }
}
