/*
 * Loads live-detail responses through GroupLiveService as a single shared repository. Successful
 * responses go to the caller, and failures only show a toast.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi

object GroupLiveDetailLoader : DataRepository<GroupliveCgi.GetLivingDetailReq, GroupliveCgi.GetLivingDetailRsp>() {

    class GroupLiveDetailCallback(private val callback: (GroupliveCgi.GetLivingDetailRsp) -> Unit) : GroupLiveService.IGetGroupLiveDetailCallback{
        override fun onResult(errCode: Int, errType: Int, errMsg: String?, rsp: GroupliveCgi.GetLivingDetailRsp?) {
            // Success needs both a zero error code and a non-null response. For example, errCode 0
            // with a null rsp still shows the error toast.
            if (errCode == 0 && rsp != null) {
                callback.invoke(rsp)
            } else {
                // The server message is preferred. A null or empty one falls back to the generic
                // localized error string.
                if (!errMsg.isNullOrEmpty()) {
                    ToastUtil.show(errMsg, 0)
                } else {
                    ToastUtil.show(WwUtil.getString(R.string.group_live_detail_error), 0)
                }
            }
        }

    }

    /**
     * errorCallback is never invoked here, so callers see failures only through the toast.
     */
    override fun requestData(param: GroupliveCgi.GetLivingDetailReq, callback: (GroupliveCgi.GetLivingDetailRsp) -> Unit, errorCallback: (errorCode: Int, errorType: Any?) -> Unit) {
        GroupLiveService.getGroupLiveService().GetGroupLiveDetail(param, GroupLiveDetailCallback(callback))
    }

    /**
     * A load-more request never calls either callback.
     */
    override fun loadMoreData(req: GroupliveCgi.GetLivingDetailReq?, o: Any?, callback: (GroupliveCgi.GetLivingDetailRsp) -> Unit, errorCallback: (errorCode: Int, errorType: Any?) -> Unit) {
        //do nothing
    }
}
