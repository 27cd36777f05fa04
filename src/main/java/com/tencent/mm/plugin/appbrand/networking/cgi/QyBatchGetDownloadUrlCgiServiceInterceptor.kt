/*
 * Reroutes the batch download-URL request for selected mini-program app ids: each requested
 * package gets its own CDN-URL request, sent through the native service on a worker thread.
 * shouldIntercept picks which calls go this way, and syncPipelineInternal builds one sub-request
 * per item and sends it through asyncGetWxaAppCDNDownloadUrl. Each answer is kept in a shared
 * concurrent map, and when every item has answered the lists are merged into one batch response.
 * The first failure interrupts the pipeline instead. A shared AtomicBoolean flag lets only one of
 * success or failure finish the pipeline step, and transform turns a single CDN response into up
 * to three result entries.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import android.text.TextUtils
import com.tencent.mm.api.AppBrandPreInstall
import com.tencent.mm.plugin.appbrand.appcache.WxaPkgResolver
import com.tencent.mm.plugin.appbrand.networking.ICgiServiceInterceptor
import com.tencent.mm.plugin.appbrand.networking.WwWxaAttrKV
import com.tencent.mm.protobuf.BaseProtoBuf
import com.tencent.mm.protocal.protobuf.BatchGetDownloadUrlRequest
import com.tencent.mm.protocal.protobuf.BatchGetDownloadUrlResponse
import com.tencent.mm.protocal.protobuf.GetDownloadUrlReqItem
import com.tencent.mm.protocal.protobuf.GetDownloadUrlRespItem
import com.tencent.mm.protocal.protobuf.GetWxaAppCDNDownloadUrlRequest
import com.tencent.mm.protocal.protobuf.GetWxaAppCDNDownloadUrlResponse
import com.tencent.mm.protocal.protobuf.ResponseProtoBuf
import com.tencent.mm.vending.functional.Functional
import com.tencent.mm.vending.pipeline.Pipeable
import com.tencent.mm.vending.pipeline.QuickAccess
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.wework.foundation.logic.AppBrandNativeService
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.Logger3
import unnamed.PreloadFlag
import unnamed.ThreadUtil

class QyBatchGetDownloadUrlCgiServiceInterceptor : BaseCgiService(), ICgiServiceInterceptor {
    init {
        // Empties the interceptor list inherited from the base service, so this instance keeps no
        // interceptors.
        interceptors.clear()
    }

    /**
     * Wraps one native cgiInvoke call in a promise and runs it on a ThreadUtil worker. A zero
     * error code with a decodable body resolves with transform's list. A decode failure rejects
     * with a server error carrying code 0, and a nonzero code rejects with that code.
     */
    fun asyncGetWxaAppCDNDownloadUrl(item: GetDownloadUrlReqItem, req: GetWxaAppCDNDownloadUrlRequest, appId: String?): Promise<List<GetDownloadUrlRespItem?>, CgiError, Nothing?> {
        val getCDNDownloadUrlDeferred = DeferredObject<List<GetDownloadUrlRespItem?>, CgiError, Nothing?>()
        ThreadUtil.execute(Runnable{AppBrandNativeService.getService().cgiInvoke(false, req.toByteArray(),  object : ICommonCallback {
            override fun call(errorCode: Int, retValue1: Long, retValue2: Long, data: ByteArray?) {
                // Only the first callback settles the deferred, so a late or repeated callback is
                // ignored.
                if (getCDNDownloadUrlDeferred.isPending) {
                    if (errorCode == 0) {
                        val resp = try {
                            decode(GetWxaAppCDNDownloadUrlResponse::class.java, data)
                        } catch (e: Throwable) {
                            Logger3.E(TAG, "decode error:", e)
                            null
                        }
                        if (resp != null) {
                            getCDNDownloadUrlDeferred.resolve(transform(item, resp))
                        } else {
                            getCDNDownloadUrlDeferred.reject(CgiError.serverError(errorCode))
                        }
                    } else {
                        getCDNDownloadUrlDeferred.reject(CgiError.serverError(errorCode))
                    }
                }
            }
        }, 1139, appId)})
        // Returned through its Promise type, so callers attach done and fail handlers.
        return getCDNDownloadUrlDeferred;

    }

    /**
     * Claims a call only when an app id is given, the path begins with the batch download-URL CGI,
     * and the app id is either hard-coded in hardcodeUseWwCgi or flagged by WwWxaAttrKV.useTdi. A
     * null app id is never claimed.
     */
    override fun shouldIntercept(url: String, appId: String?, req: BaseProtoBuf): Boolean {
        return appId != null && url.startsWith("/cgi-bin/mmbiz-bin/wxaapp/batchgetwxadownloadurl") && (AppBrandPreInstall.hardcodeUseWwCgi.contains(appId) || WwWxaAttrKV.useTdi(null, appId))
    }

    /**
     * The heavy-work function returns null at once; the real outcome reaches the pipeline later
     * through the pending step.
     */
    override fun <Resp : ResponseProtoBuf?> syncPipelineInternal(url: String?, appId: String?, req: BaseProtoBuf?, respClazz: Class<Resp>?): Pipeable<Resp> {
        return QuickAccess.pipeline().`$heavyWork`(Functional {
            val mario = QuickAccess.mario()
            try {
                // Keeps the step open until a callback calls wormhole or interrupt.
                mario.pending()
                // Whichever handler first flips this from false to true finishes the step; later
                // success or failure calls do nothing.
                val preloadFlag = PreloadFlag(AtomicBoolean(false))
                //提供一个失败回调对象
                val onFail: (Int) -> Unit = { errCode ->
                    if (preloadFlag.value.compareAndSet(false, true)) {
                        try {
                            Logger3.E(TAG, "syncPipeline cgiInvoke errorcode:", errCode)
                            mario.interrupt("server error:$errCode")
                        } catch (e: Throwable) {
                            Logger3.E(TAG, "syncPipeline onFail error:", e)
                            mario.interrupt("internal error")
                        }
                    }
                }
                // Any other request type makes this cast throw; the outer catch then interrupts
                // with internal error.
                val batchReq = req as BatchGetDownloadUrlRequest
                // Written from callback threads; its size shows when every item has answered.
                val dict = ConcurrentHashMap<GetDownloadUrlReqItem, List<GetDownloadUrlRespItem?>>()
                val count: Int = batchReq.req_list.size

                for (item in batchReq.req_list) {
                    val getWxaAppCDNDownloadUrlRequest = GetWxaAppCDNDownloadUrlRequest()
                    fixBaseRequest(getWxaAppCDNDownloadUrlRequest)
                    val reqPackageInfo = item.req_package_info
                    getWxaAppCDNDownloadUrlRequest.appid = reqPackageInfo.appid
                    getWxaAppCDNDownloadUrlRequest.app_version = item.app_version
                    // An empty module name sends type 0 with no module name; module_name "sub"
                    // would send type 4 with "sub".
                    if (TextUtils.isEmpty(reqPackageInfo.module_name)) {
                        getWxaAppCDNDownloadUrlRequest.package_type = 0
                    } else {
                        getWxaAppCDNDownloadUrlRequest.module_name = item.req_package_info.module_name
                        getWxaAppCDNDownloadUrlRequest.package_type = 4
                    }

                    // When no stored manifest matches this app, version and version type,
                    // version_md5 is set to null.
                    val manifest = WxaPkgResolver.instance().getManifest(reqPackageInfo.appid, item.app_version, reqPackageInfo.version_type, "versionMd5")
                    getWxaAppCDNDownloadUrlRequest.version_md5 = manifest?.field_versionMd5

                    // Each sub-request settles on its own, and its done or fail handler runs when
                    // its deferred settles.
                    asyncGetWxaAppCDNDownloadUrl(item, getWxaAppCDNDownloadUrlRequest, appId).done {
                        dict[item] = it
                        Logger3.E(TAG, "done:", dict.size, count)
                        // With three items, only the third stored answer makes the size reach 3
                        // and builds the response.
                        if (dict.size == count) {
                            Logger3.E(TAG, "onSuccess")
                            val results = LinkedList<GetDownloadUrlRespItem?>()
                            // Flattens every item's list and drops the empty slots transform
                            // leaves. For example, answers with 1 and 3 filled entries give 4
                            // results.
                            dict.values.map { itList ->
                                results.addAll(itList.filterNotNull())
                            }
                            //提供一个成功回调对象
                            val onSuccess: (LinkedList<GetDownloadUrlRespItem?>) -> Unit = { results ->
                                if (preloadFlag.value.compareAndSet(false, true)) {
                                    try {
                                        val response = BatchGetDownloadUrlResponse()
                                        fixBaseResponse(response)
                                        response.resp_list = results
                                        // Hands the merged batch response out as the pipeline
                                        // result.
                                        mario.wormhole(response)
                                    } catch (e: Throwable) {
                                        Logger3.E(TAG, "syncPipeline onSuccess error:", e)
                                        mario.interrupt("internal error")
                                    }
                                }
                            }
                            onSuccess(results)
                        }
                    }.fail { err ->
                        Logger3.E(TAG, "onFail:", err)
                        // One failed item ends the whole step with a server error, unless
                        // something has already finished it.
                        onFail(err.errcode)
                    }

                }
            } catch (e: Throwable) {
                // Catches setup errors such as the cast, so the pending step is still closed.
                Logger3.E(TAG, "syncPipeline error:", e)
                mario.interrupt("internal error")
            }
            // Value unused by the result; the outcome is set through the pending step.
            null
        })
    }

    companion object {
        const val TAG = "QyBatchGetDownloadUrlCgiServiceInterceptor"

        @JvmStatic
        fun transform(req: GetDownloadUrlReqItem, rsp: GetWxaAppCDNDownloadUrlResponse): List<GetDownloadUrlRespItem?> {
            // Fixed slots: 0 for the plain package, 1 for the zstd entry and 2 for the patch
            // entry. Any slot not set stays null.
            val respItems = arrayOfNulls<GetDownloadUrlRespItem>(3)

            val respItem = GetDownloadUrlRespItem()
            respItem.url = rsp.url
            respItem.md5 = rsp.package_md5
            respItem.lifespan = rsp.lifespan
            respItem.app_version = rsp.AppVersion
            respItem.is_patch = false
            respItem.is_zstd = false
            respItem.req_package_info = req.req_package_info
            respItems[0] = respItem

            // A zstd URL adds a second entry with is_zstd true and the same md5, lifespan and
            // version.
            if (!rsp.zstd_url.isNullOrEmpty()) {
                val respItem = GetDownloadUrlRespItem()
                respItem.url = rsp.zstd_url
                respItem.md5 = rsp.package_md5
                respItem.lifespan = rsp.lifespan
                respItem.app_version = rsp.AppVersion
                respItem.is_patch = false
                respItem.is_zstd = true
                respItem.req_package_info = req.req_package_info
                respItems[1] = respItem
            }

            // A patch URL adds an entry with is_patch true. When neither extra URL is present, the
            // list is [plain, null, null].
            if (!rsp.patch_url.isNullOrEmpty()) {
                val respItem = GetDownloadUrlRespItem()
                respItem.url = rsp.patch_url
                respItem.md5 = rsp.package_md5
                respItem.lifespan = rsp.lifespan
                respItem.app_version = rsp.AppVersion
                respItem.is_patch = true
                respItem.is_zstd = false
                respItem.req_package_info = req.req_package_info
                respItems[2] = respItem
            }

            return respItems.toList()
        }
    }

}
