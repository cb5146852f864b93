/*
 * Builds a fresh PAX ModemParam from an SPModemParam by copying each setting through its matching
 * getter and setter, one field per line, and returns it. The input is only read and the result is
 * never shared.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.commmanager.SPModemParam;

import com.pax.dal.entity.ModemParam;

public abstract class ModemParamMapper {
    public static ModemParam toModemParam(SPModemParam sp) {
        ModemParam ped = new ModemParam();
        // A null sp fails here with NullPointerException at the first getter.
        ped.setAsyncMode(sp.getAsyncModeSP());
        ped.setChdt(sp.getChdtSP());
        ped.setDelayTime(sp.getDelayTimeSp());
        ped.setDialBlocking(sp.isDialBlockingSP());
        ped.setDp(sp.getDpSP());
        ped.setDt1(sp.getDt1SP());
        ped.setDt2(sp.getDt2SP());
        ped.setExtNum(sp.getExtNumSP());
        ped.setWt(sp.getWtSP());
        ped.setTimeout(sp.getTimeoutSP());
        ped.setTelNo3(sp.getTelNo3SP());
        ped.setTelNo2(sp.getTelNo2SP());
        ped.setTelNo1(sp.getTelNo1SP());
        ped.setSsetup(ped.getSsetup());
        ped.setRedialTimes(sp.getRedialTimesSP());
        ped.setLevel(sp.getLevelSP());
        ped.setHt(sp.getHtSP());
        return ped;
    }
}
