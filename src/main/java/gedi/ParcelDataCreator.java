/*
 * Rebuilds ParcelData objects from a Parcel and allocates typed arrays for Android's Parcelable
 * unmarshalling.
 */
package gedi;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelDataCreator implements Parcelable.Creator<ParcelData> {

    @Override
    public ParcelData createFromParcel(Parcel parcel) {
        return new ParcelData(parcel);
    }

    @Override
    public ParcelData[] newArray(int size) {
        return new ParcelData[size];
    }
}
