/*
 * Requests the Bluetooth scan, connect and advertise runtime permissions through IPermission. It
 * does so only when the device and the app's target SDK are both 31 or higher and the Bluetooth
 * adapter is enabled. Any Throwable is logged instead of reaching the caller.
 */
package com.tencent.wecall.voip.utils

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.permissionutil.IPermission
import unnamed.Logger3
import unnamed.PermissionHelper

object BluetoothUtilCompat {
    const val TAG = "BluetoothUtilCompat"

    /**
     * Used whenever the caller passes no callback; it only logs the permission result.
     */
    private val DEFAULT_BLUETOOTH_PERMISSION_CALLBACK =
        object : PermissionHelper.PermissionCallback() {
            override fun call(permit: Boolean) {
                Logger3.logInfo(TAG, "requestBluetoothPermissions result:$permit")
            }
        }

    @JvmStatic
    fun requestBluetoothPermissions(callback: (PermissionHelper.PermissionCallback2?) = null) {
        try {
            // The as? cast gives null when the service is missing or of another type, and the
            // check below then returns early.
            val btManager =
                WwUtil.APPLICATION_CONTEXT.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            // Only needed when both the device and the app target Android 12 (API 31) or later
            if (Build.VERSION.SDK_INT < 31 || WwUtil.getAppTargetSdkVersion() < 31 ||
                btManager == null || btManager.adapter?.isEnabled != true
            ) return
            Logger3.logInfo(TAG, "requestBluetoothPermissions")

            IPermission.get().checkPermission(
                WwUtil.APPLICATION_CONTEXT,
                callback ?: DEFAULT_BLUETOOTH_PERMISSION_CALLBACK,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE
            )
        } catch (t: Throwable) {
            // Catching Throwable means failures in the system service or the permission layer
            // never propagate out of this method.
            Logger3.logError(TAG, "requestBluetoothPermissions failed, t:$t")
        }
    }
}
