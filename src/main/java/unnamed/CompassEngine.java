/*
 * Turns accelerometer and magnetic-field readings into a compass azimuth in degrees, from 0 up to
 * but not including 360, and hands it to weakly held callbacks. Repeating callbacks are throttled
 * to one reading per entry interval, and one-shot callbacks get the next successful reading and
 * are then dropped. addListener and listenOnce call tryStart, which registers the sensors through
 * start. After one-shot dispatch and after removeListener, tryStop unregisters them once both
 * lists are empty. Callbacks whose objects were collected are pruned on the next reading.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tencent.wework.common.utils.WwUtil;

import io.reactivex.annotations.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CompassEngine {
    /**
     * One shared engine, created lazily by getInstance.
     */
    public static CompassEngine instance = null;
    /**
     * Set by start and cleared by tryStop, so the next start builds a fresh listener. tryStop uses
     * it to tell whether the sensors are registered.
     */
    public OrientationListener orientationListener = null;
    /**
     * Entries for listenOnce callbacks. Each one is removed the first time a reading is
     * dispatched.
     */
    public CopyOnWriteArrayList<ListenerEntry> onceListeners = new CopyOnWriteArrayList<>();
    /**
     * Entries for repeating callbacks. An entry is dropped by removeListener, or on a reading once
     * its callback has been collected.
     */
    public CopyOnWriteArrayList<ListenerEntry> listeners = new CopyOnWriteArrayList<>();
    public SensorManager sensorManager;

    /**
     * Holds a callback only through a weak reference, so registering does not keep the callback
     * alive, along with that entry's throttle state.
     */
    public class ListenerEntry {
        public long intervalMs = 200;
        /**
         * This starts at 0, so the first reading after an entry is added always passes the
         * throttle, because now minus 0 is at least 200.
         */
        public long lastTime;
        public WeakReference<OrientationCallback> listenerRef;

        public ListenerEntry(WeakReference<OrientationCallback> listenerRef) {
            this.listenerRef = listenerRef;
        }
    }

    public interface OrientationCallback {
        void onOrientationChanged(float f, int i);
    }

    public class OrientationListener implements SensorEventListener {
        public float[] gravityValues;
        public float[] magneticValues;
        public float[] orientationAngles;
        public float[] rotationMatrix;

        public OrientationListener() {
            this.orientationAngles = new float[3];
            this.rotationMatrix = new float[9];
            this.gravityValues = null;
            this.magneticValues = null;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            Logger.info("RequestCompassEngine", "onAccuracyChanged = " + accuracy);
        }

        @Override
        public void onSensorChanged(@androidx.annotation.NonNull SensorEvent event) {
            // Type 1 is the accelerometer and type 2 the magnetic field. Each event refreshes one
            // of the two arrays and keeps the other from an earlier event.
            if (event.sensor.getType() == 1) {
                this.gravityValues = event.values;
            } else if (event.sensor.getType() == 2) {
                this.magneticValues = event.values;
            }
            float[] gravity = this.gravityValues;
            // No reading is produced until each sensor has reported at least once.
            if (gravity == null || this.magneticValues == null) {
                Logger.error("RequestCompassEngine", "mAcceValues or mAcceValues is null ");
            } else if (SensorManager.getRotationMatrix(this.rotationMatrix, (float[]) null, gravity, this.magneticValues)) {
                SensorManager.getOrientation(this.rotationMatrix, this.orientationAngles);
                float[] angles = this.orientationAngles;
                // Only the azimuth is converted to degrees. Pitch and roll stay in radians and are
                // never dispatched.
                angles[0] = (float) Math.toDegrees((double) angles[0]);
                try {
                    List<ListenerEntry> delSet = new ArrayList<>();
                    Iterator it = CompassEngine.this.listeners.iterator();
                    while (it.hasNext()) {
                        ListenerEntry entry = (ListenerEntry) it.next();
                        if (entry == null) {
                            return;
                        }
                        // Entries whose callbacks were collected are gathered here and removed
                        // after the loop, not during it.
                        if (entry.listenerRef == null || entry.listenerRef.get() == null) {
                            Logger.debug("RequestCompassEngine", "delSet.add", entry, entry.listenerRef, entry.listenerRef == null ? "null" : entry.listenerRef.get());
                            delSet.add(entry);
                        } else {
                            long now = System.currentTimeMillis();
                            float[] currentAngles = this.orientationAngles;
                            // azimuth is reported in (-180, 180], shift it into [0, 360)
                            if (((double) currentAngles[0]) < 0.0d) {
                                // For example, -90 becomes 270. The array is shared, so after the
                                // first shift later entries see a non-negative value and do not
                                // shift it again.
                                currentAngles[0] = currentAngles[0] + 360.0f;
                            }
                            // Throttle example with the default of 200 ms: if lastTime is 1000, a
                            // reading at 1150 is skipped (150 < 200) and one at 1200 is
                            // dispatched.
                            if (now - entry.lastTime >= entry.intervalMs) {
                                entry.lastTime = now;
                                CompassEngine.this.dispatchOrientation(entry.listenerRef.get(), this.orientationAngles[0], event.accuracy);
                            }
                        }
                    }
                    if (!delSet.isEmpty()) {
                        Logger.debug("RequestCompassEngine", "\u6e05\u9664\u65e0\u7528\u76d1\u542c delSet=" + delSet);
                        CompassEngine.this.listeners.removeAll(delSet);
                    }
                } catch (Throwable tr) {
                    // A throwing callback is only logged, so the one-shot entries below are still
                    // served on this reading.
                    Logger.error("RequestCompassEngine", tr);
                }
                // One-shot listeners get every successful reading regardless of the throttle. Each
                // entry is removed before its call, so each one fires once.
                for (ListenerEntry entry2 : CompassEngine.this.onceListeners) {
                    // The copy-on-write iterator walks a snapshot, so removing entries inside the
                    // loop neither skips nor repeats any of them.
                    CompassEngine.this.onceListeners.remove(entry2);
                    if (!(entry2 == null || entry2.listenerRef == null || entry2.listenerRef.get() == null)) {
                        float[] onceAngles = this.orientationAngles;
                        if (((double) onceAngles[0]) < 0.0d) {
                            onceAngles[0] = onceAngles[0] + 360.0f;
                        }
                        CompassEngine.this.dispatchOrientation(entry2.listenerRef.get(), this.orientationAngles[0], event.accuracy);
                    }
                }
                // Once the one-shot entries are drained, this unregisters the sensors if no
                // repeating entry is left.
                CompassEngine.this.tryStop();
            }
        }
    }

    public static CompassEngine getInstance() {
        // Double-checked creation under the class lock, so concurrent first calls build one
        // engine.
        if (instance == null) {
            synchronized (CompassEngine.class) {
                if (instance == null) {
                    instance = new CompassEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Reports support only if the device has both a default accelerometer and a default
     * magnetic-field sensor.
     */
    public static boolean isSupported() {
        SensorManager manager = (SensorManager) WwUtil.appContext.getSystemService("sensor");
        if (manager == null || manager.getDefaultSensor(1) == null || manager.getDefaultSensor(2) == null) {
            return false;
        }
        return true;
    }

    /**
     * A callback that already has a live entry gets no second entry, but the sensors are still
     * (re)started. A null callback is ignored.
     */
    public void addListener(OrientationCallback listener) {
        if (listener != null) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerEntry entry = (ListenerEntry) it.next();
                if (isListenerValid(entry) && entry.listenerRef.get() == listener) {
                    tryStart();
                    return;
                }
            }
            ListenerEntry entry2 = new ListenerEntry(new WeakReference(listener));
            this.listeners.add(entry2);
            Logger.debug("RequestCompassEngine", "RequestCompassEngine.addListener real add", entry2, entry2.listenerRef);
            tryStart();
        }
    }

    public final boolean isListenerValid(ListenerEntry entry) {
        return entry != null && entry.listenerRef != null && entry.listenerRef.get() != null;
    }

    /**
     * Same deduplication as addListener, but against the one-shot list.
     */
    public void listenOnce(OrientationCallback listener) {
        Logger.info("RequestCompassEngine", "RequestCompassEngine.listenOnce", listener == null ? "null" : listener.toString());
        if (listener != null) {
            Iterator it = this.onceListeners.iterator();
            while (it.hasNext()) {
                ListenerEntry entry = (ListenerEntry) it.next();
                if (entry != null && entry.listenerRef != null && entry.listenerRef.get() != null && entry.listenerRef.get() == listener) {
                    tryStart();
                    return;
                }
            }
            Logger.info("RequestCompassEngine", "RequestCompassEngine.listenOnce real add");
            this.onceListeners.add(new ListenerEntry(new WeakReference(listener)));
            tryStart();
        }
    }

    /**
     * Registers both sensors on the same listener at rate 3, which is SENSOR_DELAY_NORMAL.
     * Whenever orientationListener is non-null, sensorManager has also been set.
     */
    public final void start() {
        if (this.orientationListener == null) {
            this.orientationListener = new OrientationListener();
        }
        if (this.sensorManager == null) {
            this.sensorManager = (SensorManager) WwUtil.appContext.getSystemService("sensor");
        }
        this.sensorManager.registerListener(this.orientationListener, this.sensorManager.getDefaultSensor(1), 3);
        this.sensorManager.registerListener(this.orientationListener, this.sensorManager.getDefaultSensor(2), 3);
    }

    /**
     * Removes only the first live entry holding this exact callback. A null callback matches
     * nothing, because live entries have non-null referents. tryStop runs either way.
     */
    public void removeListener(OrientationCallback listener) {
        Logger.info("RequestCompassEngine", "RequestCompassEngine.removeListener", listener == null ? "null" : listener.toString());
        Iterator it = this.listeners.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ListenerEntry entry = (ListenerEntry) it.next();
            if (isListenerValid(entry) && entry.listenerRef.get() == listener) {
                Logger.info("RequestCompassEngine", "RequestCompassEngine.removeListener real remove");
                this.listeners.remove(entry);
                break;
            }
        }
        tryStop();
    }

    /**
     * Starts the sensors if either list has entries, and otherwise makes sure they are stopped.
     */
    public final void tryStart() {
        if (!this.onceListeners.isEmpty() || !this.listeners.isEmpty()) {
            start();
            return;
        }
        Logger.verbose("RequestCompassEngine", "RequestCompassEngine.tryStart", "no need start!!");
        tryStop();
    }

    /**
     * Unregisters only when both lists are empty and the sensors are running. Otherwise it just
     * logs the two list sizes.
     */
    public final void tryStop() {
        if (this.onceListeners.isEmpty() && this.listeners.isEmpty() && this.orientationListener != null) {
            this.sensorManager.unregisterListener(this.orientationListener);
            this.orientationListener = null;
            return;
        }
        Logger.verbose("RequestCompassEngine", "RequestCompassEngine.tryStop", Integer.valueOf(this.onceListeners.size()), Integer.valueOf(this.listeners.size()));
    }

    /**
     * Calls the callback on whatever thread delivers sensor events.
     */
    public final void dispatchOrientation(@NonNull OrientationCallback listener, float orentation, int accuracy) {
        listener.onOrientationChanged(orentation, accuracy);
    }
}
