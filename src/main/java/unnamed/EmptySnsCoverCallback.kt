/*
 * A single shared callback for fetching SNS cover info that ignores every result, error code and
 * message.
 */
package unnamed

import com.tencent.wework.foundation.logic.WxTimelineService
import com.tencent.wework.foundation.model.pb.Wxtimeline

object EmptySnsCoverCallback : WxTimelineService.FetchSnsCoverInfoCallback {
    override fun onResult(
        errCode: Int,
        errMsg: String?,
        rsp: Wxtimeline.GetSnsCoverInfoRsp?
    ) {
    }
}
