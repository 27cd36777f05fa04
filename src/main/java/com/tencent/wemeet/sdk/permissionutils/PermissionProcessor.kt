/*
 * Runs runtime permission requests one at a time through a FIFO queue of handlers.
 * requestPermission enqueues a handler and starts it only when nothing is already queued.
 * doRequestPermissionCheckGroup then either grants at once or shows a rationale dialog whose
 * callback asks the controller to request the permissions. The controller must pass the system
 * result to checkPermissionResult, which resolves the saved handler and group and calls
 * doRequestNextPermission to start the next entry. Handlers denied with no rationale left are
 * collected, and once the queue drains a settings-guide dialog is shown for one that is still
 * denied.
 */
package com.tencent.wemeet.sdk.permissionutils

import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tencent.wemeet.sdk.getAppSettings
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.constant.PermissionConstant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.ArrayDeque
import unnamed.AppConfig

class PermissionProcessor(private val mController: IPermissionController) {
    companion object {
        /**
         * Prefixed to the permission name to form an app-settings key that reads true until that
         * permission has been requested once.
         */
        private const val SP_FIRST_REQUEST_PERMISSION_PREFIX = "first_request_permisson_of_"
    }

    /**
     * The head is the request in progress; it stays queued until doRequestNextPermission polls it,
     * so a duplicate of it is still rejected.
     */
    private val mPermissionRequests = ArrayDeque<IPermissionHandler>()

    class PermissionGroup(val groupName: String, val permissions: List<String>)

    /**
     * Hold the in-flight request between doRequestAsync and checkPermissionResult, which reads and
     * clears both.
     */
    private var mPermissionGroup: PermissionGroup? = null
    private var mPermissionHandler: IPermissionHandler? = null

    /**
     * Handlers denied with no rationale available, meaning Android will not prompt again; the list
     * is cleared only after the guide dialog is shown.
     */
    private val mPermissionsToGuide by lazy {
        mutableListOf<IPermissionHandler>()
    }
    private var mPermissionRequestTime = 0L
    private val mHandler = Handler(Looper.getMainLooper())

    private fun addToGuideList(handler: IPermissionHandler) {
        mPermissionsToGuide.add(handler)
    }

    private fun doRequestAsync(permissionsToRequest: List<String>, handler: IPermissionHandler) {
        mPermissionHandler = handler
        mPermissionRequestTime = System.currentTimeMillis()
        mController.requestPermissionsActual(permissionsToRequest.toTypedArray())
    }

    private fun doRequestNextPermission() {
        // Drops the finished head before looking at the next entry.
        mPermissionRequests.pollFirst()
        val callback = mPermissionRequests.peekFirst()
        if (callback != null) {
            doRequestPermissionCheckGroup(callback)
        } else {
            // 没有请求了，显示导向设置对话框
            val deniedPermissions = mPermissionsToGuide.filter {
                !mController.isPermissionGrantedCompat(it.permission)
            }
            if (deniedPermissions.isNotEmpty()) {
                mController.showPermissionSettingsGuideDialog(deniedPermissions[0])
                mPermissionsToGuide.clear()
            }
        }
    }

    private fun doRequestPermissionCheckGroup(permissionHandler: IPermissionHandler) {
        val permission = permissionHandler.permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Group mode is used when the constant table maps the permission to several entries or
            // to a different name, e.g. A mapped to [A] means no group, but A mapped to [A, B]
            // means a group.
            val permissionGroup = PermissionConstant.getPermissions(permission).asList()
            mPermissionGroup = null
            if (permissionGroup.size > 1 || permission != permissionGroup[0]) {
                mPermissionGroup = PermissionGroup(permission, permissionGroup)
            }

            if (isPermissionOrGroupGranted(permission, mPermissionGroup)) {
                onPermissionGranted(permissionHandler, permission)
            } else {
                val key = "${SP_FIRST_REQUEST_PERMISSION_PREFIX}${permission}"
                val appSettings = getAppSettings(AppGlobals.application)
                var shouldShowRequestPermissionRationale = false
                // 首次请求时只记录标记，不认为需要解释
                if (appSettings.getBoolean(key, true)) {
                    appSettings.edit().putBoolean(key, false).apply()
                } else {
                    if (permissionGroup.isNotEmpty()) {
                        // Rationale is wanted only if every permission in the group reports it.
                        shouldShowRequestPermissionRationale = permissionGroup.all {
                            mController.shouldShowRequestPermissionRationaleCompat(it)
                        }
                    } else {
                        shouldShowRequestPermissionRationale = true
                    }
                }
                // The computed flag is only logged; the rationale dialog below is shown in either
                // case.
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "shouldShowRequestPermissionRationale：$shouldShowRequestPermissionRationale, forceShowRationale: true   for ${permissionHandler.permission}",
                    null,
                    "unknown_file",
                    "unknown_method",
                    0
                )
                // The full mapped list is requested even when no group object was set.
                mController.showPermissionRationaleDialog(permissionHandler) {
                    doRequestAsync(permissionGroup, permissionHandler)
                }
            }
        } else {
            // Below Android M permissions are granted at install time, so the request counts as
            // granted.
            onPermissionGranted(permissionHandler, permission)
        }
    }

    private fun onPermissionGranted(permissionHandler: IPermissionHandler, permission: String) {
        // The queue advances before this handler is notified, so the next request may already be
        // under way when the callback runs.
        doRequestNextPermission()
        permissionHandler.onPermissionGranted(permission)
    }

    private fun permissionDenied(callback: IPermissionHandler, shouldShowRequestPermissionRationale: Boolean) {
        val permission = callback.permission
        if (!shouldShowRequestPermissionRationale) {
            addToGuideList(callback)
        }
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "permissionDenied for ${callback.permission}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        // The handler is told before the queue advances.
        callback.onPermissionDenied(permission, shouldShowRequestPermissionRationale)

        doRequestNextPermission()
    }

    private fun permissionGranted(callback: IPermissionHandler) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "permissionGranted for ${callback.permission}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        callback.onPermissionGranted(callback.permission)
        // Reported only on this path, not when a permission was found already granted.
        PermissionGrantReporter.report(callback.permission, "true") // 上报权限状态
        doRequestNextPermission()
    }

    fun checkPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        // 立马保存到局部变量，隔绝后续的影响
        val permissionHandler = mPermissionHandler
        mPermissionHandler = null
        val group = mPermissionGroup
        mPermissionGroup = null

        // In group mode the outcome is combined and the handler is notified once after the loop.
        val groupMode = group != null
        // Android returns empty arrays when a request is interrupted; the handler is then never
        // notified, but the queue still moves on.
        if (permissions.isEmpty()) {
            doRequestNextPermission()
            return
        }

        var allPermissionResult = true
        var shouldShowRationale = true
        // zip stops at the shorter array.
        for ((permission, grantResult) in permissions.zip(grantResults.toList())) {
            val currentPermissionResult = grantResult == PackageManager.PERMISSION_GRANTED
            if (!currentPermissionResult) {
                if (!mController.shouldShowRequestPermissionRationaleCompat(permission)) {
                    // Once one denied permission lacks a rationale, the flag stays false for the
                    // rest of the loop.
                    shouldShowRationale = false
                }
                // Without a group the request held one permission, so this notifies the handler
                // and advances once.
                if (!groupMode && permissionHandler != null) {
                    permissionDenied(
                        permissionHandler,
                        shouldShowRationale
                    )
                }
            } else if (!groupMode && permissionHandler != null) {
                permissionGranted(permissionHandler)
            }
            allPermissionResult = allPermissionResult && currentPermissionResult
            // Every permission's state is broadcast, whatever the mode.
            AppConfig.permissionObserver.dispatchPermissionStateChange(permission, currentPermissionResult)
        }
        // E.g. group [A, B] with A granted and B denied: the total is false, so permissionDenied
        // runs once with the flag taken from B.
        if (groupMode) {
            if (allPermissionResult) {
                if (permissionHandler != null) permissionGranted(permissionHandler)
            } else {
                if (permissionHandler != null) {
                    permissionDenied(
                        permissionHandler,
                        shouldShowRationale
                    )
                }
            }
        }
    }

    fun isPermissionOrGroupGranted(
        permission: String,
        permissionGroup: PermissionGroup?
    ): Boolean {
        if (permissionGroup != null) {
            var granted = true
            // An empty permission list returns true.
            for (p in permissionGroup.permissions) { // 如果存在一个权限没有授权，就认为没有授权
                granted = granted && mController.isPermissionGrantedCompat(p)
            }
            return granted
        }

        return mController.isPermissionGrantedCompat(permission)
    }

    fun requestPermission(handler: IPermissionHandler) {
        if (TextUtils.isEmpty(handler.permission)) {
            return
        }
        // A handler whose permission is already queued, including the in-flight one, is dropped by
        // a return from requestPermission, and it is never called back.
        mPermissionRequests.any {
            if (TextUtils.isEmpty(handler.permission) || handler.permission == it.permission) {
                return
            }
            return@any false
        }

        // 将本次请求的权限加入队列
        val inQueue = mPermissionRequests.isEmpty()
        mPermissionRequests.addLast(handler)
        if (inQueue) {
            doRequestPermissionCheckGroup(handler)
        }
    }

    fun userRejectPermission(handler: IPermissionHandler) {
        // Passing true keeps the handler off the guide list, so no settings dialog follows.
        handler.onPermissionDenied(handler.permission, true)
        doRequestNextPermission()
    }
}
