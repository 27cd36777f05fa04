/*
 * Loads the smart-collect detail list for a request command and converts each raw entry into
 * CollectData off the main thread. When the request carries a room id, it drops entries from that
 * room, then delivers the list on the main thread. Each request reads the list at once, then
 * triggers a sync and reads again, so the callback can fire twice. Every subscription is passed to
 * add.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.repo

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.tcntdoc2.collect.model.CollectData
import com.tencent.weworklocal.foundation.common.ServiceException
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.Logger3
import unnamed.ThreadSchedulers
import unnamed.WeDocBaseRepository

object CollectDetailRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {

    private const val TAG = "CollectDetailRepo"

    override fun requestData(param: CollectReq,
                             callback: (CollectRsp) -> Unit,
                             errorCallback: (Int, Any?) -> Unit) {
        // map the request command to the service function id; 0 means unsupported
        val func = when (param.reqCmd) {
            0 -> 1
            1 -> 2
            else -> 0
        }
        // Unsupported commands return without calling either callback.
        if (func == 0) {
            Logger3.logMessage(TAG, "reqCmd: ${param.reqCmd} not support.")
            return
        }

        getSmartCollectDetailList(param, func, callback, errorCallback)
        //避免拉取不到数据，进行二次拉取。
        val disposable = TcntDocService2.getService()
            .SyncSmartCollectDetailList(func)
            .subscribe({
                // The second read runs only after the sync succeeds, and a sync failure goes to
                // processError instead.
                getSmartCollectDetailList(param, func, callback, errorCallback)
            }, {
                processError(func, it, errorCallback)
            })
        add(disposable)
    }

    private fun getSmartCollectDetailList(param: CollectReq,
                                          func: Int,
                                          callback: (CollectRsp) -> Unit,
                                          errorCallback: (Int, Any?) -> Unit) {
        val disposable = TcntDocService2.getService()
            .GetSmartCollectDetailList(func)
            .observeOn(ThreadSchedulers.background())
            .map {
                Logger3.logMessage(TAG, "getSmartCollectDetailList size=${WwUtil.sizeOf(it)}")
                var list = it.map {
                    CollectData(WeDocProto.CollectDetailInfo.parseFrom(it))
                }

                // A roomId of 0 keeps every entry; with roomId 42, entries whose roomId string is
                // "42" are removed.
                if (param.roomId != 0L) {
                    list = list.filter {
                        it.roomId != param.roomId.toString()
                    }
                }
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                callback(CollectRsp(param.reqCmd, it))
            }, {
                // A ServiceException with code 0 is delivered as an empty list rather than as an
                // error.
                if (it is ServiceException && it.code == 0) {
                    callback(CollectRsp(param.reqCmd, emptyList()))
                } else {
                    processError(func, it, errorCallback)
                }
            })
        add(disposable)
    }

    /**
     * Neither callback is invoked, so a paging request gets no response.
     */
    override fun loadMoreData(
        param: CollectReq?,
        offset: Any?,
        callback: (CollectRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // 此处无请求更多数据接口
    }
}
