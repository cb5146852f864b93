/*
 * Forwards each SP ICC call to a wrapped Dorvafen SPIIcc driver and converts between the two
 * libraries' parallel types. A null argument is rejected with INVALID_PARAMETER before the driver
 * is reached. Parameter objects and APDU request and response objects are copied field by field in
 * each direction. Card getters wrap the driver's card object in a matching SP card adapter. Each
 * driver exception and each null driver result is logged through the shared InstanceHolder
 * instance before an SP exception is thrown.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.icc.SPICCException;
import br.com.calmeza.icc.SPICardAT24Cxx;
import br.com.calmeza.icc.SPICardAT88SC102;
import br.com.calmeza.icc.SPICardAT88SC153;
import br.com.calmeza.icc.SPICardAT88SC1608;
import br.com.calmeza.icc.SPICardSle4428;
import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.icc.SPIccPara;
import br.com.calmeza.icc.enums.EIccReturnsSP;
import br.com.calmeza.picc.SPApduRespInfo;

/**
 * Wraps the Dorvafen ICC driver behind the SP interface. Each call logs the Dorvafen error code and
 * message, then rethrows it as the SP exception resolved by ordinal.
 */
public final class IccSpAdapter implements SPIIcc {

    /**
     * Every call goes through this driver. It is set once in the constructor, and a null value
     * would raise a NullPointerException that none of the catch blocks handle.
     */
    public final com.dorvafen.spiralis.icc.SPIIcc delegate;

    public IccSpAdapter(com.dorvafen.spiralis.icc.SPIIcc delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean detectSP(byte slot) throws SPICCException {
        try {
            return delegate.detectSP(slot);
        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            // The code is logged before the exception is built, so the raw Dorvafen code is
            // recorded even if the ordinal lookup yields a different SP value.
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public byte[] initSP(byte slot) throws SPICCException {
        try {
            // The driver's byte array is returned as it is, with no copy and no null check.
            return delegate.initSP(slot);
        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public void closeSP(byte slot) throws SPICCException {

        try {
            delegate.closeSP(slot);
        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public void autoRestSP(byte slot, boolean enable) throws SPICCException {

        try {
            delegate.autoRestSP(slot, enable);
        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public SPIccPara readParamSP(byte slot) throws SPICCException {

        try {

            com.dorvafen.spiralis.icc.SPIccPara dorvafen = delegate.readParamSP(slot);
            // A null parameter object is not an exception on the driver side, so it is turned into
            // GENERIC_ERROR here. That enum's ordinal and name are logged in place of a driver
            // code and message.
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }

            // Fields are copied one by one into a new SP object because the Dorvafen and SP
            // parameter types are distinct classes that cannot be assigned to each other.
            SPIccPara calmeZa = new SPIccPara();
            calmeZa.setApdu_format_valSP(dorvafen.getApdu_format_valSP());
            calmeZa.setReservedSP(dorvafen.getReservedSP());
            calmeZa.setApdu_format_wSP(dorvafen.getApdu_format_wSP());

            return calmeZa;

        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }


    }

    @Override
    public void setParamSP(byte slot, SPIccPara spIccPara) throws SPICCException {
        // A null argument is rejected before the driver is reached and, unlike driver failures, is
        // not logged.
        if(spIccPara == null){
            throw new SPICCException(EIccReturnsSP.INVALID_PARAMETER);
        }

        try {

            // Builds the Dorvafen parameter object from the SP fields; all three fields must be
            // copied or the driver receives defaults for the rest.
            com.dorvafen.spiralis.icc.SPIccPara iccPara = new com.dorvafen.spiralis.icc.SPIccPara();
            iccPara.setApdu_format_valSP(spIccPara.getApdu_format_valSP());
            iccPara.setApdu_format_wSP(spIccPara.getApdu_format_wSP());
            iccPara.setReservedSP(spIccPara.getReservedSP());

            // The slot is passed through unchanged; only the parameter object is converted.
            delegate.setParamSP(slot, iccPara );

        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public void lightSP(boolean status) throws SPICCException {
        try {
            delegate.lightSP(status);
        }catch (com.dorvafen.spiralis.icc.SPICCException e){
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public byte[] cmdExchangeSP(byte slot, byte[] cmd) throws SPICCException {
        // Same null rule as setParamSP: no driver call and no log entry.
        if(cmd == null){
           throw new SPICCException(EIccReturnsSP.INVALID_PARAMETER);
        }
        try {
            // Command and response bytes pass through unchanged. No length check is made here, so
            // any size limit is left to the driver.
            return delegate.cmdExchangeSP(slot, cmd);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public byte[] isoCommandSP(byte slot, byte[] commIn) throws SPICCException {

        if(commIn == null){
            throw new SPICCException(EIccReturnsSP.INVALID_PARAMETER);
        }

        try {
            return delegate.isoCommandSP(slot, commIn);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public SPApduRespInfo isoCommandByApduSP(byte slot, SPApduSendInfo spApduSendInfo) throws SPICCException {

        // Only the request object itself is checked. Null fields inside it, such as the input
        // data, are copied across and left for the driver to judge.
        if(spApduSendInfo == null){
            throw new SPICCException(EIccReturnsSP.INVALID_PARAMETER);
        }

        try {

            // Copies the command, input data, Lc and Le into the Dorvafen request type; the
            // response is copied back field by field below.
            com.dorvafen.spiralis.icc.SPApduSendInfo send = new com.dorvafen.spiralis.icc.SPApduSendInfo();
            send.setCommandSP(spApduSendInfo.getCommandSP());
            send.setDataInSP(spApduSendInfo.getDataInSP());
            send.setLcSP(spApduSendInfo.getLcSP());
            send.setLeSP(spApduSendInfo.getLeSP());

            // The driver's response type comes from its picc package even though this is a contact
            // ICC call. The SP side matches this, since SPApduRespInfo is imported from the SP
            // picc package.
            com.dorvafen.spiralis.picc.SPApduRespInfo dorvafen = delegate.isoCommandByApduSP(slot, send );
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }

            // The SP response is built only after the null check, so a missing driver response
            // gives GENERIC_ERROR rather than an empty object. Output data and both sw fields are
            // then copied.
            SPApduRespInfo calmeZa = new SPApduRespInfo();
            calmeZa.setGetDataOutSP(dorvafen.getGetDataOutSP());
            calmeZa.setSwaSP(dorvafen.getSwaSP());
            calmeZa.setSwbSP(dorvafen.getSwbSP());


            return calmeZa;


        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public SPICardAT24Cxx getCardAT24CxxSP() throws SPICCException {
        try {
            com.dorvafen.spiralis.icc.SPICardAT24Cxx dorvafen =  delegate.getCardAT24CxxSP();
            // Every card getter below uses this same pattern. A null card object from the driver
            // becomes a logged GENERIC_ERROR; otherwise the driver card is wrapped in the matching
            // SP adapter.
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }
            // The Dorvafen card object is wrapped so callers only ever see the SP card interface.
            return new At24cxxAdapter(dorvafen);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public SPICardAT88SC153 getCardAT88SC153SP() throws SPICCException {
        try {
            com.dorvafen.spiralis.icc.SPICardAT88SC153 dorvafen =  delegate.getCardAT88SC153SP();
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }
            return new DorvafenAT88SC153Adapter(dorvafen);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public SPICardSle4428 getCardSle4428SP() throws SPICCException {
        try {
            com.dorvafen.spiralis.icc.SPICardSle4428 dorvafen = delegate.getCardSle4428SP();
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }
            return new CardSle4428Adapter(dorvafen);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }

    }

    @Override
    public SPICardSle4442 getCardSle4442SP() throws SPICCException {


        try {
            com.dorvafen.spiralis.icc.SPICardSle4442 dorvafen = delegate.getCardSle4442SP();
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }

            return new CardSle4442Adapter(delegate.getCardSle4442SP());

        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public SPICardAT88SC1608 getCardAT88SC1608SP() throws SPICCException {
        try {
            com.dorvafen.spiralis.icc.SPICardAT88SC1608 dorvafen =  delegate.getCardAT88SC1608SP();
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }
            return new AT88SC1608CardAdapter(dorvafen);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public SPICardAT88SC102 getCardAT88SC102SP() throws SPICCException {
        try {
            com.dorvafen.spiralis.icc.SPICardAT88SC102 dorvafen =  delegate.getCardAT88SC102SP();
            if(dorvafen == null){
                InstanceHolder.getInstance().logError(EIccReturnsSP.GENERIC_ERROR.ordinal(), EIccReturnsSP.GENERIC_ERROR.toString());
                throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
            }
            return new DorvafenAt88sc102Card(dorvafen);
        } catch (com.dorvafen.spiralis.icc.SPICCException e) {
            InstanceHolder.getInstance().logError(e.getCodeError(), e.getMessage());
            throw new SPICCException(IccEnumResolver.getIccReturnsByOrdinal(e.getCodeError()));
        }
    }

}
