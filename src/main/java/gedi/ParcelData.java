package gedi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record of the secure chip: its id and its bytes.
 */
public class ParcelData implements Parcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelDataCreator();

    public int id;
    public byte[] data;

    public ParcelData(int id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    ParcelData(Parcel parcel) {
        id = parcel.readInt();
        data = parcel.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeByteArray(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
