/*
 * Wraps an IntentSenderRequest in an Intent that carries a fixed action and extra key, and wraps
 * the returned result code and Intent, unchanged, in an ActivityResult. createIntent casts the
 * untyped input and delegates to buildIntent, and Companion holds no state.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartIntentSenderContract extends ActivityResultContract {
    public static final Companion DEFAULT = new Companion(null);

    @Override
    public Intent createIntent(Context context, Object input) {
        // Any input that is not an IntentSenderRequest throws ClassCastException here.
        return buildIntent(context, (IntentSenderRequest) input);
    }

    public Intent buildIntent(Context context, IntentSenderRequest input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        // The request travels as a Parcelable extra, so a receiver reads it back under this exact
        // key name, which mirrors the action string.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_INTENT_SEN…NT_SENDER_REQUEST, input)");
        return putExtra;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Neither value is checked, so a cancelled launch still yields an ActivityResult holding
        // that code and whatever Intent came back, possibly null.
        return new ActivityResult(resultCode, intent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
