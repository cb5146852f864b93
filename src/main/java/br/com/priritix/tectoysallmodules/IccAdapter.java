/*
 * Bridges the SP contact-card interface SPIIcc to the Pax IIcc reader: each method calls the
 * matching operation on the device. SP parameter objects are converted to Pax ones on the way in,
 * and Pax results to SP ones on the way out. Any IccDevException is handed to
 * IccErrorMapper.throwIccError. The value returned after the catch (null, false or an empty array)
 * is what the caller gets if that call returns instead of throwing. Adapters for the memory-card
 * types are created on first request and then reused from fields.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPApduSendInfo;
import br.com.calmeza.icc.SPICardAT24Cxx;
import br.com.calmeza.icc.SPICardAT88SC102;
import br.com.calmeza.icc.SPICardAT88SC153;
import br.com.calmeza.icc.SPICardAT88SC1608;
import br.com.calmeza.icc.SPICardSle4428;
import br.com.calmeza.icc.SPICardSle4442;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.icc.SPIccPara;
import br.com.calmeza.picc.SPApduRespInfo;

import com.pax.dal.IIcc;
import com.pax.dal.entity.ApduRespInfo;
import com.pax.dal.entity.ApduSendInfo;
import com.pax.dal.entity.IccPara;
import com.pax.dal.exceptions.IccDevException;

/**
 * Classe responsável por servir de "Ponte" entre a API de ICC (SPIIcc) e o SDK da Pax,
 * repassando as chamadas ao leitor de cartão com contato da Pax.
 */
public final class IccAdapter implements SPIIcc {

    /**
     * Pax reader that every call goes to; fixed at construction.
     */
    public final IIcc device;
    /**
     * Each card field starts null and is filled by its getter the first time it is requested;
     * later calls return that same adapter.
     */
    public CardAT88SC153Adapter card153Adapter;
    public At88sc102Adapter card102Adapter;
    public AT24CxxErrorAdapter cardAt24CxxAdapter;
    public PaxAT88SC1608Adapter card1608Adapter;
    public Sle4428CardAdapter sle4428Adapter;
    public Sle4442CardAdapter sle4442Adapter;

    public IccAdapter(IIcc device) {
        this.device = device;
    }

    @Override
    public void autoRestSP(byte slotNo, boolean mode) {
        try {
            device.autoResp(slotNo, mode);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
    }

    @Override
    public void closeSP(byte slotNo) {
        try {
            device.close(slotNo);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
    }

    @Override
    public byte[] cmdExchangeSP(byte bt, byte[] result) {
        try {
            return device.cmdExchange(bt, result);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
        // Reached only when the error mapper returns without throwing; the caller then gets null
        // instead of a response.
        return null;
    }

    @Override
    public boolean detectSP(byte slotNo) {
        try {
            return device.detect(slotNo);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
        // Same fallback as above: a failed detection that the mapper does not throw on comes back
        // as false.
        return false;
    }

    @Override
    public SPICardAT24Cxx getCardAT24CxxSP() {
        // device.getCardAT24Cxx() is called only on the first request; the same pattern repeats in
        // the five card getters below.
        if (this.cardAt24CxxAdapter == null) {
            this.cardAt24CxxAdapter = new AT24CxxErrorAdapter(device.getCardAT24Cxx());
        }
        return this.cardAt24CxxAdapter;
    }

    @Override
    public SPICardAT88SC102 getCardAT88SC102SP() {
        if (this.card102Adapter == null) {
            this.card102Adapter = new At88sc102Adapter(device.getCardAT88SC102());
        }
        return this.card102Adapter;
    }

    @Override
    public SPICardAT88SC153 getCardAT88SC153SP() {
        if (this.card153Adapter == null) {
            this.card153Adapter = new CardAT88SC153Adapter(device.getCardAT88SC153());
        }
        return this.card153Adapter;
    }

    @Override
    public SPICardAT88SC1608 getCardAT88SC1608SP() {
        if (this.card1608Adapter == null) {
            this.card1608Adapter = new PaxAT88SC1608Adapter(device.getCardAT88SC1608());
        }
        return this.card1608Adapter;
    }

    @Override
    public SPICardSle4428 getCardSle4428SP() {
        if (this.sle4428Adapter == null) {
            this.sle4428Adapter = new Sle4428CardAdapter(device.getCardSle4428());
        }
        return this.sle4428Adapter;
    }

    @Override
    public SPICardSle4442 getCardSle4442SP() {
        if (this.sle4442Adapter == null) {
            this.sle4442Adapter = new Sle4442CardAdapter(device.getCardSle4442());
        }
        return this.sle4442Adapter;
    }

    @Override
    public byte[] initSP(byte slot) {
        try {
            return device.init(slot);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
        // Unlike cmdExchangeSP, the fallback here is an empty array, not null.
        return new byte[0];
    }

    @Override
    public SPApduRespInfo isoCommandByApduSP(byte slotNo, SPApduSendInfo sendInfo) {
        ApduRespInfo respInfo;
        // The SP response and the Pax request are built before the try, so a null sendInfo fails
        // with a NullPointerException that does not pass through IccErrorMapper.
        SPApduRespInfo infoSP = new SPApduRespInfo();
        ApduSendInfo si = new ApduSendInfo();
        si.setCommand(sendInfo.getCommandSP());
        si.setDataIn(sendInfo.getDataInSP());
        si.setLc(sendInfo.getLcSP());
        si.setLe(sendInfo.getLeSP());
        try {
            respInfo = device.isoCommandByApdu(slotNo, si);
            // Only the output data and the swA and swB status values are copied back into the SP
            // object.
            infoSP.setGetDataOutSP(respInfo.getDataOut());
            infoSP.setSwaSP(respInfo.getSwA());
            infoSP.setSwbSP(respInfo.getSwB());
            return infoSP;
        } catch (IccDevException e) {
            e.printStackTrace();
            IccErrorMapper.throwIccError(e);
        }
        return null;
    }

    @Override
    public byte[] isoCommandSP(byte slotNo, byte[] apduSend) {
        try {
            return device.isoCommand(slotNo, apduSend);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
        return new byte[0];
    }

    @Override
    public void lightSP(boolean isContactedCard) {
        try {
            device.light(isContactedCard);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
    }

    @Override
    public SPIccPara readParamSP(byte slot) {
        // The three APDU-format fields are copied into a new SPIccPara only after readParam
        // succeeds; a device error skips the copy, and the method falls through to null.
        IccPara para = null;
        SPIccPara siccPara = new SPIccPara();
        try {
            para = device.readParam(slot);
            siccPara.setApdu_format_valSP(para.getApdu_format_val());
            siccPara.setApdu_format_wSP(para.getApdu_format_w());
            siccPara.setReservedSP(para.getReserved());
            return siccPara;
        } catch (IccDevException e) {
            e.printStackTrace();
            IccErrorMapper.throwIccError(e);
        }
        return null;
    }

    @Override
    public void setParamSP(byte slot, SPIccPara para) {
        // Fills the Pax IccPara from the SP values before the call, the reverse of readParamSP,
        // using the same three fields.
        IccPara iccPara = new IccPara();
        iccPara.setApdu_format_val(para.getApdu_format_valSP());
        iccPara.setApdu_format_w(para.getApdu_format_wSP());
        iccPara.setReserved(para.getReservedSP());
        try {
            device.setParam(slot, iccPara);
        } catch (IccDevException e) {
            IccErrorMapper.throwIccError(e);
        }
    }

}
