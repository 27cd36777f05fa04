/*
 * Handles a failed mini-program launch by writing one fixed error log line, without the passed
 * error code or message.
 */
package com.tencent.wework.qydisk.flutter

import com.tencent.mm.api.FailFutureCallback

import unnamed.Logger3

/**
 * 小程序启动失败时记录日志
 **/
class MiniProgramStartCallback: FailFutureCallback() {
    override fun onError(errCode: Int, errMsg: String?) {
        Logger3.e("TencentOfficeCreateHelper", "showAndAddTencentOffice start miniprogram error ")
    }
}
