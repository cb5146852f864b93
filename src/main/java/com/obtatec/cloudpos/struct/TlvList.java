/*
 * Holds TLV entries in a map keyed by tag string, parses them from raw bytes or hex, and writes
 * them back as uppercase hex or bytes. fromBytes walks the buffer using getTag and a short-form or
 * long-form length. Parsing and every addTlv overload apply the same duplicate rule, set by
 * isAddIn: keep the old value and append the new one, or replace it. Output follows HashMap
 * iteration order, so it need not match the order of parsing or insertion.
 */
package com.obtatec.cloudpos.struct;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TlvList implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * When true, a repeated tag keeps the stored value followed by the new one instead of being
     * overwritten; it can only be set through the constructor.
     */
    private boolean isAddIn = false;
    /**
     * Keyed by tag string; addTlv(String, ...) stores uppercase keys, while addTlv(Tlv) stores
     * getTag() as it comes.
     */
    private Map<String, Tlv> list = null;

    public TlvList() {
        this.list = new HashMap<String, Tlv>();
    }

    public TlvList(boolean isAddIn) {
        this.isAddIn = isAddIn;
        this.list = new HashMap<String, Tlv>();
    }

    public void clear() {
        this.list.clear();
    }

    /**
     * 从数组解析TLV列表
     */
    public void fromBytes(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }

        int offset = 0;
        int dataLength = data.length;

        // Parsing starts a fresh map, so entries from earlier calls or from setList are dropped
        // rather than merged.
        list = new HashMap<String, Tlv>();

        while (offset < dataLength) {
            Tlv tlv = new Tlv();
            int len = 0;

            byte[] tag = getTag(data, offset);
            len = tag.length;
            tlv.setTag(tag);

            // 获取长度
            offset += len;
            // A tag at the very end with no length byte stops parsing; entries read so far stay in
            // the map.
            if (offset >= dataLength) {
                return;
            }
            // The length byte is signed: 0x00 to 0x7F give the length directly, while bytes with
            // the high bit set come out negative and mean long form.
            len = data[offset];
            offset += 1;

            // A zero length means there are no value bytes, so the tag is skipped and not stored.
            if (len == 0) {
                continue;
            }

            // Adding 128 turns the negative byte into its low seven bits, which count the length
            // bytes: 0x82 is -126, giving 2, so 0x82 0x01 0x00 declares 256 value bytes.
            if (len <= 0) {
                //  长度为多字节
                len += 128;

                if (offset + len > dataLength) {
                    return;
                }

                byte[] tmpLen = new byte[len];

                System.arraycopy(data, offset, tmpLen, 0, len);

                long valueLen = 0;
                // Length bytes are read big-endian; stopping once the total exceeds the buffer
                // size rejects impossible lengths early and keeps the long from overflowing.
                for (byte b : tmpLen) {
                    valueLen = (valueLen << 8) | (b & 0xFF);
                    if (valueLen > dataLength) {
                        return;
                    }
                }
                len = (int) valueLen;

                offset += tmpLen.length;
            }

            // A truncated value silently aborts the rest of the parse.
            if (len < 0 || len > dataLength - offset) {
                return;
            }

            byte[] value = new byte[len];

            System.arraycopy(data, offset, value, 0, len);

            offset += len;

            String key = tlv.getTag();

            // For a duplicate tag with isAddIn set, the stored value comes first and this one is
            // appended.
            if (list.containsKey(key)) {
                if (isAddIn) {
                    tlv.setValue(BytesUtil.mergeBytes(list.get(key).getValue(), value));
                } else {
                    tlv.setValue(value);
                }

                list.remove(key);
                list.put(key, tlv);
            } else {
                tlv.setValue(value);
                list.put(key, tlv);
            }
        }
    }

    /**
     * 从列表生成TLV数据
     */
    public byte[] getBytes() {
        // An empty list yields null, not an empty array, so callers must check for it.
        if (list == null || list.size() == 0) {
            return null;
        }

        String hex = toHex();

        return BytesUtil.hexString2Bytes(hex);
    }

    //从TLV字符串解析TLV列表
    public void fromHex(String tlv) {
        if (tlv == null || tlv.length() == 0) {
            return;
        }

        fromBytes(BytesUtil.hexString2Bytes(tlv));
    }

    //将当前TLV列表信息按照字符串TLV格式生成
    public String toHex() {
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuffer stringBuffer = new StringBuffer("");

        // Each Tlv writes its own hex, and the map's iteration order decides where it appears in
        // the output.
        for (Map.Entry<String, Tlv> entry : this.list.entrySet()) {
            stringBuffer.append(entry.getValue().toHex());
        }

        return stringBuffer.toString().toUpperCase();
    }

    //将当前TLV列表信息按照字符串TLV格式生成打印输出
    @Override
    public String toString() {
        if (list == null || list.size() == 0) {
            return null;
        }

        StringBuffer stringBuffer = new StringBuffer("-----------------------\n");

        for (Map.Entry<String, Tlv> entry : this.list.entrySet()) {
            stringBuffer.append(entry.getValue().toString());
        }

        stringBuffer.append("-----------------------\n");

        // Uppercasing applies to everything Tlv.toString produces, not only to hex digits.
        return stringBuffer.toString().toUpperCase();
    }

    //将当前TLV列表信息按照字符串TLV格式生成打印输出
    public void print() {
        System.out.println(this.toString());
    }


    public Map<String, Tlv> getList() {
        return list;
    }

    public void setList(Map<String, Tlv> list) {
        this.list = list;
    }


    /**
     *
     * @param tag 获取指定tlv对象，如getTlv("9F02")得到一个Tlv对象，通过value属性取得对应授权金额内容
     */
    public Tlv getTlv(String tag) {
        // The lookup key is uppercased to match keys stored by addTlv(String, ...); a null tag
        // throws NullPointerException.
        return list.get(tag.toUpperCase());
    }

    //将指定的Tlv添加到当前TLV列表中(覆盖或新建)
    public void addTlv(Tlv tlv) {
        // Unlike the String overloads, this one does not uppercase the tag, so a lowercase tag
        // stored here is not found by getTlv.
        if (tlv.getTag() == null || tlv.getTag().length() == 0) {
            return;
        }

        if (list.containsKey(tlv.getTag())) {
            if (isAddIn) {
                // With isAddIn set, the passed Tlv itself receives the merged value, so the
                // caller's object is changed.
                tlv.setValue(BytesUtil.mergeBytes(list.get(tlv.getTag()).getValue(), tlv.getValue()));
            }

            list.remove(tlv.getTag());
            list.put(tlv.getTag(), tlv);
        } else {
            list.put(tlv.getTag(), tlv);
        }
    }

    /**
     * 以字符串TLV格式向当前列表添加或修改TLV
     * 例如addTlv("9F1A", "0156");表示添加或修改9F1A为0156
     */
    public void addTlv(String tag, String value) {
        // Delegates to the byte overload, so duplicate handling and key uppercasing happen in one
        // place.
        addTlv(tag, BytesUtil.hexString2Bytes(value));
    }

    /**
     * 以二进制TLV格式向当前列表添加或修改TLV
     */
    public void addTlv(String tag, byte[] value) {
        if (tag == null || tag.length() == 0) {
            return;
        }

        String key = tag.toUpperCase();

        if (list.containsKey(key)) {
            byte[] val = null;

            if (isAddIn) {
                // This overload appends the new value after the stored one, the same order as
                // fromBytes and addTlv(Tlv).
                val = BytesUtil.mergeBytes(list.get(key).getValue(), value);
            } else {
                val = value;
            }

            list.remove(key);
            // A new Tlv is built from the uppercased key, so the stored tag and the map key agree.
            list.put(key, new Tlv(key, val));
        } else {
            list.put(key, new Tlv(key, value));
        }
    }
    /**
     * 取出一个TLV中的TAG
     */
    private byte[] getTag(byte[] data, int offset) {
        int dataLength = data.length;
        byte[] tag;

        if (data == null || dataLength < offset + 1) {
            return new byte[0];
        }

        tag = new byte[1];
        tag[0] = data[offset];

        // A first byte whose low five bits are all set announces more tag bytes. Each following
        // byte with the high bit set is added, and the first byte with it clear is added and ends
        // the tag, so 9F 02 yields 9F02.
        if ((tag[0] & 0x1F) == 0x1F) {
            for (int i = offset + 1; i < dataLength; i++) {
                if (data[i] >= 0) {
                    return BytesUtil.add(tag, data[i]);
                }

                // If the buffer ends while every byte still has the high bit set, the tag takes
                // all remaining bytes, and fromBytes then stops at its end check.
                tag = BytesUtil.add(tag, data[i]);
            }
        }

        return tag;
    }
}
