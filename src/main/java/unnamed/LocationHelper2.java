/*
 * Static helpers for location. They check GPS permission and whether the gps and network providers
 * are on, combine these into one availability code, and register a listener with LocationEngine
 * through listenOnce.
 */
package unnamed;

import android.location.LocationManager;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.permissionutil.IPermission;

public class LocationHelper2 {
    public static boolean hasGpsPermission() {
        return IPermission.get().hasGPSPermission();
    }

    public static boolean isNetworkLocationEnabled() {
        try {
            // Any failure, including a missing system service, is reported as disabled rather than
            // thrown.
            return ((LocationManager) WwUtil.appContext.getSystemService("location")).isProviderEnabled("network");
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isGpsEnabled() {
        try {
            return ((LocationManager) WwUtil.appContext.getSystemService("location")).isProviderEnabled("gps");
        } catch (Throwable th) {
            return false;
        }
    }

    public static void requestSingleLocation(TencentLocationListener locListener) {
        // The coordinate setting is made before listenOnce. requestLocationUpdates does the same
        // with a caller-given type through setCoordinateType2.
        LocationEngine.getInstance().postUseGcj02();
        LocationEngine.getInstance().listenOnce(locListener, 1);
    }

    public static void requestLocationUpdates(int type, TencentLocationListener l) {
        LocationEngine.getInstance().setCoordinateType2(type);
        LocationEngine.getInstance().listenOnce(l, 1);
    }

    /**
     * Returns -1 without permission, 0 with no provider, 1 GPS only, 2 network only, 3 both.
     */
    public static int checkGpsAvailability() {
        // All three checks run and are logged even when permission is missing. For example, with
        // permission, gps off and network on, the result is 2.
        boolean permission = hasGpsPermission();
        boolean gPSEnabled = isGpsEnabled();
        boolean enabled = isNetworkLocationEnabled();
        Logger5.log("TencentLocationUtil", "LocationHelper.checkGPSAvailable hasPermission: " + permission + " hasGPS: " + gPSEnabled + " hasAGPS: " + enabled);
        if (permission) {
            if (gPSEnabled) {
                return enabled ? 3 : 1;
            } else if (enabled) {
                return 2;
            } else {
                return 0;
            }
        }
        return -1;
    }
}
