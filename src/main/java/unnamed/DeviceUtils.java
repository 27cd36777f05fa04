/*
 * Reports free space on the external storage directory in kilobytes, compares it with the JVM's
 * total memory, and combines Android version checks with a permission check.
 */
package unnamed;

import android.os.StatFs;

import com.tencent.wework.common.utils.WwUtil;

public class DeviceUtils {

    public static long getAvailableStorageKb() {
        try {
            StatFs statFs = new StatFs(TargetSdkHookDelegate.getExternalStorageDir().getPath());
            // The cast to long comes before the multiply so a large block count cannot overflow
            // int; dividing by 1024 drops any partial kilobyte, and any exception gives 0.
            return ((long) statFs.getBlockSize() * statFs.getAvailableBlocks()) / 1024;
        } catch (Exception unused) {
            return 0;
        }
    }

    public static boolean hasEnoughMemory() {
        return getAvailableStorageKb() * 1024 > Runtime.getRuntime().totalMemory();
    }

    public static boolean isOverLBelow34() {
        return AndroidVersion.isOverL() && !AndroidVersion.isOver34();
    }

    public static boolean isMarshmallowWithPermission() {
        return AndroidVersion.isOverM() && PermissionHelper.hasPermission(WwUtil.appContext);
    }
}
