/*
 * Turns a user lookup result into the author line for someone else's message and resolves the
 * waiting deferred with it.
 */
package com.tencent.wework.enterprise.notification.emergency

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.impl.DeferredObject
import unnamed.StringRes9
import unnamed.resolveSafely

/**
 * 获取作者描述
 */
class AuthorDescCallback(private val deferred: DeferredObject<String, Void, Void>) :
    IGetUserCallback {
    override fun onResult(code: Int, user: User?) {
        // The result code is ignored and a null user formats with an empty name, so resolveSafely
        // is called on every callback.
        val authorDescription = WwUtil.getString(StringRes9.authorInfoOther)
        val author = user?.displayName ?: ""
        deferred.resolveSafely(String.format(authorDescription, author))
    }
}
