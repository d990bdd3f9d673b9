package y1;

import android.content.Context;

/** Stand-in for the review SDK's factory of review managers. */
public class d_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}
