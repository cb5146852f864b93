/*
 * Builds one parameter unit as a 6-byte header, then the value bytes: marker 0xAA 0x55, then size
 * and start offset, each as a little-endian 16-bit number. Each setValue stores a type code and
 * fills value. The byte-array and string setters also reset size, but the long setter keeps the
 * size already set.
 */
package yqy.yichip.yc_lib_ota_2_gen.model;

public class _2GenOtaFileParamUnit extends _2GenOtaFileParamSettingModel {
    public static final int TYPE_INT = 0;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_DOUBLE = 3;
    public static final int TYPE_STRING = 1;
    public static final int TYPE_BYTE_ARRAY = 5;
    public static final int TYPE_BOOLEAN = 4;
    public _2GenOtaFileParamUnit() {
    }
    /**
     * Casts the long address and length to int, which drops any higher bits.
     */
    public _2GenOtaFileParamUnit(_2GenOtaFlashBTDataUnit flashBTDataUnit) {
        this.startOffset = (int) flashBTDataUnit.getMemoryStartAddr();
        this.size = (int) flashBTDataUnit.getDataLength();
        this.value = flashBTDataUnit.getData();
    }

    @Override
    public void setValue(byte[] byteArray){
        this.type = TYPE_BYTE_ARRAY;
        this.value = byteArray;
        this.size = this.value.length;
    }

    /**
     * Writes the low size bytes of v in little-endian order, so set size first. For example, size
     * 2 and v 0x1234 give {0x34, 0x12}.
     */
    public void setValue(long v){
        this.type = TYPE_LONG;
        this.value = new byte[this.size];
        int l = 0;
        for (int i = 0; i < this.size; ++i) {
            this.value[i] = (byte) (v >> l);
            l += 8;
        }
    }

    public void setValue(String str){
        this.type = TYPE_STRING;
        this.value = str.getBytes();
        this.size = this.value.length;
    }

    /**
     * Three 2-byte header fields plus the payload, so a size of 4 gives 10.
     */
    public int getUnitLength(){
        return 2 + 2 + 2 + this.size;
    }

    /**
     * 获取当前Unit的byte集合
     * @return
     */
    public byte[] getFileParamUnitValueArray(){
        byte[] paramUnitValues = new byte[this.getUnitLength()];
        paramUnitValues[0] = (byte) 0xAA;// flag
        paramUnitValues[1] = (byte) 0x55;
        paramUnitValues[2] = (byte) (this.size & 0xFF);
        paramUnitValues[3] = (byte) ((this.size >> 8) & 0xFF);
        paramUnitValues[4] = (byte) (this.startOffset & 0xFF);
        paramUnitValues[5] = (byte) ((this.startOffset >> 8) & 0xFF);
        // 剩余数据
        System.arraycopy(this.value, 0, paramUnitValues, 6, this.size);

        return paramUnitValues;
    }
}
