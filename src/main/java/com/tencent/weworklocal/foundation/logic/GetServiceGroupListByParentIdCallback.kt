/*
 * Passes a framework service-group list result straight through to the optional local callback; a
 * null callback drops the result, and a null list is forwarded as null.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * 获取服务群列表
 */
class GetServiceGroupListByParentIdCallback(
    private val callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback?
) : com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback {

    override fun onResult(result: Int, list: List<WwCustomer.ServiceGroupData>?) {
        callback?.onResult(result, list)
    }
}
