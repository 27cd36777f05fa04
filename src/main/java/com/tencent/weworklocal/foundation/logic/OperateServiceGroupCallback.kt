package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * First step of the group vid conversion: owner vids are replaced first, then service-people vids,
 * then the operation runs on saas.
 */
class OperateServiceGroupCallback(
    private val service: WxTimelineService,
    val groupData: WwCustomer.ServiceGroupData?,
    private val optType: Int,
    private val parentId: Long,
    private val isExperience: Boolean,
    private val scene: Int,
    val callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataCallback?
) : Callback1<Map<Long, Long>> {

    override fun onResult(vidsMap: Map<Long, Long>) {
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
    inner class OwnerSaasVidCallback(private val outer: OperateServiceGroupCallback) : Callback1<Map<Long, Long>> {
        fun getGroup(): OperateServiceGroupCallback = outer

        override fun onResult(servicePeopleVidsMap: Map<Long, Long>) {
            groupData?.servicePeople?.vids = VidConverter.getSortedArray(groupData?.servicePeople?.vids, servicePeopleVidsMap)
            // With both vid lists in saas form, the group operation itself goes to saas; its answer
            // comes back through the vid conversion to local.
            service.saasService.OperateServiceGroup(optType, groupData, parentId, isExperience, scene, ConvertedOwnerVidCallback(this))
        }
    }
}
