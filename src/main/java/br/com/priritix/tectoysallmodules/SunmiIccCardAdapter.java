/*
 * Adapts Sunmi payment-hardware card reading to the SPIIcc interface by splitting the work between
 * two objects. The ReadCardOptV2 reader handles cardOff, raw exchange and structured APDUs, while
 * the SPIICC object answers detectSP and isoCommandSP. Methods that use the reader first convert
 * the slot with IccCardTypes.toCardType; the delegated ones pass the slot as given.
 * RemoteException and the SPIICC library's own SPICCException are rethrown as this interface's
 * SPICCException with GENERIC_ERROR. Four memory-card getters build a new adapter over the same
 * reader on each call, while the two other card types, reset, light and the parameter methods
 * throw METHOD_UNAVAILABLE.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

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

import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

import sunmi.paylib.adapter.spiicc.SPIICC;

public final class SunmiIccCardAdapter implements SPIIcc {

    /**
     * Only detectSP and isoCommandSP use this object.
     */
    public final SPIICC sunmiIcc;
    /**
     * Shared by closeSP, cmdExchangeSP, isoCommandByApduSP and every card adapter returned by the
     * getters.
     */
    public final ReadCardOptV2 sunmiReader;

    /**
     * @param readCardOptV2 Instancia de {@link ReadCardOptV2} para acessar operações de smart card.
     * @param spiicc Instancia de {@link SPIICC} para acessar operações padrão de ICC.
     */
    public SunmiIccCardAdapter(ReadCardOptV2 readCardOptV2, SPIICC spiicc) {
        this.sunmiReader = readCardOptV2;
        this.sunmiIcc = spiicc;
    }

    @Override
    public void autoRestSP(byte slot, boolean enable) throws SPICCException {
        // Unlike PosIccCardAdapter, reset is not offered here, whatever the value of enable.
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void closeSP(byte slotSP) throws SPICCException {
        try {
            //Tipagem.
            byte slot = IccCardTypes.toCardType(slotSP);

            //SDK.
            sunmiReader.cancelCheckCard();
            // Pending card checks are cancelled before cardOff is called on the converted slot.
            // Only RemoteException is mapped; other runtime exceptions propagate unchanged.
            sunmiReader.cardOff(slot);
        } catch (RemoteException e) {
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] cmdExchangeSP(byte slotSP, byte[] commandBuffer) throws SPICCException {
        try {
            //Tipagem.
            byte slot = IccCardTypes.toCardType(slotSP);
            // smartCardExchange fills this fixed 260-byte buffer, and its return value is treated
            // as the reply length.
            byte[] returnData = new byte[260];

            //SDK.
            int length = sunmiReader.smartCardExchange(slot, commandBuffer, returnData);
            // The reply is cut to that length, and a negative return gives an empty array. For
            // example, 12 keeps the first 12 bytes and -1 yields new byte[0].
            return java.util.Arrays.copyOf(returnData, Math.max(length, 0));
        } catch (RemoteException e) {
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public boolean detectSP(byte slot) throws SPICCException {
        // The raw slot goes to SPIICC unconverted. The library's own exception type is caught by
        // its full name and replaced with GENERIC_ERROR.
        try {
            //Delegate.
            return sunmiIcc.detectSP(slot);
        } catch (sunmi.paylib.adapter.exception.SPICCException e) {
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public SPICardAT24Cxx getCardAT24CxxSP() {
        // Each call creates a new adapter sharing sunmiReader, and no instance is cached. The same
        // holds for the other three getters that return adapters.
        return new ReadCardAT24CxxAdapter(sunmiReader);
    }


    @Override
    public SPICardAT88SC102 getCardAT88SC102SP() throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }


    @Override
    public SPICardAT88SC153 getCardAT88SC153SP() throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPICardAT88SC1608 getCardAT88SC1608SP() {
        return new SunmiAT88SC1608Adapter(sunmiReader);
    }

    @Override
    public SPICardSle4428 getCardSle4428SP() {
        return new Sle4428Adapter(sunmiReader);
    }

    @Override
    public SPICardSle4442 getCardSle4442SP() {
        return new SunmiSle4442Card(sunmiReader);
    }

    @Override
    public SPApduRespInfo isoCommandByApduSP(byte slotSP, SPApduSendInfo spApduSendInfo) throws SPICCException {
        try {
            //Tipagem.
            byte slot = IccCardTypes.toCardType(slotSP);

            //SDK.
            ApduSendV2 apduSendV2 = new ApduSendV2();
            ApduRecvV2 apduRecvV2 = new ApduRecvV2();

            // The request fields are copied as given, with lc and le narrowed from int to short.
            apduSendV2.command = spApduSendInfo.getCommandSP();
            apduSendV2.dataIn = spApduSendInfo.getDataInSP();
            apduSendV2.lc = (short) spApduSendInfo.getLcSP();
            apduSendV2.le = (short) spApduSendInfo.getLeSP();

            //Delegate.
            sunmiReader.apduCommand(slot, apduSendV2, apduRecvV2);

            //Tipagem.
            SPApduRespInfo respInfo = new SPApduRespInfo();

            // The status bytes and response data are read from apduRecvV2 after the call and
            // returned in a new SPApduRespInfo.
            respInfo.setSwbSP(apduRecvV2.swb);
            respInfo.setSwaSP(apduRecvV2.swa);
            respInfo.setGetDataOutSP(apduRecvV2.outData);

            return respInfo;
        } catch (RemoteException e) {
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] isoCommandSP(byte slot, byte[] data) throws SPICCException {
        try {
            // Delegates with the unconverted slot, like detectSP.
            return sunmiIcc.isoCommandSP(slot, data);
        } catch (sunmi.paylib.adapter.exception.SPICCException e) {
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }


    }

    @Override
    public void lightSP(boolean status) throws SPICCException {
        throw  new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPIccPara readParamSP(byte slot) throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setParamSP(byte slot, SPIccPara spIccPara) throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public byte[] initSP(byte slot) {
        // initSP touches no hardware and always returns an empty array, so this adapter gives no
        // attribute data.
        return new byte[0];
    }



}
