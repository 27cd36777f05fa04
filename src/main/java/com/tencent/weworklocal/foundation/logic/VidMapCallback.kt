package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * Last step of the chain begun by RequestCustomerServerListForwarder. It reads the ids kept by the
 * DeptFetchCallback.
 */
class VidMapCallback<T>(private val parent: DeptFetchCallback) : Callback1<Map<Long, Long>> {

    // Hands the local user ids, ordered like the requested ones, and the department ids to the caller.
    override fun onResult(vidMap: Map<Long, Long>) {
        // When the outer callback is null, the converted ids are dropped.
        parent.parent.callback?.onResult(VidConverter.getSortedArray(parent.userIds, vidMap), parent.deptIds)
    }
}
