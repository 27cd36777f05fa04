/*
 * Keeps a daily step total from the hardware step counter. requestStepCount queues its callback
 * and registers this listener. The next step-counter event saves the cumulative reading with a
 * timestamp, unregisters the listener, deletes old records and answers every queued callback
 * through queryStepCount, which sums today's records. Results arrive as onResult(code, steps): 0
 * with the count, 1 when the device lacks support, and 2 when permission is missing on Android Q
 * or later. The singleton is created lazily with double-checked locking on the volatile instance.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

public class StepCounterManager implements SensorEventListener {
    public Sensor stepCounter;
    public SensorManager sensorManager;
    public static volatile StepCounterManager instance;
    /** The requests waiting for the reading that requestStepCount asked the sensor for. */
    public final List<ResultCallback3> pendingCallbacks = new ArrayList<>();

    public StepCounterManager() {
        Logger7.log(Log.INFO, "StepCounterManager", "init   ");
        sensorManager = (SensorManager) WwUtil.f.getSystemService(Context.SENSOR_SERVICE);
        // Below KitKat no step sensor is requested, so stepCounter stays null and every sync
        // returns early.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (sensorManager != null) {
                stepCounter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            }
        } else {
            Logger7.log(Log.INFO, "StepCounterManager", " SDK_INT < KITKAT");
            stepCounter = null;
        }
    }

    public static StepCounterManager getInstance() {
        if (instance == null) {
            synchronized (StepCounterManager.class) {
                if (instance == null) {
                    instance = new StepCounterManager();
                }
            }
        }

        return instance;
    }

    public void cleanupOldSteps() {
        long todayStartTime = DateUtil3.getDayRange(System.currentTimeMillis())[0];
        //删除一天（86400000）之前的数据。
        long oldDateLine = todayStartTime - (86400000);
        StepRecordDao.deleteBefore(oldDateLine);
    }


    /**
     * Readings are cumulative, so the total is the sum of differences between consecutive records.
     * With several records, the first one only sets the baseline, and a reading lower than the
     * previous one is added whole. Example: 1000, 1200, 50, 80 give 200 + 50 + 30 = 280. A single
     * record counts its full value because the baseline is 0, and an empty list gives 0.
     */
    public final int calculateSteps(List<StepRecord> stepRecords) {
        int stepCount = 0;
        int startStep = 0;
        StepRecord tmp;
        for (int i = 0; i < stepRecords.size(); i++) {
            tmp = stepRecords.get(i);
            if (i == 0) {
                if (stepRecords.size() > 1) {
                    startStep = tmp.getStep();
                    continue;
                }
            }

            int curStep = tmp.getStep();
            stepCount += (curStep < startStep ? curStep : (curStep - startStep));
            startStep = tmp.getStep();
        }
        Logger7.log(Log.INFO, "StepCounterManager",
            "getStepCount : " + stepCount);
        return stepCount;
    }


    /**
     * Reads only the stored records for today and never touches the sensor; a null callback is
     * ignored.
     */
    public void queryStepCount(ResultCallback3 resultCallback) {
        if (resultCallback == null) {
            return;
        }

        //如果设备不支持计歩，则返回1
        if (!StepCounterSupport.isSupported(WwUtil.f)) {
            resultCallback.onResult(1, 0);
            return;
        }

        long startDate;
        long endDate;

        long[] todayStartAndEndTime = DateUtil3.getDayRange(System.currentTimeMillis());
        startDate = todayStartAndEndTime[0];
        endDate = todayStartAndEndTime[1];
        List<StepRecord> stepRecords = StepRecordDao.query(startDate, endDate);


        resultCallback.onResult(0, calculateSteps(stepRecords));
    }

    /**
     * Takes a fresh reading of the sensor (saved like any sync; then the records before yesterday
     * are dropped) and answers today's total as queryStepCount does: 1 on a device without the
     * sensor, 2 while the app may not read the step count.
     */
    public void requestStepCount(ResultCallback3 resultCallback) {
        if (resultCallback == null) {
            return;
        }
        // Without support this answers code 1. With support but no sensor, it answers code 0 with
        // the stored count, without a fresh reading.
        if (!StepCounterSupport.isSupported(WwUtil.f) || stepCounter == null) {
            queryStepCount(resultCallback);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && !PermissionHelper.hasPermissions(WwUtil.f, PermissionHelper.STEP_COUNT)) {
            resultCallback.onResult(2, 0);
            return;
        }
        // The callback is queued before the listener is registered, so an event that arrives at
        // once still finds it; requests made before the event all share that one reading.
        synchronized (pendingCallbacks) {
            pendingCallbacks.add(resultCallback);
        }
        syncFromSystem();
    }

    /** Answers the waiting requests once the new reading is saved. */
    public final void answerPendingRequests() {
        List<ResultCallback3> callbacks;
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.isEmpty()) {
                return;
            }
            // Copying and clearing under the lock lets the callbacks run outside it, and a
            // callback that makes a new request does not change the list being iterated.
            callbacks = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        cleanupOldSteps();
        for (ResultCallback3 callback : callbacks) {
            queryStepCount(callback);
        }
    }

    public final void saveStep(int step) {
        StepRecord record = new StepRecord();
        record.setStep(step);
        record.setTimestamp(System.currentTimeMillis());

        //save step to db
        StepRecordDao.insert(record);
    }

    public final void unregisterStepListener() {
        Logger7.log(Log.INFO, "StepCounterManager", "syncEnd ");
        if (stepCounter == null) {
            Logger7.log(Log.INFO, "StepCounterManager", "stepCounter is null.  ");
            return;
        }
        sensorManager.unregisterListener(this, stepCounter);
    }


    public void syncFromSystem() {
        Logger7.log(Log.INFO, "StepCounterManager", "syncStepCountFromSys  ");
        //如果设备没有计歩传感器， 则不需要同步。
        if (!StepCounterSupport.isSupported(WwUtil.f)) {
            Logger7.log(Log.INFO, "StepCounterManager", "device is not support.  ");
            return;
        }
        if (stepCounter == null) {
            Logger7.log(Log.INFO, "StepCounterManager", "stepCounter is null.  ");
            return;
        }
        sensorManager.registerListener(this, stepCounter, SensorManager.SENSOR_DELAY_FASTEST);
    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The step counter reports a running total as a float; it is truncated to int and
            // stored unchanged.
            int totalStep = (int) sensorEvent.values[0];

            Logger7.log(Log.INFO, "StepCounterManager",
                "onTrigger, step:" + sensorEvent.values[0]);
            saveStep(totalStep);
            // Unregistering after the first event makes each sync a single reading rather than a
            // continuous stream.
            unregisterStepListener();
            answerPendingRequests();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
