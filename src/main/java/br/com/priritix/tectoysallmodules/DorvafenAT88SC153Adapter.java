/*
 * Adapts a Dorvafen AT88SC153 memory card to the SDK's SPICardAT88SC153 interface by forwarding
 * each SP call to the same-named method on the wrapped card. Array arguments are checked for null
 * first and rejected with INVALID_PARAMETER before the device is touched. Each failure site logs
 * through InstanceHolder with its own tag suffix, C01 to C11, so a log line points to the exact
 * method that failed. The crypto call returns a fresh SDK SPQInfo built from the vendor result
 * rather than the vendor object.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPAT88SC153Exception;
import br.com.calmeza.icc.SPICardAT88SC153;
import br.com.calmeza.icc.SPQInfo;
import br.com.calmeza.icc.enums.EAT88SC153SP;

/**
 * Wraps the Dorvafen AT88SC153 card behind the SDK interface; every vendor exception is logged and
 * rethrown as the SDK exception with a mapped code.
 */
public final class DorvafenAT88SC153Adapter implements SPICardAT88SC153 {
    /**
     * Log tag prefix shared by every failure message in this class; each site appends its own
     * code.
     */
    private static final String TAG = "MorefunAT88SC153Adapter";

    /**
     * Vendor card that every method delegates to; being final, the wrapped object cannot be
     * swapped after construction.
     */
    public final com.dorvafen.spiralis.icc.SPICardAT88SC153 card;
    public DorvafenAT88SC153Adapter(com.dorvafen.spiralis.icc.SPICardAT88SC153 card) { this.card = card; }

    @Override public void closeSP() throws SPAT88SC153Exception {
        try {
            card.closeSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C01", 
                    "[AT88SC153] closeSP failed: " + e.getCodeError() + " - " + e.getMessage());
            // IccEnumResolver turns the vendor's numeric error code into an EAT88SC153SP value, so
            // callers see SDK codes rather than vendor ones; every catch block below ends with the
            // same conversion.
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * Runs the card's F2 crypto step; all three arrays are required, and the result is copied into
     * the SDK type instead of being passed through.
     */
    @Override public SPQInfo cryptoF2_153SP(byte[] random, byte[] qInfo, byte[] p) throws SPAT88SC153Exception {
        // The null check sits outside the try, so INVALID_PARAMETER reaches the caller directly,
        // with no log line.
        if (random == null || qInfo == null || p == null)
            throw new SPAT88SC153Exception(EAT88SC153SP.INVALID_PARAMETER);
        try {
            com.dorvafen.spiralis.icc.SPQInfo source = card.cryptoF2_153SP(random, qInfo, p);
            // A null vendor result counts as failure; the GENERIC_ERROR thrown here is the SDK
            // type, which the vendor-type catch below does not intercept, so it is logged only
            // once under C02.
            if (source == null) {
                InstanceHolder.getInstance().printLogDebug(
                        TAG + " - C02",
                        "[AT88SC153] cryptoF2_153SP: unexpected null cast seted to ERR_GENERIC");
                throw new SPAT88SC153Exception(EAT88SC153SP.GENERIC_ERROR);
            }

            // Copy the vendor Q values into the SDK type
            SPQInfo spTarget = new SPQInfo();
            spTarget.setQ1SP(source.getQ1SP());
            spTarget.setQ2SP(source.getQ2SP());

            return spTarget;
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C03",
                    "[AT88SC153] cryptoF2_153SP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * Only the key is checked for null; its length and content are left to the card.
     */
    @Override public void initAuthSP(byte[] authKey) throws SPAT88SC153Exception {
        if (authKey == null) throw new SPAT88SC153Exception(EAT88SC153SP.INVALID_PARAMETER);
        try {
            card.initAuthSP(authKey);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C04",
                    "[AT88SC153] initAuthSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * Returns the card's open response bytes unchanged, with no null or length check.
     */
    @Override public byte[] openSP() throws SPAT88SC153Exception {
        try {
            return card.openSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C05",
                    "[AT88SC153] openSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    @Override
    public void progEEPROMSP(byte zone, int offset, byte[] data) throws SPAT88SC153Exception {
        // Only data is checked for null; zone and offset pass to the card as given, so range
        // errors come back as mapped vendor codes.
        if (data == null) throw new SPAT88SC153Exception(EAT88SC153SP.INVALID_PARAMETER);
        try {
            card.progEEPROMSP(zone, offset, data);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C06",
                    "[AT88SC153] progEEPROM failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    @Override public void progFuseSP(byte fuseType) throws SPAT88SC153Exception {
        try {
            card.progFuseSP(fuseType);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C07",
                    "[AT88SC153] progFuseSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * No argument checks here: zone, offset and length go straight to the card, and a bad range
     * surfaces only through the vendor exception.
     */
    @Override public byte[] readEEPROMSP(byte zone, int offset, int length) throws SPAT88SC153Exception {
        try {
            return card.readEEPROMSP(zone, offset, length);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C08",
                    "[AT88SC153] readEEPROMSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * Returns the fuse byte exactly as the card reports it; failures are logged under C09.
     */
    @Override public byte readFuseSP() throws SPAT88SC153Exception {
        try {
            return card.readFuseSP();
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C09",
                    "[AT88SC153] readFuseSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    @Override public void verifyAuthSP(byte[] authKey) throws SPAT88SC153Exception {
        if (authKey == null) throw new SPAT88SC153Exception(EAT88SC153SP.INVALID_PARAMETER);
        try {
            card.verifyAuthSP(authKey);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C10",
                    "[AT88SC153] verifyAuthSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }

    /**
     * Only the security code array is checked; zoneId and offset are passed to the card as given.
     */
    @Override public void verifySCSP(int zoneId, int offset, byte[] securityCode) throws SPAT88SC153Exception {
        if (securityCode == null) throw new SPAT88SC153Exception(EAT88SC153SP.INVALID_PARAMETER);
        try {
            card.verifySCSP(zoneId, offset, securityCode);
        } catch (com.dorvafen.spiralis.icc.SPAT88SC153Exception e) {
            InstanceHolder.getInstance().printLogDebug(
                    TAG + " - C11",
                    "[AT88SC153] verifySCSP failed: " + e.getCodeError() + " - " + e.getMessage());
            throw new SPAT88SC153Exception(IccEnumResolver.getAT88SC153ByOrdinal(e.getCodeError()));
        }
    }
}
