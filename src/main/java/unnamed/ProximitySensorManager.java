/*
 * Process-wide singleton that wraps the device's default proximity sensor and passes its readings
 * to tagged listeners. The sensor is registered with the SensorManager when the first tag is added
 * and unregistered when the last one is removed. Each reading is compared with triggerValue to set
 * proximityState (1 near, 2 far) and notify the listeners. Unless device info fixes the trigger,
 * readings also feed a percent-of-range histogram and a first-change check that adjust
 * triggerValue and save it in the common config, so initSensor reloads the learned threshold on a
 * later run.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tencent.wecall.voip.utils.DeviceInfo;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProximitySensorManager
{
    public interface ProximityListener
    {
        void onFar(float value);

        void onNear(float value);
    }

    public SensorManager sensorManager;
    public Sensor sensor;
    /**
     * Maps tag to listener. A value may be null, as start() shows, and only the map's size decides
     * whether the sensor is registered. Access is guarded by synchronizing on this map.
     */
    public HashMap<String, ProximityListener> listeners;
    /**
     * Last classified reading: 1 below triggerValue, 2 at or above it, 0 before any reading.
     * Removing the last listener does not reset it.
     */
    public int proximityState;
    public boolean listening;
    public float triggerValue;
    public float currentValue;
    /**
     * Set when device info supplies the trigger. recordProximitySample then returns at once, so
     * maxRange, which stays 0 in that case, is never divided by.
     */
    public boolean triggerFixed;
    /**
     * Becomes true after two differing readings and is saved under proximity_checked, so
     * initSensor on a later run loads the saved trigger instead of half the range.
     */
    public boolean triggerChecked;
    public Float firstValue;
    public float maxRange;
    /**
     * Reading counts keyed by percent of maxRange, from 0 to 100.
     */
    public Map<Integer, Integer> valueHistogram;
    public static Context appContext = WwUtil.appContext;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile ProximitySensorManager instance = null;
    public SensorEventListener sensorListener;

    public ProximitySensorManager() {
        this.sensorManager = null;
        this.sensor = null;
        this.listeners = new HashMap<>();
        this.proximityState = 0;
        this.listening = false;
        this.triggerValue = 0f;
        this.currentValue = 0f;
        this.triggerFixed = false;
        this.triggerChecked = false;
        this.firstValue = null;
        this.maxRange = 0f;
        this.valueHistogram = new HashMap<>();
        this.sensorListener = new SensorEventListener() {
            @Override
            public void onAccuracyChanged(Sensor changedSensor, int accuracy) {
                Logger3.debug("ProximitySensor", "onAccuracyChanged");
            }

            @Override
            public void onSensorChanged(SensorEvent event) {
                Logger3.debug("ProximitySensor", "onSensorChanged");
                // Handles only events of the sensor type that initSensor asks the SensorManager
                // for.
                if(event.sensor.getType() == 8) {
                    ProximitySensorManager.this.currentValue = event.values[0];
                    Logger3.debug("ProximitySensor", "Proximity value:" + ProximitySensorManager.this.currentValue);
                    // Equality counts as far. With triggerValue 2.5, a reading of 2.5 or 5
                    // notifies far and 0 notifies near.
                    if(ProximitySensorManager.this.currentValue >= ProximitySensorManager.this.triggerValue) {
                        ProximitySensorManager.this.proximityState = 2;
                        ProximitySensorManager.this.notifyFar(ProximitySensorManager.this.currentValue);
                    }
                    else {
                        ProximitySensorManager.this.proximityState = 1;
                        ProximitySensorManager.this.notifyNear(ProximitySensorManager.this.currentValue);
                    }

                    // Learning runs after the notification, so a changed trigger applies from the
                    // next reading on.
                    ProximitySensorManager.this.recordProximitySample(ProximitySensorManager.this.currentValue);
                }
            }
        };
        this.sensorManager = ((SensorManager)ProximitySensorManager.appContext.getSystemService("sensor"));
        this.initSensor();
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner one stops two racing threads from both constructing it.
     */
    public static ProximitySensorManager getInstance() {
        if(ProximitySensorManager.instance == null) {
            synchronized(ProximitySensorManager.class) {
                if(ProximitySensorManager.instance == null) {
                    ProximitySensorManager.instance = new ProximitySensorManager();
                }
            }
        }

        return ProximitySensorManager.instance;
    }

    public final void recordProximitySample(float value) {
        if(this.triggerFixed) {
            return;
        }

        // Percent of the maximum range, clamped to 0..100. With maxRange 5, a reading of 2.5 gives
        // 50 and 7 gives 100.
        int percent = ((int)(value / this.maxRange * 100f));
        if(percent >= 100) {
            percent = 100;
        }
        else if(percent < 0) {
            percent = 0;
        }

        Integer count = this.valueHistogram.get(percent);
        if(count == null) {
            this.valueHistogram.put(percent, 1);
        }
        else {
            this.valueHistogram.put(percent, count + 1);
        }

        Logger3.debug("ProximitySensor", "adapterCheck mSensorStat: ", this.valueHistogram);
        // Needs two distinct buckets. Every bucket whose count equals the highest or
        // second-highest count is kept, so ties can keep more than two.
        if(this.valueHistogram.size() > 1) {
            List<Integer> counts = new ArrayList<>(this.valueHistogram.values());
            Collections.sort(counts);
            int topCount = counts.get(counts.size() - 1);
            int secondCount = counts.size() > 1 ? counts.get(counts.size() - 2) : topCount;
            List<Integer> commonValues = new ArrayList<>();
            for(Map.Entry<Integer, Integer> entry: this.valueHistogram.entrySet()) {
                if(entry.getValue() == topCount || entry.getValue() == secondCount) {
                    commonValues.add(entry.getKey());
                }
            }

            if(commonValues.size() >= 2) {
                long sum = 0L;
                for(Integer commonValue: commonValues) {
                    sum += commonValue.intValue();
                }

                // Mean of the kept percents turned back into sensor units. With maxRange 5 and
                // buckets 0 and 100, the mean is 50, so the trigger is 2.5.
                float f = this.maxRange * sum / commonValues.size() / 100f;
                Logger3.warn("ProximitySensor", "adapterCheck mSensorStat: ", this.triggerValue, f);
                // The config is written only when the learned value differs from the current
                // trigger.
                if(this.triggerValue != f) {
                    this.triggerValue = f;
                    Logger3.warn("ProximitySensor", "adapterCheck write config: ", f);
                    ConfigFactory.getInstance().getCommonConfig().putFloat("proximity_triggle_value", this.triggerValue);
                }
            }
        }

        // Change check. The first reading is stored, and when a different one arrives the check is
        // marked done and saved. A trigger outside [lower, higher) is then reset to the midpoint
        // of the two readings. Example: first 0, then 5, with trigger 6 gives 2.5.
        if(!this.triggerChecked) {
            if(this.firstValue == null) {
                this.firstValue = value;
                Logger3.info("ProximitySensor", "mFirstValue", this.firstValue);
            }
            else if(((float)this.firstValue) != value) {
                this.triggerChecked = true;
                ConfigFactory.getInstance().getCommonConfig().putBoolean("proximity_checked", true);
                float f1 = Math.min(((float)this.firstValue), value);
                float f2 = Math.max(((float)this.firstValue), value);
                Logger3.info("ProximitySensor", "mTriggle", this.triggerValue, "mFirstValue", this.firstValue, "value", value);
                if(this.triggerValue < f1 || this.triggerValue >= f2) {
                    this.onTriggleAdapterError(f1, f2);
                }

                this.firstValue = null;
            }
        }
    }

    public final Sensor getSensor() {
        return this.sensor;
    }

    public int getProximityState() {
        // Reports 0 while not listening, so a state kept from before the sensor was unregistered
        // is hidden.
        return this.isListening() ? this.proximityState : 0;
    }

    /**
     * Called from the constructor. Without a sensor, sensor stays null and hasSensor turns
     * addListener and removeListener into no-ops.
     */
    public final void initSensor() {
        if(ProximitySensorManager.appContext == null) {
            Logger3.error("ProximitySensor", "Proximity context doesn\'t initialized!");
        }

        Sensor sensor = this.sensorManager.getDefaultSensor(8);
        if(sensor == null) {
            Logger3.warn("ProximitySensor", "Proximity sensor is unaviable");
            return;
        }

        Logger3.info("ProximitySensor", "MaximumRange=" + sensor.getMaximumRange());
        Logger3.info("ProximitySensor", "getResolution=" + sensor.getResolution());
        this.sensor = sensor;
        int trigger = DeviceInfo.mCommonInfo.proximityTriggle;
        // A device value of zero or more fixes the trigger at value/100 (250 gives 2.5) and turns
        // learning off. Otherwise the trigger starts at half the maximum range, or at the saved
        // value once an earlier run has marked it checked.
        if(trigger >= 0) {
            this.triggerFixed = true;
            this.triggerChecked = true;
            this.triggerValue = ((float)trigger) / 100f;
            Logger3.info("ProximitySensor", "initData1", "mTriggle", this.triggerValue);
        }
        else {
            this.triggerChecked = ConfigFactory.getInstance().getCommonConfig().getBoolean("proximity_checked", false);
            this.maxRange = sensor.getMaximumRange();
            float f = this.maxRange / 2f;
            if(this.triggerChecked) {
                this.triggerValue = ConfigFactory.getInstance().getCommonConfig().getFloat("proximity_triggle_value", f);
                Logger3.info("ProximitySensor", "Proximity checked,Value=" + this.triggerValue, "tempValue", f);
            }
            else {
                this.triggerValue = f;
                Logger3.info("ProximitySensor", "initData2", "mTriggle", f);
            }
        }
    }

    public final boolean hasSensor() {
        return this.sensor != null;
    }

    public boolean isTriggerChecked() {
        return this.triggerChecked;
    }

    /**
     * Falls back to defValue while not listening or before the first reading.
     */
    public boolean isNearWithDefault(boolean defValue) {
        if(this.getProximityState() == 1) {
            return true;
        }
        if(this.getProximityState() == 2) {
            return false;
        }
        return defValue;
    }

    public boolean isListening() {
        return this.listening;
    }

    public final void notifyFar(float value) {
        Logger3.debug("ProximitySensor", "onSensorFar");
        // Iterates under the listeners lock, so adds and removes wait. Null listeners are skipped,
        // and a Throwable from one listener quietly ends the loop, so later entries miss this
        // reading.
        synchronized(this.listeners) {
            try {
                for(Map.Entry<String, ProximityListener> entry: this.listeners.entrySet()) {
                    if(entry.getValue() != null) {
                        entry.getValue().onFar(value);
                    }
                }

                return;
            }
            catch(Throwable ignored) {
            }
        }
    }

    public final void notifyNear(float value) {
        Logger3.debug("ProximitySensor", "onSensorNear");
        synchronized(this.listeners) {
            try {
                for(Map.Entry<String, ProximityListener> entry: this.listeners.entrySet()) {
                    if(entry.getValue() != null) {
                        entry.getValue().onNear(value);
                    }
                }

                return;
            }
            catch(Throwable ignored) {
            }
        }
    }

    public final void onTriggleAdapterError(float min, float max) {
        Logger3.warn("ProximitySensor", "onTriggleAdapterError#min" + min + ",max=" + max);
        // Midpoint of the two differing readings. It is saved so the next initSensor loads it,
        // since proximity_checked is already saved as true.
        this.triggerValue = (max + min) / 2f;
        ConfigFactory.getInstance().getCommonConfig().putFloat("proximity_triggle_value", this.triggerValue);
    }

    /** Starts listening for the call (under a tag of its own, with no listener). */
    public void start() {
        // A null listener keeps the sensor registered, while notifications skip this entry.
        addListener("VoipProximity", null);
    }

    /** Stops what start began. */
    public void stop() {
        removeListener("VoipProximity");
    }

    public void addListener(String tag, ProximityListener listener) {
        if(!this.hasSensor()) {
            return;
        }

        Logger3.info("ProximitySensor", "start");
        // The first tag registers the sensor and sets listening. A tag already present is ignored
        // and keeps its old listener. A later new tag is told the current state at once, with a
        // warning if no reading has come yet. The first listener hears nothing until the next
        // reading.
        synchronized(this.listeners) {
            if(this.listeners.size() == 0) {
                this.listeners.put(tag, listener);
                this.sensorManager.registerListener(this.sensorListener, this.getSensor(), 3);
                this.listening = true;
            }
            else if(this.listeners.containsKey(tag)) {
                Logger3.info("ProximitySensor", "start containsKey");
                return;
            }
            else {
                this.listeners.put(tag, listener);
                if(listener != null) {
                    if(this.getProximityState() == 1) {
                        listener.onNear(this.currentValue);
                    }
                    else if(this.getProximityState() == 2) {
                        listener.onFar(this.currentValue);
                    }
                    else {
                        Logger3.warn("ProximitySensor", "Can\'t be unknown!");
                    }
                }
            }
        }

        Logger3.info("ProximitySensor", "start end");
    }

    public void removeListener(String tag) {
        if(!this.hasSensor()) {
            return;
        }

        Logger3.info("ProximitySensor", "stop start", this.listeners.size());
        synchronized(this.listeners) {
            if(!this.listeners.containsKey(tag)) {
                Logger3.info("ProximitySensor", "stop containsKey");
                return;
            }

            this.listeners.remove(tag);
            // Removing the last tag unregisters the sensor and clears listening; an unknown tag
            // changes nothing.
            if(this.listeners.size() == 0) {
                this.sensorManager.unregisterListener(this.sensorListener);
                this.listening = false;
            }
        }

        Logger3.info("ProximitySensor", "stop end");
    }
}
