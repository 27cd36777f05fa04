package com.tencent.youtu.sdkkit.uicommon;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/* Stand-in for the face liveness SDK (not in the tree, the maker's): called members only. */

/** The light sensor's readings (lux) handed to a listener while started. */
public final class SensorShower implements SensorEventListener {

    public interface OnGetValue {
        void onGetValue(float value);
    }

    private static final SensorShower INSTANCE = new SensorShower();

    private SensorManager sensorManager;
    private OnGetValue listener;

    private SensorShower() {
    }

    public static SensorShower getInstance() {
        return INSTANCE;
    }

    public void start(Context context, OnGetValue onGetValue) {
        stop();
        listener = onGetValue;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) {
            sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        listener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (listener != null && event.values.length > 0) {
            listener.onGetValue(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
