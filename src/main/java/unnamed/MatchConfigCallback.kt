/*
 * Listener contract for match-config results. Implementers list the requests they currently watch
 * and receive each request with its response and match entries. They may override the attach and
 * detach hooks, which do nothing by default.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish
import com.tencent.wework.unifiedpublish.UnifiedPublishApi

interface MatchConfigCallback {

    fun onApiAttach(api: UnifiedPublishApi) {}

    /**
     * 当前正在监听的配置请求消息
     */
    fun getMatchConfigRequests(): List<WwUnifiedpublish.UniPub_MatchConfigReq>

    /**
     * 当收到数据后调用
     */
    fun onMatchConfig(
        req: WwUnifiedpublish.UniPub_MatchConfigReq,
        rsp: WwUnifiedpublish.UniPub_MatchConfigRsp,
        provide: Array<out WwUnifiedpublish.UniPub_Match>?
    )

    fun onApiDetach(api: UnifiedPublishApi) {}
}
