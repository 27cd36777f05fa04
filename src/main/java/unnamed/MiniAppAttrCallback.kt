/*
 * Receives a mini program attribute result: an integer code, plus a nullable response and CDN data
 * list.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwConversation
import com.tencent.wework.foundation.model.pb.WwOpenapi

/**
 * 获取小程序属性回调
 */
interface MiniAppAttrCallback {
    fun onResult(
        errMsg: Int,
        rsp: WwOpenapi.GetMiniAppAttrRsp?,
        cdnDataInfoList: WwConversation.CDNDataInfoList?
    )
}
