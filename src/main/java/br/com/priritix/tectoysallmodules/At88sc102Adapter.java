/*
 * Wraps an AT88SC102 memory-card device so it fits the SP card interface, with each operation
 * passing its arguments straight to the matching device call. Each caught AT88SC102DevException
 * has its stack trace printed and is handed to translateError, which turns its numeric error code
 * into an EAT88SC102SP value and throws SPAT88SC102Exception in its place. None of the methods
 * declares a throws clause, so that exception is unchecked and reaches callers undeclared. Only
 * readStringSP returns a value.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC102Exception;
import br.com.calmeza.icc.SPICardAT88SC102;
import br.com.calmeza.icc.enums.EAT88SC102SP;

import com.pax.dal.exceptions.AT88SC102DevException;
import com.pax.dal.memorycard.ICardAT88SC102;

public final class At88sc102Adapter implements SPICardAT88SC102 {

    /**
     * The device handle is used as given; the adapter keeps no power or session state of its own,
     * so call order such as powering on before reads is left to the device.
     */
    public final ICardAT88SC102 card;

    public At88sc102Adapter(ICardAT88SC102 card) {
        this.card = card;
    }

    @Override
    public void blockErWriteSP(int addr) {
        try {
            card.blockErWrite(addr);
        } catch (AT88SC102DevException e) {
            // The trace goes to standard error; translateError then throws, so this method never
            // returns normally after a device failure.
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void eraseAZSL2SP(int addr, byte[] dataIn) {
        try {
            card.eraseAZSL2(addr, dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void fusePGMSP(int fuse) {
        try {
            card.fusePGM(fuse);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public byte[] readStringSP(int addr, int len) {
        try {
            return card.readString(addr, len);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
            // Never reached, because translateError always throws; this return exists only because
            // translateError is declared void, so the method would not compile without it.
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
    public void updateSCSP(byte[] dataIn) {
        try{
            card.updateSC(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void verifySCSP(byte[] dataIn) {
        try{
            card.verifySC(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeAZSL1SP(int addr, int len, byte[] dataIn) {
        try{
            // This calls writeAZSL1 on the card.
            card.writeAZSL1(addr, len, dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeAZSL2SP(int addr, int len, byte[] dataIn) {
        try{
            card.writeAZSL2(addr, len, dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeCPZSP(byte[] dataIn) {
        try{
            card.writeCPZ(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeEC2SP(byte[] dataIn) {
        try{
            card.writeEC2(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeEZ1SP(byte[] dataIn) {
        try{
            card.writeEZ1(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeEZ2SP(byte[] dataIn) {
        try{
            card.writeEZ2(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeIZSP(byte[] dataIn) {
        try{
            card.writeIZ(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    @Override
    public void writeMTZSP(byte[] dataIn) {
        try{
            card.writeMTZ(dataIn);
        } catch (AT88SC102DevException e) {
            e.printStackTrace();
            translateError(e);
        }
    }

    // Maps the device error code to the SP error and always throws it
    public static void translateError(AT88SC102DevException e){
        EAT88SC102SP response;
        // Example: a device error code of -5 selects AT88SC102_LEN_ERR and 99 selects CONN_ERR;
        // each negative code from -1 to -9 gets its own AT88SC102_ value, while 98, 99, 100 and
        // 102 map to the parameter, connection, availability and disabled values.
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
            // Any code without a case, such as 0, 101 or -10, falls back to GENERIC_ERROR, so
            // every device error leaves with some mapped value.
            default:
                response = EAT88SC102SP.GENERIC_ERROR; break;
        }
        // The throw is unconditional, and the exception carries only the mapped enum, not the
        // device exception, so the stack trace printed by the caller is the only record of the
        // original.
        throw new SPAT88SC102Exception(response);
    }
}
