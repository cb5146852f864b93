/*
 * Holds the parts of one RSA or ECC key, each as a byte array with its own length field, plus a
 * key index and a type code. Callers build it from a type and an index, then set parts through the
 * grouped or single setters, each of which records the array length. getKeyData picks a packer by
 * type and lays the non-empty parts out as one byte block. The same fields cross Binder through
 * writeToParcel and the Parcel constructor, which must handle them in identical order, and a
 * length of zero marks a part as absent throughout.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

public class AsymmetricKey implements Parcelable {
    /**
     * Rebuilds instances on the receiving side through the Parcel constructor, so it works only
     * while that constructor mirrors writeToParcel.
     */
    public static final Parcelable.Creator<AsymmetricKey> CREATOR = new Parcelable.Creator<AsymmetricKey>() {
        @Override
        public AsymmetricKey createFromParcel(Parcel parcel) {
            return new AsymmetricKey(parcel);
        }

        @Override
        public AsymmetricKey[] newArray(int size) {
            return new AsymmetricKey[size];
        }
    };
    /**
     * Tag bytes written before each part in the packed block: RSA parts use 1 to 5 and ECC parts
     * 15 to 17, the same values AsyKeyPairType.analyseData looks up for N, E, public X and public
     * Y.
     */
    private static int ASY_KEY_ECC_PRI = 17;
    private static int ASY_KEY_ECC_PUB_X = 15;
    private static int ASY_KEY_ECC_PUB_Y = 16;
    private static int ASY_KEY_RSA_D = 3;
    private static int ASY_KEY_RSA_E = 2;
    private static int ASY_KEY_RSA_N = 1;
    private static int ASY_KEY_RSA_P = 4;
    private static int ASY_KEY_RSA_Q = 5;
    /**
     * Written as the first byte of the packed block, so only its low 8 bits survive packing; stays
     * -1 unless a constructor sets it.
     */
    private int keyIndex = -1;
    /**
     * Each part below pairs an array with a length field; the length, not the array, decides
     * whether the part is packed or parcelled, and 0 means the part is absent.
     */
    private byte[] mAsyKeyECCPri;
    private int mAsyKeyECCPriLen = 0;
    private byte[] mAsyKeyECCPubX;
    private int mAsyKeyECCPubXLen = 0;
    private byte[] mAsyKeyECCPubY;
    private int mAsyKeyECCPubYLen = 0;
    private byte[] mAsyKeyRsaD;
    private int mAsyKeyRsaDLen = 0;
    private byte[] mAsyKeyRsaE;
    private int mAsyKeyRsaELen = 0;
    private byte[] mAsyKeyRsaN;
    private int mAsyKeyRsaNLen = 0;
    private byte[] mAsyKeyRsaP;
    private int mAsyKeyRsaPLen = 0;
    private byte[] mAsyKeyRsaQ;
    private int mAsyKeyRsaQLen = 0;
    /**
     * Compared by getKeyData with the RSA and ECC type codes; a value matching neither makes
     * getKeyData return null.
     */
    private int keyType = -1;

    /**
     * Reads in exactly the order writeToParcel writes: index, type, then length and bytes for N,
     * E, D, P, Q, ECC X, ECC Y and the ECC private part. Each array is allocated at the read
     * length before readByteArray fills it, so the sizes must agree with what was written; a zero
     * length leaves that array null.
     */
    public AsymmetricKey(Parcel parcel) {
        this.keyIndex = parcel.readInt();
        this.keyType = parcel.readInt();
        this.mAsyKeyRsaNLen = parcel.readInt();
        if (this.mAsyKeyRsaNLen != 0) {
            this.mAsyKeyRsaN = new byte[this.mAsyKeyRsaNLen];
            parcel.readByteArray(this.mAsyKeyRsaN);
        }
        this.mAsyKeyRsaELen = parcel.readInt();
        if (this.mAsyKeyRsaELen != 0) {
            this.mAsyKeyRsaE = new byte[this.mAsyKeyRsaELen];
            parcel.readByteArray(this.mAsyKeyRsaE);
        }
        this.mAsyKeyRsaDLen = parcel.readInt();
        if (this.mAsyKeyRsaDLen != 0) {
            this.mAsyKeyRsaD = new byte[this.mAsyKeyRsaDLen];
            parcel.readByteArray(this.mAsyKeyRsaD);
        }
        this.mAsyKeyRsaPLen = parcel.readInt();
        if (this.mAsyKeyRsaPLen != 0) {
            this.mAsyKeyRsaP = new byte[this.mAsyKeyRsaPLen];
            parcel.readByteArray(this.mAsyKeyRsaP);
        }
        this.mAsyKeyRsaQLen = parcel.readInt();
        if (this.mAsyKeyRsaQLen != 0) {
            this.mAsyKeyRsaQ = new byte[this.mAsyKeyRsaQLen];
            parcel.readByteArray(this.mAsyKeyRsaQ);
        }
        this.mAsyKeyECCPubXLen = parcel.readInt();
        if (this.mAsyKeyECCPubXLen != 0) {
            this.mAsyKeyECCPubX = new byte[this.mAsyKeyECCPubXLen];
            parcel.readByteArray(this.mAsyKeyECCPubX);
        }
        this.mAsyKeyECCPubYLen = parcel.readInt();
        if (this.mAsyKeyECCPubYLen != 0) {
            this.mAsyKeyECCPubY = new byte[this.mAsyKeyECCPubYLen];
            parcel.readByteArray(this.mAsyKeyECCPubY);
        }
        this.mAsyKeyECCPriLen = parcel.readInt();
        if (this.mAsyKeyECCPriLen != 0) {
            this.mAsyKeyECCPri = new byte[this.mAsyKeyECCPriLen];
            parcel.readByteArray(this.mAsyKeyECCPri);
        }
    }

    /**
     * Starts with no key parts, so every length is 0 and getKeyData returns null until parts are
     * set.
     */
    public AsymmetricKey(AsyKeyType type, int keyIndex) {
        this.keyType = type.getType();
        this.keyIndex = keyIndex;
    }

    /**
     * Keeps the given arrays by reference without copying, and records the length of each non-null
     * one for packing and parcelling.
     */
    public void setAsyKeyRsaKey(byte[] mAsyKeyRsaN, byte[] mAsyKeyRsaE, byte[] mAsyKeyRsaD, byte[] mAsyKeyRsaP, byte[] mAsyKeyRsaQ) {
        this.mAsyKeyRsaN = mAsyKeyRsaN;
        this.mAsyKeyRsaE = mAsyKeyRsaE;
        this.mAsyKeyRsaD = mAsyKeyRsaD;
        this.mAsyKeyRsaP = mAsyKeyRsaP;
        this.mAsyKeyRsaQ = mAsyKeyRsaQ;
        if (mAsyKeyRsaN != null) {
            this.mAsyKeyRsaNLen = mAsyKeyRsaN.length;
        }
        if (mAsyKeyRsaE != null) {
            this.mAsyKeyRsaELen = mAsyKeyRsaE.length;
        }
        if (mAsyKeyRsaD != null) {
            this.mAsyKeyRsaDLen = mAsyKeyRsaD.length;
        }
        if (mAsyKeyRsaP != null) {
            this.mAsyKeyRsaPLen = mAsyKeyRsaP.length;
        }
        if (mAsyKeyRsaQ != null) {
            this.mAsyKeyRsaQLen = mAsyKeyRsaQ.length;
        }
    }

    /**
     * ECC counterpart of setAsyKeyRsaKey; the arrays are likewise kept by reference.
     */
    public void setAsyKeyECCKey(byte[] mAsyKeyECCPubX, byte[] mAsyKeyECCPubY, byte[] mAsyKeyECCPri) {
        this.mAsyKeyECCPri = mAsyKeyECCPri;
        this.mAsyKeyECCPubX = mAsyKeyECCPubX;
        this.mAsyKeyECCPubY = mAsyKeyECCPubY;
        if (mAsyKeyECCPri != null) {
            this.mAsyKeyECCPriLen = mAsyKeyECCPri.length;
        }
        if (mAsyKeyECCPubX != null) {
            this.mAsyKeyECCPubXLen = mAsyKeyECCPubX.length;
        }
        if (mAsyKeyECCPubY != null) {
            this.mAsyKeyECCPubYLen = mAsyKeyECCPubY.length;
        }
    }

    /**
     * No file descriptors are carried, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Chooses the packer from keyType; the result is null when the type is neither RSA nor ECC, or
     * when every part of that kind has length 0.
     */
    public byte[] getKeyData() {
        if (this.keyType == AsyKeyType.ASY_KEY_TYPE_RSA.getType()) {
            return packRsaData();
        }
        if (this.keyType == AsyKeyType.ASY_KEY_TYPE_ECC.getType()) {
            return packECCData();
        }
        return null;
    }

    // Layout: key index, 4-byte little-endian total length, then tag / 2-byte length / value for each part.
    private byte[] packRsaData() {
        // First pass sums the body size: each present part takes 3 header bytes (tag plus 2-byte
        // length) plus its data. With only a 256-byte N and a 3-byte E the sum is 259 + 6 = 265.
        int i = this.mAsyKeyRsaNLen;
        byte[] keyData;
        if (i != 0) {
            i += 3;
        } else {
            i = 0;
        }
        // i and j take turns as the running total, each step adding the next part's size only when
        // its length is non-zero; the final sum ends in i.
        int j = i;
        if (this.mAsyKeyRsaDLen != 0) {
            j = i + (this.mAsyKeyRsaDLen + 3);
        }
        i = j;
        if (this.mAsyKeyRsaELen != 0) {
            i = j + (this.mAsyKeyRsaELen + 3);
        }
        j = i;
        if (this.mAsyKeyRsaPLen != 0) {
            j = i + (this.mAsyKeyRsaPLen + 3);
        }
        i = j;
        if (this.mAsyKeyRsaQLen != 0) {
            i = j + (this.mAsyKeyRsaQLen + 3);
        }
        // With no parts present there is nothing to pack, so null is returned instead of a bare
        // header.
        if (i == 0) {
            keyData = null;
        } else {
            // Five extra bytes hold the index byte and the 4-byte little-endian total; in the
            // example the array is 270 bytes and bytes 1 to 4 are 0x09, 0x01, 0x00, 0x00 for 265.
            keyData = new byte[i + 5];
            j = 0 + 1;
            keyData[0] = (byte) this.keyIndex;
            int k = j + 1;
            keyData[j] = (byte) (i >> 0);
            j = k + 1;
            keyData[k] = (byte) (i >> 8);
            k = j + 1;
            keyData[j] = (byte) (i >> 16);
            j = k + 1;
            keyData[k] = (byte) (i >> 24);
            int m;
            // Each part writes its tag, the low then high byte of its length, and its data, then
            // moves j past them. Only the low 16 bits of a length are stored, so each part must
            // stay under 65536 bytes. In the example N's tag sits at 5, its length bytes 0x00,
            // 0x01 at 6 and 7, and its data at 8 to 263.
            if (this.mAsyKeyRsaNLen != 0) {
                m = j + 1;
                keyData[j] = (byte) ASY_KEY_RSA_N;
                j = m + 1;
                keyData[m] = (byte) (this.mAsyKeyRsaNLen >> 0);
                m = j + 1;
                keyData[j] = (byte) (this.mAsyKeyRsaNLen >> 8);
                System.arraycopy(this.mAsyKeyRsaN, 0, keyData, m, this.mAsyKeyRsaNLen);
                j = m + this.mAsyKeyRsaNLen;
            }
            // Parts are written N, E, D, P, Q, unlike the order the sizes were summed in; only the
            // total matters for the sum. In the example E's tag lands at 264, its length at 265
            // and 266, and its 3 bytes at 267 to 269, filling the array exactly.
            if (this.mAsyKeyRsaELen != 0) {
                i = j + 1;
                keyData[j] = (byte) ASY_KEY_RSA_E;
                j = i + 1;
                keyData[i] = (byte) (this.mAsyKeyRsaELen >> 0);
                i = j + 1;
                keyData[j] = (byte) (this.mAsyKeyRsaELen >> 8);
                System.arraycopy(this.mAsyKeyRsaE, 0, keyData, i, this.mAsyKeyRsaELen);
                j = i + this.mAsyKeyRsaELen;
            }
            if (this.mAsyKeyRsaDLen != 0) {
                i = j + 1;
                keyData[j] = (byte) ASY_KEY_RSA_D;
                j = i + 1;
                keyData[i] = (byte) (this.mAsyKeyRsaDLen >> 0);
                i = j + 1;
                keyData[j] = (byte) (this.mAsyKeyRsaDLen >> 8);
                System.arraycopy(this.mAsyKeyRsaD, 0, keyData, i, this.mAsyKeyRsaDLen);
                j = i + this.mAsyKeyRsaDLen;
            }
            if (this.mAsyKeyRsaPLen != 0) {
                i = j + 1;
                keyData[j] = (byte) ASY_KEY_RSA_P;
                j = i + 1;
                keyData[i] = (byte) (this.mAsyKeyRsaPLen >> 0);
                i = j + 1;
                keyData[j] = (byte) (this.mAsyKeyRsaPLen >> 8);
                System.arraycopy(this.mAsyKeyRsaP, 0, keyData, i, this.mAsyKeyRsaPLen);
                j = i + this.mAsyKeyRsaPLen;
            }
            // Q is the last part, so the write position is not advanced after its copy.
            if (this.mAsyKeyRsaQLen != 0) {
                i = j + 1;
                keyData[j] = (byte) ASY_KEY_RSA_Q;
                j = i + 1;
                keyData[i] = (byte) (this.mAsyKeyRsaQLen >> 0);
                m = j + 1;
                keyData[j] = (byte) (this.mAsyKeyRsaQLen >> 8);
                System.arraycopy(this.mAsyKeyRsaQ, 0, keyData, m, this.mAsyKeyRsaQLen);
            }
        }
        return keyData;
    }

    // Same layout as packRsaData, with the ECC parts.
    private byte[] packECCData() {
        // Sizes the body the same way as packRsaData; with 32-byte X and Y and no private part the
        // sum is 35 + 35 = 70 and the array is 75 bytes.
        int i = this.mAsyKeyECCPubXLen;
        byte[] keyData;
        if (i != 0) {
            i += 3;
        } else {
            i = 0;
        }
        int j = i;
        if (this.mAsyKeyECCPubYLen != 0) {
            j = i + (this.mAsyKeyECCPubYLen + 3);
        }
        i = j;
        if (this.mAsyKeyECCPriLen != 0) {
            i = j + (this.mAsyKeyECCPriLen + 3);
        }
        if (i == 0) {
            keyData = null;
        } else {
            keyData = new byte[i + 5];
            // Header matches packRsaData; for the 70-byte example bytes 1 to 4 are 0x46, 0x00,
            // 0x00, 0x00.
            j = 0 + 1;
            keyData[0] = (byte) this.keyIndex;
            int k = j + 1;
            keyData[j] = (byte) (i >> 0);
            j = k + 1;
            keyData[k] = (byte) (i >> 8);
            k = j + 1;
            keyData[j] = (byte) (i >> 16);
            j = k + 1;
            keyData[k] = (byte) (i >> 24);
            int m;
            // Parts are written X, Y, then the private part, each as tag, 2-byte little-endian
            // length and data; in the example X's data starts at 8 and Y's tag sits at 40.
            if (this.mAsyKeyECCPubXLen != 0) {
                m = j + 1;
                keyData[j] = (byte) ASY_KEY_ECC_PUB_X;
                j = m + 1;
                keyData[m] = (byte) (this.mAsyKeyECCPubXLen >> 0);
                m = j + 1;
                keyData[j] = (byte) (this.mAsyKeyECCPubXLen >> 8);
                System.arraycopy(this.mAsyKeyECCPubX, 0, keyData, m, this.mAsyKeyECCPubXLen);
                j = m + this.mAsyKeyECCPubXLen;
            }
            if (this.mAsyKeyECCPubYLen != 0) {
                i = j + 1;
                keyData[j] = (byte) ASY_KEY_ECC_PUB_Y;
                j = i + 1;
                keyData[i] = (byte) (this.mAsyKeyECCPubYLen >> 0);
                i = j + 1;
                keyData[j] = (byte) (this.mAsyKeyECCPubYLen >> 8);
                System.arraycopy(this.mAsyKeyECCPubY, 0, keyData, i, this.mAsyKeyECCPubYLen);
                j = i + this.mAsyKeyECCPubYLen;
            }
            if (this.mAsyKeyECCPriLen != 0) {
                i = j + 1;
                keyData[j] = (byte) ASY_KEY_ECC_PRI;
                j = i + 1;
                keyData[i] = (byte) (this.mAsyKeyECCPriLen >> 0);
                i = j + 1;
                keyData[j] = (byte) (this.mAsyKeyECCPriLen >> 8);
                System.arraycopy(this.mAsyKeyECCPri, 0, keyData, i, this.mAsyKeyECCPriLen);
            }
        }
        return keyData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order here must match the Parcel constructor field for field; each part goes out as its
        // length and, only when that is non-zero, its bytes, so an absent part costs one int.
        parcel.writeInt(this.keyIndex);
        parcel.writeInt(this.keyType);
        parcel.writeInt(this.mAsyKeyRsaNLen);
        if (this.mAsyKeyRsaNLen != 0) {
            parcel.writeByteArray(this.mAsyKeyRsaN);
        }
        parcel.writeInt(this.mAsyKeyRsaELen);
        if (this.mAsyKeyRsaELen != 0) {
            parcel.writeByteArray(this.mAsyKeyRsaE);
        }
        parcel.writeInt(this.mAsyKeyRsaDLen);
        if (this.mAsyKeyRsaDLen != 0) {
            parcel.writeByteArray(this.mAsyKeyRsaD);
        }
        parcel.writeInt(this.mAsyKeyRsaPLen);
        if (this.mAsyKeyRsaPLen != 0) {
            parcel.writeByteArray(this.mAsyKeyRsaP);
        }
        parcel.writeInt(this.mAsyKeyRsaQLen);
        if (this.mAsyKeyRsaQLen != 0) {
            parcel.writeByteArray(this.mAsyKeyRsaQ);
        }
        parcel.writeInt(this.mAsyKeyECCPubXLen);
        if (this.mAsyKeyECCPubXLen != 0) {
            parcel.writeByteArray(this.mAsyKeyECCPubX);
        }
        parcel.writeInt(this.mAsyKeyECCPubYLen);
        if (this.mAsyKeyECCPubYLen != 0) {
            parcel.writeByteArray(this.mAsyKeyECCPubY);
        }
        parcel.writeInt(this.mAsyKeyECCPriLen);
        if (this.mAsyKeyECCPriLen != 0) {
            parcel.writeByteArray(this.mAsyKeyECCPri);
        }
    }

    /**
     * Getters return the stored arrays themselves, so a caller's changes to them show up in later
     * packing and parcelling.
     */
    public byte[] getAsyKeyRsaN() {
        return this.mAsyKeyRsaN;
    }

    /**
     * Single-part setters replace the array and, for a non-null argument, update the length that
     * packing and parcelling use in place of the array's own length.
     */
    public void setAsyKeyRsaN(byte[] mAsyKeyRsaN) {
        this.mAsyKeyRsaN = mAsyKeyRsaN;
        if (mAsyKeyRsaN != null) {
            this.mAsyKeyRsaNLen = mAsyKeyRsaN.length;
        }
    }

    public byte[] getAsyKeyRsaE() {
        return this.mAsyKeyRsaE;
    }

    public void setAsyKeyRsaE(byte[] mAsyKeyRsaE) {
        this.mAsyKeyRsaE = mAsyKeyRsaE;
        if (mAsyKeyRsaE != null) {
            this.mAsyKeyRsaELen = mAsyKeyRsaE.length;
        }
    }

    public byte[] getAsyKeyRsaD() {
        return this.mAsyKeyRsaD;
    }

    public void setAsyKeyRsaD(byte[] mAsyKeyRsaD) {
        this.mAsyKeyRsaD = mAsyKeyRsaD;
        if (mAsyKeyRsaD != null) {
            this.mAsyKeyRsaDLen = mAsyKeyRsaD.length;
        }
    }

    public byte[] getAsyKeyRsaP() {
        return this.mAsyKeyRsaP;
    }

    public void setAsyKeyRsaP(byte[] mAsyKeyRsaP) {
        this.mAsyKeyRsaP = mAsyKeyRsaP;
        if (mAsyKeyRsaP != null) {
            this.mAsyKeyRsaPLen = mAsyKeyRsaP.length;
        }
    }

    public byte[] getAsyKeyRsaQ() {
        return this.mAsyKeyRsaQ;
    }

    public void setAsyKeyRsaQ(byte[] mAsyKeyRsaQ) {
        this.mAsyKeyRsaQ = mAsyKeyRsaQ;
        if (mAsyKeyRsaQ != null) {
            this.mAsyKeyRsaQLen = mAsyKeyRsaQ.length;
        }
    }

    public byte[] getAsyKeyECCPubX() {
        return this.mAsyKeyECCPubX;
    }

    public void setAsyKeyECCPubX(byte[] mAsyKeyECCPubX) {
        this.mAsyKeyECCPubX = mAsyKeyECCPubX;
        if (mAsyKeyECCPubX != null) {
            this.mAsyKeyECCPubXLen = mAsyKeyECCPubX.length;
        }
    }

    public byte[] getAsyKeyECCPubY() {
        return this.mAsyKeyECCPubY;
    }

    public void setAsyKeyECCPubY(byte[] mAsyKeyECCPubY) {
        this.mAsyKeyECCPubY = mAsyKeyECCPubY;
        if (mAsyKeyECCPubY != null) {
            this.mAsyKeyECCPubYLen = mAsyKeyECCPubY.length;
        }
    }

    public byte[] getAsyKeyECCPri() {
        return this.mAsyKeyECCPri;
    }

    public void setAsyKeyECCPri(byte[] mAsyKeyECCPri) {
        this.mAsyKeyECCPri = mAsyKeyECCPri;
        if (mAsyKeyECCPri != null) {
            this.mAsyKeyECCPriLen = mAsyKeyECCPri.length;
        }
    }
}
