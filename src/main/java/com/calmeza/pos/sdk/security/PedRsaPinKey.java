/*
 * Holds three byte arrays, modData, expData and iccRandomData, and moves them across processes as
 * a Parcelable. writeToParcel and readFromParcel use one fixed order, and CREATOR rebuilds an
 * object through the no-arg constructor followed by readFromParcel. A copy constructor produces
 * independent copies of all three arrays.
 */
package com.calmeza.pos.sdk.security;

import android.os.Parcel;
import android.os.Parcelable;

import com.calmeza.pos.sdk.utils.PosUtils;

import java.util.Arrays;

public class PedRsaPinKey implements Parcelable {
    public static final Parcelable.Creator<PedRsaPinKey> CREATOR = new Parcelable.Creator<PedRsaPinKey>() {
        @Override
        public PedRsaPinKey createFromParcel(Parcel parcel) {
            PedRsaPinKey pedRsaPinKey = new PedRsaPinKey();
            pedRsaPinKey.readFromParcel(parcel);
            return pedRsaPinKey;
        }

        @Override
        public PedRsaPinKey[] newArray(int i) {
            return new PedRsaPinKey[i];
        }
    };
    public byte[] expData;
    public byte[] iccRandomData;
    public byte[] modData;

    public PedRsaPinKey() {
        this.modData = null;
        this.expData = null;
        this.iccRandomData = null;
    }

    /**
     * Keeps the caller's arrays by reference, so later changes the caller makes to them show up in
     * this object.
     */
    public PedRsaPinKey(byte[] modData, byte[] expData, byte[] iccRandomData) {
        this.modData = modData;
        this.expData = expData;
        this.iccRandomData = iccRandomData;
    }

    /**
     * Copies each array on its own with Arrays.copyOf. An array that is null in the source is
     * simply not assigned, so it stays null here.
     */
    public PedRsaPinKey(PedRsaPinKey pedRsaPinKey) {
        byte[] srcMod = pedRsaPinKey.modData;
        if (srcMod != null) {
            this.modData = Arrays.copyOf(srcMod, srcMod.length);
        }
        byte[] srcExp = pedRsaPinKey.expData;
        if (srcExp != null) {
            this.expData = Arrays.copyOf(srcExp, srcExp.length);
        }
        byte[] srcRandom = pedRsaPinKey.iccRandomData;
        if (srcRandom != null) {
            this.iccRandomData = Arrays.copyOf(srcRandom, srcRandom.length);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the three arrays in the same order writeToParcel writes them. Each createByteArray
     * consumes its own length prefix, and a null written on one side comes back as null.
     */
    public void readFromParcel(Parcel parcel) {
        this.modData = parcel.createByteArray();
        this.expData = parcel.createByteArray();
        this.iccRandomData = parcel.createByteArray();
    }

    /**
     * Renders all three arrays through PosUtils.bytesToHexString in field order.
     */
    public String toString() {
        return "PedRsaPinKey:" + ("modData= " + PosUtils.bytesToHexString(this.modData) + ", ") + ("expData= " + PosUtils.bytesToHexString(this.expData) + ", ") + ("iccRandomData= " + PosUtils.bytesToHexString(this.iccRandomData));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByteArray(this.modData);
        parcel.writeByteArray(this.expData);
        parcel.writeByteArray(this.iccRandomData);
    }
}
