/*
 * Holds one parameter for a flash file: the offset where it starts, its length, its type code and
 * its bytes. The fields are protected, so type, which has only a getter, can be set by subclasses
 * or by code in the same package.
 */
package yqy.yichip.yc_lib_ota_2_gen.model;

/**
 * A parameter to write into a flash file: where it lies (start offset), how long it is, its type
 * and its bytes.
 */
public class _2GenOtaFileParamSettingModel {
    protected int startOffset;
    protected int size;
    protected int type;
    protected byte[] value;

    public int getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
