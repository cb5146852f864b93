package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC102Exception;
import br.com.calmeza.icc.SPICardAT88SC102;
import br.com.calmeza.icc.enums.EAT88SC102SP;

import com.pax.dal.exceptions.AT88SC102DevException;
import com.pax.dal.memorycard.ICardAT88SC102;

/**
 * Adapts the AT88SC102 card. Every device exception is printed, then rethrown through
 * translateError as SPAT88SC102Exception.
 */
public final class At88sc102Adapter implements SPICardAT88SC102 {

    public final ICardAT88SC102 card;

    public At88sc102Adapter(ICardAT88SC102 card) {
        this.card = card;
    }

    @Override
    public void blockErWriteSP(int i) {
        try {
            card.blockErWrite(i);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void eraseAZSL2SP(int i, byte[] bArr) {
        try {
            card.eraseAZSL2(i, bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void fusePGMSP(int i) {
        try {
            card.fusePGM(i);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public byte[] readStringSP(int i, int i2) {
        try {
            return card.readString(i, i2);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
            // Unreachable because translateError always throws, but the compiler needs a return
            // here.
            return null;
        }
    }

    @Override
    public void resetSP() {
       try {
           card.reset();
       } catch (AT88SC102DevException e) {
           e.printStackTrace();
           translateError(e);
       }
   }

    @Override
    public void turnOffSP() {
        try {
            card.powerOff();
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void turnOnSP() {
        try{
            card.powerOn();
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void updateSCSP(byte[] bArr) {
        try{
            card.updateSC(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void verifySCSP(byte[] bArr) {
        try{
            card.verifySC(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeAZSL1SP(int i, int i2, byte[] bArr) {
        try{
            // This calls writeAZSL1 on the card.
            card.writeAZSL1(i, i2, bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeAZSL2SP(int i, int i2, byte[] bArr) {
        try{
            card.writeAZSL2(i, i2, bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeCPZSP(byte[] bArr) {
        try{
            card.writeCPZ(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeEC2SP(byte[] bArr) {
        try{
            card.writeEC2(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeEZ1SP(byte[] bArr) {
        try{
            card.writeEZ1(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeEZ2SP(byte[] bArr) {
        try{
            card.writeEZ2(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeIZSP(byte[] bArr) {
        try{
            card.writeIZ(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeMTZSP(byte[] bArr) {
        try{
            card.writeMTZ(bArr);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    // Maps the device error code to the SP error and always throws it
    public static void translateError(AT88SC102DevException e){
        EAT88SC102SP response;
        // Negative codes map to card-level errors. 98 to 102 map to adapter-level errors. Any
        // other value becomes GENERIC_ERROR.
        switch (e.getErrCode()){
            case -1:
                response = EAT88SC102SP.AT88SC102_CARD_NO_EXIST; break;
            case -2:
                response = EAT88SC102SP.AT88SC102_NO_POWER; break;
            case -3:
                response = EAT88SC102SP.AT88SC102_ADDR_ERR; break;
            case -4:
                response = EAT88SC102SP.AT88SC102_PGM_ERR; break;
            case -5:
                response = EAT88SC102SP.AT88SC102_LEN_ERR; break;
            case -6:
                response = EAT88SC102SP.AT88SC102_SCV_ERR; break;
            case -7:
                response = EAT88SC102SP.AT88SC102_EZ1V_ERR; break;
            case -8:
                response = EAT88SC102SP.AT88SC102_EZ2V_ERR; break;
            case -9:
                response = EAT88SC102SP.AT88SC102_NO_ALLOW; break;
            case 102:
                response = EAT88SC102SP.DISABLED_ERR; break;
            case 99:
                response = EAT88SC102SP.CONN_ERR; break;
            case 100:
                response = EAT88SC102SP.METHOD_UNAVAILABLE; break;
            case 98:
                response = EAT88SC102SP.INVALID_PARAMETER; break;
            default:
                response = EAT88SC102SP.GENERIC_ERROR; break;
        }
        throw new SPAT88SC102Exception(response);
    }
}
