package androidx.activity.result;

import android.content.Intent;

/** Stand-in for an activity result: its result code and the intent it came back with. */
public class a_2 {
    private final int resultCode;
    private final Intent data;

    public a_2(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
