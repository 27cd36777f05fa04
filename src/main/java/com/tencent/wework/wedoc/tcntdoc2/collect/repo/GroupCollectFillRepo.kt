/*
 * Loads a room's group collect fill records. A first request fetches the current list at once.
 * Every request then starts a sync that fetches again when it completes, and any earlier sync
 * subscription is disposed first. Buffers are parsed as CollectFillInfo into CollectData on a
 * background thread and delivered on the main thread under the fixed reqCmd 2.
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

object GroupCollectFillRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {
    private const val TAG = "CollectFillRepo"

    /**
     * Disposes the most recent sync subscription. It stays null until the first requestData call.
     */
    private var disposeSync: (() -> Unit)? = null

    private fun getGroupCollectFillList(req: CollectReq, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        val d = TcntDocService2.getService().GetGroupCollectFillList(req.roomId)
                .observeOn(ThreadSchedulers.background())
                .map { byteArr: Array<ByteArray> ->
                    Logger3.error(TAG, "getSmartCollectFillList size=${WwUtil.sizeOf(byteArr)}")
                    val fillList = ArrayList<CollectData>()
                    for (buffer in byteArr) {
                        val info = WeDocProto.CollectFillInfo.parseFrom(buffer)
                        fillList.add(CollectData(info))
                    }
                    return@map fillList }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response always uses reqCmd 2, whatever the request carried. This is the
                    // value GroupCollectRepo routes to this repository.
                    callback.invoke(CollectRsp(2, it))
                }, {
                    // As in the detail repository, a ServiceException with code 0 yields an empty
                    // list instead of an error.
                    if (it is ServiceException && it.code == 0) {
                        callback.invoke(CollectRsp(2, emptyList()))
                    } else {
                        processError(it, errorCallback)
                    }
                })
        add(d)
    }

    override fun requestData(param: CollectReq, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // This check only logs. The fetch and sync still run with room id 0.
        if (param.roomId == 0L) {
            Logger3.error(TAG, "roomId = 0, return")
        }
        // When isFirst is false the immediate fetch is skipped, so the only list comes from the
        // fetch after the sync.
        if (param.isFirst) {
            getGroupCollectFillList(param, callback, errorCallback)
        }
        // If the sync fails, only errorCallback runs. A non-first request then delivers no list.
        // Each call replaces the previous sync subscription.
        disposeSync?.invoke()
        val d = TcntDocService2.getService().SyncGroupCollectFillList(param.roomId)
                .subscribe({
                    getGroupCollectFillList(param, callback, errorCallback)
                }, {
                    processError(it, errorCallback)
                })
        // The disposal is stored as a lambda so the next requestData can cancel this sync before
        // starting its own.
        disposeSync = { d.dispose() }
        CollectDetailRepo.add(d)
    }

    override fun loadMoreData(param: CollectReq?, offset: Any?, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {

    }
}
