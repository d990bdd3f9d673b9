/*
 * Base contract that builds a launch Intent from an input and parses a result code and returned
 * Intent into an output. The default getSynchronousResult only checks that context is non-null and
 * returns null.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActivityResultContract {

    public static abstract class SynchronousResult {
        public abstract Object getValue();
    }

    public SynchronousResult getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");

        return null;
    }

    public abstract Intent createIntent(Context context, Object obj);

    public abstract Object parseResult(int resultCode, Intent intent);
}
