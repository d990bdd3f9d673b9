package W1;

import kotlin.collections.ArraysKt;

/** Stand-in for the Kotlin runtime's array helpers; it hands on to kotlin-stdlib. */
public class e_2 {
    /** The single element, or null when there are none or several. */
    public static <T> T i(T[] array) {
        return ArraysKt.singleOrNull(array);
    }
}
