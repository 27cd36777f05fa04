/*
 * Loads a room's group collect detail records. requestData maps the request's reqCmd to a service
 * command and fetches the list at once. It then starts a sync and fetches again when the sync
 * completes, so on success the callback can run twice for one request. Each fetch parses the
 * returned buffers as CollectDetailInfo into CollectData on a background thread and delivers the
 * result on the main thread.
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

object GroupCollectDetailRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {

    private const val TAG = "GroupCollectDetailRepo"

    private fun getGroupCollectDetailList(req: CollectReq, cmd: Int, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        val d = TcntDocService2.getService().GetGroupCollectDetailList(cmd, req.roomId.toString())
                .observeOn(ThreadSchedulers.background())
                .map { byteArr: Array<ByteArray> ->
                    Logger3.error(TAG, "getSmartCollectDetailList size=${WwUtil.sizeOf(byteArr)}")
                    val detailList = ArrayList<CollectData>()
                    for (buffer in byteArr) {
                        // Parsing runs on the background scheduler because of the observeOn above,
                        // not on the service's emitting thread.
                        val info = WeDocProto.CollectDetailInfo.parseFrom(buffer)
                        detailList.add(CollectData(info))
                    }
                    return@map detailList }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response carries the caller's original reqCmd, not the mapped service
                    // command.
                    callback.invoke(CollectRsp(req.reqCmd, it))
                }, {
                    // A ServiceException with code 0 is delivered as an empty list instead of
                    // reaching errorCallback.
                    if (it is ServiceException && it.code == 0) {
                        callback.invoke(CollectRsp(req.reqCmd, emptyList()))
                    } else {
                        processError(cmd, it, errorCallback)
                    }
                })
        add(d)
    }

    override fun requestData(param: CollectReq, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // Maps the request type to the service command; 0 means unsupported
        val cmd = when (param.reqCmd) {
            // For example, reqCmd 0 sends command 1 and reqCmd 1 sends command 2. reqCmd 2 maps to
            // 0 and returns with neither callback invoked.
            0 -> 1
            1 -> 2
            else -> 0
        }
        if (cmd == 0) {
            Logger3.error(TAG, "reqCmd: ${param.reqCmd} not support.")
            return
        }
        // This check only logs. The request still goes ahead and sends "0" as the room id.
        if (param.roomId == 0L) {
            Logger3.error(TAG, "roomId is empty.")
        }

        // The first fetch returns whatever the service already has, before the sync below runs.
        getGroupCollectDetailList(param, cmd, callback, errorCallback)
        val d = TcntDocService2.getService().SyncGroupCollectDetailList(cmd, param.roomId.toString())
                .subscribe({
                    // After the sync succeeds, the list is fetched again with the same request and
                    // command, so the callback receives the synced data.
                    getGroupCollectDetailList(param, cmd, callback, errorCallback)
                }, {
                    processError(cmd, it, errorCallback)
                })
        add(d)
    }

    override fun loadMoreData(param: CollectReq?, offset: Any?, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {

    }
}
