/*
 * Adapts an IBase device base to the SPIBase interface by forwarding each call to the wrapped
 * base. Any BaseException is logged as a warning through InstanceHolder and rethrown as an
 * SPBaseException, whose return code BaseReturnsMapper.fromCode derives from the error code.
 * getBaseExInfoSP also copies eight info fields into a new SPBaseExInfo and reports a null info as
 * GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.base.BaseExInfo;
import br.com.brariren.base.BaseException;
import br.com.brariren.base.IBase;
import br.com.brariren.base.impl.Base;
import br.com.calmeza.base.SPBaseExInfo;
import br.com.calmeza.base.SPBaseException;
import br.com.calmeza.base.SPIBase;
import br.com.calmeza.base.enums.EBaseReturnsSP;

public final class BaseAdapter implements SPIBase {

    /**
     * Typed as the IBase interface, although the constructor only accepts the concrete Base.
     */
    public final IBase base;

    public BaseAdapter(Base base) {
        this.base = base;
    }

    @Override
    public void updateBaseFirmwareSP(String newFirmwarePath) throws SPBaseException {
        final IBase base = this.base;
        try {
            base.updateBaseFirmware(newFirmwarePath);
        } catch (BaseException e) {
            // The original message is logged here because the rethrown SPBaseException carries
            // only the mapped return code.
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
            throw new SPBaseException(BaseReturnsMapper.fromCode(e.getCodeError()));
        }
    }

    @Override
    public void baseRebootSP() throws SPBaseException {
        final IBase base = this.base;
        try {
            base.baseReboot();
        } catch (BaseException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
            throw new SPBaseException(BaseReturnsMapper.fromCode(e.getCodeError()));
        }
    }

    @Override
    public SPBaseExInfo getBaseExInfoSP() throws SPBaseException {
        final IBase base = this.base;
        // Created before the call and filled only on success, so a caller never gets a partly
        // copied object; every failure path throws instead.
        final SPBaseExInfo retorno = new SPBaseExInfo();

        try {
            final BaseExInfo info = base.getBaseExInfo();
            if (info == null) {
                // A null info is not a BaseException, so it gets its own warning and the fixed
                // GENERIC_ERROR code instead of a mapped one.
                InstanceHolder.getInstance().w("BaseExInfo", "BaseExInfo info is null");
                throw new SPBaseException(EBaseReturnsSP.GENERIC_ERROR);
            } else {
                retorno.setBoard(info.getBoard());
                retorno.setFontInfoSP(info.getFontInfo());
                retorno.setBootVersionSP(info.getBootVersion());
                retorno.setExsnSP(info.getExsn());
                retorno.setMacSP(info.getMac());
                retorno.setMonitorVersionSP(info.getMonitorVersion());
                retorno.setPnSP(info.getPn());
                retorno.setSnSP(info.getSn());
            }
        } catch (BaseException e) {
            InstanceHolder.getInstance().w(e.getCodeError(), e.getMessage());
            throw new SPBaseException(BaseReturnsMapper.fromCode(e.getCodeError()));
        }

        return retorno;
    }
}
