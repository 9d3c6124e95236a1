/*
 * Rebuilds a BettingRecord from a parcel field by field. Each nullable Long is read as a presence
 * byte, where 0 means null, followed by the value only when present. The read order must stay
 * identical to the write order, or every later field reads the wrong bytes.
 */
package common;

import android.os.Parcel;
import android.os.Parcelable;

import app.betting.BettingRecord;

/** The Parcelable creators of the app's classes; kind picks the class. */
public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // Reads back in BettingRecord.writeToParcel's order.
        BettingRecord record = new BettingRecord();
        record.gameId = in.readByte() == 0 ? null : in.readLong();
        record.name = in.readString();
        record.code = in.readString();
        record.result = in.readString();
        record.timestamp = in.readByte() == 0 ? null : in.readLong();
        record.status = in.readString();
        record.rawJson = in.readString();
        return record;
    }

    @Override
    public Object[] newArray(int size) {
        return new BettingRecord[size];
    }
}
