/*
 * Answers screen-shape questions for large-screen devices and relays fold-state changes to the
 * current call session. The feature checks query the package manager for system feature flags.
 * Width and orientation are read from the top activity's configuration and fall back to -1 or
 * false when it cannot be read. The object itself is a ContentObserver on a global setting,
 * attached and detached by the register pair only when isOppoSpeacial is true.
 */
package com.tencent.wecall.voip.utils

import android.database.ContentObserver
import android.provider.Settings
import com.tencent.pb.adaptation.phone.IssueSettings
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.multitalk.data.VoipEvent
import unnamed.CallSessionManager
import unnamed.Logger3

/**
 * A null Handler means onChange is delivered on a binder thread rather than on a looper.
 */
object PhoneScreenUtil : ContentObserver(null) {

    private const val TAG = "PhoneScreenUtil"
    const val SYSTEM_FOLDING_MODE_KEYS = "oplus_system_folding_mode"
    const val SYSTEM_FOLDING_MODE_CLOSE = 0
    const val SYSTEM_FOLDING_MODE_OPEN = 1


    /**
     * 判断是否为大屏设备
     */
    fun isLargeScreen(): Boolean {
        val res = WwUtil.APPLICATION_CONTEXT.packageManager.hasSystemFeature("oplus.feature.largescreen")
        Logger3.logInfo(TAG, "isLargeScreen:$res")
        return res
    }

    fun getWidth(): Int {
        return try {
            // screenWidthDp is in dp; any exception, such as a missing top activity, yields -1.
            WwUtil.getTopActivity().resources.configuration.screenWidthDp
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * 判断是否为横屏大屏设备
     */
    fun isLandLargeScreen(): Boolean {
        val res = WwUtil.APPLICATION_CONTEXT.packageManager.hasSystemFeature("oplus.feature.largescreen.land")
        Logger3.logInfo(TAG, "isLargeScreen:$res")
        return res
    }

    /**
     * 判断是否为横屏大屏设备
     */
    fun isOppoSpeacial(): Boolean {
        return IssueSettings.isOppoFamily && isLandLargeScreen()
    }

    fun isOppoSpeacialLand(): Boolean {
        try {
            val ac = WwUtil.getTopActivity()
            ac.resources.configuration.let {
                // Landscape means wider than tall in dp, so 900x600 gives true and a square
                // 700x700 gives false.
                return it.screenWidthDp > it.screenHeightDp
            }
        } catch (e: Exception) {
            return false
        }
    }


    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        //0-关闭，1-开启
        val value = Settings.Global.getInt(
            WwUtil.APPLICATION_CONTEXT.contentResolver,
            SYSTEM_FOLDING_MODE_KEYS,
            -1
        )
        // The -1 default marks an absent setting; only 0 or 1 trigger a dispatch, so any other
        // value is ignored.
        if (value == SYSTEM_FOLDING_MODE_CLOSE || value == SYSTEM_FOLDING_MODE_OPEN) {
            Logger3.logWithMethod(TAG, "onChange", "phone screen change dispatch event STATE_PHONE_SCREEN_CHANGE")
            // No event is sent when there is no current session.
            CallSessionManager.getCurrentSession()?.dispatchEvent2(VoipEvent.STATE_PHONE_SCREEN_CHANGE)
        }
    }


    fun registerScreenObserver() {
        // The same check guards unRegisterScreenObserver, so registration and removal happen on
        // the same devices.
        if (isOppoSpeacial()) {
            // Passing false limits notifications to this exact setting URI, not descendant URIs.
            WwUtil.APPLICATION_CONTEXT.contentResolver.registerContentObserver(
                Settings.Global.getUriFor(SYSTEM_FOLDING_MODE_KEYS), false,
                this
            )
        }
    }

    fun unRegisterScreenObserver() {
        if (isOppoSpeacial()) {
            WwUtil.APPLICATION_CONTEXT.contentResolver.unregisterContentObserver(this)
        }
    }
}
