/*
 * Tracks device rotation during a call and picks the activity's requested orientation from it. The
 * sensor is bound to the activity lifecycle: the rotation helper runs, with this object as its
 * listener, only between ON_START and ON_STOP, and it is stopped again on ON_DESTROY. Each new
 * angle goes through a chain of guards: paused, Android 8.0, the system auto-rotate switch being
 * off, and box devices. After that, a landscape-capable fragment gets portrait, reverse landscape
 * or sensor landscape, and any other fragment always gets portrait. Every applied change, and each
 * manual toggle, is posted as an orientation event on the activity's event bus.
 */
package com.tencent.wework.multitalk.controller;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.tencent.wework.multitalk.data.VoipEvent;

import javax.annotation.Nullable;

import unnamed.ActivityListener;
import unnamed.CallFragment;
import unnamed.Config2;
import unnamed.LandscapeFragment;
import unnamed.LogUtil;

public class ScreenOrientationSensor implements LifecycleObserver, ActivityListener.OrientationListener {
    private static final String TAG = "ScreenOrientationSensor";
    public final VoipCallActivity activity;
    public int orientation;
    public ActivityListener rotationHelper;
    public boolean paused;

    /**
     * Stops the helper again at destroy, even though ON_STOP already stopped it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        rotationHelper.stop();
    }

    @Nullable
    public static ScreenOrientationSensor install(@NonNull VoipCallActivity activity) {
        ScreenOrientationSensor sensor = new ScreenOrientationSensor(activity);
        activity.getLifecycle().addObserver(sensor);
        return sensor;
    }

    private ScreenOrientationSensor(VoipCallActivity activity) {
        this.activity = activity;
        this.rotationHelper = ActivityListener.getInstance(activity.getApplicationContext());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        rotationHelper.start(activity);
        // The listener is set after start and removed after stop, so readings reach this object
        // only while it is started.
        rotationHelper.setOrientationListener(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onStop() {
        rotationHelper.stop();
        rotationHelper.setOrientationListener(null);
    }

    public void toggleScreen() {
        // If the toggle throws, the error is logged and no orientation event is posted.
        try {
            rotationHelper.toggle();
            activity.getEventBus().post(VoipEvent.STATE_SCREEN_ORIENTATION_CHANGE);
        } catch (Throwable e) {
            LogUtil.e(TAG, "toggleScreen:", e);
        }
    }

    public void forceToggleScreen(boolean toLandscape) {
        try {
            rotationHelper.forceToggle(toLandscape);
            activity.getEventBus().post(VoipEvent.STATE_SCREEN_ORIENTATION_CHANGE);
        } catch (Throwable e) {
            LogUtil.e(TAG, "forceToggleScreen:", e);
        }
    }

    @Override
    public void onOrientationChange(int orientation) {
        // Upside-down portrait is folded into 0, so 0 and 180 count as the same orientation and
        // never trigger a change between them.
        if (180 == orientation) {
            orientation = 0;
        }

        if (this.orientation == orientation) {
            return;
        }
        // The new angle is stored before changeOrientation's guards run. For example, a 90 reading
        // taken while paused is stored but not applied, and a later 90 reading is ignored as
        // unchanged.
        this.orientation = orientation;

        changeOrientation(orientation);
    }

    public final void changeOrientation(int orientation) {
        // Set from outside this class; while true, rotation readings are recorded but not applied.
        if (paused) {
            LogUtil.e(TAG, "changeOrientation ignore mPause");
            return;
        }

        // API 26 is skipped completely; the orientation is left as it is on that release.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            LogUtil.e(TAG, "changeOrientation ignore android 8.0");
            return;
        }

        if (!isAutoRotateEnabled()) {
            LogUtil.i(TAG, "screen can't auto rotate");
            return;
        }

        if (Config2.isAndroidBox) {
            LogUtil.i(TAG, "AndroidBox can't auto rotate");
            return;
        }

        CallFragment fragment = activity.getCurrentFragment();
        if (fragment instanceof LandscapeFragment) {
            // 0 gives portrait and 90 gives reverse landscape; every other angle, such as 270,
            // gives landscape that follows the sensor.
            switch (orientation) {
                case 0:
                    LogUtil.e(TAG, "changeOrientation SCREEN_ORIENTATION_PORTRAIT");
                    activity
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    break;
                case 90:
                    LogUtil.e(TAG, "changeOrientation SCREEN_ORIENTATION_REVERSE_LANDSCAPE,",
                            this.orientation);
                    activity
                            .setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;
                default:
                    LogUtil.e(TAG, "changeOrientation SCREEN_ORIENTATION_FULL_SENSOR,",
                            this.orientation);
                    activity
                            .setRequestedOrientation(
                                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    break;
            }
        } else {
            // Fragments that are not landscape-capable are pinned to portrait whatever the angle.
            LogUtil.e(TAG, "changeOrientation SCREEN_ORIENTATION_PORTRAIT");
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 通知横竖屏切换
        try {
            activity.getEventBus().post(VoipEvent.STATE_SCREEN_ORIENTATION_CHANGE);
        } catch (Throwable e) {
            //ignore
        }
    }

    public final boolean isAutoRotateEnabled() {
        int ret = 0;
        try {
            // A missing setting leaves ret at 0, so auto-rotate is then treated as off.
            ret = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return ret == 1;
    }
}
