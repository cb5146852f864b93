/*
 * Holds source key fields, destination key fields, a timestamp and a calling package name, and
 * passes them between processes as a Parcelable. writeToParcel and readFromParcel move nine fields
 * in one fixed order, and CREATOR rebuilds an object through the no-arg constructor followed by
 * readFromParcel. The reserved array is never parcelled, so every instance, including one rebuilt
 * from a Parcel, holds its own zero-filled 10-byte array.
 */
package com.calmeza.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.calmeza.pos.sdk.utils.PosUtils;

public class PedKeyInfo implements Parcelable {
    public static final Parcelable.Creator<PedKeyInfo> CREATOR = new Parcelable.Creator<PedKeyInfo>() {
        @Override
        public PedKeyInfo createFromParcel(Parcel parcel) {
            PedKeyInfo pedKeyInfo = new PedKeyInfo();
            pedKeyInfo.readFromParcel(parcel);
            return pedKeyInfo;
        }

        @Override
        public PedKeyInfo[] newArray(int i) {
            return new PedKeyInfo[i];
        }
    };
    public String callingPkgName;
    public int dstAlgorithm;
    public byte[] dstKeyData;
    public int dstKeyIdx;
    public int dstKeyLen;
    public int dstKeyType;
    /**
     * Each constructor sets this to a fresh zero-filled 10-byte array. It is not copied by the
     * copy constructor and is not sent through the Parcel.
     */
    public byte[] reserved;
    public int srcKeyIdx;
    public int srcKeyType;
    public long writeKeyTimeMs;

    public PedKeyInfo() {
        this.srcKeyType = 0;
        this.srcKeyIdx = 0;
        this.dstKeyType = 0;
        this.dstKeyIdx = 0;
        this.dstAlgorithm = 0;
        this.dstKeyLen = 0;
        this.dstKeyData = null;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = 0;
        this.callingPkgName = null;
    }

    /**
     * Leaves writeKeyTimeMs at 0 and callingPkgName at null through Java field defaults. The
     * caller's dstKeyData array is kept by reference, not copied.
     */
    public PedKeyInfo(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int dstAlgorithm, int dstKeyLen, byte[] dstKeyData) {
        this.srcKeyType = srcKeyType;
        this.srcKeyIdx = srcKeyIdx;
        this.dstKeyType = dstKeyType;
        this.dstKeyIdx = dstKeyIdx;
        this.dstAlgorithm = dstAlgorithm;
        this.dstKeyLen = dstKeyLen;
        this.dstKeyData = dstKeyData;
        this.reserved = new byte[10];
    }

    public PedKeyInfo(int srcKeyType, int srcKeyIdx, int dstKeyType, int dstKeyIdx, int dstAlgorithm, int dstKeyLen, byte[] dstKeyData, long writeKeyTimeMs, String callingPkgName) {
        this.srcKeyType = srcKeyType;
        this.srcKeyIdx = srcKeyIdx;
        this.dstKeyType = dstKeyType;
        this.dstKeyIdx = dstKeyIdx;
        this.dstAlgorithm = dstAlgorithm;
        this.dstKeyLen = dstKeyLen;
        this.dstKeyData = dstKeyData;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = writeKeyTimeMs;
        this.callingPkgName = callingPkgName;
    }

    /**
     * Copies the scalar fields and the String, but dstKeyData is shared with the source object, so
     * writing into either object's array changes the other. reserved is replaced with a new array,
     * not copied.
     */
    public PedKeyInfo(PedKeyInfo pedKeyInfo) {
        this.srcKeyType = pedKeyInfo.srcKeyType;
        this.srcKeyIdx = pedKeyInfo.srcKeyIdx;
        this.dstKeyType = pedKeyInfo.dstKeyType;
        this.dstKeyIdx = pedKeyInfo.dstKeyIdx;
        this.dstAlgorithm = pedKeyInfo.dstAlgorithm;
        this.dstKeyLen = pedKeyInfo.dstKeyLen;
        this.dstKeyData = pedKeyInfo.dstKeyData;
        this.reserved = new byte[10];
        this.writeKeyTimeMs = pedKeyInfo.writeKeyTimeMs;
        this.callingPkgName = pedKeyInfo.callingPkgName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads six ints, the key byte array, the long and the String in exactly the order
     * writeToParcel writes them. A field added or moved in one method needs the same change in the
     * other, or every later field is misread.
     */
    public void readFromParcel(Parcel parcel) {
        this.srcKeyType = parcel.readInt();
        this.srcKeyIdx = parcel.readInt();
        this.dstKeyType = parcel.readInt();
        this.dstKeyIdx = parcel.readInt();
        this.dstAlgorithm = parcel.readInt();
        this.dstKeyLen = parcel.readInt();
        this.dstKeyData = parcel.createByteArray();
        this.writeKeyTimeMs = parcel.readLong();
        this.callingPkgName = parcel.readString();
    }

    public String toString() {
        // Prints every field except reserved, with dstKeyData rendered through
        // PosUtils.bytesToHexString.
        return "PedKeyInfo:" + ("srcKeyType= " + this.srcKeyType + ", ") + ("srcKeyIdx= " + this.srcKeyIdx + ", ") + ("dstKeyType= " + this.dstKeyType + ", ") + ("dstKeyIdx= " + this.dstKeyIdx + ", ") + ("dstAlgorithm= " + this.dstAlgorithm + ", ") + ("dstKeyLen= " + this.dstKeyLen + ", ") + ("dstKeyData= " + PosUtils.bytesToHexString(this.dstKeyData) + ", ") + ("writeKeyTimeMs= " + this.writeKeyTimeMs + ", ") + ("callingPkgName= " + this.callingPkgName);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.srcKeyType);
        parcel.writeInt(this.srcKeyIdx);
        parcel.writeInt(this.dstKeyType);
        parcel.writeInt(this.dstKeyIdx);
        parcel.writeInt(this.dstAlgorithm);
        parcel.writeInt(this.dstKeyLen);
        parcel.writeByteArray(this.dstKeyData);
        parcel.writeLong(this.writeKeyTimeMs);
        parcel.writeString(this.callingPkgName);
    }
}
