package B1;

import android.app.Activity;

/** Stand-in for the consent information: the update succeeds and consent is given. */
public class c_2 {
    private boolean canRequestAds = false;

    public void a(Activity activity, d_2 params, SuccessListener onSuccess, FailureListener onFailure) {
        canRequestAds = true;
        onSuccess.a();
    }

    /** Whether ads may be requested. */
    public boolean b() {
        return canRequestAds;
    }

    public interface SuccessListener {
        void a();
    }

    public interface FailureListener {
        void a(FormError error);
    }
}
