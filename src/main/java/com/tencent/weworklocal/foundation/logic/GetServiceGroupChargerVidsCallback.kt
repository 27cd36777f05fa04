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
            // arrayIds must not be null; a null array throws here, inside the launched block, and
            // callback is never reached.
            val vids = VidConverter.convertVidsToLocal(arrayIds!!)
            callback?.onResult(errorCode, errMsg, arg1, VidConverter.getSortedArray(arrayIds, vids))
        }
    }
}
