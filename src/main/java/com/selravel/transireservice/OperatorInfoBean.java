package com.selravel.transireservice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mobile operator found by a network scan: names, numeric code (MCC+MNC) and state (0 unknown, 1 available, 2 current, 3 forbidden).
 */
public class OperatorInfoBean implements Parcelable {
    private String mOperatorAlphaLong;
    private String mOperatorAlphaShort;
    private String mOperatorNumeric;
    private int mState;

    public OperatorInfoBean() {
    }

    public String getmOperatorAlphaLong() {
        return mOperatorAlphaLong;
    }

    public void setmOperatorAlphaLong(String mOperatorAlphaLong) {
        this.mOperatorAlphaLong = mOperatorAlphaLong;
    }

    public String getmOperatorAlphaShort() {
        return mOperatorAlphaShort;
    }

    public void setmOperatorAlphaShort(String mOperatorAlphaShort) {
        this.mOperatorAlphaShort = mOperatorAlphaShort;
    }

    public String getmOperatorNumeric() {
        return mOperatorNumeric;
    }

    public void setmOperatorNumeric(String mOperatorNumeric) {
        this.mOperatorNumeric = mOperatorNumeric;
    }

    public int getmState() {
        return mState;
    }

    public void setmState(int mState) {
        this.mState = mState;
    }

    protected OperatorInfoBean(Parcel in) {
        mOperatorAlphaLong = in.readString();
        mOperatorAlphaShort = in.readString();
        mOperatorNumeric = in.readString();
        mState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOperatorAlphaLong);
        dest.writeString(mOperatorAlphaShort);
        dest.writeString(mOperatorNumeric);
        dest.writeInt(mState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OperatorInfoBean> CREATOR = new Creator<OperatorInfoBean>() {
        @Override
        public OperatorInfoBean createFromParcel(Parcel in) {
            return new OperatorInfoBean(in);
        }

        @Override
        public OperatorInfoBean[] newArray(int size) {
            return new OperatorInfoBean[size];
        }
    };
}
