/*
 * Routes collect requests by reqCmd: 0 and 1 go to CollectDetailRepo, 2 goes to CollectFillRepo,
 * and any other value is only logged, with neither callback invoked. destroy also tears down both
 * delegates.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.repo

import unnamed.Logger3
import unnamed.WeDocBaseRepository

object CollectRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {

  private const val TAG = "CollectRepo"

  override fun destroy() {
    super.destroy()

    CollectDetailRepo.destroy()
    CollectFillRepo.destroy()
  }

  override fun requestData(
      param: CollectReq, callback: (data: CollectRsp) -> Unit, errorCallback: (code: Int, msg: Any?) -> Unit
  ) {
    return loadData(param, callback, errorCallback)
  }

  override fun loadMoreData(
      param: CollectReq?, offset: Any?, callback: (data: CollectRsp) -> Unit,
      errorCallback: (code: Int, msg: Any?) -> Unit
  ) {
    // A null param ends the call without any callback; otherwise loading more goes through the
    // same routing as requestData.
    param ?: return

    loadData(param, callback, errorCallback)
  }

  private fun loadData(
      param: CollectReq, callback: (data: CollectRsp) -> Unit,
      errorCallback: (code: Int, msg: Any?) -> Unit
  ) {
    Logger3.logMessage(TAG, "loadData: cmd=$param")
    when (param.reqCmd) {
      0 -> {
        CollectDetailRepo.requestData(param, callback, errorCallback)
      }
      1 -> {
        CollectDetailRepo.requestData(param, callback, errorCallback)
      }
      2 -> {
        CollectFillRepo.requestData(param, callback, errorCallback)
      }
    }
  }

}
