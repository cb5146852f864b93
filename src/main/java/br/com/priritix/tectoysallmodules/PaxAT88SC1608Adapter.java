/*
 * Adapts a PAX ICardAT88SC1608 device to the SDK's SPICardAT88SC1608 interface, forwarding each
 * SP-suffixed call to the matching unsuffixed PAX method. Each catch prints the stack trace and
 * hands the AT88SC1608DevException to throwMappedError. That method picks an EAT88SC1608SP
 * constant from the device error code and throws it as SPAT88SC1608Exception. Because Lombok's
 * @SneakyThrows lets the helper throw without a throws clause, none of the overrides declare one.
 * The values returned after the helper call are never actually delivered.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC1608Exception;
import br.com.calmeza.icc.SPICardAT88SC1608;
import br.com.calmeza.icc.SPQInfo;
import br.com.calmeza.icc.enums.EAT88SC1608SP;

import com.pax.dal.entity.QInfo;
import com.pax.dal.exceptions.AT88SC1608DevException;
import com.pax.dal.memorycard.ICardAT88SC1608;

import lombok.SneakyThrows;

public final class PaxAT88SC1608Adapter implements SPICardAT88SC1608 {
    /**
     * Vendor card that every method forwards to.
     */
    public final ICardAT88SC1608 card;

    public PaxAT88SC1608Adapter(ICardAT88SC1608 card) { this.card = card; }

    // Always throws the SDK exception matching the device error code
    @SneakyThrows
    public static void throwMappedError(AT88SC1608DevException e) {
        EAT88SC1608SP mapped;
        // Negative codes are card-level failures, while 98 to 100 and 102 are generic codes;
        // anything else, including 101, 103 and 104, falls to GENERIC_ERROR, so a getErrCode() of
        // -11 yields GENERIC_ERROR.
        switch (e.getErrCode()) {
            //Card specific error codes
            case -1:  mapped = EAT88SC1608SP.AT88SC1608_WR_NACK; break;
            case -2:  mapped = EAT88SC1608SP.AT88SC1608_RESET_ERR; break;
            case -3:  mapped = EAT88SC1608SP.AT88SC1608_CARD_NO_EXIST; break;
            case -4:  mapped = EAT88SC1608SP.AT88SC1608_CHANNEL_ERR; break;
            case -5:  mapped = EAT88SC1608SP.AT88SC1608_ADDR_ROLL_ERR; break;
            case -6:  mapped = EAT88SC1608SP.AT88SC1608_SC_INDEX_ERR; break;
            case -7:  mapped = EAT88SC1608SP.AT88SC1608_POLL_ANSWER_ERR; break;
            case -8:  mapped = EAT88SC1608SP.AT88SC1608_CARD_NO_ACTIVATED; break;
            case -9:  mapped = EAT88SC1608SP.AT88SC1608_VER_SC_ERR; break;
            case -10: mapped = EAT88SC1608SP.AT88SC1608_AUTHEN_ERR; break;

            case 102: mapped = EAT88SC1608SP.DISABLED_ERR; break;

            //Generic error codes
            case 98:  mapped = EAT88SC1608SP.INVALID_PARAMETER; break;
            case 99:  mapped = EAT88SC1608SP.CONN_ERR; break;
            case 100: mapped = EAT88SC1608SP.METHOD_UNAVAILABLE; break;
            default:  mapped = EAT88SC1608SP.GENERIC_ERROR; break;
        }
        // The mapped exception leaves from here; @SneakyThrows lets it escape without a throws
        // clause, so the overrides need none either.
        throw new SPAT88SC1608Exception(mapped);
    }

    @Override public void closeSP() {
        try {
            card.close();
        } catch (AT88SC1608DevException e) {
            // The trace is printed before mapping because the SDK exception is built from the
            // mapped code alone, without the vendor cause.
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public SPQInfo cryptoF2SP(byte[] authKey, byte[] qInfo, byte[] p) {
        try {
            QInfo source = card.cryptoF2(authKey, qInfo, p);

            // Copy the vendor Q values into the SDK type
            SPQInfo spTarget = new SPQInfo();
            spTarget.setQ2SP(source.getQ2());
            spTarget.setQ1SP(source.getQ1());
            return spTarget;
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
            // Never reached at runtime, since throwMappedError always throws; the return only
            // satisfies the compiler, which cannot see that.
            return null;
        }
    }

    @Override public void initAuthSP(byte[] authKey) {
        try {
            card.initAuth(authKey);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public byte[] openSP() {
        try {
            return card.open();
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
            return null;
        }
    }

    @Override public void progConfigZoneSP(int offset, byte[] data) {
        try {
            card.progConfigZone(offset, data);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public void progFuseSP() {
        try {
            card.progFuse();
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    /**
     * Offset and data, null included, go to the PAX card unchecked; any rejection by the device
     * comes back as a mapped error code.
     */
    @Override public void progUserZoneSP(int offset, byte[] data) {
        try {
            card.progUserZone(offset, data);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public byte[] readConfigZoneSP(int offset, int length) {
        try {
            return card.readConfigZone(offset, length);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
            return null;
        }
    }

    @Override public byte readFuseSP() {
        try {
            return card.readFuse();
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
            return 0;
        }
    }

    @Override public byte[] readUserZoneSP(int offset, int length) {
        try {
            return card.readUserZone(offset, length);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
        // Like the returns inside the catch blocks, this line only satisfies the compiler: the try
        // either returns or throws.
        return new byte[0];
    }

    @Override public void setUserZoneSP(int zoneIndex) {
        try {
            card.setUserZone(zoneIndex);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public void verifyAuthSP(byte[] authKey) {
        try {
            card.verifyAuth(authKey);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }

    @Override public void verifySCSP(int zoneId, int offset, byte[] key) {
        try {
            card.verifySC(zoneId, offset, key);
        } catch (AT88SC1608DevException e) {
            e.printStackTrace();
            throwMappedError(e);
        }
    }
}
