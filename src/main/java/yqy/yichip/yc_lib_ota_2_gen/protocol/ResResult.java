/*
 * Carries one decoded device reply: the command it answers, its status byte and whatever values
 * that command returns. Fields a command does not use stay at their defaults. The show methods
 * format the values of each kind of reply as log text.
 */
package yqy.yichip.yc_lib_ota_2_gen.protocol;

/**
 * A parsed reply of the OTA device: its status (0 = success) and the values of the command.
 */
public class ResResult {
    private int cmd;
    /**
     * Starts at -1 so that a result whose status was never set is not successful; replies store a
     * byte from 0 to 255 here.
     */
    private int status = -1;
    private int protocolVerCode;
    /**
     * Set only from the buck size reply, from a 4-byte and a 2-byte little-endian field.
     */
    private int buckSize;
    private int packetMaxLen;
    /**
     * Lowercase two-digit hex text, e.g. "00", as parsed from the start and end replies.
     */
    private String updateFlashMode;
    private int packetId;
    /**
     * Longs, so the unsigned 4-byte values of the end reply never turn negative.
     */
    private long upgradeFlashLength;
    private long upgradeFlashCheckSum;

    public boolean isSuccessful() { return status == 0; }
    public int getCmd() { return cmd; }
    public void setCmd(int cmd) { this.cmd = cmd; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getProtocolVerCode() { return protocolVerCode; }
    public void setProtocolVerCode(int protocolVerCode) { this.protocolVerCode = protocolVerCode; }
    public int getBuckSize() { return buckSize; }
    public void setBuckSize(int buckSize) { this.buckSize = buckSize; }
    public int getPacketMaxLen() { return packetMaxLen; }
    public void setPacketMaxLen(int packetMaxLen) { this.packetMaxLen = packetMaxLen; }
    public String getUpdateFlashMode() { return updateFlashMode; }
    public void setUpdateFlashMode(String updateFlashMode) { this.updateFlashMode = updateFlashMode; }
    public int getPacketId() { return packetId; }
    public void setPacketId(int packetId) { this.packetId = packetId; }
    public long getUpgradeFlashLength() { return upgradeFlashLength; }
    public void setUpgradeFlashLength(long upgradeFlashLength) { this.upgradeFlashLength = upgradeFlashLength; }
    public long getUpgradeFlashCheckSum() { return upgradeFlashCheckSum; }
    public void setUpgradeFlashCheckSum(long upgradeFlashCheckSum) { this.upgradeFlashCheckSum = upgradeFlashCheckSum; }

    public String showProtocolVersionResult() {
        return "status=" + status + ", protocolVerCode=" + protocolVerCode;
    }

    public String showBuckSizeResult() {
        return "status=" + status + ", buckSize=" + buckSize + ", packetMaxLen=" + packetMaxLen;
    }

    public String showStartResult() {
        return "status=" + status + ", updateFlashMode=" + updateFlashMode;
    }

    public String showEndResult() {
        return "status=" + status + ", updateFlashMode=" + updateFlashMode + ", length=" + upgradeFlashLength
                + ", checkSum=" + upgradeFlashCheckSum;
    }

    @Override
    public String toString() {
        // Leaves out the command-specific values, which the show methods print.
        return "ResResult{cmd=" + cmd + ", status=" + status + ", packetId=" + packetId + "}";
    }
}
