/*
 * Implements the SDK's SPICardAT88SC1608 interface on top of Sunmi's ReadCardOptV2 service. Reads
 * and writes target the zone stored by setUserZoneSP, so callers select a zone first; it starts at
 * 0. cryptoF2SP, initAuthSP, verifyAuthSP and both fuse calls throw METHOD_UNAVAILABLE. Every
 * RemoteException from the service becomes GENERIC_ERROR.
 */
package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import br.com.calmeza.icc.SPAT88SC1608Exception;
import br.com.calmeza.icc.SPICardAT88SC1608;
import br.com.calmeza.icc.SPQInfo;
import br.com.calmeza.icc.enums.EAT88SC1608SP;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;

public final class SunmiAT88SC1608Adapter implements SPICardAT88SC1608 {
    public final ReadCardOptV2 readCard;
    /**
     * Shared by both read methods and both write methods; only setUserZoneSP changes it.
     */
    public int zone = 0;   //Current user zone (0..7)

    public SunmiAT88SC1608Adapter(ReadCardOptV2 readCard) { this.readCard = readCard; }

    /**
     * Powers off the AT88SC1608 slot first, then cancels card checking; if cardOff fails, the
     * cancel is skipped.
     */
    @Override public void closeSP() throws SPAT88SC1608Exception {
        try {
            int slot = AidlConstants.CardType.AT88SC1608.getValue();
            readCard.cardOff(slot);
            readCard.cancelCheckCard();
        } catch (RemoteException e) {
            throw new SPAT88SC1608Exception(EAT88SC1608SP.GENERIC_ERROR);
        }
    }

    @Override public SPQInfo cryptoF2SP(byte[] authKey, byte[] qInfo, byte[] p)
            throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EAT88SC1608SP.METHOD_UNAVAILABLE);
    }

    @Override public void initAuthSP(byte[] authKey) throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EAT88SC1608SP.METHOD_UNAVAILABLE);
    }

    /**
     * No device call is made; callers always get an empty array.
     */
    @Override public byte[] openSP() {
        return new byte[0];
    }

    /**
     * Issues the same write as progUserZoneSP, addressed with the currently selected zone.
     */
    @Override public void progConfigZoneSP(int offset, byte[] data) throws SPAT88SC1608Exception {
        try {
            readCard.at88scWriteData(offset, zone, data);
        } catch (RemoteException e) {
            throw new SPAT88SC1608Exception(EAT88SC1608SP.GENERIC_ERROR);
        }
    }

    @Override public void progFuseSP() throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EAT88SC1608SP.METHOD_UNAVAILABLE);
    }

    @Override public void progUserZoneSP(int offset, byte[] data) throws SPAT88SC1608Exception {
        try {
            readCard.at88scWriteData(offset, zone, data);
        } catch (RemoteException e) {
            throw new SPAT88SC1608Exception(EAT88SC1608SP.GENERIC_ERROR);
        }
    }

    @Override public byte[] readConfigZoneSP(int offset, int length) throws SPAT88SC1608Exception {
        try {
            // Math.max turns a negative length into an empty buffer instead of a
            // NegativeArraySizeException; the original length is still passed to the service.
            byte[] response = new byte[Math.max(length, 0)];
            readCard.at88scReadData(offset, length, zone, response);
            return response;
        } catch (RemoteException e) {
            throw new SPAT88SC1608Exception(EAT88SC1608SP.GENERIC_ERROR);
        }
    }

    @Override public byte readFuseSP() throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EAT88SC1608SP.METHOD_UNAVAILABLE);
    }

    @Override public byte[] readUserZoneSP(int offset, int length) throws SPAT88SC1608Exception {
        try {
            byte[] response = new byte[Math.max(length, 0)];
            readCard.at88scReadData(offset, length, zone, response);
            return response;
        } catch (RemoteException e) {
            throw new SPAT88SC1608Exception(EAT88SC1608SP.GENERIC_ERROR);
        }
    }

    /**
     * An index outside 0..7 is rejected and the previous zone stays selected.
     */
    @Override public void setUserZoneSP(int zoneIndex) throws SPAT88SC1608Exception {
        if (zoneIndex < 0 || zoneIndex > 7)
            throw new SPAT88SC1608Exception(EAT88SC1608SP.INVALID_PARAMETER);
        zone = zoneIndex;
    }

    @Override public void verifyAuthSP(byte[] authKey) throws SPAT88SC1608Exception {
        throw new SPAT88SC1608Exception(EAT88SC1608SP.METHOD_UNAVAILABLE);
    }

    @Override public void verifySCSP(int zoneId, int offset, byte[] securityCode) throws SPAT88SC1608Exception {
        try {
            // The offset is reduced to a flag: 0 stays 0 and any other value, e.g. 5, becomes 1.
            readCard.at88scAuthKey(securityCode, ((offset == 0) ? 0 : 1), zoneId);
        } catch (RemoteException e) {
            throw new SPAT88SC1608Exception(EAT88SC1608SP.GENERIC_ERROR);
        }
    }
}
