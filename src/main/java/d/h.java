/*
 * Parcelable holder for an IntentSender request: the sender, an Intent and two flag ints.
 * writeToParcel writes them in exactly that order, so any reader of these parcels must follow the
 * same order.
 */
package d;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import common.ParcelCreator;

public final class h implements Parcelable {
    public final IntentSender intentSender;
    public final Intent intent;
    public final int flagsMask;
    public final int flagsValues;

    public h(IntentSender intentSender,
             Intent intent,
             int flagsMask,
             int flagsValues) {
        // A null sender throws here, so every instance has one; intent is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Order matters: sender, intent, flagsMask, then flagsValues.
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(intent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }

    public static final Creator<h> CREATOR =
            new ParcelCreator(22);
}
