/*
 * Holds one data unit of a flash file: its bytes, the length, the memory address it loads to, and
 * the first and last file lines it came from. Lengths, addresses and line numbers are longs so
 * that unsigned 32-bit values fit.
 */
package yqy.yichip.yc_lib_ota_2_gen.model;

/**
 * A data unit of a flash file: its bytes, length, load address and the file lines it spans.
 */
public class _2GenOtaFlashBTDataUnit {
    private byte[] data;
    private long dataLength;
    private long memoryStartAddr;
    private long startLine;
    private long endLine;

    public byte[] getData() { return data; }
    public void setData(byte[] data) { this.data = data; }
    public long getDataLength() { return dataLength; }
    public void setDataLength(long dataLength) { this.dataLength = dataLength; }
    public long getMemoryStartAddr() { return memoryStartAddr; }
    public void setMemoryStartAddr(long memoryStartAddr) { this.memoryStartAddr = memoryStartAddr; }
    public long getStartLine() { return startLine; }
    public void setStartLine(long startLine) { this.startLine = startLine; }
    public long getEndLine() { return endLine; }
    public void setEndLine(long endLine) { this.endLine = endLine; }
}
