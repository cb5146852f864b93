/*
 * Carries one print item across a Binder call. The parcel holds three strings in a fixed order,
 * then an int flag, then the bitmap only when the flag is nonzero. The reading constructor and
 * writeToParcel must stay in step: if one changes order, every later field is read from the wrong
 * place.
 */
package com.calmeza.pos.sdk.printer;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a batch for the printer service: flattened parameters plus a text, an image path
 * or a bitmap.
 */
public class PosPrintData implements Parcelable {
    public String mParameters;
    public String mText;
    public String mImagePath;
    public Bitmap mBitmap;

    public PosPrintData() {
    }

    protected PosPrintData(Parcel in) {
        mParameters = in.readString();
        mText = in.readString();
        mImagePath = in.readString();
        // A zero flag means no bitmap follows, so nothing more is read and the field stays null.
        mBitmap = in.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(in) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mParameters);
        dest.writeString(mText);
        dest.writeString(mImagePath);
        if (mBitmap != null) {
            dest.writeInt(1);
            mBitmap.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PosPrintData> CREATOR = new Creator<PosPrintData>() {
        @Override
        public PosPrintData createFromParcel(Parcel in) {
            return new PosPrintData(in);
        }

        @Override
        public PosPrintData[] newArray(int size) {
            return new PosPrintData[size];
        }
    };
}
