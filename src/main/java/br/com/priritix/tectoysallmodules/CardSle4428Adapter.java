/*
 * Wraps one card object from the com.dorvafen.spiralis library so callers see only the
 * br.com.calmeza SPICardSle4428 contract. Every method follows one pattern. It may first reject a
 * null byte array, then calls the same-named method on the delegate. If the delegate throws its
 * SPSle4428Exception, the method builds a new br.com.calmeza SPSle4428Exception from the
 * translated error code. The adapter keeps no state beyond the delegate, so any required call
 * order, such as opening before reading, is whatever the delegate demands.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICardSle4428;
import br.com.calmeza.icc.SPSle4428Exception;
import br.com.calmeza.icc.enums.ESle4428SP;

/**
 * Adapts the com.dorvafen.spiralis card interface to br.com.calmeza's SPICardSle4428. Every call is
 * forwarded unchanged to the delegate, and the delegate's exception is rethrown as the
 * br.com.calmeza type. Its error code is translated through IccEnumResolver.getSle4428ByOrdinal.
 */
public final class CardSle4428Adapter implements SPICardSle4428 {
    /**
     * Set once in the constructor and never reassigned; the adapter adds no locking, so behaviour
     * under concurrent calls is the delegate's.
     */
    public final com.dorvafen.spiralis.icc.SPICardSle4428 delegate;

    /**
     * The delegate is stored without a null check. With null, the first forwarded call throws
     * NullPointerException, which no catch block here intercepts, since each one catches only the
     * delegate's card exception.
     */
    public CardSle4428Adapter(final com.dorvafen.spiralis.icc.SPICardSle4428 delegate) {
        this.delegate = delegate;
    }

    /**
     * The result array is returned exactly as the delegate produced it. On failure, the delegate's
     * numeric code goes through IccEnumResolver.getSle4428ByOrdinal, and the caller gets only that
     * translated value, not the caught exception itself.
     */
    @Override
    public final byte[] iccInitSP() throws SPSle4428Exception {
        try {
            return this.delegate.iccInitSP();
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte[] resetSP() throws SPSle4428Exception {
        try {
            return this.delegate.resetSP();
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * addr and len are passed through unchecked, so any range rule on them is the delegate's. The
     * two read methods differ only in which delegate method they call.
     */
    @Override
    public final byte[] readWithPBSP(final short addr, final short len) throws SPSle4428Exception {
        try {
            return this.delegate.readWithPBSP(addr, len);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte[] readWithoutPBSP(final short addr, final short len) throws SPSle4428Exception {
        try {
            return this.delegate.readWithoutPBSP(addr, len);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void setPBSP(final short addr, final short len, final byte[] dataIn) throws SPSle4428Exception {
        // A null buffer fails here with INVALID_PARAMETER before the delegate is touched, so no
        // card command is issued. An empty array is not rejected and goes through. The same guard
        // starts writeWithoutPBSP, writeWithPBSP, verifyPinSP and editPinSP.
        if(dataIn == null) throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        try {
            this.delegate.setPBSP(addr, len, dataIn);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void writeWithoutPBSP(final short addr, final short len, final byte[] dataIn) throws SPSle4428Exception {
        if(dataIn == null) throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        try {
            this.delegate.writeWithoutPBSP(addr, len, dataIn);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void writeWithPBSP(final short addr, final short len, final byte[] dataIn) throws SPSle4428Exception {
        if(dataIn == null) throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        try {
            this.delegate.writeWithPBSP(addr, len, dataIn);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }

    }

    /**
     * openSP and closeSP carry no data; they only forward the call and translate failures.
     */
    @Override
    public final void openSP() throws SPSle4428Exception {
        try {
            this.delegate.openSP();
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void closeSP() throws SPSle4428Exception {
        try {
            this.delegate.closeSP();
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void verifyPinSP(final byte[] dataIn) throws SPSle4428Exception {
        if(dataIn == null) throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        try {
            this.delegate.verifyPinSP(dataIn);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final void editPinSP(final byte[] dataIn) throws SPSle4428Exception {
        if(dataIn == null) throw new SPSle4428Exception(ESle4428SP.INVALID_PARAMETER);
        try {
            this.delegate.editPinSP(dataIn);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * The counter is a primitive byte, so there is no null case to guard and the value goes
     * straight to the delegate.
     */
    @Override
    public final void editPinCounterSP(final byte dataIn) throws SPSle4428Exception {
        try {
            this.delegate.editPinCounterSP(dataIn);
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public final byte readPinCounterSP() throws SPSle4428Exception {
        try {
            return this.delegate.readPinCounterSP();
        } catch(final com.dorvafen.spiralis.icc.SPSle4428Exception e) {
            InstanceHolder.getInstance();
            throw new SPSle4428Exception(IccEnumResolver.getSle4428ByOrdinal(e.getCodeError()));
        }
    }
}
