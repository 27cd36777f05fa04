/*
 * Loads pages of members' SNS task confirmation records through WxTimelineService and wraps each
 * response in a MembersPageResult of list, next sequence and a has-more flag. The first load and
 * load-more send the request unchanged, and their two callback classes build results the same way.
 * Errors show a toast and still go through the normal callback, never errorCallback.
 */
package unnamed

import android.widget.Toast

import com.tencent.weworklocal.foundation.callback.IFetchMemberSnsTaskConfirmListCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.Wxtimeline
import unnamed.MemberSnsTaskStatResult as MembersPageResult

/**
 * 拉取成员 SNS 任务确认列表的数据加载器
 */
object MemberSnsTaskConfirmLoader : DataRepository<Wxtimeline.GetMemberSnsTaskStatReq, MembersPageResult>() {

    override fun requestData(param: Wxtimeline.GetMemberSnsTaskStatReq, callback: (MembersPageResult) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        WxTimelineService.getWxTimelineService().FetchMemberSnsTaskConfirmList(param, RequestCallback(param, callback))
    }

    /**
     * A null req does nothing and calls no callback. seq is ignored, so the paging position must
     * already be inside req.
     */
    override fun loadMoreData(req: Wxtimeline.GetMemberSnsTaskStatReq?, seq: Any?, callback: (MembersPageResult) -> Unit, errorCallback: (Int, Any?) -> Unit) {
        req?.let {
            WxTimelineService.getWxTimelineService().FetchMemberSnsTaskConfirmList(it, LoadMoreCallback(it, callback))
        }
    }

    class RequestCallback(private val req: Wxtimeline.GetMemberSnsTaskStatReq, private val callback: (MembersPageResult) -> Unit) : IFetchMemberSnsTaskConfirmListCallback {
        override fun onResult(errCode: Int, taskRecordList: MutableList<Wxtimeline.MemberInfo>?, seq: String?) {
            if (errCode == 0) {
                // A full page means more may follow: with limit 20, 20 records gives true and 19
                // gives false.
                callback(MembersPageResult(taskRecordList!!, seq ?: "", WwUtil.getSize(taskRecordList) >= req.limit))
            } else {
                ToastUtil2.show(getStringRes(R.string.load_failed_tip), Toast.LENGTH_SHORT)
                // On error the page is empty unless a partial list came back, and has-more is
                // false, so paging stops.
                callback(MembersPageResult(taskRecordList ?: mutableListOf(), "", false))
            }
        }
    }

    class LoadMoreCallback(private val req: Wxtimeline.GetMemberSnsTaskStatReq, private val callback: (MembersPageResult) -> Unit) : IFetchMemberSnsTaskConfirmListCallback {
        override fun onResult(errCode: Int, taskRecordList: MutableList<Wxtimeline.MemberInfo>?, seq: String?) {
            if (errCode == 0) {
                callback(MembersPageResult(taskRecordList!!, seq ?: "", WwUtil.getSize(taskRecordList) >= req.limit))
            } else {
                ToastUtil2.show(getStringRes(R.string.load_failed_tip), Toast.LENGTH_SHORT)
                callback(MembersPageResult(taskRecordList ?: mutableListOf(), "", false))
            }
        }
    }
}
