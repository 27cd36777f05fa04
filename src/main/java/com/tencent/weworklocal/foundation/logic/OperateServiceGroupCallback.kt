package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * First step of the group vid conversion: owner vids are replaced first, then service-people vids.
 */
class OperateServiceGroupCallback(
    private val service: CustomerServiceToolService,
    val groupData: WwCustomer.ServiceGroupData?,
    private val optType: Int,
    private val parentId: Long,
    private val isExperience: Boolean,
    private val scene: Int,
    val callback: CustomerServiceToolService.IServiceGroupDataCallback?
) : Callback1<Any> {

    override fun onResult(result: Any?) {
        // Only the Map type is checked at runtime; key and value types are erased.
        @Suppress("UNCHECKED_CAST")
        onResult(result as Map<Long, Long>)
    }

    fun onResult(vidsMap: Map<Long, Long>) {
        // Owner vids are rebuilt from the returned map before the service-people conversion
        // starts.
        groupData?.ownerData?.vids = VidConverter.getSortedArray(groupData?.ownerData?.vids, vidsMap)
        VidConverter.convertVidsToSaas(
            groupData?.servicePeople?.vids,
            this@OperateServiceGroupCallback.OwnerSaasVidCallback(this)
        )
    }

    /**
     * Keeps the outer instance so later steps reach its group data and callback through getGroup.
     */
    inner class OwnerSaasVidCallback(private val outer: OperateServiceGroupCallback) : Callback1<Any> {
        fun getGroup(): OperateServiceGroupCallback = outer

        override fun onResult(result: Any?) {
            @Suppress("UNCHECKED_CAST")
            onResult(result as Map<Long, Long>)
        }

        fun onResult(servicePeopleVidsMap: Map<Long, Long>) {
            groupData?.servicePeople?.vids = VidConverter.getSortedArray(groupData?.servicePeople?.vids, servicePeopleVidsMap)
        }
    }
}
