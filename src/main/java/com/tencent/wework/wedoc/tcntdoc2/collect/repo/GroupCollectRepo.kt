/*
 * Routes collect requests to a repository by reqCmd: 0 and 1 go to GroupCollectDetailRepo, and 2
 * goes to GroupCollectFillRepo. Any other value is logged and dropped without invoking either
 * callback. destroy tears down both delegate repositories along with this one.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.repo

import unnamed.Logger3
import unnamed.WeDocBaseRepository

object GroupCollectRepo : WeDocBaseRepository<CollectReq, CollectRsp>() {
    private const val TAG = "CollectRepo"

    override fun requestData(param: CollectReq, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        loadData(param, callback, errorCallback)
    }

    override fun loadMoreData(param: CollectReq?, offset: Any?, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        // A null param does nothing. Otherwise the offset is ignored and the whole request is
        // simply issued again.
        param?.let {
            loadData(it, callback, errorCallback)
        }
    }

    private fun loadData(req: CollectReq, callback: (CollectRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        Logger3.info(TAG, "loadData: cmd=$req")
        when (req.reqCmd) {
            0 -> GroupCollectDetailRepo.requestData(req, callback, errorCallback)
            1 -> GroupCollectDetailRepo.requestData(req, callback, errorCallback)
            2 -> GroupCollectFillRepo.requestData(req, callback, errorCallback)
        }
    }

    override fun destroy() {
        super.destroy()
        GroupCollectFillRepo.destroy()
        GroupCollectDetailRepo.destroy()
    }
}
