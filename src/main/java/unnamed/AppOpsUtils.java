package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AppOps相关
 */
public final class AppOpsUtils {

    /**
     * Note a proxy operation without throwing.
     *
     * @param op                  The operation to note
     * @param proxiedPackageName  The package being proxied
     *
     * @return the mode reported by {@link AppOpsManager#noteProxyOpNoThrow}, or
     *         {@link AppOpsManager#MODE_IGNORED} below Android 6.0.
     */
    public static int noteProxyOp(@NonNull Context context, @NonNull String op,
            @NonNull String proxiedPackageName) {
        // getSystemService(Class) and noteProxyOpNoThrow both exist only from API 23, so the call
        // must stay behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getSystemService(AppOpsManager.class)
                    .noteProxyOpNoThrow(op, proxiedPackageName);
        }
        // 6.0以下返回 MODE_IGNORED
        return AppOpsManager.MODE_IGNORED;
    }

    /**
     * Returns the app op name associated with a given permission.
     *
     * @param permission The permission.
     * @return The app op associated with the permission or null.
     */
    @Nullable
    public static String permissionToAppOp(@NonNull String permission) {
        // permissionToOp also returns null for a permission without an app op, so callers handle
        // null on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return AppOpsManager.permissionToOp(permission);
        }
        // 6.0以下不支持AppOps, 返回空
        return null;
    }
}
