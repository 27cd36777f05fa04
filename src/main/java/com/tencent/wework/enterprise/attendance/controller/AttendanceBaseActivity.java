/*
 * Base activity for attendance screens that passes location results and a periodic tick on to
 * registered listeners. startTimer schedules a java.util.Timer task every 10 seconds that posts
 * message 1 to mHandler, so onTick runs on the main thread rather than the timer thread. Each tick
 * first notifies every timer listener, then advances timeAcc, and every sixth tick asks for a
 * location fix unless one is still pending. requestLocation starts a session request with this
 * activity as the callback. onLocationResult clears the pending flag, reports timing statistics
 * and forwards the result to each location callback. Subclasses register listeners with the add
 * methods and drop them with the clear methods.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.wecomponent.MK;
import com.tencent.wework.colleague.api.IRequestLocationSession;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AttendanceMessageUtil;
import unnamed.AttendanceManager;
import unnamed.AttendanceStatTracker;
import unnamed.Logger7;
import unnamed.StringRes4;
import unnamed.ToastUtil2;

public abstract class AttendanceBaseActivity extends SuperActivity implements IRequestLocationSession.LocationCallback, AttendanceMessageUtil.TimerListener {
    private static final String LOG_TAG = "AttendanceBaseActivity";
    private IRequestLocationSession mRequestLocationSession = MK.service(IRequestLocationSession.class);
    /**
     * Set when a request starts and cleared only in onLocationResult; requestLocationIfNotDoing
     * reads it to avoid starting overlapping requests.
     */
    private boolean mIsRequestingLocation = false;

    /**
     * Callbacks run in insertion order, and adding the same callback twice makes it receive each
     * event twice.
     */
    private List<IRequestLocationSession.LocationCallback> mLocationCallbackList = new ArrayList();
    private List<AttendanceMessageUtil.TimerListener> mTimerListenerList = new ArrayList();

    public void addLocationCallback(IRequestLocationSession.LocationCallback paramLocationCallback) {
        this.mLocationCallbackList.add(paramLocationCallback);
    }

    public void addTimerListener(AttendanceMessageUtil.TimerListener paramTimerListener) {
        this.mTimerListenerList.add(paramTimerListener);
    }

    public void clearLocationCallbacks() {
        this.mLocationCallbackList.clear();
    }

    public void clearTimerListeners() {
        this.mTimerListenerList.clear();
    }

    private long timeAcc = 0; // 10s定时累加，累计到指定时（60秒），执行定位
    /**
     * One timer thread per activity. Once stopTimer cancels it, it accepts no new tasks, so
     * startTimer must not follow stopTimer on the same instance.
     */
    private Timer mTimer = new Timer();

    /**
     * Built during construction, so it is bound to the main looper. What 1 is the tick posted by
     * startTimer; any other message is ignored.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message paramMessage) {
            if (paramMessage.what == 1) {
                AttendanceBaseActivity.this.onTick();
            }
        }
    };

    static public Handler getHandler(AttendanceBaseActivity activity) {
        return activity.mHandler;
    }

    public boolean isRequestingLocation() {
        Logger7.info("AttendanceBaseActivity", "AttendanceBaseActivity.isRequestLocation ", Boolean.valueOf(this.mIsRequestingLocation));
        return this.mIsRequestingLocation;
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
    }

    @Override
    public void onLocationFailed(int paramInt) {
        Logger7.info("AttendanceBaseActivity", "AttendanceBaseActivity.onRequestLocationStatus ", paramInt);
        if (this.mLocationCallbackList != null) {
            for (IRequestLocationSession.LocationCallback callback : mLocationCallbackList) {
                callback.onLocationFailed(paramInt);
            }
        }
    }

    // implements IRequestLocationSession.LocationCallback
    @Override
    public void onLocationResult(TencentLocation location, int paramInt, String paramString) {
        Logger7.info("AttendanceBaseActivity", "AttendanceBaseActivity.onLocationResult error:", paramInt, "reason:", paramString);
        this.mIsRequestingLocation = false;

        // 打点统计
        long startTime = AttendanceStatTracker.getLocationRequestTime();
        // Result code 0 counts as success and any other code as failure. A start time of -1 means
        // no request time was recorded, so nothing is reported.
        if (paramInt == 0) {
            if (startTime != -1)
                StatisticsUtil.reportWithValue(78502376, "attendance_checkin_locasuccess", startTime);
        } else if (startTime != -1)
            StatisticsUtil.reportWithValue(78502376, "attendance_checkin_locafail", startTime);

        if (this.mLocationCallbackList != null) {
            for (IRequestLocationSession.LocationCallback callback : mLocationCallbackList) {
                callback.onLocationResult(location, paramInt, paramString);
            }
        }
    }

    // implements AttendanceMessageUtil.TimerListener
    @Override
    public void onTick() {
        if (this.mTimerListenerList != null) {
            for (AttendanceMessageUtil.TimerListener listener : mTimerListenerList) {
                listener.onTick();
            }
        }

        // Each tick stands for 10 seconds, matching the timer period. Ticks at about 0.1 s, 10.1 s
        // … 50.1 s bring timeAcc to 60000 on the sixth one, which triggers a request and resets
        // the count.
        timeAcc += 10000;
        if (timeAcc >= 60000) {/* 1 min */
            requestLocationIfNotDoing();
            timeAcc = 0;
        }
    }

    public void requestLocation() {
        Logger7.info("AttendanceBaseActivity", "AttendanceBaseActivity.requestLocation ");
        // A result of 0 or -1 only shows a toast; the location request below is sent in every
        // case.
        switch (AttendanceManager.getInstance().checkGPSAvailable_LocationHelper()) {
            case 0:
                ToastUtil2.show(StringRes4.gpsDisabledTip, 0);
                break;
            case -1:
                ToastUtil2.show(StringRes4.gpsCheckFailedTip, 0);
                break;
            default:
                break;
        }
        this.mRequestLocationSession.requestSelfLocation(this);
        AttendanceStatTracker.recordLocationRequest();
        this.mIsRequestingLocation = true;
    }

    public void requestLocationIfNotDoing() {
        Logger7.info("AttendanceBaseActivity", "AttendanceBaseActivity.requestLocationIfNotDoing ");
        if (!isRequestingLocation())
            requestLocation();
    }

    public void startTimer() {
        // Each call schedules one more task, so calling it twice doubles the tick rate. The first
        // tick comes after 100 ms and then every 10 s. The task only posts to the handler, so
        // listeners never run on the timer thread.
        this.mTimer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                AttendanceBaseActivity.getHandler(AttendanceBaseActivity.this).obtainMessage(1).sendToTarget();
            }
        }, 100L, 10000L);
    }

    public void stopTimer() {
        this.mTimer.cancel();
    }
}
