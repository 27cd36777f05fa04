/*
 * Logs, under one fixed tag, whether a mini program launch finished or failed, with the app id it
 * was built with on success and the error code and message on failure.
 */
package com.tencent.wework.msg.controller

import com.tencent.mm.api.FutureCallback

import unnamed.Logger2

class LaunchCallback(private val appId: String) : FutureCallback() {
    override fun onComplete() {
        Logger2.important(
            "test helpbaradd",
            "goToAddPage launch onComplete, appid=",
            appId
        )
    }

    override fun onError(errcode: Int, errmsg: String) {
        Logger2.important(
            "test helpbaradd",
            "goToAddPage launch err:",
            errcode,
            errmsg
        )
    }
}
