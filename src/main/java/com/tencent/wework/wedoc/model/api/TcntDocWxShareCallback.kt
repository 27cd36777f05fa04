/*
 * Receives the stages of a doc WeChat-share request: start, a DocShareRsp result, or an error
 * code.
 */
package com.tencent.wework.wedoc.model.api

import com.tencent.wework.tcntdoc2.proto.WeDocProto

interface TcntDocWxShareCallback {
    fun onComplete(wechatShareInfo: WeDocProto.DocShareRsp)

    fun onStartRequestDocWxShareInfo()

    fun onError(errorcode: Int)
}
