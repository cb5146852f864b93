/*
 * Adapts one AT24Cxx memory-card driver interface to another of the same shape. Each of the four
 * operations passes its arguments to the wrapped delegate unchanged and returns its result. A
 * delegate exception of that driver's own type is logged through InstanceHolder and rethrown as
 * this interface's SPAT24CxxException, with a code that IccEnumResolver derives from the caught
 * exception's getCodeError value.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT24CxxException;
import br.com.calmeza.icc.SPICardAT24Cxx;
import br.com.calmeza.icc.enums.EAT24CxxSP;

public final class At24cxxAdapter implements SPICardAT24Cxx {

    public final com.dorvafen.spiralis.icc.SPICardAT24Cxx delegate;

    public At24cxxAdapter(com.dorvafen.spiralis.icc.SPICardAT24Cxx delegate) {
        this.delegate = delegate;
    }

    @Override
    public void closeSP() throws SPAT24CxxException {
        try {
            delegate.closeSP();
        } catch (com.dorvafen.spiralis.icc.SPAT24CxxException e) {
            InstanceHolder.getInstance().log(e);
            // The new exception carries only the resolved code, not the caught exception, so the
            // log line just above is where the original details survive.
            throw new SPAT24CxxException(IccEnumResolver.getAT24CxxByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public void openSP(int hand, byte flag) throws SPAT24CxxException {
        try {
            delegate.openSP(hand, flag);
        } catch (com.dorvafen.spiralis.icc.SPAT24CxxException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPAT24CxxException(IccEnumResolver.getAT24CxxByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public byte[] readSP(int addr, int len) throws SPAT24CxxException {
        try {
            return delegate.readSP(addr, len);
        } catch (com.dorvafen.spiralis.icc.SPAT24CxxException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPAT24CxxException(IccEnumResolver.getAT24CxxByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public void writeSP(int addr, byte[] dataIn) throws SPAT24CxxException {
        // A null buffer is rejected here with INVALID_PARAMETER before the delegate is called, and
        // unlike the delegate's failures it is not logged.
        if (dataIn == null) {
            throw new SPAT24CxxException(EAT24CxxSP.INVALID_PARAMETER);
        }
        try {
            delegate.writeSP(addr, dataIn);
        } catch (com.dorvafen.spiralis.icc.SPAT24CxxException e) {
            InstanceHolder.getInstance().log(e);
            throw new SPAT24CxxException(IccEnumResolver.getAT24CxxByOrdinal(e.getCodeError()));
        }
    }
}
