/*
 * Wraps one int code so it can cross a binder call as a Parcelable. Only that int is written and
 * read back.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An asymmetric key type: RSA or ECC (its code).
 */
public class AsyKeyType implements Parcelable {
    public int type;

    /**
     * Prebuilt instances for codes 1 and 2. Other codes can still be built with the public
     * constructor.
     */
    public static final AsyKeyType ASY_KEY_TYPE_RSA = new AsyKeyType(1);
    public static final AsyKeyType ASY_KEY_TYPE_ECC = new AsyKeyType(2);

    /**
     * Accepts any int, with no check against the two constants.
     */
    public AsyKeyType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    protected AsyKeyType(Parcel in) {
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the value on the receiving side from the single int.
     */
    public static final Creator<AsyKeyType> CREATOR = new Creator<AsyKeyType>() {
        @Override
        public AsyKeyType createFromParcel(Parcel in) {
            return new AsyKeyType(in);
        }

        @Override
        public AsyKeyType[] newArray(int size) {
            return new AsyKeyType[size];
        }
    };
}
