/*
 * Describes one geolocation request: the owning handler, the JS callback id and the call
 * parameters. run arms a 15 s LocationTimeoutTask, registers a LocationListener2 under the
 * callback id and starts location updates. reportLocation answers the JS caller and is reached
 * either from the listener or from the timeout, whichever comes first.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.wework.statistics.SS;

import java.util.HashMap;
import java.util.Map;

public class LocationRequestTask implements Runnable {
    public final JsFuncGetGeoLocation jsFunc;
    public final String callbackId;
    public final Bundle params;

    public LocationRequestTask(JsFuncGetGeoLocation jsFunc2, String callbackId2, Bundle params2) {
        this.jsFunc = jsFunc2;
        this.callbackId = callbackId2;
        this.params = params2;
    }

    /**
     * Static entry point used by LocationListener2 and LocationTimeoutTask to deliver a location.
     */
    public static void onLocationReceived(LocationRequestTask task, TencentLocation location) {
        task.reportLocation(location);
    }

    public final void reportLocation(TencentLocation location) {
        // Removing the entry here means that if the timeout answers first, a later real fix is
        // ignored by the listener.
        JsFuncGetGeoLocation.getLocationListeners(this.jsFunc).remove(this.callbackId);
        try {
            // The result carries latitude and longitude as doubles, and speed and accuracy as
            // floats.
            Map<String, Object> result = new HashMap<>();
            result.put("latitude", Double.valueOf(location.getLatitude()));
            result.put("longitude", Double.valueOf(location.getLongitude()));
            result.put("speed", Float.valueOf(location.getSpeed()));
            result.put("accuracy", Float.valueOf(location.getAccuracy()));
            this.jsFunc.notifySuccess(this.callbackId, result);
            SS.reportCount(79506340, "location_api_call", 1);
            Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "onLocationGot", Float.valueOf(location.getAccuracy()), Float.valueOf(location.getSpeed()), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
        } catch (Throwable e) {
            Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "onLocationGot", e);
            this.jsFunc.notifyFail(this.callbackId, "getLocation fail");
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        String s_type;
        // Null params count as an empty type.
        if (this.params == null) {
            s_type = "";
        } else {
            s_type = this.params.getString("type");
        }
        // "wgs84" maps to 0 and "gcj02" to 1. Any other or missing type is logged and keeps 0.
        int[] location_type = {0};
        if (StringUtil.isEqual(s_type, "wgs84")) {
            location_type[0] = 0;
        } else if (StringUtil.isEqual(s_type, "gcj02")) {
            location_type[0] = 1;
        } else {
            Logger3.logInfo(".jsapi3rd.JSFuncGetGeoLocation", "bad coord type, wgs84 and gcj02 supported only");
        }
        try {
            LocationTimeoutTask task = new LocationTimeoutTask(this);
            // The timeout is armed before updates start; LocationListener2 cancels it once a fix
            // arrives.
            ThreadUtil.postDelayed(task, 15000L);
            Logger3.logDebug(".jsapi3rd.JSFuncGetGeoLocation:kross", "start request location...");
            LocationListener2 l = new LocationListener2(this, task);
            // The listener is registered before the request starts, so a callback fired during
            // requestLocationUpdates still finds its entry.
            JsFuncGetGeoLocation.getLocationListeners(this.jsFunc).put(this.callbackId, l);
            LocationHelper2.requestLocationUpdates(location_type[0], l);
        } catch (Throwable e) {
            Logger3.logError(".jsapi3rd.JSFuncGetGeoLocation", "requestLocationUpdates err: ", e);
            this.jsFunc.notifyFail(this.callbackId, "getLocation request fail");
        }
    }
}
