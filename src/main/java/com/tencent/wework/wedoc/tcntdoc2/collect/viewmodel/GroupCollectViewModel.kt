/*
 * Ties an EasyViewModel over CollectReq and CollectRsp to GroupCollectRepo.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRsp
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.GroupCollectRepo
import unnamed.DataRepository

class GroupCollectViewModel : EasyViewModel<CollectReq, CollectRsp>(){
    /**
     * Only the repository differs from CollectViewModel; requests and responses keep the shared
     * CollectReq and CollectRsp types.
     */
    override fun initEaysRepository(): DataRepository<CollectReq, CollectRsp> {
        return GroupCollectRepo.get()
    }
}
