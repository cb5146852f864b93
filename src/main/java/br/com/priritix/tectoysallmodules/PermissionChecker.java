/*
 * Reports whether a named package holds an Android permission through PackageManager. It returns
 * false when the caller package or the permission is null or empty, or when the device runs below
 * API 23. Unlike NullSafePermissionChecker, an empty caller is refused, not checked against the
 * app itself.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String caller, String permission) {
        // TextUtils.isEmpty treats null and "" alike, so both arguments must be non-empty strings
        // before any system call is made.
        if (TextUtils.isEmpty(caller) || TextUtils.isEmpty(permission)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if (caller != null && !caller.isEmpty()) {
            // Usa o pacote chamador
            return context.getPackageManager().checkPermission(permission, caller) == PackageManager.PERMISSION_GRANTED;
        } else {
            // Fallback: usa o pacote atual
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }
}
