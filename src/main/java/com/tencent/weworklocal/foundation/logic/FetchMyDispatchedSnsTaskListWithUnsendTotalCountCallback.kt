package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback
import com.tencent.wework.foundation.model.pb.WxtimelineModel

/**
 * Forwards the dispatched SNS task list and its unsent total count to an optional local callback.
 * When that callback is null the result is dropped, and no vids are converted.
 */
class FetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback(private val callback: com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback?) : IFetchMyDispatchedSnsTaskListWithUnsendTotalCountCallback{
    override fun onResult(errCode: Int, dataList: MutableList<WxtimelineModel.MyDispatchDataL>?, errMsg: String?, unsendTotalCount: Int) {
        callback?.onResult(errCode, dataList, errMsg, unsendTotalCount)
    }

}
