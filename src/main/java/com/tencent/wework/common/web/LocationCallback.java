/*
 * Turns a location client result into the reply for a pending getLocation call, with one notify
 * and one report for each handled event. The GPS status is captured when the request starts and
 * passed back unchanged with the coordinates.
 */
package com.tencent.wework.common.web;

import android.location.Location;

import java.util.HashMap;
import java.util.Map;

import unnamed.LocationClient;
import unnamed.Logger7;

class LocationCallback implements LocationClient.LocationListener {
    private final GetLocationHandler handler;
    private final String callbackId;
    private final long startTime;
    private final int gpsStatus;

    LocationCallback(GetLocationHandler handler, String callbackId, long startTime, int gpsStatus) {
        this.handler = handler;
        this.callbackId = callbackId;
        this.startTime = startTime;
        this.gpsStatus = gpsStatus;
    }

    @Override
    public void onLocationReceived(Location location) {
        // A null location counts as a failure rather than an empty result.
        if (null == location) {
            Logger7.debug("I3rdJsInterface", "getLocation fail , location is null");
            this.handler.notifyFail(this.callbackId, "getLocation fail");
            this.handler.report(this.handler.configAppId, this.startTime, 1);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("latitude", location.getLatitude());
        map.put("longitude", location.getLongitude());
        map.put("speed", location.getSpeed());
        map.put("accuracy", location.getAccuracy());
        // gps_status is the value captured at request time, not read again here.
        map.put("gps_status", gpsStatus);
        Logger7.info("I3rdJsInterface", "getLocation succ :", map.toString());
        this.handler.notifySuccess(this.callbackId, map);
        this.handler.report(this.handler.configAppId, this.startTime, 0);
    }

    @Override
    public void onLocationError(int errCode) {
        // Only error code 2 is answered, as a timeout. Other codes get no reply and no report from
        // this method.
        if (2 == errCode) {
            this.handler.notifyFail(this.callbackId, "getLocation fail , time out");
            this.handler.report(this.handler.configAppId, this.startTime, 1);
        }
    }
}
