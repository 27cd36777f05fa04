package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import com.tencent.wework.foundation.model.pb.WxtimelineModel

/**
 * Forwards the SaaS dispatched SNS task list to an optional local callback. When that callback is
 * null the result is dropped, and the list is passed on without vid conversion.
 */
class FetchMyDispatchedSnsTaskListCallback(private val callback:com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback?): IFetchMyDispatchedSnsTaskListCallback {
    override fun onResult(errCode: Int, dataList: MutableList<WxtimelineModel.MyDispatchDataL>?, errMsg: String?) {
        callback?.onResult(errCode, dataList, errMsg)
    }

}
