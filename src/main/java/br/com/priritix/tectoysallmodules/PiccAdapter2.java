/*
 * Implements the contactless card interface on top of two terminal SDK readers, one for Mifare
 * cards and one for other contactless cards. detectSP with an EDetectModeSP opens the matching
 * reader, records the mode name in the shared ResultHolder, runs detection and converts the
 * reader's card info. closeSP later reads that recorded name to choose which reader to close.
 * Mifare auth, block read and block write go straight to the Mifare reader without checking the
 * recorded mode, and every other operation throws METHOD_UNAVAILABLE.
 */
package br.com.priritix.tectoysallmodules;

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

import com.calmeza.pos.sdk.cardreader.PosCardReaderInfo;
import com.calmeza.pos.sdk.cardreader.PosMifareCardReader;
import com.calmeza.pos.sdk.cardreader.PosPiccCardReader;
import com.calmeza.pos.sdk.utils.PosByteArray;

/**
 * Adaptador da API PICC (sem contato) sobre os leitores Mifare e PICC do SDK do terminal.
 * <p>
 * O atributo {@link #state} guarda o último modo de detecção usado, para que
 * {@link #closeSP()} feche o leitor correspondente.
 */
public final class PiccAdapter2 implements SPIPicc {

    /**
     * Passed to detect as String.valueOf(ISO), which yields the string "0" for the ISO14443_AB
     * mode.
     */
    private static final byte ISO = 0;

    /**
     * Stores the readers and the holder as given. Nothing is opened here; a reader is opened only
     * when detectSP runs.
     */
    public PiccAdapter2(PosMifareCardReader mifareCardReader, PosPiccCardReader piccCardReader, ResultHolder resultHolder) {
        this.mifareReader = mifareCardReader;
        this.piccReader = piccCardReader;
        this.state = resultHolder;

    }

    public final PosMifareCardReader mifareReader;
    public final PosPiccCardReader piccReader;
    /**
     * Holder shared with the caller. Its text carries the mode name written by detectSP and read
     * by closeSP, and its active flag is cleared on close.
     */
    public final ResultHolder state;

    // ------------------------------------------------------------------
    // Ciclo‑de‑vida
    // ------------------------------------------------------------------

    @Override
    public void closeSP() {
        // Only the exact name ONLY_M closes the Mifare reader; any other text, including EMV_AB,
        // closes the PICC reader. equals is called on text, so text must be non-null here.
        if (state.text.equals(EDetectModeSP.ONLY_M.name())) {
            mifareReader.close();
        } else {
            piccReader.close();
        }
        state.active = false;
    }

    /**
     * Does nothing; readers are opened inside detectSP, which picks one by mode.
     */
    @Override
    public void openSP() {

    }

    // ------------------------------------------------------------------
    // Configuração / comunicação
    // ------------------------------------------------------------------
    @Override
    public byte[] cmdExchangeSP(byte[] data, int ms) throws SPPiccException {
        // Not supported here. Like the other stubs in this class, it throws METHOD_UNAVAILABLE
        // without touching either reader.
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setParamSP(SPPiccPara p) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void changeBaudRateSP(int baudRate) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void removeSP(EPiccRemoveModeSP m, byte t) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setPortSP(EUartPortSP p) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setFelicaTimeOutSP(long t) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] extendFunctionSP(byte[] commandArray) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    // ------------------------------------------------------------------
    // Detecção
    // ------------------------------------------------------------------

    @Override
    public SPPiccCardInfo detectSP(byte mode) throws SPPiccException {
        // Only the EDetectModeSP overload performs detection; both byte-mode overloads throw.
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPPiccCardInfo detectSP(byte mode, byte[] price) throws SPPiccException {

        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPPiccCardInfo detectSP(EDetectModeSP mode) throws SPPiccException {


        // Every mode other than ONLY_M, even ONLY_A or ONLY_B, opens the PICC reader and records
        // EMV_AB. As a result, closeSP closes the PICC reader for all of them.
        if (mode == EDetectModeSP.ONLY_M) {
            state.text = EDetectModeSP.ONLY_M.name();
            mifareReader.open();
        } else {
            state.text = EDetectModeSP.EMV_AB.name();
            piccReader.open();
        }

        boolean detect = false;
        String mActivateAb;
        // mActivateAb is read only by the EMV_AB case below.
        if (EDetectModeSP.ONLY_M.equals(mode)) {
            mActivateAb = "";
        } else {
            mActivateAb = "0x01";
        }

        PosCardReaderInfo info = null;
        // A mode with no case here keeps detect false, so the method throws, and the reader opened
        // above stays open.
        switch (mode) {
            case EMV_AB:
                detect = piccReader.detect(mActivateAb) == 0;
                info = piccReader.getCardReaderInfo();
                break;
            case ONLY_A:
                // String.valueOf has no byte overload, so the byte widens to int: 'A' becomes the
                // string "65", and 'B' below becomes "66".
                detect = piccReader.detect(String.valueOf((byte) 'A')) == 0;
                info = piccReader.getCardReaderInfo();
                break;
            case ONLY_B:
                detect = piccReader.detect(String.valueOf((byte) 'B')) == 0;
                info = piccReader.getCardReaderInfo();
                break;

            case ISO14443_AB:
                detect = piccReader.detect(String.valueOf(ISO)) == 0;
                info = piccReader.getCardReaderInfo();
                break;
            case ONLY_M:
                // Mifare detection calls detectEx with the char 'M'; as with detect, a return of 0
                // counts as success.
                int ret = mifareReader.detectEx('M');
                detect = ret == 0;
                info = mifareReader.getCardReaderInfo();

                break;


        }

        // Any nonzero reader result is reported as no card found, whatever code the reader gave.
        if (!detect) {
            throw new SPPiccException(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD);
        }
        SPPiccCardInfo cardInfo = null;
        // If detection succeeded but the reader gave no info, the method returns null instead of
        // throwing.
        if (info != null) {
            cardInfo = new SPPiccCardInfo();
            cardInfo.setOtherSP(info.mAttribute);
            // Int fields are narrowed to byte, which keeps only the low 8 bits; a card type of 258
            // would become 2.
            cardInfo.setCardTypeSP((byte) info.mCardType);
            cardInfo.setCidSP((byte) info.mCardChannel);
            cardInfo.setSerialInfoSP(info.mSerialNum);
        } else {
            InstanceHolder.getInstance();
        }
        return cardInfo;
    }

    // ------------------------------------------------------------------
    // API ISO‑DEP / FeliCa (não implementadas)
    // ------------------------------------------------------------------
    @Override
    public byte[] isoCommandSP(byte cid, byte[] apdu) throws SPPiccException {
        // The ISO-DEP, FeliCa, LED, parameter and carrier calls below all throw
        // METHOD_UNAVAILABLE.
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setLedSP(byte ledStatus) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setFelicaTimeoutSP(int ms) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPApduRespInfo isoCommandByApduSP(byte cid, SPApduSendInfo send) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void initFelicaSP(byte setFelicaPrivilege, byte setFelicaPollCtrl) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPPiccPara readParamSP() throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void resetCarrierSP() throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    // ------------------------------------------------------------------
    // MIFARE Classic – implementação real (sem checagem de modo)
    // ------------------------------------------------------------------

    @Override
    public void m1AuthSP(EM1KeyTypeSP keyType, byte blockNo, byte[] key, byte[] serial) throws SPPiccException {
        // A null key type, key or serial fails with INVALID_PARAMETER before the reader is called.
        if (keyType == null || key == null || serial == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        // TYPE_A maps to 'A' (65); any other key type maps to 'B' (66).
        int keyName = keyType == EM1KeyTypeSP.TYPE_A ? 'A' : 'B';
        int rc = mifareReader.auth(keyName, blockNo, key, serial);
        int SUCCESS = 0;
        InstanceHolder.getInstance();
        // Any nonzero auth result becomes GENERIC_ERROR, so the reader's own code is not passed
        // on.
        if (rc != SUCCESS) throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
    }

    @Override
    public int m1AuthResponseSP(EM1KeyTypeSP k, byte block, byte[] key, byte[] currentKey) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] m1ReadSP(byte blockNo) {  //MIFARE ONE® single block read verification
        PosByteArray out = new PosByteArray();
        int rc = mifareReader.read(blockNo, out);
        int SUCCESS = 0;
        InstanceHolder.getInstance();
        // A failed read does not throw. It returns an empty array, so a caller can spot failure
        // only by length 0.
        return rc == SUCCESS ? out.buffer : new byte[0];
    }

    @Override
    public void m1WriteSP(byte blockNo, byte[] src) throws SPPiccException {
        // Null data is rejected before it reaches the reader; the length is not checked here.
        if (src == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        int rc = mifareReader.write(blockNo, src);
        int SUCCESS = 0;
        InstanceHolder.getInstance();
        // As with auth, any nonzero write result becomes GENERIC_ERROR.
        if (rc != SUCCESS)
            throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
    }

    @Override
    public int m1WriteResponseSP(byte blockNo, byte[] src) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void m1OperateSP(EM1OperateTypeSP operateType, //M1® Card Value Adjustment
                            byte srcBlock, byte[] value, byte dstBlock) throws SPPiccException {
        // Value adjustment between blocks is unavailable; only plain block read and write go to
        // the reader.
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }
}
