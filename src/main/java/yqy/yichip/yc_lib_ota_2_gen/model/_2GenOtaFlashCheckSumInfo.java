/*
 * Mutable holder for the checksum details of a bin file: a start line, an end line, a data length
 * and a checksum, all stored as long values. Each value has a getter and setter, and toString
 * prints all four.
 */
package yqy.yichip.yc_lib_ota_2_gen.model;

/**
 * bin文件的校验内容
 */
public class _2GenOtaFlashCheckSumInfo {
    private long startLine;
    private long endLine;
    private long dataLength;
    private long checkSum;

    /**
     * Stores the four arguments as given and does not check that start, end and length agree.
     */
    public _2GenOtaFlashCheckSumInfo(long startLine, long endLine, long dataLength, long checkSum) {
        this.startLine = startLine;
        this.endLine = endLine;
        this.dataLength = dataLength;
        this.checkSum = checkSum;
    }

    public long getStartLine() {
        return startLine;
    }

    public void setStartLine(long startLine) {
        this.startLine = startLine;
    }

    public long getEndLine() {
        return endLine;
    }

    public void setEndLine(long endLine) {
        this.endLine = endLine;
    }

    public long getDataLength() {
        return dataLength;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public long getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(long checkSum) {
        this.checkSum = checkSum;
    }

    /**
     * Writes each field as name=value inside braces. For example, values 1, 2, 3, 4 give
     * FlashCheckSumInfo{startLine=1, endLine=2, dataLength=3, checkSum=4}.
     */
    @Override
    public String toString() {
        return "FlashCheckSumInfo{" +
                "startLine=" + startLine +
                ", endLine=" + endLine +
                ", dataLength=" + dataLength +
                ", checkSum=" + checkSum +
                '}';
    }
}
