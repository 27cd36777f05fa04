/*
 * Loads the history collect list from two sources, a local read and a network sync, and sends each
 * result to the same callback. requestData starts both streams together. Each stream decodes raw
 * entries into CollectData on the io scheduler, then switches to the main thread before calling
 * back, so one request can produce two responses. Errors go to processError, except a
 * ServiceException with code 0, which becomes an empty list.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.repo

import com.tencent.weworklocal.foundation.common.ServiceException
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.tcntdoc2.collect.model.CollectData
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.Logger3
import unnamed.ThreadSchedulers
import unnamed.WeDocBaseRepository

object HistoryCollectRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {
    private const val TAG = "OldCollectRepo"

    /**
     * Neither stream waits for the other, so this code does not fix which list reaches the
     * callback first. Each response carries param.reqCmd so the caller can match it to its
     * request.
     */
    override fun requestData(
            param: CollectReq,
            callback: (CollectRsp) -> Unit,
            errorCallback: (Int, Any?) -> Unit
    ) {
        // Local read: each raw entry is parsed as CollectDetailInfo and wrapped with the flag
        // true. If parsing fails inside map, the error goes to the error branch below and from
        // there to processError.
        add(TcntDocService2.getService()
                .GetOldCollectList()
                .observeOn(ThreadSchedulers.io())
                .map {
                    Logger3.E(TAG, "getHistoryCollectList from db, size=${WwUtil.getSize(it)}")
                    val ret = arrayListOf<CollectData>()
                    it.forEach { item ->
                        ret.add(CollectData(WeDocProto.CollectDetailInfo.parseFrom(item), true))
                    }
                    ret
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(CollectRsp(param.reqCmd, it))
                }, {
                    // Example: a ServiceException with code 0 gives CollectRsp(reqCmd,
                    // emptyList()), so the caller sees an empty list rather than an error. Any
                    // other code, or any other Throwable, goes to processError along with
                    // errorCallback.
                    when (it) {
                        is ServiceException -> {
                            // An error with code 0 is delivered as an empty result
                            if (it.code == 0) {
                                callback(CollectRsp(param.reqCmd, emptyList()))
                            } else {
                                processError(it, errorCallback)
                            }
                        }
                        else -> {
                            processError(it, errorCallback)
                        }
                    }
                })
        )

        // Network sync follows the same decoding and error rules as the local read. Its result
        // calls the callback again, giving a second CollectRsp for the same reqCmd.
        add(TcntDocService2.getService()
                .SyncOldCollectList()
                .observeOn(ThreadSchedulers.io())
                .map {
                    Logger3.E(TAG, "getHistoryCollectList from net, size=${WwUtil.getSize(it)}")
                    val ret = arrayListOf<CollectData>()
                    it.forEach { item ->
                        ret.add(CollectData(WeDocProto.CollectDetailInfo.parseFrom(item), true))
                    }
                    ret
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    callback(CollectRsp(param.reqCmd, it))
                }, {
                    when (it) {
                        is ServiceException -> {
                            // An error with code 0 is delivered as an empty result
                            if (it.code == 0) {
                                callback(CollectRsp(param.reqCmd, emptyList()))
                            } else {
                                processError(it, errorCallback)
                            }
                        }
                        else -> {
                            processError(it, errorCallback)
                        }
                    }
                })
        )
    }

    override fun loadMoreData(
            param: CollectReq?,
            offset: Any?,
            callback: (CollectRsp) -> Unit,
            errorCallback: (Int, Any?) -> Unit
    ) {

    }
}
