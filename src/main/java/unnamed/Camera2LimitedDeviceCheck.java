/*
 * Reports camera API level 2 and decides whether Camera2 support counts as limited.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import androidx.annotation.NonNull;

public class Camera2LimitedDeviceCheck implements HardwareInfoProvider {

    // Android 5.0 上硬件级别为 LEGACY 的设备
    public static boolean isLimitedCamera2(@NonNull CameraCharacteristicsWrapper wrapper) {
        Integer level = wrapper.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // True only when the level is present, equals LEGACY and SDK_INT is exactly LOLLIPOP; a
        // null level counts as not limited, and a LEGACY device on API 22 does not qualify.
        return level != null
                && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY
                && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP;
    }


    public int getCameraApiLevel() {
        return 2;
    }
}
