/*
 * Reports whether a package, or this app itself, holds an Android permission. A null or empty
 * permission returns false, and so does any device below API 23, without asking the system. A
 * non-empty caller is checked through PackageManager; otherwise the app's own context is checked.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class NullSafePermissionChecker {
    public final Context context;

    public NullSafePermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String caller, String permission) {
        // verifica permission inválida
        if (permission == null) return false;
        if (permission.isEmpty()) return false;

        // valida SDK
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;

        // se caller fornecido e não vazio, usa pacote chamador; caso contrário, usa próprio contexto
        if (caller != null && !caller.isEmpty()) {
            return context.getPackageManager().checkPermission(permission, caller)
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return context.checkSelfPermission(permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
    }
}
