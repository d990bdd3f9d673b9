package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Stand-in for the notification compat class; its builder hands on to Notification.Builder. */
public class h_2 {
    public static class e_2 {
        private final Notification.Builder builder;

        public e_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        public e_2 p(int smallIcon) {
            builder.setSmallIcon(smallIcon);
            return this;
        }

        public e_2 j(int color) {
            builder.setColor(color);
            return this;
        }

        public e_2 g(PendingIntent contentIntent) {
            builder.setContentIntent(contentIntent);
            return this;
        }

        public e_2 e(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public e_2 i(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public e_2 h(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Notification b() {
            return builder.build();
        }
    }
}
