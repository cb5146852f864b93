package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

public class AsyKeyPairType implements Parcelable {

	private byte[] data;
	private int dataLen;

	private static final int ASY_KEY_RSA_N = 0x01;
	private static final int ASY_KEY_RSA_E = 0x02;
	private static final int ASY_KEY_RSA_D = 0x03;
	private static final int ASY_KEY_RSA_P = 0x04;
	private static final int ASY_KEY_RSA_Q = 0x05;
	private static final int ASY_KEY_RSA_ENCRYPT_D  = 0x06;

	private static final int ASY_KEY_ECC_PUB_X = 0x0F;
	private static final int ASY_KEY_ECC_PUB_Y = 0x10;
	private static final int ASY_KEY_ECC_PRI   = 0x11;

	public AsyKeyPairType(){
		data = null;
	}
	
	public AsyKeyPairType(byte[] data) {
		this.data = data;
		if (data != null)
			this.dataLen = data.length;
		else
			this.dataLen = 0;
	}

	private AsyKeyPairType(Parcel in) {
		readFromParcel(in);
	}

	public void setData(byte[] data) {
		// Once data is set, a new array is copied over the old one and must be at least dataLen
		// long. Shorter or null input is ignored, and the stored length never changes after the
		// first set.
		if (data != null && this.dataLen <= data.length) {
			if (this.data != null) {
				// Copies into the existing array, so any caller still holding the array from
				// getData sees the new bytes.
				System.arraycopy(data, 0, this.data, 0, dataLen);
			} else {
				this.dataLen = data.length;
				this.data = data;
			}
		}
	}

	public byte[] getData() {
		return data;
	}

	/**
	 * the N value of RSA key
	 */
	public byte[] getRsaKeyModulus() {
		return analyseData(data, 0x01);
	}

	/**
	 * the E value of RSA key
	 */
	public byte[] getRsaKeyPubExp() {
		return analyseData(data, 0x02);
	}


	/**
	 * always -1
	 */
	public int getRsaKeyBits() {
		return -1;
	}

	/**
	 * the public X value of ECC key
	 */
	public byte[] getECCKeyPubX() {
		return analyseData(data, 0x0F);
	}

	/**
	 * the public Y value of ECC key
	 */
	public byte[] getECCKeyPubY() {
		return analyseData(data, 0x10);
	}

	/**
	 * Finds the value of the given tag in tag/length/value data (1-byte tag,
	 * 2-byte little-endian length). Tags are expected in ascending order;
	 * the length is not range-checked. Returns null if the tag is not found.
	 */
	public byte[] analyseData(byte[] data, int tag) {
		if (data == null) {
			return null;
		}
		try {
			int l = 0, v = 0;
			byte t = 0;
			byte temp[];
			t = data[0];
			if (t > tag) {
				return null;
			} else {
				// Length is two bytes, low byte first. Bytes 0x10 0x01 give 16 + 1*256 = 272.
				l = (data[1] & 0xFF) + ((data[2] & 0xFF) * 256);
				if (t == tag) {
					temp = new byte[l];
					System.arraycopy(data, 3, temp, 0, l);
					return temp;
				} else {
					// Skips this entry's three header bytes and its value, then searches the rest.
					// Each step copies the remaining bytes, so a lookup costs one array copy per
					// entry passed.
					v = data.length - l - 3;
					temp = new byte[v];
					System.arraycopy(data, 3 + l, temp, 0, v);
					return analyseData(temp, tag);
				}
			}
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the length is written when it is zero, and readFromParcel reads no array in that
		// case. Both sides must keep this pairing.
		dest.writeInt(dataLen);
		if (dataLen > 0)
			dest.writeByteArray(data);
	}

	public void readFromParcel(Parcel in) {
		dataLen = in.readInt();
		// With a zero length, data is left as it was and is not reset to null.
		if (dataLen > 0) {
			data = new byte[dataLen];
			in.readByteArray(data);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<AsyKeyPairType> CREATOR = new Creator<AsyKeyPairType>() {

		@Override
		public AsyKeyPairType createFromParcel(Parcel source) {
			return new AsyKeyPairType(source);
		}

		@Override
		public AsyKeyPairType[] newArray(int size) {
			return new AsyKeyPairType[size];
		}

	};
}
