/*
 * Passes a SysException's error code to SysEnumMapper.toSysReturnsSP after getting the
 * InstanceHolder instance; nothing is returned.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.sys.SysException;

public abstract class SysExceptionHandler {

    public static void reportError(SysException e) {
        InstanceHolder.getInstance();
        SysEnumMapper.toSysReturnsSP(e.getCodeError());
    }
}
