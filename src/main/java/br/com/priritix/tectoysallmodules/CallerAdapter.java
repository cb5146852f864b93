/*
 * Adapts an ASCallerSP to the ASCaller type by forwarding each getEncryptData call unchanged and
 * returning its result.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.sys.ASCallerSP;

import com.pax.dal.entity.ASCaller;

public final class CallerAdapter extends ASCaller {
    /**
     * The delegate is final, so an adapter always forwards to the same ASCallerSP.
     */
    public final ASCallerSP callerSp;

    public CallerAdapter(ASCallerSP callerSp) {
        this.callerSp = callerSp;
    }

    @Override
    public byte[] getEncryptData(byte[] data) {
        return callerSp.getEncryptData(data);
    }
}
