package androidx.activity.result;

import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for a request to start an intent sender for a result; it travels as an Intent extra. */
public class d_2 implements Parcelable {
    private final IntentSender intentSender;

    public d_2(IntentSender intentSender) {
        this.intentSender = intentSender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(intentSender, flags);
    }

    public static final Creator<d_2> CREATOR = new Creator<d_2>() {
        @Override
        public d_2 createFromParcel(Parcel in) {
            return new d_2(in.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class));
        }

        @Override
        public d_2[] newArray(int size) {
            return new d_2[size];
        }
    };
}
