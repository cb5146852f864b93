/*
 * Implements the Calmeza contactless-card interface by forwarding its calls to a Dorvafen PICC
 * object and translating between the two type families. Enums are switched constant by constant,
 * APDU and card-info objects are copied field by field, and parameter blocks and UART ports go
 * through PiccConverter. Several methods reject null arguments with INVALID_PARAMETER before any
 * delegate call. The three detectSP overloads use sessionHolder.picc and call openSP there once a
 * card is found, and the Felica timeout setters use felicaHolder.picc. The remaining forwarding
 * methods call delegate directly, and the class's own openSP does nothing.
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

/**
 * Adapts the Calmeza PICC interface onto the Dorvafen one. Every delegate exception is logged under
 * the interface method name and rethrown as a Calmeza exception, its code mapped through
 * PiccReturnMapper.fromOrdinal.
 */
public final class PiccAdapter3 implements SPIPicc {

    /**
     * All three fields wrap this same Dorvafen instance. The holders are only other paths to it:
     * detection goes through sessionHolder, Felica timeouts through felicaHolder.
     */
    public final com.dorvafen.spiralis.picc.SPIPicc delegate;
    public final PiccWrapper sessionHolder;
    public final PiccHolder felicaHolder;

    /**
     * Both holders are built from the given delegate here, once per adapter. A null delegate is
     * not rejected, so methods that call delegate directly would throw NullPointerException on
     * first use.
     */
    public PiccAdapter3(com.dorvafen.spiralis.picc.SPIPicc delegate) {
        this.delegate = delegate;
        this.sessionHolder = new PiccWrapper(delegate);
        this.felicaHolder = new PiccHolder(delegate);
    }

    /**
     * The call goes straight to delegate. The new Calmeza exception receives only the mapped code,
     * so the Dorvafen exception's message and stack trace survive only in the log entry.
     */
    @Override public void changeBaudRateSP(int baudRate) throws SPPiccException {
        try {
            delegate.changeBaudRateSP(baudRate);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            // The Dorvafen code is logged raw, before mapping, so the log shows the delegate's
            // number rather than the Calmeza one.
            InstanceHolder.getInstance().logError("changeBaudRateSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Closing is sent to delegate, while opening happens on sessionHolder.picc inside detectSP.
     */
    @Override public void closeSP() throws SPPiccException {
        try {
            delegate.closeSP();
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("closeSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Only a null array is refused. length is forwarded as given and never compared with
     * apduData.length, and the delegate's array is returned as is.
     */
    @Override public byte[] cmdExchangeSP(byte[] apduData, int length) throws SPPiccException {
        if (apduData == null) throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        try {
            return delegate.cmdExchangeSP(apduData, length);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("cmdExchangeSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    @Override public SPPiccCardInfo detectSP(byte cardType) throws SPPiccException {
        try {
            // Detection and the openSP that follows both use sessionHolder.picc, not delegate. If
            // openSP throws a Dorvafen exception, the catch below logs it under detectSP and the
            // card info already read is discarded.
            com.dorvafen.spiralis.picc.SPPiccCardInfo dorvafenInfo = sessionHolder.picc.detectSP(cardType);
            // A null result with no exception is logged with code -1 and becomes GENERIC_ERROR.
            // The catch below handles only Dorvafen exceptions, so this Calmeza exception passes
            // it and is logged once.
            if (dorvafenInfo == null) {
                InstanceHolder.getInstance().logError("detectSP", -1, "Null response from Dorvafen");
                throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
            }
            // A detected card is opened before its info is returned.
            sessionHolder.picc.openSP();
            InstanceHolder.getInstance();
            // The Dorvafen card info is copied field by field into a new Calmeza object, so nothing
            // Dorvafen-typed leaks to callers.
            return new SPPiccCardInfo(dorvafenInfo.getCardTypeSP(), dorvafenInfo.getCidSP(), dorvafenInfo.getOtherSP(), dorvafenInfo.getSerialInfoSP());
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("detectSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * params is forwarded unchecked, null included, and the delegate's array comes back without
     * copying.
     */
    @Override public byte[] extendFunctionSP(byte[] params) throws SPPiccException {
        try {
            return delegate.extendFunctionSP(params);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("extendFunctionSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Felica initialization calls delegate directly, while the two timeout setters go through
     * felicaHolder.picc.
     */
    @Override public void initFelicaSP(byte time_slot_num, byte timeout) throws SPPiccException {
        try {
            delegate.initFelicaSP(time_slot_num, timeout);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("initFelicaSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * The request is rebuilt as a Dorvafen APDU from Le, data, command and Lc. The response is
     * copied back as SWA, SWB and data out. A null response becomes GENERIC_ERROR.
     */
    @Override public SPApduRespInfo isoCommandByApduSP(byte cardType, SPApduSendInfo info) throws SPPiccException {
        // Only the wrapper is checked for null. A null data array or any Lc and Le values inside
        // it are copied into the Dorvafen request as they are.
        if (info == null) throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        try {
            // A new Dorvafen request is built for every call and filled only from the four
            // getters, so the caller's object is never passed on.
            com.dorvafen.spiralis.icc.SPApduSendInfo dorvafenInfo = new com.dorvafen.spiralis.icc.SPApduSendInfo();
            dorvafenInfo.setLeSP(info.getLeSP());
            dorvafenInfo.setDataInSP(info.getDataInSP());
            dorvafenInfo.setCommandSP(info.getCommandSP());
            dorvafenInfo.setLcSP(info.getLcSP());

            com.dorvafen.spiralis.picc.SPApduRespInfo dorvafenResp = delegate.isoCommandByApduSP(cardType, dorvafenInfo);
            if (dorvafenResp == null) {
                InstanceHolder.getInstance().logError("isoCommandByApduSP", -1, "Null response from Dorvafen");
                throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
            }

            // A new Calmeza response object is built for each call, so callers never hold the
            // Dorvafen one.
            SPApduRespInfo respInfo = new SPApduRespInfo();
            respInfo.setSwbSP(dorvafenResp.getSwbSP());
            respInfo.setGetDataOutSP(dorvafenResp.getGetDataOutSP());
            respInfo.setSwaSP(dorvafenResp.getSwaSP());
            return respInfo;
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("isoCommandByApduSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Like cmdExchangeSP, this refuses only a null data array before the delegate call.
     */
    @Override public byte[] isoCommandSP(byte cardType, byte[] data) throws SPPiccException {
        if (data == null) throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        try {
            return delegate.isoCommandSP(cardType, data);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("isoCommandSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Refuses every call with METHOD_UNAVAILABLE and ignores all arguments; nothing is logged and
     * delegate is never touched.
     */
    @Override public int m1AuthResponseSP(EM1KeyTypeSP keyType, byte blockNo, byte[] key, byte[] snr) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Null key type, key or serial is rejected before any delegate call. Only TYPE_A and TYPE_B
     * are mapped one to one onto the Dorvafen enum.
     */
    @Override public void m1AuthSP(EM1KeyTypeSP keyType, byte blockNo, byte[] key, byte[] serial) throws SPPiccException {
        if (keyType == null || key == null || serial == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.picc.enums.EM1KeyTypeSP dorvafenKeyType = null;
            // A constant other than TYPE_A or TYPE_B leaves dorvafenKeyType null, and that null is
            // passed to delegate.m1AuthSP.
            switch (keyType) {
                case TYPE_A: dorvafenKeyType = com.dorvafen.spiralis.picc.enums.EM1KeyTypeSP.TYPE_A; break;
                case TYPE_B: dorvafenKeyType = com.dorvafen.spiralis.picc.enums.EM1KeyTypeSP.TYPE_B; break;
            }
            delegate.m1AuthSP(dorvafenKeyType, blockNo, key, serial);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("m1AuthSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * opType is not null-checked, so a null makes the switch below throw NullPointerException,
     * which the Dorvafen-only catch lets through unlogged. Constants other than BACKUP, DECREMENT
     * and INCREMENT reach delegate as null, and data is forwarded unchecked.
     */
    @Override public void m1OperateSP(EM1OperateTypeSP opType, byte blockNo, byte[] data, byte buffer) throws SPPiccException {
        try {
            com.dorvafen.spiralis.picc.enums.EM1OperateTypeSP dorvafenOpType = null;
            switch (opType) {
                case BACKUP: dorvafenOpType = com.dorvafen.spiralis.picc.enums.EM1OperateTypeSP.BACKUP; break;
                case DECREMENT: dorvafenOpType = com.dorvafen.spiralis.picc.enums.EM1OperateTypeSP.DECREMENT; break;
                case INCREMENT: dorvafenOpType = com.dorvafen.spiralis.picc.enums.EM1OperateTypeSP.INCREMENT; break;
            }
            delegate.m1OperateSP(dorvafenOpType, blockNo, data, buffer);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("m1OperateSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * blockNo goes to delegate as given, and the block array is returned without copying.
     */
    @Override public byte[] m1ReadSP(byte blockNo) throws SPPiccException {
        try {
            return delegate.m1ReadSP(blockNo);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("m1ReadSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Like m1AuthResponseSP, every call fails with METHOD_UNAVAILABLE and leaves no log entry.
     */
    @Override public int m1WriteResponseSP(byte blockNo, byte[] data) throws SPPiccException {
        throw new SPPiccException(EPiccReturnsSP.METHOD_UNAVAILABLE);
    }

    /**
     * Unlike cmdExchangeSP and isoCommandSP, data is not null-checked before forwarding.
     */
    @Override public void m1WriteSP(byte blockNo, byte[] data) throws SPPiccException {
        try {
            delegate.m1WriteSP(blockNo, data);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("m1WriteSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * This method cannot fail and touches nothing. The interface's open step happens inside each
     * detectSP overload instead, on sessionHolder.picc, after a card is found.
     */
    @Override public void openSP() {

    }

    /**
     * A null parameter block becomes GENERIC_ERROR. Conversion to the Calmeza type is left to
     * PiccConverter.
     */
    @Override public SPPiccPara readParamSP() throws SPPiccException {
        try {
            com.dorvafen.spiralis.picc.SPPiccPara dorvafenPara = delegate.readParamSP();
            if (dorvafenPara == null) {
                // The -1 code marks a null response rather than a Dorvafen exception code.
                InstanceHolder.getInstance().logError("readParamSP", -1, "Null response from Dorvafen");
                throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
            }
            // Conversion runs inside the try, but the catch takes only Dorvafen exceptions, so
            // anything else thrown by PiccConverter reaches the caller unlogged.
            return PiccConverter.fromDorvafenPiccPara(dorvafenPara);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("readParamSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * A null mode is rejected. REMOVE, EMV and HALT map by name onto the Dorvafen modes.
     */
    @Override public void removeSP(EPiccRemoveModeSP mode, byte delay) throws SPPiccException {
        if (mode == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.picc.enums.EPiccRemoveModeSP dorvafenMode = null;
            // A constant other than REMOVE, EMV or HALT would leave dorvafenMode null, and that
            // null would be forwarded with delay unchanged.
            switch (mode) {
                case REMOVE: dorvafenMode = com.dorvafen.spiralis.picc.enums.EPiccRemoveModeSP.REMOVE; break;
                case EMV: dorvafenMode = com.dorvafen.spiralis.picc.enums.EPiccRemoveModeSP.EMV; break;
                case HALT: dorvafenMode = com.dorvafen.spiralis.picc.enums.EPiccRemoveModeSP.HALT; break;
            }
            // delay goes through unchanged, with no range checked here.
            delegate.removeSP(dorvafenMode, delay);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("removeSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    @Override public void resetCarrierSP() throws SPPiccException {
        try {
            // This call has no arguments and no result, so only the exception path translates
            // anything.
            delegate.resetCarrierSP();
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("resetCarrierSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * This is the long overload. Both spellings of the Felica timeout setter route through
     * felicaHolder.picc and log under their own names, so the two stay distinguishable in the log.
     */
    @Override public void setFelicaTimeOutSP(long timeout) throws SPPiccException {
        try {
            felicaHolder.picc.setFelicaTimeOutSP(timeout);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("setFelicaTimeOutSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * This int overload of the same operation is forwarded with no range check on timeout.
     */
    @Override public void setFelicaTimeoutSP(int timeout) throws SPPiccException {
        try {
            felicaHolder.picc.setFelicaTimeoutSP(timeout);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("setFelicaTimeoutSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * ledNo is forwarded unchecked, so its meaning and valid range are the delegate's.
     */
    @Override public void setLedSP(byte ledNo) throws SPPiccException {
        try {
            delegate.setLedSP(ledNo);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("setLedSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * A null parameter block is rejected before it is converted to the Dorvafen form.
     */
    @Override public void setParamSP(SPPiccPara para) throws SPPiccException {
        if (para == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.picc.SPPiccPara dorvafenPara = PiccConverter.toDorvafenPiccPara(para);
            delegate.setParamSP(dorvafenPara);
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("setParamSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }

    /**
     * Null is refused up front, so convertUartPort never receives one.
     */
    @Override public void setPortSP(EUartPortSP port) throws SPPiccException {
        if (port == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        try {
            delegate.setPortSP(PiccConverter.convertUartPort(port));
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("setPortSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }
    /**
     * Same flow as detectSP(byte): the password array must be non-null and goes with cardType to
     * sessionHolder.picc. openSP then runs on that object before the card info is copied into a
     * Calmeza object, and a null result gives GENERIC_ERROR.
     */
    @Override public SPPiccCardInfo detectSP(byte cardType, byte[] pcCardHolderPwd) throws SPPiccException {
        if (pcCardHolderPwd == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.picc.SPPiccCardInfo dorvafenInfo = sessionHolder.picc.detectSP(cardType, pcCardHolderPwd);
            if (dorvafenInfo == null) {
                InstanceHolder.getInstance().logError("detectSP", -1, "Null response from Dorvafen");
                throw new SPPiccException(EPiccReturnsSP.GENERIC_ERROR);
            }
            sessionHolder.picc.openSP();
            InstanceHolder.getInstance();
            return new SPPiccCardInfo(dorvafenInfo.getCardTypeSP(), dorvafenInfo.getCidSP(), dorvafenInfo.getOtherSP(), dorvafenInfo.getSerialInfoSP());
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("detectSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }
    /**
     * Unlike the other overloads, a null card info here becomes PICC_ERR_NOT_SEARCH_CARD. The five
     * detection modes map by name onto Dorvafen's.
     */
    @Override public SPPiccCardInfo detectSP(EDetectModeSP tecoyMode) throws SPPiccException {
        // The null check must come first, because switching on a null enum throws
        // NullPointerException, which the catch below would not handle.
        if (tecoyMode == null) {
            throw new SPPiccException(EPiccReturnsSP.INVALID_PARAMETER);
        }
        try {
            com.dorvafen.spiralis.picc.enums.EDetectModeSP dorvafenMode = null;
            // A constant outside these five leaves dorvafenMode null, and that null is what
            // sessionHolder.picc.detectSP receives.
            switch (tecoyMode) {
                case EMV_AB: dorvafenMode = com.dorvafen.spiralis.picc.enums.EDetectModeSP.EMV_AB; break;
                case ONLY_A: dorvafenMode = com.dorvafen.spiralis.picc.enums.EDetectModeSP.ONLY_A; break;
                case ONLY_B: dorvafenMode = com.dorvafen.spiralis.picc.enums.EDetectModeSP.ONLY_B; break;
                case ONLY_M: dorvafenMode = com.dorvafen.spiralis.picc.enums.EDetectModeSP.ONLY_M; break;
                case ISO14443_AB: dorvafenMode = com.dorvafen.spiralis.picc.enums.EDetectModeSP.ISO14443_AB; break;
            }
            com.dorvafen.spiralis.picc.SPPiccCardInfo dorvafenInfo = sessionHolder.picc.detectSP(dorvafenMode);
            if (dorvafenInfo == null) {
                InstanceHolder.getInstance().logError("detectSP", -1, "Null response from Dorvafen");
                throw new SPPiccException(EPiccReturnsSP.PICC_ERR_NOT_SEARCH_CARD);
            }
            // openSP runs only once a non-null card info is in hand, so a search that finds
            // nothing ends without an openSP call.
            sessionHolder.picc.openSP();
            InstanceHolder.getInstance();
            return new SPPiccCardInfo(dorvafenInfo.getCardTypeSP(), dorvafenInfo.getCidSP(), dorvafenInfo.getOtherSP(), dorvafenInfo.getSerialInfoSP());
        } catch (com.dorvafen.spiralis.picc.SPPiccException e) {
            InstanceHolder.getInstance().logError("detectSP", e.getCodeError(), e.getMessage());
            throw new SPPiccException(PiccReturnMapper.fromOrdinal(e.getCodeError()));
        }
    }
}
