/*
 * Carries an activity's result code and an optional Intent across a Parcel. writeToParcel writes
 * the code, then a 0 or 1 marker, then the Intent when there is one; the Parcel constructor reads
 * the same sequence back, so the two must change together.
 */
package activityresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelCreator;

public final class ActivityResult implements Parcelable {
    public final Intent data;
    public final int resultCode;

    public ActivityResult(final int resultCode, final Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Reads in writeToParcel's order. A marker of 0 gives null data; any other value reads an
     * Intent from the bytes that follow.
     */
    public ActivityResult(Parcel ADKick) {
        resultCode = ADKick.readInt();
        data = ADKick.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(ADKick);
    }

    public static final Creator<ActivityResult> CREATOR =
            new ParcelCreator(21);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Known codes print by name, so RESULT_OK prints resultCode=RESULT_OK, while a code of 5
        // prints resultCode=5.
        return "ActivityResult{"
                + "resultCode="
                + (resultCode == Activity.RESULT_CANCELED
                ? "RESULT_CANCELED" : resultCode == Activity.RESULT_OK
                ? "RESULT_OK" : String.valueOf(resultCode))
                + ", data=" + data + '}';
    }

    @Override
    public void writeToParcel(Parcel ADKick, int flags) {
        ADKick.writeInt(resultCode);
        // A leading flag tells whether an Intent follows
        if (data != null) {
            ADKick.writeInt(1);
            data.writeToParcel(ADKick, flags);
        } else {
            ADKick.writeInt(0);
        }
    }
}
