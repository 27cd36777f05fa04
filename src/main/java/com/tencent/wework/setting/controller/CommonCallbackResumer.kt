package com.tencent.wework.setting.controller

import com.tencent.wework.common.utils.safeResume
import kotlin.coroutines.Continuation
import unnamed.Callbacks
import unnamed.Logger3

class CommonCallbackResumer(val continuation: Continuation<Any?>) : Callbacks.CommonCallback {
    override fun commonCallback(
        opCode: Int,
        arg1: Int,
        arg2: Int,
        str: String?,
        obj: Any?
    ) {
        Logger3.info("SettingStorageHelper", "commonCallback", "opCode", opCode, "arg1", arg1, "obj", obj)
        // Resumes for opCode 100 with the result code arg1; any other callback is logged and the
        // continuation stays suspended.
        if (opCode == 100) {
            continuation.safeResume(arg1);
        }
    }
}
