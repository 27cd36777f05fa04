package com.tencent.wework.customerservice.controller

import com.tencent.wework.login.api.UserInfo

/**
 * Department-map completion callback that ignores its result entirely.
 */
object NoopUserInfoListener : UserInfo.DepartmentMapCallback {
    override fun onComplete(result: Int) {
    }
}
