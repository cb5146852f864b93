/*
 * Implements the SPIPicc contactless-card interface on the card-reader service held in cardReader,
 * with LED control going through basicOpt. A card search hands a CheckCardListener to checkCard
 * and lets PiccCardReader wait for the result. APDU exchange and the MIFARE block, value and
 * authentication calls go straight to the reader, and APDUs always use the NFC card type. A
 * RemoteException becomes an SPPiccException with GENERIC_ERROR, except in m1ReadSP, removeSP and
 * the all-LED branches of setLedSP, which absorb it. Operations without a mapping throw
 * METHOD_UNAVAILABLE, and the two response-returning MIFARE calls throw DEPRECATED.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.commmanager.enums.EUartPortSP;
import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.picc.SPApduRespInfo;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.SPPiccCardInfo;
import br.com.calmeza.picc.SPPiccException;
import br.com.calmeza.picc.SPPiccPara;
import br.com.calmeza.picc.enums.EDetectModeSP;
import br.com.calmeza.picc.enums.EM1KeyTypeSP;
import br.com.calmeza.picc.enums.EM1OperateTypeSP;
import br.com.calmeza.picc.enums.EPiccRemoveModeSP;
import br.com.calmeza.picc.enums.EPiccReturnsSP;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class PiccCardAdapter implements SPIPicc {
    /**
     * Used only by setLedSP.
     */
    public final BasicOptV2 basicOpt;
    /**
     * Service behind every card operation here; openSP does nothing, so this service is used
     * exactly as given to the constructor.
     */
    public final ReadCardOptV2 cardReader;

    public PiccCardAdapter(final ReadCardOptV2 cardReader,
                    final BasicOptV2 basicOpt) {
        this.cardReader = cardReader;
        this.basicOpt = basicOpt;
    }

    /**
     * Baud rate, parameter, port, carrier reset and FeliCa methods have no counterpart on the
     * reader and only throw METHOD_UNAVAILABLE.
     */
    @Override
    public final void changeBaudRateSP(final int baudRate) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Powers off both the MIFARE and the NFC card, then cancels any running search. A remote
     * failure stops the sequence at that step and throws GENERIC_ERROR.
     */
    @Override
    public final void closeSP() throws SPPiccException {
        try {
            this.cardReader.cardOff(AidlConstants.CardType.MIFARE.getValue());
            this.cardReader.cardOff(AidlConstants.CardType.NFC.getValue());
            this.cardReader.cancelCheckCard();
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Exchanges raw bytes with the NFC card through a 260-byte receive buffer; the timeout
     * argument is not passed to the reader.
     */
    @Override
    public final byte[] cmdExchangeSP(final byte[] command, final int timeout) throws SPPiccException {
        try {
            byte[] dataOut = new byte[260];
            int length = this.cardReader.smartCardExchange(AidlConstants.CardType.NFC.getValue(), command, dataOut);
            // The reader returns how many bytes it wrote, and the copy keeps that many. Example:
            // 12 gives a 12-byte array, and a negative count gives an empty one.
            return Arrays.copyOf(dataOut, Math.max(length, 0));
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Mode 'M' or 'm' searches for MIFARE cards, and any other byte searches for NFC cards. Each
     * call registers a new CheckCardListener with a 30-second search.
     */
    @Override
    public final SPPiccCardInfo detectSP(final byte mode) throws SPPiccException {
        try {
            // Runs before checkCard is issued and pairs with the awaitDetection call below.
            PiccCardReader.startDetection();
            if (mode == 'M' || mode == 'm') {
                this.cardReader.checkCard(AidlConstants.CardType.MIFARE.getValue(), new CheckCardListener(), 30);
            } else {
                this.cardReader.checkCard(AidlConstants.CardType.NFC.getValue(), new CheckCardListener(), 30);
            }
        } catch (final RemoteException threat) {
            // A failed search request throws here without waiting for any result.
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
        InstanceHolder.getInstance().getClass();
        // Detection is asynchronous: the method waits until the listener reports a card or an
        // error, at most the 30 s the search is given, and returns the card, or null if none.
        return PiccCardReader.awaitDetection();
    }

    @Override
    public final byte[] extendFunctionSP(final byte[] data) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void initFelicaSP(final byte speed, final byte modulation) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Copies the command header, data, Lc and Le from the send info, narrowing Lc and Le to short;
     * cid is not used. Unlike isoCommandSP, the response keeps SWA, SWB and the data as separate
     * fields.
     */
    @Override
    public final SPApduRespInfo isoCommandByApduSP(final byte cid, final SPApduSendInfo sendInfo) throws SPPiccException {
        ApduSendV2 dataIn = new ApduSendV2();
        ApduRecvV2 dataOut = new ApduRecvV2();

        dataIn.command = sendInfo.getCommandSP();
        dataIn.dataIn = sendInfo.getDataInSP();
        dataIn.lc = (short) sendInfo.getLcSP();
        dataIn.le = (short) sendInfo.getLeSP();
        try {
            this.cardReader.apduCommand(AidlConstants.CardType.NFC.getValue(), dataIn, dataOut);
        } catch (final RemoteException threat) {
            threat.printStackTrace();
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }

        SPApduRespInfo response = new SPApduRespInfo();
        response.setSwbSP(dataOut.swb);
        response.setSwaSP(dataOut.swa);
        response.setGetDataOutSP(dataOut.outData);
        return response;
    }

    /**
     * Splits a raw APDU into the reader's header, Lc, data and Le fields, then joins the reply
     * into one array; cid is not used.
     */
    @Override
    public final byte[] isoCommandSP(final byte cid, final byte[] apdu) throws SPPiccException {
        ApduSendV2 dataIn = new ApduSendV2();
        ApduRecvV2 dataOut = new ApduRecvV2();

        // Header CLA INS P1 P2, then Lc and its data when the APDU carries data; Le follows them (or
        // is the fifth byte of an APDU without data). The APDU must hold at least four bytes.
        final int lc = apdu.length > 0x5 ? apdu[0x4] & 0xFF : 0x0;
        dataIn.command = Arrays.copyOf(apdu, 0x4);
        dataIn.lc = (short) lc;
        // Example: 00 A4 04 00 02 3F 00 gives Lc 2 and data 3F 00, taken from indexes 5 and 6.
        // Arrays.copyOfRange fills with zeros wherever Lc reaches past the end of the APDU.
        dataIn.dataIn = Arrays.copyOfRange(apdu, Math.min(0x5, apdu.length), Math.min(0x5, apdu.length) + lc);
        // Example: a 5-byte APDU has Lc 0 and takes Le from index 4. The 7-byte APDU above has no
        // byte at index 7, so its Le is 0, and an eighth byte would become Le. A 4-byte APDU gets
        // Lc and Le 0.
        dataIn.le = (short) (apdu.length > 0x5 + lc ? apdu[0x5 + lc] & 0xFF : apdu.length == 0x5 ? apdu[0x4] & 0xFF : 0x0);

        try {
            this.cardReader.apduCommand(AidlConstants.CardType.NFC.getValue(), dataIn, dataOut);
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }

        // Response data followed by SWA and SWB. Example: 5 data bytes give a 7-byte array.
        ByteBuffer buffer = ByteBuffer.allocate(dataOut.outData.length + 2);
        buffer.put(dataOut.outData);
        buffer.put(dataOut.swa);
        buffer.put(dataOut.swb);
        return buffer.array();
    }

    /**
     * Both response-returning MIFARE calls, this one and m1WriteResponseSP, throw DEPRECATED; the
     * void variants m1AuthSP and m1WriteSP talk to the reader.
     */
    @Override
    public final int m1AuthResponseSP(final EM1KeyTypeSP keyType, final byte blockNum, final byte[] password, final byte[] serialNo) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.DEPRECATED);
    }

    /**
     * A null key type or password fails with INVALID_PARAMETER before the reader is called;
     * serialNo is not used.
     */
    @Override
    public final void m1AuthSP(final EM1KeyTypeSP keyType, final byte blockNum, final byte[] password, final byte[] serialNo) throws SPPiccException {
        if (keyType == null || password == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }

        try {
            // TYPE_A maps to 0, and every other key type maps to 1.
            final int type = keyType == EM1KeyTypeSP.TYPE_A ? 0x0 : 0x1;
            final int result = this.cardReader.mifareAuth(type, blockNum, password);

            // A failed authentication starts a new MIFARE-only detection and then throws
            // GENERIC_ERROR.
            if (result != 0) {
                new PiccCardReader(this.cardReader).detectCard(EDetectModeSP.ONLY_M);
                // SPPiccException is not a RemoteException, so it passes the catch below
                // unchanged.
                throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
            }
            InstanceHolder.getInstance().getClass();
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Increment and decrement pass block X and the value straight to the reader without reading
     * its returned status. blockY is used only by BACKUP.
     */
    @Override
    public final void m1OperateSP(final EM1OperateTypeSP operateType, final byte blockX, final byte[] value, final byte blockY) throws SPPiccException {
        try {
            switch (operateType) {
                case INCREMENT:
                    this.cardReader.mifareIncValue(blockX, value);
                    break;
                case DECREMENT:
                    this.cardReader.mifareDecValue(blockX, value);
                    break;
                // Backup copies block X into block Y through a 16-byte buffer; a failed read throws
                // GENERIC_ERROR and the status of the write is not checked.
                case BACKUP:
                    // Sixteen bytes is the size of one MIFARE Classic block.
                    byte[] blockContent = new byte[16];
                    if (this.cardReader.mifareReadBlock(blockX, blockContent) < 0) {
                        throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
                    }
                    this.cardReader.mifareWriteBlock(blockY, blockContent);
                    break;
            }
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final byte[] m1ReadSP(final byte blockNum) {
        // On success only the bytes the reader reports as read are returned. A negative
        // status or a remote failure gives an empty array instead of an exception.
        byte[] outData = new byte[128];

        try {
            final int status = this.cardReader.mifareReadBlock(blockNum, outData);
            InstanceHolder.getInstance().getClass();
            if (status < 0) {
                outData = new byte[0];
            } else {
                // Example: status 16 keeps the first 16 of the 128 buffer bytes.
                outData = Arrays.copyOf(outData, status);
            }
        } catch (RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            outData = new byte[0];
        }
        return outData;
    }

    @Override
    public final int m1WriteResponseSP(final byte blockNum, final byte[] data) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.DEPRECATED);
    }

    /**
     * Null data is rejected with INVALID_PARAMETER. Any nonzero write status throws GENERIC_ERROR,
     * which passes the RemoteException catch unchanged.
     */
    @Override
    public final void m1WriteSP(final byte blockNum, final byte[] data) throws SPPiccException {
        if (data == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }

        try {
            final int status = this.cardReader.mifareWriteBlock(blockNum, data);
            InstanceHolder.getInstance().getClass();
            if (status != 0) {
                throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
            }
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final SPPiccPara readParamSP() throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Only cancels the running search; removeMode and cid are ignored. A remote failure is printed
     * and absorbed, so this method never throws.
     */
    @Override
    public final void removeSP(final EPiccRemoveModeSP removeMode, final byte cid) {
        try {
            this.cardReader.cancelCheckCard();
        } catch (final RemoteException threat) {
            threat.printStackTrace();
            InstanceHolder.getInstance().getClass();
        }
    }

    @Override
    public final void resetCarrierSP() throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setFelicaTimeOutSP(final long timeout) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setFelicaTimeoutSP(final int timeout) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Example: 0x4 gives status 3, which is sent as ledStatusOnDevice(3, 0). A byte that combines
     * LEDs, such as 0x3, matches no branch and throws METHOD_UNAVAILABLE.
     */
    @Override
    public final void setLedSP(final byte leds) throws SPPiccException {
        // Single LED values map to a status code; 0xF and 0x0 set all LEDs at once
        // and fall back to status 0 when that call fails.
        int status = 4;

        if (leds == 0x1) {
            status = 1;
        } else if (leds == 0x2) {
            status = 2;
        } else if (leds == 0x4) {
            status = 3;
        } else if (leds == 0x8) {
            status = 4;
        } else if (leds == 0xF) {
            try {
                // 0xF passes 0 for all four arguments, and 0x0 below passes 1 for all four. On
                // success the method returns here and skips the single-status call.
                basicOpt.ledStatusOnDeviceEx(0, 0, 0, 0);
                return;
            } catch (RemoteException threat){
                InstanceHolder.getInstance().getClass();
            }
            // Reached only when the all-LED call failed; status 0 then goes through
            // ledStatusOnDevice below, where a second failure throws GENERIC_ERROR.
            status = 0;
        } else if (leds == 0x0) {
            try {
                basicOpt.ledStatusOnDeviceEx(1, 1, 1, 1);
                return;
            } catch (RemoteException threat) {
                InstanceHolder.getInstance().getClass();
            }
            status = 0;
        } else {
            throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
        }

        try {
            this.basicOpt.ledStatusOnDevice(status, 0);
        } catch (final RemoteException threat) {
            InstanceHolder.getInstance().getClass();
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public final void setParamSP(final SPPiccPara para) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void setPortSP(final EUartPortSP port) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public final void openSP() {
        // Nothing to open.
    }

    /**
     * The overload that takes extra data is not supported.
     */
    @Override
    public final SPPiccCardInfo detectSP(final byte mode, final byte[] extra) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Unlike detectSP(byte), the mode enum goes straight to PiccCardReader, built on the same
     * card-reader service, without a listener being made here.
     */
    @Override
    public final SPPiccCardInfo detectSP(final EDetectModeSP detectMode) throws SPPiccException {
        // Detects through a fresh reader object, which waits for the result as the byte-mode
        // overload does.
        return new PiccCardReader(this.cardReader).detectCard(detectMode);
    }
}
