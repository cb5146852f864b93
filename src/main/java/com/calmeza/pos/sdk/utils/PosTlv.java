/*
 * Reads a buffer of concatenated TLV objects one at a time, like a cursor. The constructor parses
 * the first object, and nextObject moves past the current value and parses the next. isValidObject
 * turns false at the end of the buffer or on a truncated object, and nextObject then does nothing.
 * getTag and getData report the current object, and the static builders encode one object from a
 * tag and a value.
 */
package com.calmeza.pos.sdk.utils;

import java.io.ByteArrayOutputStream;

/**
 * BER-TLV builder and reader over a byte buffer (tags of one or more bytes, BER lengths).
 */
public class PosTlv {
    private final byte[] mBuffer;
    private int mOffset;
    private int mTag;
    private int mDataOffset;
    private int mDataLen;
    private boolean mValid;

    public PosTlv(byte[] buffer) {
        mBuffer = buffer == null ? new byte[0] : buffer;
        mOffset = 0;
        parse();
    }

    private void parse() {
        mValid = false;
        int p = mOffset;
        if (p >= mBuffer.length) return;
        int tag = mBuffer[p++] & 0xFF;
        // When the low five bits are all set, more tag bytes follow, each with bit 8 set except
        // the last. For example, 9F 02 gives tag 0x9F02.
        if ((tag & 0x1F) == 0x1F) {
            int b;
            do {
                if (p >= mBuffer.length) return;
                b = mBuffer[p++] & 0xFF;
                tag = (tag << 8) | b;
            } while ((b & 0x80) != 0);
        }
        if (p >= mBuffer.length) return;
        int len = mBuffer[p++] & 0xFF;
        if ((len & 0x80) != 0) {
            int n = len & 0x7F;
            // In the long form, the low seven bits say how many length bytes follow, one to three.
            // For example, 82 01 2C gives a length of 300.
            if (n == 0 || n > 3 || p + n > mBuffer.length) return;
            len = 0;
            for (int i = 0; i < n; i++) len = (len << 8) | (mBuffer[p++] & 0xFF);
        }
        if (p + len > mBuffer.length) return;
        mTag = tag;
        mDataOffset = p;
        mDataLen = len;
        mValid = true;
    }

    public boolean isValidObject() {
        return mValid;
    }

    public int getTag() {
        return mTag;
    }

    public byte[] getData() {
        byte[] data = new byte[mDataLen];
        System.arraycopy(mBuffer, mDataOffset, data, 0, mDataLen);
        return data;
    }

    public void nextObject() {
        if (!mValid) return;
        mOffset = mDataOffset + mDataLen;
        parse();
    }

    public static byte[] constructTlvObject(int tag, byte value) {
        return constructTlvObject(tag, new byte[]{value});
    }

    public static byte[] constructTlvObject(int tag, int value) {
        return constructTlvObject(tag, new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    public static byte[] constructTlvObject(int tag, byte[] data) {
        if (data == null) data = new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the tag's significant bytes are written, highest first, so 0x9F02 becomes 9F 02.
        // write(int) keeps the low 8 bits of each shifted value.
        if (tag > 0xFFFFFF) out.write(tag >> 24);
        if (tag > 0xFFFF) out.write(tag >> 16);
        if (tag > 0xFF) out.write(tag >> 8);
        out.write(tag);
        int len = data.length;
        // A 100-byte value gets length byte 64, 200 bytes gives 81 C8, and 300 bytes gives 82 01
        // 2C.
        if (len < 0x80) {
            out.write(len);
        } else if (len <= 0xFF) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len);
        }
        out.write(data, 0, data.length);
        return out.toByteArray();
    }
}
