/*
 * Forwards a framework service-group list to the local callback after handing each group's owner
 * vids to VidConverter.convertVidsToLocal, with one ServiceGroupListByIdsItemCallback per group.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * 获取服务群列表
 */
class GetServiceGroupListByIdsCallback(
    private val callback: CustomerServiceToolService.IServiceGroupDataListCallback?
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.IServiceGroupDataListCallback {

    override fun onResult(result: Int, list: MutableList<WwCustomer.ServiceGroupData>) {
        // 转换群主vid
        list.forEach {
            VidConverter.convertVidsToLocal(
                it.ownerData.vids,
                ServiceGroupListByIdsItemCallback(it)
            )
        }

        // Runs straight after the conversions are started, not from their callbacks, and passes on
        // the same list object that was iterated.
        callback?.onResult(result, list)
    }
}
