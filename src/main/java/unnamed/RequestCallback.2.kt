/*
 * Handles a first-page result. On success it logs each task's sid, content and time under the
 * MomentsEnterpriseListRepo tag, then passes a MomentsListResponse to the callback. On failure it
 * shows a toast and passes back an empty page.
 */
package unnamed

import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.IFetchMyDispatchedSnsTaskListCallback
import java.util.ArrayList

class RequestCallback : IFetchMyDispatchedSnsTaskListCallback {

    private val param: MomentsEnterpriseListReq
    private val callback: (MomentsListResponse) -> Unit

    constructor(param: MomentsEnterpriseListReq, callback: (MomentsListResponse) -> Unit) {
        this.param = param
        this.callback = callback
    }

    override fun onResult(code: Int, list: List<WxtimelineModel.MyDispatchDataL>?, seq: String?) {
        if (code == 0 && list != null) {
            for (item in list) {
                // Null items or missing nested fields are logged as null without stopping the
                // loop.
                Logger3.log(
                    "MomentsEnterpriseListRepo", arrayOf(
                        "FetchMyDispatchedSnsTaskList",
                        item?.taskData?.info?.sid,
                        item?.taskData?.info?.content?.toUtf8StringAlt(),
                        item?.taskData?.info?.time
                    )
                )
            }
            // hasMore is true when the page is full, for example limit 20 and 20 items; seq must
            // be non-null here, because !! throws.
            val hasMore = list.size >= param.getLimit()
            callback(MomentsListResponse(list, seq!!, hasMore))
        } else {
            ToastUtil2.show(getStringRes(MomentsStrings.load_failed), 0)
            val emptyList = ArrayList<WxtimelineModel.MyDispatchDataL>()
            // The empty failure page keeps param's seq and reports that no more pages follow.
            callback(MomentsListResponse(emptyList, param.getSeq(), false))
        }
    }
}
