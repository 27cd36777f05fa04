/*
 * Watches a fixed set of permissions across activity lifecycles and tells listeners when a grant
 * state differs between pause and resume, such as when the user changes it in system settings. It
 * records each permission's state on every pause and compares on every resume. setEnabled must be
 * called with true for the lifecycle callbacks to run; callers can also dispatch changes
 * themselves for watched permissions.
 */
package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.app.Application
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.app.SimpleActivityLifecycleCallbacks
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class PermissionObserver(private val permissions: Array<String>) :
    SimpleActivityLifecycleCallbacks() {

    // Permission states recorded when an activity is paused
    private var permissionStates : HashMap<String, Boolean> = HashMap()

    /**
     * Copy-on-write iteration works on a snapshot, so a listener may add or remove listeners
     * during a callback without a ConcurrentModificationException.
     */
    private val permissionListeners = CopyOnWriteArrayList<PermissionListener>()

    private fun dispatchPermissionStateChangeInternal(permission: String, granted: Boolean) {
        permissionListeners.forEach {
            it.onPermissionStateChanged(permission, granted)
        }
    }

    fun addPermissionListener(listener: PermissionListener) {
        permissionListeners.add(listener)
    }

    fun dispatchPermissionStateChange(permission: String, granted: Boolean) {
        // Permissions outside the watched array are ignored and are not dispatched.
        if (permission !in permissions) return

        dispatchPermissionStateChangeInternal(permission, granted)
    }

    override fun onActivityPaused(activity: Activity) {
        for (permission in permissions) {
            val granted = activity.isPermissionGranted(permission)
            // One map is shared by all activities, so it holds whatever the most recently paused
            // activity saw.
            permissionStates[permission] = granted
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (permission in permissions) {
            val granted = activity.isPermissionGranted(permission)
            // The value is null until some activity has paused. Example: on the first resume, a
            // granted permission compares null != true, so it is dispatched as granted.
            val grantedPrefs = permissionStates[permission]
            if (grantedPrefs != granted) {
                dispatchPermissionStateChangeInternal(permission, granted)
            }
        }
    }

    fun removePermissionListener(listener: PermissionListener): Boolean {
        return permissionListeners.remove(listener)
    }

    /**
     * Registration is on the whole application, so every activity's pause and resume feeds the
     * same state map.
     */
    fun setEnabled(application: Application, enabled: Boolean) {
        if (enabled) {
            application.registerActivityLifecycleCallbacks(this)
        } else {
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }
}
