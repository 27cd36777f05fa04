/*
 * Opens a profile once a user refresh answers: it ignores the code and users it is given, reads
 * the cached abstract for id, and opens nothing when the cache has no entry.
 */
package com.tencent.wework.flutter

import com.tencent.wework.flutter.model.proto.lib_base_channels.UserApi
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ConversationManager2

class ProfileUserByIdCallback(private val id: Long, private val req: UserApi.UserReq, private val impl: UserApiImpl) :
    IGetUserByIdCallback {
    override fun onResult(code: Int, users: Array<User>?) {
        ConversationManager2.get().getUserAbstractFromCache(id)?.let {
            impl.openProfile(it.user, req.vid)
        }
    }

}
