/*
 * Bridges a framework long-array callback to the local one: each result is handled inside
 * service.launch, where its ids are converted to local VIDs and passed on with the original error
 * code, message and arg1.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * 通过配置组群id查询关联的负责人VID
 */
internal class GetServiceGroupChargerVidsCallback(
    private val service: WxTimelineService,
    private val callback: ICommonLongArrayCallback?
) : com.tencent.wework.foundation.callback.ICommonLongArrayCallback {

    override fun onResult(errorCode: Int, errMsg: String?, arg1: Long, arrayIds: LongArray?) {
        service.launch {
            // A null arrayIds is treated as an empty array, so callback is always reached.
            val ids = arrayIds ?: LongArray(0)
            val vids = VidConverter.convertVidsToLocal(ids)
            // The array forwarded here is what getSortedArray builds from both the original ids
            // and the converted vids, not the raw ids.
            callback?.onResult(errorCode, errMsg, arg1, VidConverter.getSortedArray(ids, vids))
        }
    }
}
