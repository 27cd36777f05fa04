/*
 * Bridges a get-user-by-id callback back to the waiting job of the UserByIdsLambda it wraps,
 * logging the outcome first.
 */
package com.tencent.wework.contact.choose

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.Logger

class UserByIdsCallback(
    val userList: List<User>?,
    private val outer: UserByIdsLambda
) : IGetUserByIdCallback {
    override fun onResult(code: Int, users: Array<out User>?) {
        Logger.logDetail(
            outer.provider.getLogTag(),
            "loadUserByIds() -> GetUserById -> onResult()",
            code,
            WwUtil.arrayToString(users),
            WwUtil.longArrayToString(outer.idArray),
            WwUtil.listToString(userList)
        )
        // Users are passed on as received, null included; userList and the result code only feed
        // the log above.
        outer.job.safeResume(users)
    }
}
