/*
 * Adapts a common callback to a coroutine: when the callback fires, it ignores the callback's
 * arguments, rereads the corp name for the corp id and resumes the continuation with it.
 */
package com.tencent.wework.flutter

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.Callbacks
import unnamed.EnterpriseMgrProvider

class CorpNameCallback (val continuation: Continuation<String>, val corpId:Long):Callbacks.CommonCallback {
    override fun commonCallback(arg1: Int, arg2: Int, arg3: Int, arg4: String?, arg5: Any?) {
        val name = EnterpriseMgrProvider.get().getCorpName(corpId)
        continuation.resume(name)
    }
}
