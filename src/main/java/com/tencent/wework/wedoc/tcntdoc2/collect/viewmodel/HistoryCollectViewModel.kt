/*
 * Ties an EasyViewModel over CollectReq and CollectRsp to HistoryCollectRepo, which answers each
 * request from both a local read and a network sync.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRsp
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.HistoryCollectRepo
import unnamed.DataRepository

class HistoryCollectViewModel : EasyViewModel<CollectReq, CollectRsp>() {
    /**
     * That repository can call back twice per request, so this view model may receive two
     * CollectRsp values for one load.
     */
    override fun initEaysRepository(): DataRepository<CollectReq, CollectRsp> {
        return HistoryCollectRepo.get()
    }
}
