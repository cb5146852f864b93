/*
 * Builds an APN from a carrier name, APN value, user, password and auth type, then asks the
 * CommManager to switch to it and answers with an int code. Missing strings throw
 * INVALID_PARAMETER, while a CommManager failure or a device below Android 11 returns the
 * GENERIC_ERROR code instead.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Build;
import android.text.TextUtils;

import br.com.brariren.commmanager.APN;
import br.com.brariren.commmanager.ApnInfo;
import br.com.brariren.commmanager.CommManagerException;
import br.com.brariren.commmanager.impl.CommManager;
import br.com.calmeza.commmanager.SPCommManagerException;
import br.com.calmeza.commmanager.enums.ECommManagerReturnsSP;

public final class ApnSwitcher {

    public final CommManager commManager;

    public ApnSwitcher(CommManager commManager) {
        this.commManager = commManager;
    }

    public int switchApn(String name, String value, String user, String password, int type)
            throws SPCommManagerException {

        // TextUtils.isEmpty is true for both null and zero-length strings, so either fails the
        // check; type is never validated.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value) ||
                TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            InstanceHolder.getInstance().logError("switchAPN",
                    ECommManagerReturnsSP.INVALID_PARAMETER.getCode(), "Parâmetros obrigatórios ausentes.");
            throw new SPCommManagerException(ECommManagerReturnsSP.INVALID_PARAMETER);
        }

        ApnInfo apnInfo = new ApnInfo();
        apnInfo.setApnCarrier(name);
        apnInfo.setApn(value);
        apnInfo.setUser(user);
        apnInfo.setPassword(password);
        apnInfo.setAuthtype(type);
        APN apn = new APN(apnInfo);

        // VERSION_CODES.R is API level 30, so older devices never reach the CommManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                // The CommManager's own result is returned unchanged.
                return commManager.switchAPN(apn);
            } catch (CommManagerException e) {
                // The exception is dropped without a log entry, so callers see only the generic
                // code.
                return ECommManagerReturnsSP.GENERIC_ERROR.getCode();
            }
        } else {
            InstanceHolder.getInstance().logError("switchAPN",
                    ECommManagerReturnsSP.GENERIC_ERROR.getCode(),
                    "Método indisponível em versões inferiores ao Android 11.");
            return ECommManagerReturnsSP.GENERIC_ERROR.getCode();
        }
    }

}
