/*
 * Ties an EasyViewModel typed by CollectTemplateReq and CollectTemplateRsp to CollectTemplateRepo
 * as its data source.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.viewmodel

import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectTemplateRepo
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectTemplateReq
import com.tencent.wework.wedoc.tcntdoc2.collect.repo.CollectTemplateRsp
import unnamed.DataRepository

class CollectTemplateViewModel : EasyViewModel<CollectTemplateReq, CollectTemplateRsp>() {
    /**
     * Returns the instance from CollectTemplateRepo.get(), so every load goes through that
     * repository.
     */
    override fun initEaysRepository(): DataRepository<CollectTemplateReq, CollectTemplateRsp> {
        return CollectTemplateRepo.get()
    }
}
