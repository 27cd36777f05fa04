/*
 * Keeps the updatewxausagerecord CGI from getting a real response for official apps.
 * shouldIntercept picks requests whose url starts with that path and whose attribute, looked up by
 * the request's username and the appId, is marked official. For those calls sync returns null, and
 * syncPipeline yields a pipeline whose UI step produces null.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import com.tencent.mm.plugin.appbrand.networking.ICgiServiceInterceptor
import com.tencent.mm.plugin.appbrand.networking.WwWxaAttrKV
import com.tencent.mm.protobuf.BaseProtoBuf
import com.tencent.mm.protocal.protobuf.ResponseProtoBuf
import com.tencent.mm.protocal.protobuf.UpdateWxaUsageRecordRequest
import com.tencent.mm.vending.pipeline.Pipeable
import com.tencent.mm.vending.pipeline.QuickAccess
import unnamed.Logger3

class UpdateWxaUsageRecordInterceptor : ICgiServiceInterceptor {
    companion object {
        const val TAG: String = "UpdateWxaUsageRecordInterceptor"
    }
    override fun shouldIntercept(url: String?, appId: String?, req: BaseProtoBuf?): Boolean {
        if (null == url) {
            return false
        }
        if (url.startsWith("/cgi-bin/mmbiz-bin/wxaapp/updatewxausagerecord")) {
            // A request of any other type passes a null username to the lookup.
            val attr = WwWxaAttrKV.get(
                (req as? UpdateWxaUsageRecordRequest)?.username,
                appId
            )
            Logger3.log(TAG, "shouldIntercept", appId, attr?.isOfficial)
            // A missing attribute counts as not official, so the request is not intercepted.
            if (null != attr && attr.isOfficial) {
                return true
            }
        }
        return false
    }

    override fun <Resp : ResponseProtoBuf?> syncPipeline(url: String?, appId: String?, req: BaseProtoBuf?, respClazz: Class<Resp>?): Pipeable<Resp> {
        // Intercepted requests resolve to a null response
        return QuickAccess.pipeline()
            .`$ui` {
                null
            }
    }

    override fun <Resp : ResponseProtoBuf?> sync(url: String?, appId: String?, req: BaseProtoBuf?, respClazz: Class<Resp>?): Resp? {
        return null
    }
}
