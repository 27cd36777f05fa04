/*
 * Answers the page's getLocation call with a single position fix. run reads the requested
 * coordinate type and the offlineMode flag and records the GPS availability code. In offline mode
 * it asks GpsLocationManager through LocationCallback; otherwise it creates a TencentLocator and
 * asks it through LocationCallback2. The callbacks send the result to the page and report the time
 * since startTime. Failures found in run itself send notifyFail and report result 1 before
 * returning.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import com.tencent.wework.common.utils.StatisticsUtil;

import unnamed.ActivityHost;
import unnamed.GpsLocationManager;
import unnamed.JsApiBase;
import unnamed.LocationHelper2;
import unnamed.Logger7;
import unnamed.StringRes10;
import unnamed.StringUtil;
import unnamed.ToastUtil2;
import unnamed.TencentLocator;

public class GetLocationHandler extends JsApiBase {

    /**
     * Holds the locator of the current online request. LocationCallback2 sets it back to null
     * through setLocationClient once a result arrives.
     */
    public TencentLocator locationClient = null;

    public GetLocationHandler(JsWebFragment jsWebInterface, ActivityHost activityHost, String configAppId) {
        super(activityHost, configAppId);
    }

    /**
     * A static setter that returns the value it stored; LocationCallback2 uses it to clear the
     * field.
     */
    public static TencentLocator setLocationClient(GetLocationHandler handler, TencentLocator locationClient) {
        handler.locationClient = locationClient;
        return locationClient;
    }

    @Override
    public void run(ActivityHost activityHost, String callbackId, Bundle params) {

        long startTime = System.currentTimeMillis();
        Logger7.debug("I3rdJsInterface", "geoLocation start");

        StatisticsUtil.report(78502671, "JSAPI_getLocation", 1);

        // 0 = wgs84 (default), 1 = gcj02
        int coordType = 0;
        String type = params.getString("type");
        // A missing type, or any name other than these two, leaves coordType at 0.
        if (StringUtil.isEqual(type, "wgs84")) {
            coordType = 0;
        } else if (StringUtil.isEqual(type, "gcj02")) {
            coordType = 1;
        }

        boolean offlineMode = false;
        // If reading the flag throws, the exception is dropped and offlineMode stays false, so the
        // online locator is used.
        try {
            offlineMode = JsUtil.getBoolean(params, "offlineMode", false);
        } catch (Exception e) {
        }

        try {

            // The code is read on both paths and passed to the callback; LocationCallback2 returns
            // it to the page as gps_status.
            int gpsStatus = LocationHelper2.checkGpsAvailability();

            if (offlineMode) {
                // 支持离线定位
                Logger7.info("I3rdJsInterface", "start GPS request location...");

                // 判断一下GPS是否开启
                boolean enable = false;
                // Codes 0 and -1 each show their own toast and stop the request; any other code
                // counts as usable.
                switch (gpsStatus) {
                    case 0:
                        ToastUtil2.show(StringRes10.gps_not_enabled_tip, 0);
                        enable = false;
                        break;
                    case -1:
                        ToastUtil2.show(StringRes10.gps_no_provider_tip, 0);
                        enable = false;
                        break;
                    default:
                        enable = true;
                        break;
                }

                if (!enable) {
                    notifyFail(callbackId, "getLocation fail");
                    report(this.configAppId, startTime, 1);
                    return;
                }


                // LocationCallback takes startTime before gpsStatus, the reverse of
                // LocationCallback2's constructor.
                GpsLocationManager.getInstance().requestLocation(new LocationCallback(this, callbackId, startTime, gpsStatus));
            } else {
                TencentLocator.Request request = new TencentLocator.Request();
                // A new locator is made on every call and replaces whatever locationClient held
                // before.
                locationClient = TencentLocator.create(request);
                locationClient.setCoordinateType(coordType);
                Logger7.info("I3rdJsInterface:kross", "start request location...");

                locationClient.requestLocation(new LocationCallback2(this, callbackId, gpsStatus, startTime));
            }
        } catch (Throwable e) {
            Logger7.warn("I3rdJsInterface", "requestLocationUpdates err: ", e);
            this.notifyFail(callbackId, "getLocation request fail");
            this.report(this.configAppId, startTime, 1);
        }
    }

}
