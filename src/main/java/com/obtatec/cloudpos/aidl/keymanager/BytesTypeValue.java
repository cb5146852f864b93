/*
 * Wraps one byte array with its length so it can cross Binder as a Parcelable. The length is
 * written first and the bytes follow only when it is positive; readFromParcel reads the same way,
 * so a null or empty array arrives as length 0 with no array allocated.
 */
package com.obtatec.cloudpos.aidl.keymanager;

import android.os.Parcel;
import android.os.Parcelable;

public class BytesTypeValue implements Parcelable {

	private byte[] data;
	private int dataLen;

	public BytesTypeValue(){
		data = null;
	}
	
	public BytesTypeValue(byte[] data){
		this.data = data;
		if(data != null) {
			this.dataLen = data.length;
		}
		else {
			this.dataLen	= 0;
		}
	}

	private BytesTypeValue(Parcel in) {
		readFromParcel(in);
	}
	
	/**
	 * A null argument is ignored, keeping the current array and length.
	 */
	public void setData(byte[] data){
		if(data != null) {
			this.dataLen	= data.length;
			this.data 		= data;
		}
	}
	
	public byte[] getData(){
		return data;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(dataLen);
		if(dataLen > 0)
			dest.writeByteArray(data);
	}
	
	public void readFromParcel(Parcel in) {
	     dataLen	= in.readInt();
	     if(dataLen > 0) {
	    	 data = new byte[dataLen];
	    	 in.readByteArray(data);
	     }
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
    public static final Creator<BytesTypeValue> CREATOR = new Creator<BytesTypeValue>() {

		@Override
		public BytesTypeValue createFromParcel(Parcel source) {
			return new BytesTypeValue(source);
		}

		@Override
		public BytesTypeValue[] newArray(int size) {
			return new BytesTypeValue[size];
		}
		
    };
}
