/*
 * Receives an error code and an optional mini-app attribute response.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwOpenapi

interface MiniAppAttrCallback2 {

    fun onAttrResult(error: Int, response: WwOpenapi.GetMiniAppAttrRsp?)
}
