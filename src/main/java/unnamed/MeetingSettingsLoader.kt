/*
 * Loads meeting settings together with advanced-function application data and hands both to one
 * success callback. sendRequest starts two asynchronous lookups: the cached meeting settings from
 * the plugin service, and the advanced-function application from the enterprise manager. Each
 * completion handler stores its response and sets its own ready flag. The handler that finds the
 * other flag already set calls notifyResult. If the service also returns cached settings
 * synchronously, the caller first gets an immediate result marked as cache, so callback can run
 * twice for one request.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.AdvanceFuncApi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import java.util.concurrent.atomic.AtomicBoolean

class MeetingSettingsLoader : RequestCallback2<MeetingSettingsLoader.SettingsRequest, MeetingSettingsLoader.SettingsResult> {

    class SettingsRequest(
        settingReq: TencentMeetingProtocol.GetTmMeetingSettingsReq,
        val advanceFuncReq :AdvanceFuncApi.GetAdvancedFuncApplicationReq
    )

    /**
     * isCache is true only for the immediate result built from the synchronously returned caches;
     * results built in notifyResult keep the default false.
     */
    class SettingsResult(
        val settingRsp: TencentMeetingProtocol.GetTmMeetingSettingsRsp,
        val advanceFuncRsp: AdvanceFuncApi.GetAdvancedFuncApplicationRsp?,
        var isCache : Boolean = false
    )

    override fun sendRequest(
        req: SettingsRequest,
        callback: (SettingsResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val cacheReady = AtomicBoolean(false)
        val advanceReady = AtomicBoolean(false)
        val settingResult = ResultHolder2<TencentMeetingProtocol.GetTmMeetingSettingsRsp>()
        val advanceResult = ResultHolder2<AdvanceFuncApi.GetAdvancedFuncApplicationRsp>()
        var errorCode = 0
        var errorMsg: String? = ""
        val service = MeetingPluginService.getService()
        /**
         * With no service there is no settings lookup, so its flag is set up front and
         * settingResult stays null. The eventual notifyResult then calls errorCallback with code 0
         * and an empty message.
         */
        if (service == null) cacheReady.set(true)
        val cache = service?.GetCachedTmMeetingSettings(
            true, true, object : MeetingPluginService.GetCachedTmMeetingSettingsCallback {
                override fun onResult(
                    resultCode: Int,
                    resultMsg: String?,
                    rsp: TencentMeetingProtocol.GetTmMeetingSettingsRsp?
                ) {
                    // The error code and message reported to errorCallback come only from the
                    // settings lookup; the advanced-function result code is not stored.
                    errorCode = resultCode
                    errorMsg = resultMsg
                    settingResult.value = rsp
                    cacheReady.set(true)
                    if (advanceReady.get()) {
                        notifyResult(errorCode, errorMsg, callback, errorCallback, settingResult, advanceResult)
                    }
                }
            }
        )

        EnterpriseMgrProvider.get().getAdvancedFuncApplication(req.advanceFuncReq, object: ICommonPbParsedDataCallback<AdvanceFuncApi.GetAdvancedFuncApplicationRsp>{
            override fun onResult(resultCode: Int, resultMsg: String?, rsp: AdvanceFuncApi.GetAdvancedFuncApplicationRsp?) {
                onAdvanceResult(resultCode, resultMsg, rsp)
            }

            private fun onAdvanceResult(resultCode: Int, resultMsg: String?,
                                        rsp: AdvanceFuncApi.GetAdvancedFuncApplicationRsp?) {
                advanceResult.value = rsp
                advanceReady.set(true)
                if (cacheReady.get()) {
                    notifyResult(errorCode, errorMsg, callback, errorCallback, settingResult, advanceResult)
                }
            }
        })

        /**
         * A non-null return is the cached settings. It is paired with the advanced-function cache
         * (which may be null) and delivered at once with isCache true; the combined result from
         * notifyResult may still follow.
         */
        if (cache != null) {
            val advanceCache = EnterpriseMgrProvider.get().getAdvancedFuncApplicationCache(req.advanceFuncReq)
            callback(SettingsResult(cache, advanceCache, true))
        }
    }

    private fun notifyResult(
        errorCode: Int,
        errorMsg: String?,
        callback: (SettingsResult) -> Unit,
        errorCallback: (Int, Any?) -> Unit,
        settingResult: ResultHolder2<TencentMeetingProtocol.GetTmMeetingSettingsRsp>,
        advanceResult: ResultHolder2<AdvanceFuncApi.GetAdvancedFuncApplicationRsp>
    ) {
        val settingRsp = settingResult.value
        // A missing advanced-function response does not fail the request; only a null settings
        // response goes to errorCallback.
        if (settingRsp != null) {
            callback(
                SettingsResult(
                    settingRsp,
                    advanceFuncRsp = advanceResult.value
                )
            )
        } else {
            errorCallback(
                errorCode,
                errorMsg
            )
        }
    }
}
