/*
 * Handles the second stage of the server list update. Once the vids have been mapped, it builds
 * the id array from the parent's vids and the map, then calls UpdateCustomerServerList with the
 * parent's department ids and scene. The anonymous callback passes that call's result code to the
 * parent's optional callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

class UpdateCustomerServerListVidsCallback(val parent: UpdateCustomerServerListCallback) :
    Callback1<Map<Long, Long>> {
    override fun onResult(userIdsMap: Map<Long, Long>) {
        parent.service.saasService.UpdateCustomerServerList(
            VidConverter.getSortedArray(parent.vids, userIdsMap), parent.deptIds, parent.scene,
            object : ICommonResultCallback {
                override fun onResult(ret: Int) {
                    parent.callback?.onResult(ret)
                }
            })
    }
}
