/*
 * Adapts a PAX AT88SC153 memory-card driver to the SPICardAT88SC153 interface. Each SP method
 * passes its arguments unchanged to the wrapped card and returns the result. Any
 * AT88SC153DevException is printed and handed to throwMappedError, which turns the numeric driver
 * code into an EAT88SC153SP value and throws SPAT88SC153Exception. The adapter keeps no state
 * beyond the wrapped card, so it enforces no order among open, authentication, reads and writes.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC153Exception;
import br.com.calmeza.icc.SPICardAT88SC153;
import br.com.calmeza.icc.SPQInfo;
import br.com.calmeza.icc.enums.EAT88SC153SP;

import com.pax.dal.entity.QInfo;
import com.pax.dal.exceptions.AT88SC153DevException;
import com.pax.dal.memorycard.ICardAT88SC153;

public final class CardAT88SC153Adapter implements SPICardAT88SC153 {
    public final ICardAT88SC153 card;
    public CardAT88SC153Adapter(ICardAT88SC153 card) {
        this.card = card;
    }

    @Override public void closeSP() {
        try {
            card.close();
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            // throwMappedError always throws, so control never continues past this catch block.
            throwMappedError(e);
        }
    }

    @Override public SPQInfo cryptoF2_153SP(byte[] challenge_T, byte[] challenge_C, byte[] securityCode) {
        try {
            QInfo qInfo = card.cryptoF2_153(challenge_T, challenge_C, securityCode);
            // Only Q1 and Q2 are copied into a new SPQInfo, so callers never receive the driver's
            // QInfo object itself.
            SPQInfo spqInfo = new SPQInfo();
            spqInfo.setQ1SP(qInfo.getQ1());
            spqInfo.setQ2SP(qInfo.getQ2());
            return spqInfo;
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
        // Java requires a return after the catch because it cannot see that throwMappedError
        // always throws, so this null is never actually returned.
        return null;
    }

    @Override public void initAuthSP(byte[] authNum) {
        try {
            card.initAuth(authNum);
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public byte[] openSP() {
        try {
            return card.open();
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
        // As with cryptoF2_153SP, this empty array is never returned, because the catch always
        // ends in a thrown exception.
        return new byte[0];
    }

    @Override public void progEEPROMSP(byte zone, int offset, byte[] data) {
        try {
            card.progEEPROM(zone, offset, data);
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public void progFuseSP(byte fuseData) {
        try {
            card.progFuse(fuseData);
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public byte[] readEEPROMSP(byte zone, int offset, int length) {
        try {
            return card.readEEPROM(zone, offset, length);
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
        return new byte[0];
    }

    @Override public byte readFuseSP() {
        try {
            return card.readFuse();
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
        // The zero is only there to satisfy the compiler and is never returned.
        return 0;
    }

    @Override public void verifyAuthSP(byte[] key) {
        try {
            card.verifyAuth(key);
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public void verifySCSP(int authMode, int zoneNumber, byte[] key) {
        try {
            card.verifySC(authMode, zoneNumber, key);
        } catch (AT88SC153DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    public static void throwMappedError(AT88SC153DevException e) {
        EAT88SC153SP code;
        // Codes -1 through -11 map to card-level errors, and 98, 99, 100 and 102 map to
        // adapter-level errors. Any other code, for example -12 or 101, falls to GENERIC_ERROR,
        // and the position of default among the cases does not affect matching.
        switch (e.getErrCode()) {
            case -11: code = EAT88SC153SP.AT88SC153_ZONE_NUM_ERR; break;
            case -10: code = EAT88SC153SP.AT88SC153_ANTHEN_ERR; break;
            case -9:  code = EAT88SC153SP.AT88SC153_VER_SC_ERR; break;
            case -8:  code = EAT88SC153SP.AT88SC153_CARD_NO_ACTIVATED; break;
            case -7:  code = EAT88SC153SP.AT88SC153_POLL_ANSWER_ERR; break;
            case -6:  code = EAT88SC153SP.AT88SC153_SC_INDEX_ERR; break;
            case -5:  code = EAT88SC153SP.AT88SC153_ADDR_ROLL_ERR; break;
            case -4:  code = EAT88SC153SP.AT88SC153_CHANNEL_ERR; break;
            case -3:  code = EAT88SC153SP.AT88SC153_CARD_NO_EXIST; break;
            case -2:  code = EAT88SC153SP.AT88SC153_RESET_ERR; break;
            case -1:  code = EAT88SC153SP.AT88SC153_WR_NACK; break;
            default: code = EAT88SC153SP.GENERIC_ERROR; break;
            case 98:  code = EAT88SC153SP.INVALID_PARAMETER; break;
            case 99:  code = EAT88SC153SP.CONN_ERR; break;
            case 100: code = EAT88SC153SP.METHOD_UNAVAILABLE; break;
            case 102: code = EAT88SC153SP.DISABLED_ERR; break;
        }
        // The exception is thrown inside sneakyThrow. The outer throw only tells the compiler that
        // the method ends here, so neither this method nor its callers must declare the exception.
        throw sneakyThrow(new SPAT88SC153Exception(code));
    }

    /** Throws the given exception without requiring it to be declared. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original exception object
        // propagates unchanged.
        throw (T) thrown;
    }
}
