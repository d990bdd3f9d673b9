package B1;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point. There is no consent form here: consent counts as
 * given once the information is updated, so no form is needed and none is shown.
 */
public class f_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Activity activity, FormListener listener) {
        listener.a(null);
    }

    public interface FormListener {
        /** Called with the error that kept the form from showing, or null. */
        void a(FormError error);
    }
}
