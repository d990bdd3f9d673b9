package androidx.core.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the task stack builder compat class; it hands on to TaskStackBuilder. */
public class p_2 {
    private final TaskStackBuilder stack;

    private p_2(TaskStackBuilder stack) {
        this.stack = stack;
    }

    public static p_2 j(Context context) {
        return new p_2(TaskStackBuilder.create(context));
    }

    public p_2 i(Class<?> activityClass) {
        stack.addParentStack(activityClass);
        return this;
    }

    public p_2 g(Intent intent) {
        stack.addNextIntent(intent);
        return this;
    }

    public PendingIntent k(int requestCode, int flags) {
        return stack.getPendingIntent(requestCode, flags);
    }
}
