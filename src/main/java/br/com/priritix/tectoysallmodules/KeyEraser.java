package br.com.priritix.tectoysallmodules;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;

/**
 * Apaga as chaves do tipo 1 nos índices 0–99, as chaves dos tipos 0, 2 e 3
 * nos índices 0–19 e as chaves RSA nos índices 0–19.
 * Retorna false na primeira falha remota.
 */
public final class KeyEraser {

    public final SecurityOptV2 securityOpt;

    public KeyEraser(SecurityOptV2 securityOpt) {
        this.securityOpt = securityOpt;
    }

    public boolean eraseAllKeys() {
        try {
            // Type 1 covers indices 0 to 99, which is 100 deletions.
            for (int i = 0; i <= 99; i++) securityOpt.deleteKey(1, i);
            // Types 0, 2, 3 and the RSA slots each cover indices 0 to 19. A remote failure stops
            // the loop and leaves the remaining keys in place.
            for (int i = 0; i <= 19; i++) {
                securityOpt.deleteKey(0, i);
                securityOpt.deleteKey(2, i);
                securityOpt.deleteKey(3, i);
                securityOpt.removeRSAKey(i);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
