/*
 * Adds one throwable to another's suppressed list, choosing between two paths by the Android SDK
 * level, which is read once by reflection when SdkIntHolder is first touched. At level 19 or
 * above, or when no level can be read, it calls Throwable.addSuppressed directly; below that it
 * falls back to the reflective path inherited from ThrowableSuppressor.
 */
package app.compat;

import app.suppression.ThrowableSuppressor;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressionCompat extends ThrowableSuppressor {
    /**
     * A null level means the value could not be read or was not positive, and that case takes the
     * direct path, as if the level were high enough.
     */
    private final boolean isAtLeastSdk(int version) {
        Integer sdkInt = SdkIntHolder.sdkInt;
        return sdkInt == null || sdkInt.intValue() >= version;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    private static final class SdkIntHolder {
        public static final SdkIntHolder instance = new SdkIntHolder();
        public static final Integer sdkInt;

        static {
            Integer num;
            try {
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
            } catch (Throwable unused) {
                num = null;
            }
            // A missing value, a non-Integer or a value of zero or below all become null; for
            // example, a read that returns 0 stores null rather than 0.
            sdkInt = num != null && num.intValue() > 0 ? num : null;
        }
    }
}
