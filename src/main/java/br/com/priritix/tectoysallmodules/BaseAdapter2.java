/*
 * Implements the SP base-station interface by passing each call to a Pax IBase. Any
 * BaseDevException is rethrown as an SPBaseException whose return code comes from
 * BaseErrorMapper.toBaseReturns. Lombok's @SneakyThrows lets the checked SPBaseException leave
 * methods whose interface signatures declare none.
 */
package br.com.priritix.tectoysallmodules;

import android.text.TextUtils;

import br.com.calmeza.base.SPBaseExInfo;
import br.com.calmeza.base.SPBaseException;
import br.com.calmeza.base.SPIBase;
import br.com.calmeza.base.enums.EBaseReturnsSP;

import com.pax.dal.IBase;
import com.pax.dal.entity.BaseExInfo;
import com.pax.dal.exceptions.BaseDevException;

import lombok.SneakyThrows;

public final class BaseAdapter2 implements SPIBase {

    /**
     * Pax device handle given at construction; every method forwards to it.
     */
    public final IBase base;

    public BaseAdapter2(IBase base) {
        this.base = base;
    }

    @SneakyThrows
    @Override
    public void baseRebootSP() {
        try {
            base.baseReboot();
        } catch (BaseDevException e) {
            throw new SPBaseException(BaseErrorMapper.toBaseReturns(e.getErrCode()));
        }
    }

    @SneakyThrows
    @Override
    public SPBaseExInfo getBaseExInfoSP() {
        BaseExInfo baseExInfo;
        try {
            baseExInfo = base.getBaseExInfo();
            // A null info object from the device is reported as GENERIC_ERROR, since there is no
            // device error code to map.
            if (baseExInfo == null) {
                InstanceHolder.getInstance();
                throw new SPBaseException(EBaseReturnsSP.GENERIC_ERROR);
            }

            // Copies the eight Pax fields one by one into a new SP object, so the Pax entity
            // itself is never returned to the caller.
            SPBaseExInfo exInfoSP = new SPBaseExInfo();
            exInfoSP.setBoard(baseExInfo.getBoard());
            exInfoSP.setFontInfoSP(baseExInfo.getFontInfo());
            exInfoSP.setMacSP(baseExInfo.getMac());
            exInfoSP.setPnSP(baseExInfo.getPn());
            exInfoSP.setSnSP(baseExInfo.getSn());
            exInfoSP.setBootVersionSP(baseExInfo.getBootVersion());
            exInfoSP.setExsnSP(baseExInfo.getExsn());
            exInfoSP.setMonitorVersionSP(baseExInfo.getMonitorVersion());
            return exInfoSP;

        } catch (BaseDevException e) {
            throw new SPBaseException(BaseErrorMapper.toBaseReturns(e.getErrCode()));
        }
    }

    @SneakyThrows
    @Override
    public void updateBaseFirmwareSP(String filePath) {
        // TextUtils.isEmpty is true for a null or empty path, so both are rejected as
        // INVALID_PARAMETER before the device is touched.
        if (TextUtils.isEmpty(filePath)) {
            throw new SPBaseException(EBaseReturnsSP.INVALID_PARAMETER);
        }

        try {
            base.updateBaseFirmware(filePath);
        } catch (BaseDevException e) {
            throw new SPBaseException(BaseErrorMapper.toBaseReturns(e.getErrCode()));
        }
    }
}
