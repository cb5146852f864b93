/*
 * Holds what a card reader reports about a detected card: three integer codes and three optional
 * byte arrays for serial number, attribute and ATS. It crosses process boundaries as a Parcelable.
 * writeToParcel writes the six fields in a fixed order, and both readFromParcel and CREATOR read
 * them back in that same order, so all three must change together. The copy constructor and
 * copyFrom duplicate the arrays instead of sharing them.
 */
package com.calmeza.pos.sdk.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

import com.calmeza.pos.sdk.utils.PosUtils;

import java.util.Arrays;

public class PosCardReaderInfo implements Parcelable {
    public int mCategory;
    public int mCardType;
    public int mCardChannel;
    public byte[] mSerialNum;
    public byte[] mAttribute;
    public byte[] mAts;

    /**
     * An empty holder with every field at zero or null, for example one to be filled later by
     * readFromParcel or copyFrom.
     */
    public PosCardReaderInfo() {
        mCategory = 0;
        mCardType = 0;
        mCardChannel = 0;
        mSerialNum = null;
        mAttribute = null;
        mAts = null;
    }

    /**
     * Stores the caller's arrays by reference, so later changes to them show through here; mAts
     * stays null.
     */
    public PosCardReaderInfo(int category, int cardType, int cardChannel, byte[] serialNum, byte[] attribute) {
        mCategory = category;
        mCardType = cardType;
        mCardChannel = cardChannel;
        mSerialNum = serialNum;
        mAttribute = attribute;
        mAts = null;
    }

    /**
     * Used by CREATOR; the arrays are kept exactly as given, not copied.
     */
    public PosCardReaderInfo(int category, int cardType, int cardChannel, byte[] serialNum, byte[] attribute, byte[] ats) {
        mCategory = category;
        mCardType = cardType;
        mCardChannel = cardChannel;
        mSerialNum = serialNum;
        mAttribute = attribute;
        mAts = ats;
    }

    /**
     * Deep copy: each non-null array is copied over its full length with Arrays.copyOf, and a null
     * source array leaves the new field at its default of null.
     */
    public PosCardReaderInfo(PosCardReaderInfo cardReaderInfo) {
        mCategory = cardReaderInfo.mCategory;
        mCardType = cardReaderInfo.mCardType;
        mCardChannel = cardReaderInfo.mCardChannel;

        if (cardReaderInfo.mSerialNum != null)
            mSerialNum = Arrays.copyOf(cardReaderInfo.mSerialNum, cardReaderInfo.mSerialNum.length);

        if (cardReaderInfo.mAttribute != null)
            mAttribute = Arrays.copyOf(cardReaderInfo.mAttribute, cardReaderInfo.mAttribute.length);

        if (cardReaderInfo.mAts != null)
            mAts = Arrays.copyOf(cardReaderInfo.mAts, cardReaderInfo.mAts.length);
    }

    /**
     * This field order is the wire format: readFromParcel and CREATOR read three ints, then three
     * arrays, in exactly this order, and reordering any one side misreads every later field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCategory);
        dest.writeInt(mCardType);
        dest.writeInt(mCardChannel);
        // Null arrays are written as a length marker and come back as null from createByteArray,
        // so optional arrays survive the round trip.
        dest.writeByteArray(mSerialNum);
        dest.writeByteArray(mAttribute);
        dest.writeByteArray(mAts);
    }

    /**
     * Refills an existing object in place from a parcel written by writeToParcel.
     */
    public void readFromParcel(Parcel src) {
        mCategory = src.readInt();
        mCardType = src.readInt();
        mCardChannel = src.readInt();
        mSerialNum = src.createByteArray();
        mAttribute = src.createByteArray();
        mAts = src.createByteArray();
    }

    /**
     * Same copying as the copy constructor, but applied to an existing object; array contents are
     * duplicated so the two objects do not share buffers.
     */
    public void copyFrom(PosCardReaderInfo cardReaderInfo) {
        mCategory = cardReaderInfo.mCategory;
        mCardType = cardReaderInfo.mCardType;
        mCardChannel = cardReaderInfo.mCardChannel;

        if (cardReaderInfo.mSerialNum != null)
            mSerialNum = Arrays.copyOf(cardReaderInfo.mSerialNum, cardReaderInfo.mSerialNum.length);

        if (cardReaderInfo.mAttribute != null)
            mAttribute = Arrays.copyOf(cardReaderInfo.mAttribute, cardReaderInfo.mAttribute.length);

        if (cardReaderInfo.mAts != null)
            mAts = Arrays.copyOf(cardReaderInfo.mAts, cardReaderInfo.mAts.length);
    }

    /**
     * 0 means the parceled data carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Each byte array is shown through PosUtils.bytesToHexString, so the serial number, attribute
     * and ATS bytes appear in readable form.
     */
    public String toString() {
        String info = "PosCardReaderInfo:";
        String cardInfo1 = "mCategory= " + mCategory + ", ";
        String cardInfo2 = "mCardType= " + mCardType + ", ";
        String cardInfo3 = "mCardChannel= " + mCardChannel + ", ";
        String cardInfo4 = "mSerialNum= " + PosUtils.bytesToHexString(mSerialNum) + ", ";
        String cardInfo5 = "mAttribute= " + PosUtils.bytesToHexString(mAttribute) + ", ";
        String cardInfo6 = "mAts= " + PosUtils.bytesToHexString(mAts);

        return info + cardInfo1 + cardInfo2 + cardInfo3 + cardInfo4 + cardInfo5 + cardInfo6;
    }

    /**
     * Rebuilds the object through the six-argument constructor rather than readFromParcel; both
     * paths must keep the order used by writeToParcel.
     */
    public static final Creator<PosCardReaderInfo> CREATOR = new Creator<PosCardReaderInfo>() {
        public PosCardReaderInfo createFromParcel(Parcel source) {
            int category = source.readInt();
            int cardType = source.readInt();
            int cardChannel = source.readInt();
            byte[] serialNum = source.createByteArray();
            byte[] attribute = source.createByteArray();
            byte[] ats = source.createByteArray();

            return new PosCardReaderInfo(category, cardType, cardChannel, serialNum, attribute, ats);
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        public PosCardReaderInfo[] newArray(int size) {
            return new PosCardReaderInfo[size];
        }
    };
}
