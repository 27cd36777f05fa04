// Stand-in for the mini-program host SDK's permission helper: true when the permission is held;
// otherwise it asks the system for it with the given request code (the Activity receives the
// answer) and returns false.
package com.tencent.luggage.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mm.plugin.appbrand.jsapi.AppBrandComponent;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    /** reasonTitle and reasonMessage are the host's explanation texts; this stand-in shows none. */
    public static boolean checkPermission(Activity activity, AppBrandComponent component, String permission,
                                          int requestCode, String reasonTitle, String reasonMessage) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
