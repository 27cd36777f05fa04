/*
 * Turns the generic vararg ActivityCallback into a typed permission result. onCallback unpacks
 * args and calls the abstract onSelectPermissionResult, which subclasses implement.
 */
package com.tencent.wework.wedoc.api

import android.app.Activity

import unnamed.ActivityCallback
import unnamed.Logger3

/**
 * 选择文档权限回调
 */
abstract class IOnWeDocSelectPermission : ActivityCallback {
    companion object {
        private const val TAG = "IOnWeDocSelectPermission"
    }

    abstract fun onSelectPermissionResult(
        activity: Activity?,
        errCode: Int,
        permission: Int,
        removeAction: Boolean
    )

    override fun onCallback(activity: Activity?, vararg args: Any) {
        try {
            if (2 != args.size) {
                // 参数个数不对时按错误返回
                this.onSelectPermissionResult(
                    activity, -1,
                    0, false
                )
            } else {
                // Exactly two args map to errCode 0; for example, args (2, true) give permission 2
                // and removeAction true. An argument of the wrong type throws ClassCastException
                // before the handler is called.
                this.onSelectPermissionResult(
                    activity, 0,
                    args[0] as Int,
                    args[1] as Boolean
                )
            }
        } catch (ex: Exception) {
            // Exceptions from a cast or from the subclass handler are only logged and are not
            // rethrown to the caller.
            Logger3.error(TAG, "onCallback onSelectPermissionResult err: ", ex)
        }
    }
}
