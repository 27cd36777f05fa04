/*
 * Adapts a Runnable to IGetUserByIdCallback, running it on every result whatever the code or users
 * returned.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class UserResultCallback(private val runnable: Runnable) : IGetUserByIdCallback {
    override fun onResult(code: Int, users: Array<out User>?) {
        runnable.run()
    }
}
