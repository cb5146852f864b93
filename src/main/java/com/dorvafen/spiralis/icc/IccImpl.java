/*
 * Singleton IC card interface that drives the contact reader through Hardware. mIsPowerOn tracks
 * power: the exchange methods power the card on at first use, and closeSP powers it off and clears
 * the flag. isoCommandByApduSP builds an APDU from the send info and sends it. When auto response
 * is on and the reply's SW1 is 0x61, it sends one GET RESPONSE and merges the result through
 * IccCardUtils. detectSP runs an IccCardSearchThread and waits for it to finish. The slot argument
 * is only logged, and every exchange uses channel 0.
 */
package com.dorvafen.spiralis.icc;

import android.os.Bundle;

import com.dorvafen.spiralis.EGenericsReturnsSP;
import com.dorvafen.spiralis.listener.IIccCardListener;
import com.dorvafen.spiralis.picc.SPApduRespInfo;
import com.dorvafen.spiralis.util.BytesUtil;
import com.dorvafen.spiralis.util.Hardware;
import com.dorvafen.spiralis.util.Log;

import java.util.Arrays;

public class IccImpl implements SPIIcc {
    private final String TAG = getClass().getSimpleName();

    /**
     * Set by autoRestSP; while false, 0x61 replies go back to the caller unchanged.
     */
    private boolean mIsAutoResp = false;
    private boolean mIsPowerOn = false;

    /**
     * Static and created with the first instance; setParamSP replaces it.
     */
    private static SPIccPara mSPIccPara;

    private static IccImpl iccImpl = null;

    private IccCardSearchThread thread;

    /**
     * SW1 value that triggers GET RESPONSE; SW2 then gives the byte count to fetch.
     */
    private final static byte NEED_GET_RESPONSE=(byte)0x61;


    private IccImpl() {
    }

    /**
     * Synchronized, so concurrent first callers get one instance and one parameter object.
     */
    public synchronized static IccImpl getInstance() {

        if (iccImpl == null) {
            iccImpl = new IccImpl();

            mSPIccPara = new SPIccPara();
        }

        return iccImpl;
    }

    @Override
    public void autoRestSP(byte slot, boolean isAutoResp) throws SPICCException {

        Log.d(TAG, "######autoRestSP######");

        Log.d(TAG, "slot:" + slot);
        Log.d(TAG, "isAutoResp:" + isAutoResp);

        mIsAutoResp = isAutoResp;
    }

    @Override
    public void closeSP(byte slot) throws SPICCException {

        Log.d(TAG, "######closeSP######");

        Log.d(TAG, "slot:" + slot);

        // Powers off only when this class powered on, and clears the flag so the next exchange
        // powers on again.
        if (mIsPowerOn) {

            Hardware.IcCardPowerOff();

            mIsPowerOn = false;
        }
    }

    @Override
    public byte[] cmdExchangeSP(byte slot, byte[] dataIn) throws SPICCException {

        Log.d(TAG, "######cmdExchangeSP######");

        Log.d(TAG, "dataIn:" + BytesUtil.bytes2HexString(dataIn));

        if (dataIn == null) return null;

        // If power-on fails the flag stays false and the exchange is still sent; the next call
        // tries power-on again.
        if (!mIsPowerOn) {

            if (Hardware.IcCardPowerOn() == 0) {

                mIsPowerOn = true;
            }
        }

        byte[]         dataRcv;

        dataRcv = new byte[256];


        int len = Hardware.IcCardComm(0, dataIn, dataIn.length, dataRcv);

        // A non-negative count returns exactly that many bytes; a negative one returns the whole
        // 256-byte buffer.
        return len >= 0 ? Arrays.copyOf(dataRcv, len) : dataRcv;
    }

    @Override
    public boolean detectSP(byte slot) throws SPICCException {
        Log.d(TAG, "######detectSP######");
        try
        {
            // Cancels any earlier search through the shared static flag and waits for it to end
            // before starting a new one.
            if (thread != null)
            {
                IccCardSearchThread.setUserCancelCheckCard();
                thread.join();
                thread = null;
            }

            // The listener is empty; the result is read from the thread after join. The 60-second
            // timeout means this call can block about that long.
            thread = new IccCardSearchThread(new IIccCardListener() {
                @Override
                public void onSearchResult(int retCode, Bundle bundle) {

                }
            }, 60, slot);

            thread.start();
            thread.join();
        } catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        return thread.isDetected();
    }

    @Override
    public SPICardAT24Cxx getCardAT24CxxSP() throws SPICCException {
        return CardAT24CxxImpl.getInstance();
    }

    @Override
    public SPICardAT88SC102 getCardAT88SC102SP() throws SPICCException {
        return CardAT88SC102Impl.getInstance();
    }

    @Override
    public SPICardAT88SC153 getCardAT88SC153SP() throws SPICCException {
        return CardAT88SC153Impl.getInstance();
    }

    @Override
    public SPICardAT88SC1608 getCardAT88SC1608SP() throws SPICCException {
        return CardAT88SC1608Impl.getInstance();
    }

    @Override
    public SPICardSle4428 getCardSle4428SP() throws SPICCException {
        return CardSle4428Impl.getInstance();
    }

    @Override
    public SPICardSle4442 getCardSle4442SP() throws SPICCException {
        return CardSle4442Impl.getInstance();
    }

    @Override
    public byte[] initSP(byte slot) throws SPICCException {

        Log.d(TAG, "######initSP######");

        // initSP always throws METHOD_UNAVAILABLE.
        throw new SPICCException(EGenericsReturnsSP.METHOD_UNAVAILABLE.getCode());
    }

    @Override
    public SPApduRespInfo isoCommandByApduSP(byte slot, SPApduSendInfo spApduSendInfo) throws SPICCException {

        Log.d(TAG, "######isoCommandByApduSP######");
        Log.d(TAG, "slot:" + slot);

        if (!mIsPowerOn) {

            int ret;
            ret = Hardware.IcCardPowerOn();
            // Unlike the other exchanges, a failed power-on here returns an empty response without
            // sending anything.
            if (ret != 0) {

                return new SPApduRespInfo();
            }

            mIsPowerOn = true;
        }
        SPApduRespInfo spApduRespInfo = new SPApduRespInfo();

        // CLA INS P1 P2 [Lc data] Le
        byte apdDCommand[] = new byte[spApduSendInfo.getLcSP() > 0 ? 6 + spApduSendInfo.getLcSP() : 5];

        byte[] dataRcv;

        int  iRet;

        byte SOS;

        int offset = 0;

        // getCommandSP must hold at least 4 bytes, and getDataInSP at least Lc bytes.
        System.arraycopy(spApduSendInfo.getCommandSP(), 0, apdDCommand, offset, 4);
        offset += 4;

        if (spApduSendInfo.getLcSP() > 0) {
            // The cast keeps only the low 8 bits of Lc.
            apdDCommand[offset] = (byte) spApduSendInfo.getLcSP();
            offset += 1;

            System.arraycopy(spApduSendInfo.getDataInSP(), 0, apdDCommand, offset, spApduSendInfo.getLcSP());
            offset += spApduSendInfo.getLcSP();
        }
        // The cast keeps the low 8 bits, so Le 256 is sent as 0x00.
        apdDCommand[offset] = (byte) spApduSendInfo.getLeSP();
        Log.d(TAG, "Apdu Command:" + apdDCommand);

        dataRcv = new byte[256];

        Arrays.fill(dataRcv, (byte)0);

        iRet = Hardware.IcCardComm(0, apdDCommand, apdDCommand.length, dataRcv);

        // A reply count of 0 or less returns the empty response object.
        if (iRet > 0) {

            Log.d(TAG, "dataRcv:" + BytesUtil.bytes2HexString(dataRcv));

            spApduRespInfo = IccCardUtils.setAdpuRestInfoByRecv(dataRcv, iRet);

            // SW1 0x61: fetch the remaining data with GET RESPONSE
            if (mIsAutoResp && (spApduRespInfo.getSwaSP() == NEED_GET_RESPONSE)) {

                byte[] dataCommand;

                // The first reply's SW2 becomes Le of GET RESPONSE; for example, 61 1A leads to
                // sending 00 C0 00 00 1A.
                SOS = spApduRespInfo.getSwbSP();

                dataCommand = BytesUtil.hexString2Bytes("00C00000");
                dataCommand = BytesUtil.merage( dataCommand, new byte[]{SOS});

                dataRcv = new byte[256];

                iRet = Hardware.IcCardComm(0, dataCommand, dataCommand.length, dataRcv);
                // Only one GET RESPONSE is sent; a second 0x61 goes back to the caller as is.
                spApduRespInfo = IccCardUtils.getResponseMerge(spApduRespInfo,dataRcv,iRet);

            }


        }


        return spApduRespInfo;
    }

    @Override
    public byte[] isoCommandSP(byte slot, byte[] dataIn) throws SPICCException {
        Log.d(TAG, "######isoCommandSP######");
        Log.d(TAG, "slot:" + slot);
        byte[] dataRcv = new byte[256];
        if (!mIsPowerOn) {

            if (Hardware.IcCardPowerOn() == 0) {

                mIsPowerOn = true;
            }
        }
        // dataIn must not be null here, since its length is read directly.
        int len = Hardware.IcCardComm(0, dataIn, dataIn.length, dataRcv);

        return len >= 0 ? Arrays.copyOf(dataRcv, len) : dataRcv;
    }

    @Override
    public void lightSP(boolean isOpenLight) throws SPICCException {
        Log.d(TAG, "######lightSP######");
        if (isOpenLight)
        {
            Hardware.setLed(false, true, true, false);
        }else
        {
            Hardware.setLed(false, false, false, false);
        }
    }

    @Override
    public SPIccPara readParamSP(byte slot) throws SPICCException {
        Log.d(TAG, "######readParamSP######");
        Log.d(TAG, "slot:" + slot);
        // Returns the stored object itself, so changes the caller makes show in later reads.
        return mSPIccPara;
    }

    @Override
    public void setParamSP(byte slot, SPIccPara spIccPara) throws SPICCException {
        Log.d(TAG, "######setParamSP######");
        Log.d(TAG, "slot:" + slot);
        mSPIccPara = spIccPara;
    }
}
