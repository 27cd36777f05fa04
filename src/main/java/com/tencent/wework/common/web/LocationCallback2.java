/*
 * Handles the online locator's result for one getLocation call. With error 0 it returns latitude,
 * longitude, speed and accuracy, plus the GPS status that was captured before the request. Any
 * other error code, or an exception while building the reply, sends a failure and reports result
 * 1. The finally block clears the handler's locationClient on every path.
 */
package com.tencent.wework.common.web;

import com.tencent.map.geolocation.TencentLocation;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger7;
import unnamed.TencentLocator;

public class LocationCallback2 implements TencentLocator.Listener {
    public final GetLocationHandler handler;
    public final String callbackId;
    public final int gpsStatus;
    public final long startTime;

    public LocationCallback2(GetLocationHandler handler, String callbackId, int gpsStatus, long startTime) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.gpsStatus = gpsStatus;
        this.startTime = startTime;
    }

    @Override
    public void onLocationResult(TencentLocation location, int error, String reason) {
        try {
            // The location object is read only when the error code is 0; for any other code it is
            // never touched.
            if (error == 0) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("latitude", location.getLatitude());
                map.put("longitude", location.getLongitude());
                map.put("speed", location.getSpeed());
                map.put("accuracy", location.getAccuracy());
                // This is the status checked in GetLocationHandler.run before the request, not one
                // read when the result arrives.
                map.put("gps_status", gpsStatus);

                handler.notifySuccess(callbackId, map);
                // Result 0 is reported with the time measured from the start of the handler's run
                // call.
                handler.report(handler.configAppId, startTime, 0);

                return;
            }
            Logger7.info("I3rdJsInterface", "onLocationResult ", error, reason);
            handler.notifyFail(callbackId, "getLocation fail");
            handler.report(handler.configAppId, startTime, 1);
        } catch (Exception e) {
            Logger7.warn("I3rdJsInterface", "onLocationChanged err: ", e);
            handler.notifyFail(callbackId, "getLocation response error");
            handler.report(handler.configAppId, startTime, 1);
        } finally {
            // This also runs after the early return on success, so the handler drops its locator
            // after every result.
            GetLocationHandler.setLocationClient(handler, null);
        }

    }

    @Override
    public void onStatusChanged(int status) {

    }
}
