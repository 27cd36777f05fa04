/*
 * Serves meeting settings through the RequestCallback2 contract by asking the meeting plugin
 * service for its cached copy. Settings returned directly by that call go to callback at once, and
 * the service's onResult passes a response to callback or its error code and message to
 * errorCallback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingSettingsReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingSettingsRsp
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

class MeetingSettingsFetcher :
    RequestCallback2<GetTmMeetingSettingsReq, GetTmMeetingSettingsRsp> {
    override fun sendRequest(
        req: GetTmMeetingSettingsReq,
        callback: (GetTmMeetingSettingsRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // If getService() returns null, settings stays null and neither callback is invoked.
        var settings = MeetingPluginService.getService()?.GetCachedTmMeetingSettings(
            true,
            true,
            object : MeetingPluginService.GetCachedTmMeetingSettingsCallback {
                override fun onResult(errCode: Int, errMsg: String?, rsp: GetTmMeetingSettingsRsp?) {
                    if (rsp != null) {
                        callback.invoke(rsp)
                    } else {
                        errorCallback.invoke(errCode, errMsg)
                    }
                }
            },
        )
        if (settings != null) callback.invoke(settings)
    }
}
