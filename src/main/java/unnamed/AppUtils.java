/*
 * Static Android helpers with no shared state: a main-thread check, an activity-liveness check, a
 * permission-model test, a toast that ignores a null context, and a list-to-array conversion for
 * permission results. TAG is the log tag used when an activity is found unusable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import java.util.List;

public class AppUtils {
    public static final String TAG = "xg2";

    public static boolean isMainThread() {
        return (Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId());
    }


    /**
     * Passing a zero-length array lets List.toArray allocate a new array of exactly the list's
     * size.
     */
    public static PermissionResult[] toArray(List<PermissionResult> models) {
        return models.toArray(new PermissionResult[]{});
    }

    /**
     * Null, finishing, or destroyed activities count as not alive. The destroyed check runs only
     * on API 17 and up, where isDestroyed exists, and only the finishing and destroyed cases are
     * logged.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            PermissionLog.log(TAG, " activity is finishing :" + activity.getClass().getSimpleName());
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            PermissionLog.log(TAG, " activity is destroyed :" + activity.getClass().getSimpleName());
            return false;
        }

        return true;
    }

    // True when either the device or the app's target SDK is below 23
    public static boolean needsLegacyPermissions(Context context) {
        final int targetSdk = context.getApplicationInfo().targetSdkVersion;
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || targetSdk < Build.VERSION_CODES.M;
    }

    public static void showToast(Context context, String text) {
        if(context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
