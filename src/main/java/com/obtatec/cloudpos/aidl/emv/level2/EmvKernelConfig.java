/*
 * Holds a set of one-byte settings for an EMV kernel and converts them to and from a fixed 40-byte
 * array. The first 28 bytes are the single-byte fields, in the order that fromBytes reads them and
 * getBytes writes them. The last 12 bytes are the aucRFU array. Parcelling reuses the same array:
 * writeToParcel sends the output of getBytes, and the Parcel constructor passes what it reads back
 * to fromBytes. The byte order of the two methods is therefore the wire format, and they must stay
 * in step with each other.
 */
package com.obtatec.cloudpos.aidl.emv.level2;

import android.os.Parcel;
import android.os.Parcelable;

public class EmvKernelConfig implements Parcelable {
    /**
     * Each field below maps to one byte at a fixed offset, from bPSE at 0 to bPCIPINEntry at 27.
     * The offsets come from the order of the statements in fromBytes and getBytes, not from the
     * order of these declarations.
     */
    private byte bPSE;
    private byte bCardHolderConfirm;
    private byte bPreferredDisplayOrder;
    private byte bLanguateSelect;
    private byte bRevocationOfIssuerPublicKey;
    private byte bDefaultDDOL;
    private byte bBypassPINEntry;
    private byte bSubBypassPINEntry;
    private byte bGetdataForPINTryCounter;
    private byte bFloorLimitCheck;
    private byte bRandomTransSelection;
    private byte bVelocityCheck;
    private byte bTransactionLog;
    private byte bExceptionFile;
    private byte bTerminalActionCode;
    private byte bDefaultActionCodeMethod;
    private byte bTACIACDefaultSkipedWhenUnableToGoOnline;
    private byte bCDAFailureDetectedPriorTerminalActionAnalysis;
    private byte bCDAMethod;
    private byte bForcedOnline;
    private byte bForcedAcceptance;
    private byte bAdvices;
    private byte bIssuerReferral;
    private byte bBatchDataCapture;
    private byte bOnlineDataCapture;
    private byte bDefaultTDOL;
    private byte bTerminalSupportAccountTypeSelection;
    private byte bPCIPINEntry;
    /**
     * Holds bytes 28 to 39 of the serialized form. It starts as a zero-filled 12-byte array, so
     * getBytes works on a freshly built object.
     */
    private byte[] aucRFU = new byte[12];

    /**
     * Leaves all 28 flag bytes at 0 and aucRFU zero-filled, so getBytes on this object returns 40
     * zero bytes.
     */
    public EmvKernelConfig() {

    }

    protected EmvKernelConfig(Parcel in) {
        // readByteArray into this fixed 40-byte buffer needs the parcelled array to be 40 bytes
        // long. That length is always what writeToParcel produces, because getBytes always returns
        // 40 bytes.
        byte[] buf = new byte[40];
        in.readByteArray(buf);
        fromBytes(buf);
    }

    public EmvKernelConfig(byte[] rawData) {
        // A null or short array is ignored by fromBytes, so the object can end up with all default
        // values and no error.
        fromBytes(rawData);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one length-prefixed byte array that the Parcel constructor reads back as a single
        // 40-byte array.
        dest.writeByteArray(getBytes());
    }

    /**
     * Used by Parcel and binder code to rebuild an instance, for example by the stubs of
     * interfaces that take this type as an argument.
     */
    public static final Creator<EmvKernelConfig> CREATOR = new Creator<EmvKernelConfig>() {
        @Override
        public EmvKernelConfig createFromParcel(Parcel in) {
            return new EmvKernelConfig(in);
        }

        @Override
        public EmvKernelConfig[] newArray(int size) {
            return new EmvKernelConfig[size];
        }
    };

    public void fromBytes(byte[] buffer) {
        // Anything shorter than the 28 flag bytes is rejected silently. A 27-byte array leaves
        // every field as it was and throws nothing.
        if (buffer == null || buffer.length < 28) {
            return;
        }
        // The offset moves up by one per field and reaches 28 after bPCIPINEntry, where the aucRFU
        // part begins.
        int offset = 0;
        bPSE = buffer[offset++];
        bCardHolderConfirm = buffer[offset++];
        bPreferredDisplayOrder = buffer[offset++];
        bLanguateSelect = buffer[offset++];
        bRevocationOfIssuerPublicKey = buffer[offset++];
        bDefaultDDOL = buffer[offset++];
        bBypassPINEntry = buffer[offset++];
        bSubBypassPINEntry = buffer[offset++];
        bGetdataForPINTryCounter = buffer[offset++];
        bFloorLimitCheck = buffer[offset++];
        bRandomTransSelection = buffer[offset++];
        bVelocityCheck = buffer[offset++];
        bTransactionLog = buffer[offset++];
        bExceptionFile = buffer[offset++];
        bTerminalActionCode = buffer[offset++];
        bDefaultActionCodeMethod = buffer[offset++];
        bTACIACDefaultSkipedWhenUnableToGoOnline = buffer[offset++];
        bCDAFailureDetectedPriorTerminalActionAnalysis = buffer[offset++];
        bCDAMethod = buffer[offset++];
        bForcedOnline = buffer[offset++];
        bForcedAcceptance = buffer[offset++];
        bAdvices = buffer[offset++];
        bIssuerReferral = buffer[offset++];
        bBatchDataCapture = buffer[offset++];
        bOnlineDataCapture = buffer[offset++];
        bDefaultTDOL = buffer[offset++];
        bTerminalSupportAccountTypeSelection = buffer[offset++];
        bPCIPINEntry = buffer[offset++];
        // For 28 to 39 bytes only the bytes present are copied. A 32-byte buffer copies 4 bytes
        // into aucRFU[0..3], and aucRFU[4..11] keep their earlier contents. Exactly 28 bytes
        // copies nothing.
        if (buffer.length < 40) {
            System.arraycopy(buffer, 28, aucRFU, 0, buffer.length - 28);
        } else {
            // Bytes beyond offset 39 in a longer buffer are ignored.
            System.arraycopy(buffer, 28, aucRFU, 0, 12);
        }
    }

    public byte[] getBytes() {
        // 40 is the 28 flag bytes plus the 12 aucRFU bytes.
        byte[] buf = new byte[40];
        int index = 0;
        buf[index++] = bPSE;
        buf[index++] = bCardHolderConfirm;
        buf[index++] = bPreferredDisplayOrder;
        buf[index++] = bLanguateSelect;
        buf[index++] = bRevocationOfIssuerPublicKey;
        buf[index++] = bDefaultDDOL;
        buf[index++] = bBypassPINEntry;
        buf[index++] = bSubBypassPINEntry;
        buf[index++] = bGetdataForPINTryCounter;
        buf[index++] = bFloorLimitCheck;
        buf[index++] = bRandomTransSelection;
        buf[index++] = bVelocityCheck;
        buf[index++] = bTransactionLog;
        buf[index++] = bExceptionFile;
        buf[index++] = bTerminalActionCode;
        buf[index++] = bDefaultActionCodeMethod;
        buf[index++] = bTACIACDefaultSkipedWhenUnableToGoOnline;
        buf[index++] = bCDAFailureDetectedPriorTerminalActionAnalysis;
        buf[index++] = bCDAMethod;
        buf[index++] = bForcedOnline;
        buf[index++] = bForcedAcceptance;
        buf[index++] = bAdvices;
        buf[index++] = bIssuerReferral;
        buf[index++] = bBatchDataCapture;
        buf[index++] = bOnlineDataCapture;
        buf[index++] = bDefaultTDOL;
        buf[index++] = bTerminalSupportAccountTypeSelection;
        buf[index++] = bPCIPINEntry;
        // Here index is 28, so aucRFU fills bytes 28 to 39. The array must hold at least 12
        // elements for this copy.
        System.arraycopy(aucRFU, 0, buf, index, 12);
        return buf;
    }

    /**
     * Each setter stores any byte value without checking it. The new value shows up at its fixed
     * offset in the next getBytes call.
     */
    public byte getbPSE() {
        return bPSE;
    }

    public void setbPSE(byte bPSE) {
        this.bPSE = bPSE;
    }

    public byte getbCardHolderConfirm() {
        return bCardHolderConfirm;
    }

    public void setbCardHolderConfirm(byte bCardHolderConfirm) {
        this.bCardHolderConfirm = bCardHolderConfirm;
    }

    public byte getbPreferredDisplayOrder() {
        return bPreferredDisplayOrder;
    }

    public void setbPreferredDisplayOrder(byte bPreferredDisplayOrder) {
        this.bPreferredDisplayOrder = bPreferredDisplayOrder;
    }

    public byte getbLanguateSelect() {
        return bLanguateSelect;
    }

    public void setbLanguateSelect(byte bLanguateSelect) {
        this.bLanguateSelect = bLanguateSelect;
    }

    public byte getbRevocationOfIssuerPublicKey() {
        return bRevocationOfIssuerPublicKey;
    }

    public void setbRevocationOfIssuerPublicKey(byte bRevocationOfIssuerPublicKey) {
        this.bRevocationOfIssuerPublicKey = bRevocationOfIssuerPublicKey;
    }

    public byte getbDefaultDDOL() {
        return bDefaultDDOL;
    }

    public void setbDefaultDDOL(byte bDefaultDDOL) {
        this.bDefaultDDOL = bDefaultDDOL;
    }

    public byte getbBypassPINEntry() {
        return bBypassPINEntry;
    }

    public void setbBypassPINEntry(byte bBypassPINEntry) {
        this.bBypassPINEntry = bBypassPINEntry;
    }

    public byte getbSubBypassPINEntry() {
        return bSubBypassPINEntry;
    }

    public void setbSubBypassPINEntry(byte bSubBypassPINEntry) {
        this.bSubBypassPINEntry = bSubBypassPINEntry;
    }

    public byte getbGetdataForPINTryCounter() {
        return bGetdataForPINTryCounter;
    }

    public void setbGetdataForPINTryCounter(byte bGetdataForPINTryCounter) {
        this.bGetdataForPINTryCounter = bGetdataForPINTryCounter;
    }

    public byte getbFloorLimitCheck() {
        return bFloorLimitCheck;
    }

    public void setbFloorLimitCheck(byte bFloorLimitCheck) {
        this.bFloorLimitCheck = bFloorLimitCheck;
    }

    public byte getbRandomTransSelection() {
        return bRandomTransSelection;
    }

    public void setbRandomTransSelection(byte bRandomTransSelection) {
        this.bRandomTransSelection = bRandomTransSelection;
    }

    public byte getbVelocityCheck() {
        return bVelocityCheck;
    }

    public void setbVelocityCheck(byte bVelocityCheck) {
        this.bVelocityCheck = bVelocityCheck;
    }

    public byte getbTransactionLog() {
        return bTransactionLog;
    }

    public void setbTransactionLog(byte bTransactionLog) {
        this.bTransactionLog = bTransactionLog;
    }

    public byte getbExceptionFile() {
        return bExceptionFile;
    }

    public void setbExceptionFile(byte bExceptionFile) {
        this.bExceptionFile = bExceptionFile;
    }

    public byte getbTerminalActionCode() {
        return bTerminalActionCode;
    }

    public void setbTerminalActionCode(byte bTerminalActionCode) {
        this.bTerminalActionCode = bTerminalActionCode;
    }

    public byte getbDefaultActionCodeMethod() {
        return bDefaultActionCodeMethod;
    }

    public void setbDefaultActionCodeMethod(byte bDefaultActionCodeMethod) {
        this.bDefaultActionCodeMethod = bDefaultActionCodeMethod;
    }

    public byte getbTACIACDefaultSkipedWhenUnableToGoOnline() {
        return bTACIACDefaultSkipedWhenUnableToGoOnline;
    }

    public void setbTACIACDefaultSkipedWhenUnableToGoOnline(byte bTACIACDefaultSkipedWhenUnableToGoOnline) {
        this.bTACIACDefaultSkipedWhenUnableToGoOnline = bTACIACDefaultSkipedWhenUnableToGoOnline;
    }

    public byte getbCDAFailureDetectedPriorTerminalActionAnalysis() {
        return bCDAFailureDetectedPriorTerminalActionAnalysis;
    }

    public void setbCDAFailureDetectedPriorTerminalActionAnalysis(byte bCDAFailureDetectedPriorTerminalActionAnalysis) {
        this.bCDAFailureDetectedPriorTerminalActionAnalysis = bCDAFailureDetectedPriorTerminalActionAnalysis;
    }

    public byte getbCDAMethod() {
        return bCDAMethod;
    }

    public void setbCDAMethod(byte bCDAMethod) {
        this.bCDAMethod = bCDAMethod;
    }

    public byte getbForcedOnline() {
        return bForcedOnline;
    }

    public void setbForcedOnline(byte bForcedOnline) {
        this.bForcedOnline = bForcedOnline;
    }

    public byte getbForcedAcceptance() {
        return bForcedAcceptance;
    }

    public void setbForcedAcceptance(byte bForcedAcceptance) {
        this.bForcedAcceptance = bForcedAcceptance;
    }

    public byte getbAdvices() {
        return bAdvices;
    }

    public void setbAdvices(byte bAdvices) {
        this.bAdvices = bAdvices;
    }

    public byte getbIssuerReferral() {
        return bIssuerReferral;
    }

    public void setbIssuerReferral(byte bIssuerReferral) {
        this.bIssuerReferral = bIssuerReferral;
    }

    public byte getbBatchDataCapture() {
        return bBatchDataCapture;
    }

    public void setbBatchDataCapture(byte bBatchDataCapture) {
        this.bBatchDataCapture = bBatchDataCapture;
    }

    public byte getbOnlineDataCapture() {
        return bOnlineDataCapture;
    }

    public void setbOnlineDataCapture(byte bOnlineDataCapture) {
        this.bOnlineDataCapture = bOnlineDataCapture;
    }

    public byte getbDefaultTDOL() {
        return bDefaultTDOL;
    }

    public void setbDefaultTDOL(byte bDefaultTDOL) {
        this.bDefaultTDOL = bDefaultTDOL;
    }

    public byte getbTerminalSupportAccountTypeSelection() {
        return bTerminalSupportAccountTypeSelection;
    }

    public void setbTerminalSupportAccountTypeSelection(byte bTerminalSupportAccountTypeSelection) {
        this.bTerminalSupportAccountTypeSelection = bTerminalSupportAccountTypeSelection;
    }

    public byte getbPCIPINEntry() {
        return bPCIPINEntry;
    }

    public void setbPCIPINEntry(byte bPCIPINEntry) {
        this.bPCIPINEntry = bPCIPINEntry;
    }

    public byte[] getAucRFU() {
        // Returns the live array, not a copy. Writes through it change what getBytes emits, and a
        // later fromBytes overwrites its contents in place.
        return aucRFU;
    }

    public void setAucRFU(byte[] aucRFU) {
        // Stores the caller's reference. getBytes reads its first 12 elements and fromBytes writes
        // up to 12 into it, so the array needs at least 12 elements.
        this.aucRFU = aucRFU;
    }
}
