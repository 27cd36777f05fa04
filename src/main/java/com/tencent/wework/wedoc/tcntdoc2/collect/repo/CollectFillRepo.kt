/*
 * Loads the smart collect fill list and keeps it refreshed. requestData fetches at once on the
 * first request, then installs a sync subscription whose events trigger a refetch. Each fetch
 * parses the returned byte arrays on the io scheduler into CollectData and can drop entries for
 * the current room. The result goes to the callback on the main thread as a CollectRsp with code
 * 2.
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

object CollectFillRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {

  private const val TAG = "CollectFillRepo"

  /**
   * Holds the dispose action of the latest sync subscription so the next requestData call can
   * cancel it before subscribing again; it is null until the first call.
   */
  private var disposeSync: (() -> Unit)? = null

  override fun requestData(
      param: CollectReq, callback: (data: CollectRsp) -> Unit, errorCallback: (code: Int, msg: Any?) -> Unit
  ) {
    // Only the first request fetches at once; every call also replaces the previous sync subscription,
    // and each event refetches with the latest param.
    if (param.isFirst) {
      getSmartCollectFillList(param, callback, errorCallback)
    }
    // 同步的订阅挂在 CollectDetailRepo 上
    disposeSync?.invoke()
    val syncSub = TcntDocService2.getService().SyncSmartCollectFillList()
        .subscribe(
            { getSmartCollectFillList(param, callback, errorCallback) },
            { throwable -> processError(throwable, errorCallback) }
        )
    disposeSync = { syncSub.dispose() }
    CollectDetailRepo.add(syncSub)
  }

  override fun loadMoreData(
      param: CollectReq?, offset: Any?, callback: (data: CollectRsp) -> Unit,
      errorCallback: (code: Int, msg: Any?) -> Unit
  ) {
  }

  private fun getSmartCollectFillList(
      param: CollectReq, callback: (data: CollectRsp) -> Unit
      , errorCallback: (code: Int, msg: Any?) -> Unit
  ) {
    add(TcntDocService2.getService().GetSmartCollectFillList()
        .observeOn(ThreadSchedulers.io())
        .map { byteArr ->
          Logger3.log(TAG, "getSmartCollectFillList size=${WwUtil.sizeOf(byteArr)}")
          // Each byte array in the result is one serialized CollectFillInfo message, parsed into
          // its own CollectData.
          byteArr.map {
            CollectData(WeDocProto.CollectFillInfo.parseFrom(it))
          }.let { list ->
            // 有 roomId 时，过滤掉属于该群的数据
            val roomId = param.roomId
            // A roomId of 0 means no room was given, so the whole list passes through; with roomId
            // 123, only entries whose roomId is not "123" are kept.
            if (roomId != 0L) {
              // CollectData.roomId is compared as a String, so the Long is converted once before
              // the loop.
              val currentId = roomId.toString()
              mutableListOf<CollectData>().also { result ->
                for (data in list) {
                  if (data.roomId != currentId) {
                    result.add(data)
                  }
                }
              }
            } else {
              list
            }
          }
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            {
              // The 2 passed to CollectRsp is the same value CollectRepo uses as reqCmd to route
              // requests here.
              callback(CollectRsp(2, it))
            }, {
          // A ServiceException with code 0 is handled as an empty result, so the caller gets an
          // empty list rather than errorCallback.
          if (it is ServiceException && it.code == 0) {
            callback(CollectRsp(2, listOf()))
          } else {
            processError(it, errorCallback)
          }
        }
        ))
  }

}
