package br.com.priritix.tectoysallmodules;

import com.dorvafen.spiralis.sys.ASCallerSP;

/**
 * Bridges the Calmeza ASCallerSP to the dorvafen ASCallerSP type by handing encryption requests to
 * the wrapped caller.
 */
public final class CallerSpAdapter extends ASCallerSP {
    public final br.com.calmeza.sys.ASCallerSP sysCaller;

    public CallerSpAdapter(br.com.calmeza.sys.ASCallerSP sp) {
        this.sysCaller = sp;
    }

    @Override
    public final byte[] getEncryptData(byte[] data) {
        // Data and result are passed through as they are, with no null check.
        return sysCaller.getEncryptData(data);
    }
}
