/*
 * A base for map screens that fetches the device's own position once and draws it with an accuracy
 * circle. requestSelfLocation2 resets the counters, asks for location permission and registers the
 * inner listener with LocationEngine. That listener counts callbacks and checks whether accuracy
 * stays the same. Once either limit is reached it unregisters itself, resets state and passes the
 * location to the stored callback. The location is first run through CoordinateConverter when its
 * coordinate type is 0. onDestroy removes any remaining registration and drops the callback.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.os.Bundle;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.wework.colleague.api.IRequestLocationSession;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.msg.views.MapView2;

import unnamed.ColorRes4;
import unnamed.PermissionHelper;
import unnamed.DrawableRes4;
import unnamed.CoordinateConverter;
import unnamed.StringRes4;
import unnamed.LocationEngine;
import unnamed.Logger7;

public abstract class BaseLocationMapActivity extends SuperActivity {
    private static final String LOG_TAG_KROSS = "BaseLocationMapActivity:kross";

    /**
     * Passed as the request interval to LocationEngine.addListener.
     */
    private static final long LOCATION_REQUEST_INTERVAL = 300L;
    /**
     * With both limits at 1, the first callback already meets MAX_CALLBACK_TIMES: mCallbackTimes
     * becomes 1 and 1 >= 1 stops the request. The stability count only matters if the limits are
     * raised.
     */
    private static final int MAX_STABLE_TIMES = 1;
    private static final int MAX_CALLBACK_TIMES = 1;

    /**
     * The marker and circle are reused across drawSelfPosition calls, so they keep their last
     * position and radius when new values are skipped.
     */
    private MarkerOptions mSelfPositionMarker = new MarkerOptions();
    // 精度圈
    private CircleOptions mAccuracyCircle = new CircleOptions();

    private boolean mIsLocationManagerHasListener = false;
    private IRequestLocationSession.LocationCallback mCallback = null;
    // 上一次回调的精度值, -1 表示尚未初始化
    private float mLastAccuracy = -1;
    // 精度值已经稳定下来的次数
    private int mAccuracyStableTimes = 0;
    // 收到具体腾讯地图SDK onLocationChanged callback的次数
    private int mCallbackTimes = 0;
    // 具体的TencentLocationListener
    private TencentLocationListener mInnerTencentLocationListener = new TencentLocationListener() {

        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            mCallbackTimes++;
            float accuracy = location.getAccuracy();
            Logger7.info(LOG_TAG_KROSS, "onLocationChanged [RE] accuracy: " + accuracy + " cb times: " + mCallbackTimes);
            // -1 means no reading yet, so the first reading is only recorded as the baseline.
            if (mLastAccuracy == -1) {
                Logger7.info(LOG_TAG_KROSS, "onLocationChanged [RE] mLastAccuracy == -1 初始化");
                mLastAccuracy = accuracy;
            } else {
                // 如果精度值稳定次数达到MAX_STABLE_TIMES, 取消监听
                if (accuracy == mLastAccuracy) {
                    mAccuracyStableTimes += 1;
                    Logger7.info(LOG_TAG_KROSS, "onLocationChanged [RE] 精度值稳定 mAccuracyStableTimes: " + mAccuracyStableTimes);
                } else {
                    Logger7.info(LOG_TAG_KROSS, "onLocationChanged [RE] 精度值变化 重置");
                    // 重置计数器
                    mLastAccuracy = accuracy;
                    mAccuracyStableTimes = 0;
                }
            }
            // The counters and sentinel are reset so the next request starts fresh. The flag is
            // cleared so onDestroy does not remove the listener a second time.
            if (mAccuracyStableTimes >= MAX_STABLE_TIMES || mCallbackTimes >= MAX_CALLBACK_TIMES) {
                Logger7.info(LOG_TAG_KROSS, "onLocationChanged [RE] 稳定次数达到临界值，取消回调监听");
                LocationEngine.getInstance().removeListener(mInnerTencentLocationListener);
                mIsLocationManagerHasListener = false;
                mAccuracyStableTimes = 0;
                mCallbackTimes = 0;
                mLastAccuracy = -1;
                if (mCallback != null) {
                    // Type 0 locations go through CoordinateConverter before delivery; other types
                    // are passed on unchanged.
                    if (location.getCoordinateType() == 0) {
                        TencentLocation wgs84Location = CoordinateConverter.convert(location);
                        mCallback.onLocationResult(wgs84Location, error, reason);
                    } else {
                        mCallback.onLocationResult(location, error, reason);
                    }
                }
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }
    };

    @Deprecated
    public void requestSelfLocation2(IRequestLocationSession.LocationCallback callback) {
        Logger7.info(LOG_TAG_KROSS, "requestSelfLocation [RQ] 开始请求自己所在位置 interval: " + LOCATION_REQUEST_INTERVAL + " stable times: " + MAX_STABLE_TIMES + " max cb times: " + MAX_CALLBACK_TIMES);
        mCallback = callback;
        mLastAccuracy = -1;
        mAccuracyStableTimes = 0;
        mCallbackTimes = 0;
        // Drops the listener from any earlier request, so only one registration is active.
        if (mIsLocationManagerHasListener) {
            LocationEngine.getInstance().removeListener(mInnerTencentLocationListener);
        }
        PermissionHelper.requestLocationPermission(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean hasPermission) {
                if (hasPermission) {
                    LocationEngine.getInstance().addListener(mInnerTencentLocationListener,
                            1,
                            4, LOCATION_REQUEST_INTERVAL);
                } else {
                    PermissionHelper.showPermissionDeniedDialog(BaseLocationMapActivity.this, StringRes4.location_permission_denied, null);
                }
            }
        });
        // Set right away, before the asynchronous permission answer, so onDestroy or a later
        // request will still try removing the listener.
        mIsLocationManagerHasListener = true;
    }

    /**
     * needClear wipes every overlay first. A null latLng keeps the previous center and marker
     * position, and an accuracy of -1 keeps the previous radius.
     */
    public void drawSelfPosition(MapView2 map, LatLng latLng, float accuracy, boolean needClear) {
        if (needClear) {
            map.getMap().clearAllOverlays();
        }
        if (latLng != null) {
            mAccuracyCircle.center(latLng);
            mSelfPositionMarker.position(latLng);
        }
        if (accuracy != -1.0f) {
            mAccuracyCircle.radius(accuracy);
        }
        // 精度圈设置
        mAccuracyCircle.strokeWidth(1.0f);
        mAccuracyCircle.strokeColor(getResources().getColor(ColorRes4.accuracy_circle_color));
        mAccuracyCircle.fillColor(getResources().getColor(ColorRes4.accuracy_circle_color));
        map.getMap().addCircle(mAccuracyCircle);

        // marker设置
        mSelfPositionMarker.icon(BitmapDescriptorFactory.fromResource(DrawableRes4.icon_messgae_location_select));
        mSelfPositionMarker.draggable(false);
        mSelfPositionMarker.anchor(0.5f, 0.5f);
        mSelfPositionMarker.visible(true);
        map.getMap().addMarker(mSelfPositionMarker);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The privacy-consent flag is set in onCreate, before any location request made by a
        // subclass.
        TencentLocationManager.setUserAgreePrivacy(true);
    }

    @Override
    public void onDestroy() {
        if (mIsLocationManagerHasListener) {
            LocationEngine.getInstance().removeListener(mInnerTencentLocationListener);
            mIsLocationManagerHasListener = false;
        }
        mCallback = null;
        super.onDestroy();
    }
}
