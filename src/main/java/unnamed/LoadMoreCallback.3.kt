/*
 * Turns a dispatched-task page result into a MomentsListResponse for the caller's callback and
 * shows a load-failure toast on error.
 */
package unnamed

import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import java.util.ArrayList

class LoadMoreCallback : IFetchMyDispatchedSnsTaskListCallback {

    private val param: MomentsEnterpriseListReq
    private val callback: (MomentsListResponse) -> Unit

    constructor(param: MomentsEnterpriseListReq, callback: (MomentsListResponse) -> Unit) {
        this.param = param
        this.callback = callback
    }

    override fun onResult(code: Int, list: List<WxtimelineModel.MyDispatchDataL>?, seq: String?) {
        if (code == 0 && list != null) {
            // A page counts as having more when it reaches the request limit, for example 20 items
            // with limit 20.
            val hasMore = list.size >= param.getLimit()
            // On success seq must be non-null, because !! throws otherwise.
            callback(MomentsListResponse(list, seq!!, hasMore))
        } else {
            ToastUtil2.show(getStringRes(MomentsStrings.load_failed), 0)
            val emptyList = ArrayList<WxtimelineModel.MyDispatchDataL>()
            // A failure returns an empty page that keeps the request's seq and stops paging.
            callback(MomentsListResponse(emptyList, param.getSeq(), false))
        }
    }
}
