/*
 * Turns raw sensor angles from an OrientationEventListener into portrait, landscape and
 * reverse-landscape callbacks, but only while the system auto-rotate setting is on. setContext
 * must be called before startWatch, which builds the listener once from the weakly held activity
 * and enables it. stopWatch disables the listener and drops the callback. Each reading is bucketed
 * by angle and compared with mLastOrientation, so a callback fires only on a change. While
 * mIsStartLock is set, each change is also recorded in a short history, which
 * ifNeedChangeOrientation inspects to decide whether to release the lock.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.liveplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.provider.Settings
import android.view.OrientationEventListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 监听设备方向变化，在系统开启自动旋转时回调横竖屏切换
 */
object OrientationWatchDog {
    //表示当前是竖屏状态
    val PORT = 0

    //表示当前是横屏状态
    val LAND = 1

    //表示当前是反向横屏状态
    val REVERTLAND = 2

    /**
     * On every accepted change both methods are called, screenChange first; REVERTLAND reaches
     * onOrientationChange, while screenChange only receives true for it.
     */
    interface OnOrientationListener {
        /**
         * 回调的是人物的方向
         */
        fun onOrientationChange(orientation: Int)

        /**
         * 返回的是是否是横屏的状态
         * isLand表示横屏的状态
         */
        fun screenChange(isLand: Boolean)
    }

    private var mLandOrientationListener: OrientationEventListener? = null
    private var mOrientationListener: OnOrientationListener? = null
    private var mContext: WeakReference<Activity>? = null
    /**
     * Starts as PORT, so a first portrait reading fires no callback. It is updated even when no
     * listener is set, and stopWatch does not reset it.
     */
    internal var mLastOrientation: Int = PORT
    /**
     * While true, changes are recorded by addChangeList and the activity is not switched to
     * SCREEN_ORIENTATION_SENSOR. Only ifNeedChangeOrientation sets it back to false.
     */
    var mIsStartLock: Boolean = false
    /**
     * Holds at most three entries, oldest first; only PORT (0) and LAND (1) are ever added.
     */
    private val mChangeList = LinkedList<Int>()

    fun setContext(context: WeakReference<Activity>) {
        mContext = context
    }

    fun setOnOrientationListener(l: OnOrientationListener?) {
        mOrientationListener = l
    }

    /**
     * 是否开启了屏幕旋转，开启后支持横屏
     *
     * @return true 是开启了屏幕旋转 false 没有开启屏幕旋转
     */
    internal fun isOpenScreenChange(): Boolean {
        return try {
            Settings.System.getInt(
                mContext?.get()?.contentResolver ?: return false, Settings.System.ACCELEROMETER_ROTATION
            ) != 0
        } catch (e: Exception) {
            // Any failure to read the setting is logged and treated as auto-rotate being off.
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
            false
        }
    }

    fun startWatch() {
        if (mLandOrientationListener == null) {
            val activity = mContext?.get() ?: return
            mLandOrientationListener = object : OrientationEventListener(activity, 3) {
                override fun onOrientationChanged(orientation: Int) {
                    // With auto-rotate off, the activity is locked in its current orientation and
                    // the reading is ignored.
                    if (!isOpenScreenChange()) {
                        mContext?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                        return
                    }
                    // Unless locked, rotation is handed back to the sensor so the system follows
                    // the device.
                    if (!mIsStartLock) {
                        mContext?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    }
                    // Angles between the bands, such as 45 or 135, change nothing, so a reading
                    // must move into a new band before it counts. A reading of 90 sets REVERTLAND
                    // but records LAND in the history.
                    if (orientation in 80..100) {
                        if (mLastOrientation == REVERTLAND) return
                        mLastOrientation = REVERTLAND
                        mOrientationListener?.let {
                            addChangeList(LAND)
                            it.screenChange(true)
                            it.onOrientationChange(REVERTLAND)
                        }
                    } else if (orientation in 260..280) {
                        if (mLastOrientation == LAND) return
                        mLastOrientation = LAND
                        mOrientationListener?.let {
                            addChangeList(LAND)
                            it.screenChange(true)
                            it.onOrientationChange(LAND)
                        }
                    } else if ((orientation < 10 || orientation > 350) || orientation in 170..190) {
                        if (mLastOrientation == PORT) return
                        mLastOrientation = PORT
                        mOrientationListener?.let {
                            addChangeList(PORT)
                            it.screenChange(false)
                            it.onOrientationChange(PORT)
                        }
                    }
                }
            }
        }
        // Also reached when the listener already exists, so a second call re-enables the same
        // listener.
        mLandOrientationListener!!.enable()
    }

    fun stopWatch() {
        // mContext is kept, so startWatch can rebuild the listener without another setContext
        // call. The history and mLastOrientation also survive.
        mLandOrientationListener?.disable()
        mLandOrientationListener = null
        mOrientationListener = null
    }

    fun addChangeList(orientation: Int) {
        // Nothing is recorded unless auto-rotate is on and mIsStartLock is set.
        if (!isOpenScreenChange()) {
            return
        }
        if (mIsStartLock) {
            // With three entries already present, the oldest is dropped first, so the size stays
            // at three.
            if (mChangeList.size > 2) {
                mChangeList.removeFirst()
                mChangeList.add(orientation)
            } else
                mChangeList.add(orientation)
        }
    }

    /**
     * 设置设备已经切换为竖屏了，主动点击一个设备切换事件
     * 首先去判断是否有切换记录，主要识别当前的为-》竖屏
     */
    fun ifNeedChangeOrientation(): Boolean {
        // Returns true when the entry at index 1 is LAND, or when it is PORT and index 2 is LAND.
        // For example, [PORT, LAND] gives true and [LAND, PORT, PORT] gives false. Lists shorter
        // than two entries always give false.
        if (mIsStartLock) {
            var startPort = 0
            for (i in mChangeList.indices) {
                //记录开始的状态
                if (i == 0 || i == 1) {
                    val tt = mChangeList[i]
                }
                //进行标记记录状态
                if (i == 1 || i == 2) {
                    startPort += mChangeList[i]
                }
                //现在状态的判断是否改变
                if (startPort == 1 && startPort == 1) {
                    // A match empties the history and releases the lock, so the next reading can
                    // switch the activity back to SCREEN_ORIENTATION_SENSOR.
                    mChangeList.clear()
                    mIsStartLock = false
                    return true
                }
            }
        }
        return false
    }

    fun clear() {
        mChangeList.clear()
    }

    fun destroy() {
        stopWatch()
        mLandOrientationListener = null
    }
}
