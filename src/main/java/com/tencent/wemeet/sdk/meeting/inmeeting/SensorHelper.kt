/*
 * Drives a proximity screen-off wake lock during a meeting from three inputs. The proximity sensor
 * sets whether something is near. The accelerometer sets whether the device is moving and, on each
 * reading, decides whether the lock should be held. A broadcast receiver marks screen-on and
 * home-key events so the lock stays off until the proximity reading changes. startOrStopSensor
 * registers and unregisters all three and must be called with true before any events arrive.
 * Shared state lives in this instance's fields, and toggleProximityWakeLock is the only place the
 * lock is acquired or released.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.PowerManager
import com.tencent.wemeet.sdk.security.Privacy
import java.lang.ref.WeakReference

/** 用来监听sensor和光感器的变化, 从而在合适的情况下开关息屏, 这里会判断是否是长距离, 是否在移动,
 * 是否处于黑屏状态来决定是否开启或关闭黑屏, 这里也只是用来控制PROXIMITY_SCREEN_OFF_WAKE_LOCK是否生效. */
class SensorHelper(context: Context) {
    /**
     * A WeakReference does not keep the Context alive. Once it is cleared, startOrStopSensor can
     * still stop the sensors but no longer starts them.
     */
    private var mContext: WeakReference<Context?>
    private var mSensorManager: SensorManager? = null
    private var mProximityListener: ProximitySensorEventListener? = null
    private var mAccelerationListener: AccelerationSensorEventListener? = null
    private var mAccelerationSensor: Sensor? = null
    private var mProximitySensor: Sensor? = null

    // 是否正在Moving, 是的话为true, 否的话为false.
    private var mIsMoving = false

    // 用来监听屏幕锁屏和开屏的.
    private var mScreenActionReceiver: ScreenActionReceiver? = null

    // true表示距离较远, false表示光感器检测到靠近
    private var mLongDistance: Boolean
    private var mLongDistanceWhenPowerKeyPress: Boolean

    // 是否启用距离感应
    private var mEnableProximity = false

    // 当前电源键状态
    private var mPowerKeyStatus: Int
    var mIsStarted = false
    private var mIsRegisterListener: Boolean = false
    private var mWakeLockForScreenOff: PowerManager.WakeLock? = null

    init {
        mIsRegisterListener = false
        mContext = WeakReference(context)
        mPowerKeyStatus = STATUS_NONE
        // 默认 mLongDistance 都是true，除非传感器传来相应的值
        mLongDistance = true
        mLongDistanceWhenPowerKeyPress = true
        createSensors()
    }

    /**
     * When the Context is already cleared, no SensorManager is obtained, the sensors stay null,
     * and later registration calls do nothing.
     */
    private fun createSensors() {
        val context = mContext.get()
        if (context != null) {
            if (mSensorManager == null) {

                mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

            }
        }
        if (null == mAccelerationSensor) {
            mAccelerationSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
        if (null == mProximitySensor) {
            mProximitySensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        if (null == mAccelerationListener) {
            mAccelerationListener = AccelerationSensorEventListener()
        }
        if (null == mProximityListener) {
            mProximityListener = ProximitySensorEventListener()
        }
    }


    /**
     * Cached in a companion var, so the model check runs once per process and is shared by every
     * instance.
     */
    private fun isProximityIgnoreDevice(): Boolean {
        if (mInitProximityIgnoreDevice == DEFAULT_UNINIT) {
            val model = Privacy.MODEL
            mInitProximityIgnoreDevice =
                if (Build.MANUFACTURER.equals(
                        "samsung",
                        ignoreCase = true
                    ) && PROXIMITY_IGNORE_DEVICE.any { model.equals(it, true) }
                ) IGNORE_DEVICE else NORMAL_DEVICE
        }
        return mInitProximityIgnoreDevice == IGNORE_DEVICE
    }


    @Synchronized
    fun enableProximity(enable: Boolean) {
        mEnableProximity = enable
    }

    /**
     * Registration happens once, guarded by mIsRegisterListener. Stopping is allowed even after
     * the Context is gone, but then the receiver cannot be unregistered and its reference is just
     * dropped.
     */
    fun startOrStopSensor(start: Boolean) {
        if (mAccelerationListener != null && mProximityListener != null) {
            val context = mContext.get()
            if (context != null || !start) {
                if (start) {
                    if (!mIsRegisterListener) {
                        mIsRegisterListener = true
                        mSensorManager?.registerListener(
                            mAccelerationListener,
                            mAccelerationSensor,
                            SensorManager.SENSOR_DELAY_NORMAL
                        )
                        mSensorManager?.registerListener(
                            mProximityListener,
                            mProximitySensor,
                            SensorManager.SENSOR_DELAY_NORMAL
                        )

                        // 监听锁屏和开屏
                        if (mScreenActionReceiver == null) {
                            val filter = IntentFilter()
                            filter.addAction(Intent.ACTION_SCREEN_OFF)
                            filter.addAction(Intent.ACTION_SCREEN_ON)
                            filter.addAction(Intent.ACTION_USER_PRESENT)
                            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                            mScreenActionReceiver = ScreenActionReceiver()
                            context?.registerReceiver(mScreenActionReceiver, filter)
                        }
                        // Enabled last, so the accelerometer listener can only request the lock
                        // after both sensors are registered.
                        enableProximity(true)
                    }
                } else {
                    if (mIsRegisterListener) {
                        mSensorManager?.unregisterListener(mAccelerationListener)
                        mSensorManager?.unregisterListener(mProximityListener)
                        // 尽快解除掉黑屏, 后台黑屏也是可能存在的
                        toggleProximityWakeLock(false)
                        enableProximity(false)
                        if (mScreenActionReceiver != null) {
                            val mContext = mContext.get()
                            mContext?.unregisterReceiver(mScreenActionReceiver)
                            mScreenActionReceiver = null
                        }
                    }
                    mIsRegisterListener = false
                }
            }
        }
    }

    /**
     * Releasing is allowed even while proximity is disabled, but acquiring needs mEnableProximity.
     * Requests matching mIsStarted are ignored, and listed Samsung models never touch the lock.
     */
    @Synchronized
    fun toggleProximityWakeLock(toggle: Boolean) {
        val isPXIgnoreDevice = isProximityIgnoreDevice()
        val c1 = mIsStarted != toggle && (mEnableProximity || !toggle)
        if (!c1 || isPXIgnoreDevice) {
            return
        }
        // Created lazily. If the Context is gone, the lock stays null and mIsStarted is left
        // unchanged.
        if (mWakeLockForScreenOff == null) {
            val powerManager = mContext.get()?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            mWakeLockForScreenOff =
                powerManager?.newWakeLock(
                    PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                    WEMEET_TAG
                )
            // Not reference counted, so a single release undoes any number of acquires.
            mWakeLockForScreenOff?.setReferenceCounted(false)
        }
        if (mWakeLockForScreenOff != null) {
            val isHeld = mWakeLockForScreenOff?.isHeld ?: false
            if (toggle && !isHeld) {
                mWakeLockForScreenOff?.acquire(10 * 60 * 1000L /*10 minutes*/)
                mIsStarted = true
            } else if (!toggle && isHeld) {
                mWakeLockForScreenOff?.release()
                mIsStarted = false
            }
            // After any call that gets past the guards with a lock present, mIsStarted mirrors the
            // request, whether or not the lock was actually held.
            mIsStarted = toggle
        }
    }


    inner class ProximitySensorEventListener : SensorEventListener {
        private var mFirstCome: Boolean = true

        private var PROXIMITY_THRESHOLD: Float = DEFAULT_PROXIMIY_THRESHOLD

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent) {

            if (event.sensor.type != Sensor.TYPE_PROXIMITY) {
                return
            }

            val distance = event.values[0]
            // The threshold drops to the sensor's maximum range when that is smaller. For example,
            // with a maximum of 1.0, the threshold becomes 1.0, so a reading of 1.0 does not count
            // as near.
            if ((mProximitySensor?.maximumRange ?: DEFAULT_PROXIMIY_THRESHOLD) < PROXIMITY_THRESHOLD) {
                PROXIMITY_THRESHOLD = if (mProximitySensor != null) mProximitySensor!!.maximumRange else DEFAULT_PROXIMIY_THRESHOLD
            }

            // 距离在 [0, 阈值) 之间视为靠近
            val newIsLongDistance = distance >= MIN_PROXIMITY_ZERO && distance < PROXIMITY_THRESHOLD

            // If the first reading is near, the status becomes ignore and the recorded distance
            // becomes false. That equals mLongDistance, so the status holds until a far reading
            // resets it to STATUS_NONE.
            if (mFirstCome) {
                mFirstCome = false
                // 首次回调时若已处于靠近状态, 则忽略距离传感器
                if (newIsLongDistance) {
                    mPowerKeyStatus = STATUS_IGNORE_PROXIMITYSENSOR
                    mLongDistanceWhenPowerKeyPress = !newIsLongDistance
                }
            }
            if (mProximitySensor == null) {
                return
            }
            mLongDistance = !newIsLongDistance
            if (mLongDistanceWhenPowerKeyPress != mLongDistance) {
                mPowerKeyStatus = STATUS_NONE
            }
        }
    }

    inner class AccelerationSensorEventListener : SensorEventListener {
        var mLastMovingTime = 0L
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
                return
            }
            val curTime = System.currentTimeMillis()
            // Squared magnitude of acceleration. For example, the values 3, 4 and 8 give 89, which
            // is inside [77, 106], so the device is not treated as moving. A value outside that
            // range marks moving, which then persists until ATTENUATION_LENGTH ms pass without
            // another out-of-range reading.
            val num = event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]
            if (num < 77 || num > 106) {
                mLastMovingTime = curTime
                mIsMoving = true
            } else if (curTime - mLastMovingTime > ATTENUATION_LENGTH) {
                mIsMoving = false
            }

            var turnOffBL = false
            var turnOnBL = false
            val uncoverBLByPower =
                mPowerKeyStatus == STATUS_POWERKEY_SCREENON || mPowerKeyStatus == STATUS_IGNORE_PROXIMITYSENSOR
            // The lock is turned on only when proximity is enabled, something is near, no
            // screen-on or ignore status is set, and the device is moving. In every other case it
            // is turned off unless the status is STATUS_POWERKEY_SCREENOFF.
            if (!mEnableProximity || mLongDistance || uncoverBLByPower) {
                turnOffBL = mPowerKeyStatus != STATUS_POWERKEY_SCREENOFF
            } else {
                turnOnBL = mIsMoving
            }

            if (turnOffBL) {
                if (mIsStarted) {
                    toggleProximityWakeLock(false)
                }
            } else if (turnOnBL) {
                if (!mIsStarted) {
                    toggleProximityWakeLock(true)
                }
            }
        }
    }

    inner class ScreenActionReceiver : BroadcastReceiver() {
        /**
         * Only screen-on and the home-key form of close-system-dialogs change state, and only
         * while the lock is started. The other registered actions pass through without effect. The
         * distance recorded here keeps the lock off until the proximity reading differs from it.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            if (Intent.ACTION_SCREEN_ON == action) { //开屏
                if (mIsStarted) {
                    mPowerKeyStatus = STATUS_POWERKEY_SCREENON
                    mLongDistanceWhenPowerKeyPress = mLongDistance
                }
            } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {  // 监听home键
                val reason = intent.getStringExtra("reason")
                if ("homekey".equals(reason, ignoreCase = true)) {
                    if (mIsStarted) {
                        mPowerKeyStatus = STATUS_POWERKEY_SCREENON
                        mLongDistanceWhenPowerKeyPress = mLongDistance
                    }
                }
            }
        }
    }

    companion object {
        const val ATTENUATION_LENGTH = 300L
        const val MIN_PROXIMITY_ZERO = 0.0f
        const val DEFAULT_PROXIMIY_THRESHOLD = 3.1f
        const val NORMAL_DEVICE = 0
        const val IGNORE_DEVICE = 1

        const val DEFAULT_UNINIT = -1
        var mInitProximityIgnoreDevice = DEFAULT_UNINIT

        const val STATUS_NONE = 0
        const val STATUS_POWERKEY_SCREENON = 1
        const val STATUS_POWERKEY_SCREENOFF = 2
        const val STATUS_IGNORE_PROXIMITYSENSOR = 3
        const val WEMEET_TAG = "WeMeeting:WakeLockController"


        /** 不使用距离感应息屏的三星机型 */
        val PROXIMITY_IGNORE_DEVICE = listOf("GT-I9200", "GT-I8262D", "SM-N9008")
    }
}
