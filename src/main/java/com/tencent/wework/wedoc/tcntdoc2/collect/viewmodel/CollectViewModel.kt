/*
 * Ties an EasyViewModel typed by CollectReq and CollectRsp to CollectRepo as its data source.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRepo
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectRsp
import unnamed.DataRepository

class CollectViewModel : EasyViewModel<CollectReq, CollectRsp>() {
    /**
     * The repository comes from CollectRepo.get(). The group and history view models reuse the
     * same request and response types.
     */
    override fun initEaysRepository(): DataRepository<CollectReq, CollectRsp> {
        return CollectRepo.get()
    }
}
