/*
 * Resolves the deferred with the looked-up user's display name.
 */
package com.tencent.wework.enterprise.notification.emergency

import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.impl.DeferredObject
import unnamed.resolveSafely

class AuthorNameCallback(private val deferred: DeferredObject<String, Void, Void>) :
    IGetUserCallback {
    override fun onResult(code: Int, user: User?) {
        // The result code is ignored and a null user gives an empty string, so resolveSafely is
        // called for every result.
        val username = user?.displayName ?: ""
        deferred.resolveSafely(username)
    }
}
