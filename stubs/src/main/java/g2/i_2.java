package g2;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the Kotlin runtime's null and equality checks; it hands on to kotlin-stdlib. */
public class i_2 {
    public static void e(Object value, String parameterName) {
        Intrinsics.checkNotNullParameter(value, parameterName);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
