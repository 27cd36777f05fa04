/*
 * Relays a dispatched-task-list result to the local callback. The wrapped callback may be null,
 * and then the result is dropped. The list itself is passed on as the same object.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import com.tencent.wework.foundation.model.pb.WxtimelineModel

class GetMyDispatchedSnsTaskListFromDBCallback(val callback: com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback?) : IFetchMyDispatchedSnsTaskListCallback {

    override fun onResult(errCode: Int, datas: MutableList<WxtimelineModel.MyDispatchDataL>?, errorMsg: String?) {
        callback?.onResult(errCode, datas, errorMsg)
    }
}
