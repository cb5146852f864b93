/*
 * Adapts an ASCallerSP to the PAX ASCaller type by forwarding each getEncryptData call to the
 * wrapped object and returning its result unchanged.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.ASCallerSP;

import com.pax.dal.entity.ASCaller;

public final class CallerAdapter2 extends ASCaller {
    public final ASCallerSP spImp;

    public CallerAdapter2(ASCallerSP spImp) {
        this.spImp = spImp;
    }

    @Override
    public byte[] getEncryptData(byte[] data) {
        return spImp.getEncryptData(data);
    }
}
