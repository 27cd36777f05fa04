// Stand-in for the maker's OCR scanner library (moai.ocr): opens this app's page in the system
// settings, where the user can grant a refused permission.
package moai.ocr.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class PermissionUtils {
    public static final int REQUEST_CODE_APP_DETAIL = 10086;

    private PermissionUtils() {
    }

    public static void launchAppDetailPageForResult(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE_APP_DETAIL);
    }
}
