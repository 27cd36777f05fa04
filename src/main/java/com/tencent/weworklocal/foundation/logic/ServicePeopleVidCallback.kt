/*
 * Finishes a service-group operation by turning saas vids back into local ones: owner vids first,
 * then service-people vids, and only after both does the group's original callback fire with the
 * saved error code, message and response.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

class ServicePeopleVidCallback(
    private val converted: ConvertedOwnerVidCallback,
    private val errorCode: Int,
    private val errorMsg: String?,
    private val serviceGroupData: WwCustomer.ServiceGroupData?
) : Callback1<Map<Long, Long>> {

    override fun onResult(vidsMap: Map<Long, Long>) {
        converted.getOwner().getGroup().groupData?.ownerData?.vids = VidConverter.getSortedArray(converted.getOwner().getGroup().groupData?.ownerData?.vids, vidsMap)

        // 转换服务人员的 SaasVid
        VidConverter.convertVidsToLocal(converted.getOwner().getGroup().groupData?.servicePeople?.vids, object : Callback1<Map<Long, Long>> {
            override fun onResult(servicePeopleVidsMap: Map<Long, Long>) {
                converted.getOwner().getGroup().groupData?.servicePeople?.vids = VidConverter.getSortedArray(converted.getOwner().getGroup().groupData?.servicePeople?.vids, servicePeopleVidsMap)

                // The rewritten vids live in the group's own groupData, while the callback
                // receives the serviceGroupData given to this object.
                converted.getOwner().getGroup().callback?.onResult(errorCode, errorMsg, serviceGroupData)
            }
        })
    }
}
