/*
 * Takes service group lists from the foundation WxTimelineService callback, asks VidConverter to
 * convert each group's owner vids, then hands the same list to the wrapped callback. Each request
 * gets its own GetMyAdminServiceGroupsAsyncCallback, which rewrites its group's vid arrays in
 * place once the map arrives. The list is forwarded right after the requests are made, so the
 * wrapped callback sees rewritten vids only if VidConverter has already answered.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

class GetMyAdminServiceGroupsAsyncAdapter(
        private val callback: com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback?
) : com.tencent.wework.foundation.logic.WxTimelineService.IServiceGroupDataListCallback {
    override fun onResult(p0: Int, serviceGroupData: List<WwCustomer.ServiceGroupData>?) {
        // A null list skips conversion and is forwarded as null.
        serviceGroupData?.forEach {
            VidConverter.convertVidsToLocal(it.ownerData.vids, GetMyAdminServiceGroupsAsyncCallback(it))
        }
        callback?.onResult(p0, serviceGroupData)
    }
}

/**
 * Holds one group so the converted map can be written back into it.
 */
class GetMyAdminServiceGroupsAsyncCallback(
        private val serviceGroupData: WwCustomer.ServiceGroupData
) : Callback1<Map<Long, Long>> {
    override fun onResult(vidMap: Map<Long, Long>?) {
        // A null map leaves the vids unchanged. Example: vids [5, 20001, 20001], with svid 5
        // mapped to uin 30000, become [30000, 20001]. Unmapped values at or below 10000 are
        // dropped.
        vidMap?.let { data ->
            serviceGroupData.ownerData.vids = serviceGroupData.ownerData.vids.map { vids ->
                data[vids] ?: vids
            }.filter {
                it > 10000
            }.distinct().toLongArray()
            // The map comes from converting ownerData.vids alone; adminVids and ownerVids are
            // looked up in it with the same map, filter and dedupe rule.
            serviceGroupData.ownerData.adminVids = serviceGroupData.ownerData.adminVids.map { vids ->
                data[vids] ?: vids
            }.filter {
                it > 10000
            }.distinct().toLongArray()
            serviceGroupData.ownerData.ownerVids = serviceGroupData.ownerData.ownerVids.map { vids ->
                data[vids] ?: vids
            }.filter {
                it > 10000
            }.distinct().toLongArray()
        }
    }
}
