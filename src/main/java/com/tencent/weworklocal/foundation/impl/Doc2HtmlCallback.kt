/*
 * Forwards a Doc2Html result from the local document service to the shared callback, converting
 * the response through PbConverterUtil into the shared protobuf form.
 */
package com.tencent.weworklocal.foundation.impl

import com.tencent.wework.foundation.api.callback.IDoc2HtmlRspCallback
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.utils.PbConverterUtil

class Doc2HtmlCallback(private val callback: IDoc2HtmlRspCallback?): TcntDocService2.Doc2HtmlRspCallback {
    override fun onResult(errCode: Int, message: String?, rsp: WeDocProto.Doc2HtmlRsp?) {
        // The error code and message pass through untouched; only the response body is converted.
        callback?.onResult(errCode, message, PbConverterUtil.convertToSaasPb(WeDocProto.Doc2HtmlRsp::class.java, rsp as ByteArray))
    }
}
