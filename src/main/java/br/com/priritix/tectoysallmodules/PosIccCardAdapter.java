/*
 * Adapts a PosIccCardReader to the SPIIcc contact-card interface. Every slot argument is ignored,
 * and each call goes to the single reader held in the field. The methods that reach the reader,
 * except isoCommandByApduSP, catch any exception, pass its message to InstanceHolder's e method
 * and rethrow SPICCException with GENERIC_ERROR. The memory-card getters, cmdExchangeSP, lightSP
 * and the parameter methods always throw METHOD_UNAVAILABLE. detectSP opens the reader before
 * detecting, and the two APDU methods both go through transmitApdu but build their input and shape
 * their output differently.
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

import com.calmeza.pos.sdk.cardreader.PosCardReaderInfo;
import com.calmeza.pos.sdk.cardreader.PosIccCardReader;
import com.calmeza.pos.sdk.utils.PosByteArray;

public final class PosIccCardAdapter implements SPIIcc {
    /**
     * Shared by every method. The adapter never replaces it, and closeSP closes it without
     * clearing the reference.
     */
    public final PosIccCardReader reader;

    public PosIccCardAdapter(PosIccCardReader reader) {
        this.reader = reader;
    }

    /**
     * Resets only when enable is true; when it is false the call does nothing.
     */
    @Override
    public void autoRestSP(byte slot, boolean enable) throws SPICCException {
        try {
            if (enable) {
                reader.reset();
            }
        } catch (Exception e) {
            InstanceHolder.getInstance().e(e.getMessage());
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public void closeSP(byte slot) throws SPICCException {
        try {
            reader.close();
        } catch (Exception e) {
            InstanceHolder.getInstance().e(e.getMessage());
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    @Override
    public byte[] cmdExchangeSP(byte slot, byte[] cmd) throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public boolean detectSP(byte slot) throws SPICCException {
        try {
            //Tipagem.
            boolean hasCard;

            //SDK.
            reader.open();
            // The reader is opened again on every detectSP call before this. Only a detect result
            // of 0 counts as a card present; any other value, positive or negative, gives false
            // rather than an exception.
            int retCard = reader.detect();
            if (retCard == 0) {
                hasCard = true;
            } else {
                hasCard = false;
            }

            //Resultado
            return hasCard;
        } catch (Exception e) {
            InstanceHolder.getInstance().e(e.getMessage());
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * All six memory-card getters throw METHOD_UNAVAILABLE, so callers get no card-specific object
     * from this adapter.
     */
    @Override
    public SPICardAT24Cxx getCardAT24CxxSP() throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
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
    public SPICardAT88SC1608 getCardAT88SC1608SP() throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPICardSle4428 getCardSle4428SP() throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPICardSle4442 getCardSle4442SP() throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }


    @Override
    public byte[] initSP(byte slot) throws SPICCException {
        try {
            //Tipagem.
            byte[] attribute;

            //SDK.
            PosCardReaderInfo posCardReaderInfo = reader.getCardReaderInfo();

            //Resultado.
            if (posCardReaderInfo == null) {
                InstanceHolder.getInstance().e("getCardReaderInfo null");
                // A missing reader info yields an empty attribute array instead of an exception,
                // so callers must treat a zero-length result as no data.
                attribute = new byte[]{};
            } else {
                // mAttribute is handed back directly, with no copy made here.
                attribute = posCardReaderInfo.mAttribute;
            }

            return attribute;
        } catch (Exception e) {
            InstanceHolder.getInstance().e(e.getMessage());
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * Unlike the other methods, this one is not inside a try: SDK or array exceptions propagate
     * unwrapped, and a null SPApduSendInfo, command or (with Lc) data throws
     * NullPointerException.
     */
    @Override
    public SPApduRespInfo isoCommandByApduSP(byte slot, SPApduSendInfo spApduSendInfo) throws SPICCException {
        //Tipagem.
        SPApduRespInfo resultado = new SPApduRespInfo();
        PosByteArray outData = new PosByteArray();
        PosByteArray statusWord = new PosByteArray();
        // Header, then Lc and the data when there is data, then Le when it is given (256 goes as
        // 00).
        int lc = spApduSendInfo.getLcSP();
        int le = spApduSendInfo.getLeSP();
        int posAdd = spApduSendInfo.getCommandSP().length;
        // For a 4-byte header with lc 5 and le 0, the buffer is 4 + 1 + 5 = 10 bytes, with Lc at
        // index 4 and the data at indexes 5 to 9. With lc 0 and le 0 it holds only the 4 header
        // bytes.
        byte[] inputData = new byte[posAdd + (lc > 0 ? 1 + lc : 0) + (le > 0 ? 1 : 0)];

        //SDK.
        System.arraycopy(spApduSendInfo.getCommandSP(), 0, inputData, 0, posAdd);
        if (lc > 0) {
            inputData[posAdd] = (byte) lc;
            // Copies exactly lc bytes from the data array, so a data array shorter than lc throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(spApduSendInfo.getDataInSP(), 0, inputData, posAdd + 1, lc);
        }
        // Le always takes the last slot, which the length formula reserved only when le is greater
        // than 0.
        if (le > 0) inputData[inputData.length - 1] = (byte) le;

        int ret = reader.transmitApdu(inputData, outData, statusWord);

        // A nonzero transmit result throws directly, and this is the only SPICCException the
        // method raises itself.
        if (ret != 0) {
            InstanceHolder.getInstance().e("transmitApdu");
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }

        // The reply needs exactly two status bytes, and any other length returns null instead of
        // throwing.
        if (statusWord.buffer.length == 2) {
            // Unlike isoCommandSP, this uses the whole buffer arrays rather than their len fields.
            resultado.setGetDataOutSP(outData.buffer);
            resultado.setSwaSP(statusWord.buffer[0]);
            resultado.setSwbSP(statusWord.buffer[1]);
        } else {
            InstanceHolder.getInstance().e("status.len != 2");
            return null;
        }

        return resultado;
    }

    @Override
    public byte[] isoCommandSP(byte slot, byte[] commIn) throws SPICCException {
        try {
            //Tipagem
            byte[] commandOutput = new byte[]{};
            PosByteArray outData = new PosByteArray();
            PosByteArray statusWord = new PosByteArray();

            //SDK.

            int ret = reader.transmitApdu(commIn, outData, statusWord);

            // A nonzero ret is not treated as an error here: the method returns the empty array
            // set above.
            if (ret == 0) {
                // Response data comes first and the status word last. For example, outData.len 3
                // and statusWord.len 2 give 5 bytes, with the status at indexes 3 and 4.
                commandOutput = new byte[outData.len + statusWord.len];
                // Skipping the copy when there is no response data leaves only the status word in
                // the result.
                if (outData.len != 0) {
                    System.arraycopy(outData.buffer, 0, commandOutput, 0, outData.len);
                }
                System.arraycopy(statusWord.buffer, 0, commandOutput, outData.len, statusWord.len);
            }

            return commandOutput;
        } catch (Exception e) {
            InstanceHolder.getInstance().e(e.getMessage());
            throw new SPICCException(EIccReturnsSP.GENERIC_ERROR);
        }
    }

    /**
     * lightSP and both parameter methods below always throw METHOD_UNAVAILABLE.
     */
    @Override
    public void lightSP(boolean status) throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public SPIccPara readParamSP(byte slot) throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }

    @Override
    public void setParamSP(byte slot, SPIccPara spIccPara) throws SPICCException {
        throw new SPICCException(EIccReturnsSP.METHOD_UNAVAILABLE);
    }
}
