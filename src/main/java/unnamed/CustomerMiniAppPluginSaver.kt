/*
 * Saves mini-app plugin info for a list of rooms and suspends until the result arrives. The two
 * save methods build the same request. Each stamps the caller's plugin object with the account's
 * corp id, type 3 and autocreateroom 1, and differs only in whether source or isdemo comes from
 * the caller. fetchPluginInfo then hands the request to CrmRoomService and suspends. The coroutine
 * resumes only when FetchPluginInfoCallback.onResult runs, which yields a FetchResult holding the
 * raw code and response.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CustomerMiniAppPluginSaver {

    /**
     * 保存小程序插件信息, source 由调用方指定, isdemo 固定为 1
     */
    suspend fun savePluginInfoForSource(roomIdList: List<Long>, source: Int, pluginfo: WwCustomer.MiniAppPlugInfo): FetchResult {
        val req = CustomerCgi.SaveMiniAppPlugInfoReq().apply {
            kfmember = WwCustomer.KFMemInfo().apply {
                roomids = roomIdList.toLongArray()
            }
            // The caller's pluginfo object is changed in place, so the caller sees these fields
            // after the call.
            pluginfo.apply {
                corpid = AccountProvider.getAccount().corpId
                type = 3
                isdemo = 1
                this.source = source
                autocreateroom = 1
            }
            this.pluginfo = pluginfo
        }
        return fetchPluginInfo(req)
    }

    /**
     * 保存小程序插件信息, isdemo 由调用方指定, source 固定为 9
     */
    suspend fun savePluginInfoForDemo(roomIdList: List<Long>, isdemo: Int, pluginfo: WwCustomer.MiniAppPlugInfo): FetchResult {
        val req = CustomerCgi.SaveMiniAppPlugInfoReq().apply {
            kfmember = WwCustomer.KFMemInfo().apply {
                roomids = roomIdList.toLongArray()
            }
            pluginfo.apply {
                corpid = AccountProvider.getAccount().corpId
                type = 3
                this.isdemo = isdemo
                source = 9
                autocreateroom = 1
            }
            this.pluginfo = pluginfo
        }
        return fetchPluginInfo(req)
    }

    /**
     * Bridges the callback API into a coroutine. suspendCoroutine allows a single resume, so
     * onResult must run once per request.
     */
    suspend fun fetchPluginInfo(req: CustomerCgi.SaveMiniAppPlugInfoReq): FetchResult {
        return suspendCoroutine { continuation ->
            CrmRoomService.getService().FetchGeneralAppPluginInfo(req, FetchPluginInfoCallback(continuation))
        }
    }

    class FetchPluginInfoCallback(private val continuation: Continuation<FetchResult>) : com.tencent.wework.foundation.logic.CrmRoomService.FetchGeneralAppPluginInfoCallback {

        override fun onResult(result: Int, resp: CustomerCgi.SaveMiniAppPlugInfoRsp?) {
            // The result code and a possibly null response are passed through unchecked, so
            // callers decide what counts as success.
            continuation.resume(FetchResult(result, resp))
        }
    }

    /**
     * Holds the raw result code and the response, which may be null.
     */
    class FetchResult(val code: Int, val data: CustomerCgi.SaveMiniAppPlugInfoRsp?)
}
