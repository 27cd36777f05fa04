/*
 * Serves the batch package-download-URL request locally instead of sending it to the server, but
 * only for trial apps. For each requested item it asks the main process, through GetRspTask, for a
 * cached CDN download response for the app. It turns that response into result items for the
 * request item, and it merges all items into one BatchGetDownloadUrlResponse once every request
 * item has answered. The first failure ends the pipeline with an error, and later outcomes are
 * ignored.
 */
package com.tencent.mm.plugin.appbrand.networking.cgi

import android.os.Parcel
import android.os.Parcelable
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask
import com.tencent.mm.plugin.appbrand.networking.ICgiServiceInterceptor
import com.tencent.mm.protobuf.BaseProtoBuf
import com.tencent.mm.protocal.protobuf.BatchGetDownloadUrlRequest
import com.tencent.mm.protocal.protobuf.BatchGetDownloadUrlResponse
import com.tencent.mm.protocal.protobuf.GetDownloadUrlReqItem
import com.tencent.mm.protocal.protobuf.GetDownloadUrlRespItem
import com.tencent.mm.protocal.protobuf.GetWxaAppCDNDownloadUrlResponse
import com.tencent.mm.protocal.protobuf.ResponseProtoBuf
import com.tencent.mm.vending.pipeline.Pipeable
import com.tencent.mm.vending.pipeline.QuickAccess
import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.Logger3
import unnamed.PkgInfoCache
import unnamed.PreloadFlag
import unnamed.TuringOaidManager
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class BatchGetPkgDownloadInfoInterceptor : BaseCgiService(), ICgiServiceInterceptor {
    companion object {
        const val TAG = "BatchGetPkgDownloadInfoInterceptor"
    }

    /**
     * Cross-process task: the client sets appId, then calls run(). The main process fills rsp from
     * PkgInfoCache, and the parcelled task carries rsp back to the client, where the callback
     * runs.
     */
    class GetRspTask() : MainProcessTask() {

        var callback: Runnable? = null

        var appId: String? = null

        var rsp: GetWxaAppCDNDownloadUrlResponse? = null

        constructor(parcel: Parcel) : this() {
            parseFromParcel(parcel)
        }

        /**
         * The base fields are written first, then appId, then the serialized rsp. The bytes are
         * null when rsp is null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(appId)
            parcel.writeByteArray(rsp?.toByteArray())
        }

        /**
         * Reads appId and the rsp bytes in the same order writeToParcel writes them after the base
         * fields.
         */
        override fun parseFromParcel(source: Parcel?) {
            appId = source!!.readString()
            rsp = BaseCgiService.decode(
                GetWxaAppCDNDownloadUrlResponse::class.java,
                source.createByteArray()
            )
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * rsp is replaced only when the cache holds an entry with a non-null response. Otherwise
         * it keeps whatever value it arrived with, and callback() still sends the task back to the
         * client.
         */
        override fun runInMainProcess() {
            val d = PkgInfoCache.get(appId)
            if (null != d && null != d.rsp) {
                rsp = d.rsp
            }
            callback()
        }

        /**
         * Releases the reference taken by keepMe in run() before running the caller's callback.
         */
        override fun runInClientProcess() {
            releaseMe()
            callback?.run()
        }

        /**
         * keepMe holds the task until runInClientProcess releases it, so the callback can still be
         * reached when the result returns.
         */
        fun run(callback: Runnable?) {
            this.callback = callback
            keepMe()
            execAsync()
        }
        companion object CREATOR : Parcelable.Creator<GetRspTask> {
            override fun createFromParcel(parcel: Parcel): GetRspTask {
                return GetRspTask(parcel)
            }

            override fun newArray(size: Int): Array<GetRspTask?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Any other URL, or a null one, is passed through unchanged.
     */
    override fun shouldIntercept(
            url: String?,
            appId : String?,
            req: BaseProtoBuf?): Boolean {
        return when {
            url?.startsWith("/cgi-bin/mmbiz-bin/wxaapp/batchgetwxadownloadurl") == true -> {

                // 仅在体验版时拦截
                val result = TuringOaidManager.getInstance().WxAppDebugPkgLoader_isAppTrial(appId)

                Logger3.logInfo(TAG, "shouldIntercept", appId, result)
                result
            }

            else -> false
        }
    }

    /**
     * The heavyWork block returns null. The real result is handed on through mario.wormhole, and
     * failures go through mario.interrupt, after mario.pending() has paused the pipeline.
     */
    override fun <Resp : ResponseProtoBuf> syncPipelineInternal(
            url: String?,
            appId : String?,
            req: BaseProtoBuf?,
            respClazz: Class<Resp>?): Pipeable<Resp> {
        return QuickAccess.pipeline()
            .`$heavyWork` {
                val mario = QuickAccess.mario()
                try {
                    mario.pending()
                    // Item callbacks may arrive on different threads. The flag makes only the
                    // first of onSuccess or onFail act, so the pipeline is resumed or interrupted
                    // once.
                    val flag = PreloadFlag(AtomicBoolean(false))
                    val onSuccess: (list: LinkedList<GetDownloadUrlRespItem>) -> Unit = {

                        if (!flag.value.get()) {
                            flag.value.set(true)
                            try {

                                mario.wormhole(
                                    BatchGetDownloadUrlResponse().apply {
                                        // fixBaseResponse fills in the base response fields before
                                        // the merged item list is attached.
                                        fixBaseResponse(this)
                                        resp_list = it
                                    }
                                )
                            } catch (e: Throwable) {
                                Logger3.logError(
                                    TAG,
                                    "syncPipeline onSuccess error:",
                                    e
                                )
                                mario.interrupt("internal error")
                            }
                        }
                    }
                    val onFail: (errorCode: Int) -> Unit = {
                        if (!flag.value.get()) {
                            flag.value.set(true)
                            try {
                                Logger3.logError(
                                    TAG, "syncPipeline cgiInvoke errorcode:", it
                                )
                                mario.interrupt("server error:$it")
                            } catch (e: Throwable) {
                                Logger3.logError(
                                    TAG, "syncPipeline onFail error:", e
                                )
                                mario.interrupt("internal error")
                            }
                        }
                    }

                    // The cast throws for a request of any other type, and the outer catch then
                    // interrupts with "internal error".
                    val srcReq = req as BatchGetDownloadUrlRequest
                    // 线程安全
                    val concurrentHashMap = ConcurrentHashMap<GetDownloadUrlReqItem, List<GetDownloadUrlRespItem?>>()
                    val size = srcReq.req_list.size
                    srcReq.req_list.forEach { item ->
                        asyncGetWxaAppCDNDownloadUrl(appId, item)
                            .done { resp: List<GetDownloadUrlRespItem?> ->
                                concurrentHashMap[item] = resp

                                Logger3.logError(TAG, "done:", concurrentHashMap.size, size)
                                // Completion is counted by map entries. With three request items,
                                // the third done call brings the map size to 3, which equals size,
                                // so the lists are merged.
                                if (concurrentHashMap.size == size) {
                                    Logger3.logError(TAG, "onSuccess")

                                    var sortedList = LinkedList<GetDownloadUrlRespItem>()
                                    // Merged items follow the map's iteration order, not the order
                                    // of req_list. Null entries are dropped.
                                    concurrentHashMap.values.forEach {
                                        sortedList.addAll(it.filterNotNull())
                                    }
                                    onSuccess(sortedList)
                                }
                            }
                            .fail {
                                Logger3.logError(TAG, "onFail:", it)
                                // Only the numeric errcode of the CgiError is passed on, so it
                                // shows up in the "server error:" interrupt message.
                                onFail(it.errcode)
                            }
                    }


                } catch (e: Throwable) {
                    Logger3.logError(TAG, "syncPipeline error:", e)
                    mario.interrupt("internal error")
                }
                null
            }
    }

    /**
     * The returned promise settles once, when the GetRspTask callback runs back in the calling
     * process.
     */
    private fun asyncGetWxaAppCDNDownloadUrl(
            appId : String?, item: GetDownloadUrlReqItem): Promise<List<GetDownloadUrlRespItem?>, CgiError, Void> {
        val defer = DeferredObject<List<GetDownloadUrlRespItem?>, CgiError, Void>()

        val getRspTask = GetRspTask()
        getRspTask.appId = appId
        getRspTask.run {
            getRspTask.rsp?.let {
                // transform builds this request item's result entries from the cached app-level
                // response.
                defer.resolve(QyBatchGetDownloadUrlCgiServiceInterceptor.transform(item, it))
            }?: run {
                // No cached response for the app is reported as a server error with code 1. That
                // rejection makes the whole batch fail.
                defer.reject(CgiError.serverError(1))
            }

        }
        return defer
    }

}
