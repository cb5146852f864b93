/*
 * Supplies default device-information behavior. Only the product name is available, taken from the
 * Android model string; every other query throws NOT_AVAILABLE until a subclass overrides it. The
 * read and write wrappers take numeric ids, convert them to enum values, call the overridable
 * getters or setter, and copy strings as bytes into caller buffers. They return 0 on success, the
 * GediException's own code, or INFO_ERROR for any other exception.
 */
package br.com.alvonia.gedi;

import android.os.Build;

import br.com.alvonia.Logger;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_ControlNumber;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_Module;
import br.com.alvonia.gedi.enums.GEDI_INFO_e_ModuleEng;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IINFO;
import repackage.br.com.alvonia.easylayer.utils.Ret;

public abstract class InfoBase implements IINFO {

    private final static Logger logger = Logger.getLogger(InfoBase.class.getName());

    @Override
    public String ControlNumberGet(GEDI_INFO_e_ControlNumber eControlNumber) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public String FirmwareVersionGet() throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public String ModuleVersionGet(GEDI_INFO_e_Module eModule) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    public String getModuleVersionEng(GEDI_INFO_e_ModuleEng eModuleEng) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    public void setControlNumber(GEDI_INFO_e_ControlNumber eControlNumber, String pValue) throws GediException {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public String ProductNameGet() throws GediException {
        return Build.MODEL;
    }

    /**
     * The copy length comes from the string's character count, capped at 20, and no terminator is
     * written. For example, a 25-character ASCII name fills bytes 0 to 19. A buffer shorter than
     * that count yields INFO_ERROR.
     */
    final int readProductName(byte[] productNameBuff) {
        try {
            String strProductName = ProductNameGet();
            int length = strProductName.length() <= 20 ? strProductName.length() : 20;
            System.arraycopy(strProductName.getBytes("UTF-8"), 0, productNameBuff, 0, length);

            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            logger.error("[ModuleVersionGet]", e);
            return Ret.INFO_ERROR.getValue();
        }
    }

    /**
     * Copies the text's bytes with the character count as length and writes no terminator. With
     * the base getter, this always returns NOT_AVAILABLE's code.
     */
    public final int readControlNumber(int typeID, byte[] controlNumberBuff) {
        try {
            GEDI_INFO_e_ControlNumber eControlNumber = GEDI_INFO_e_ControlNumber.valueOf(typeID);

            String ControlNumberStr = ControlNumberGet(eControlNumber);
            System.arraycopy(ControlNumberStr.getBytes("UTF-8"), 0, controlNumberBuff, 0, ControlNumberStr.length());
            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            logger.error("[ControlNumberGet]", e);
            return Ret.INFO_ERROR.getValue();
        }
    }

    /**
     * Copies at most 21 bytes and then writes 0 at index length, so the buffer needs one byte more
     * than the text. For example, a 30-character version fills bytes 0 to 20 and puts 0 at index
     * 21, which needs a 22-byte buffer. Unlike the other readers, getBytes here uses the platform
     * default charset.
     */
    public final int readFirmwareVersion(byte[] firmwareVersionBuff) {
        try {
            String firmwareVersionStr = FirmwareVersionGet();
            int length = firmwareVersionStr.length() > 21 ? 21 : firmwareVersionStr.length();
            System.arraycopy(firmwareVersionStr.getBytes(), 0, firmwareVersionBuff, 0, length);
            firmwareVersionBuff[length] = 0;
            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            logger.error("[FirmwareVersionGet]", e);
            return Ret.INFO_ERROR.getValue();
        }
    }

    /**
     * Both module readers copy the version text with no length cap and no terminator, so verBuff
     * must be at least as long as the string. This variant resolves ids through
     * GEDI_INFO_e_ModuleEng and getModuleVersionEng.
     */
    final int readModuleVersionEng(int type, byte[] verBuff) {
        try {
            GEDI_INFO_e_ModuleEng eModuleEng = GEDI_INFO_e_ModuleEng.valueOf(type);

            String ver = getModuleVersionEng(eModuleEng);
            System.arraycopy(ver.getBytes("UTF-8"), 0, verBuff, 0, ver.length());

            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            logger.error("[ModuleVersionGetEng]", e);
            return Ret.INFO_ERROR.getValue();
        }
    }

    /**
     * Resolves ids through GEDI_INFO_e_Module and the interface's ModuleVersionGet.
     */
    final int readModuleVersion(int type, byte[] verBuff) {
        try {
            GEDI_INFO_e_Module eModule = GEDI_INFO_e_Module.valueOf(type);

            String ver = ModuleVersionGet(eModule);
            System.arraycopy(ver.getBytes("UTF-8"), 0, verBuff, 0, ver.length());

            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            logger.error("[ModuleVersionGet]", e);
            return Ret.INFO_ERROR.getValue();
        }
    }

    /**
     * Decodes the whole pValue array with the platform default charset, so any trailing bytes in
     * the buffer become part of the value passed to setControlNumber. The base setter throws
     * NOT_AVAILABLE.
     */
    public final int writeControlNumber(int typeID, byte[] pValue) {
        try {
            GEDI_INFO_e_ControlNumber eControlNumber = GEDI_INFO_e_ControlNumber.valueOf(typeID);

            setControlNumber(eControlNumber, new String(pValue));
            return 0;
        } catch (GediException e) {
            return e.getErrorCode().getValue();
        } catch (Exception e) {
            logger.error("[ControlNumberGet]", e);
            return Ret.INFO_ERROR.getValue();
        }
    }
}
