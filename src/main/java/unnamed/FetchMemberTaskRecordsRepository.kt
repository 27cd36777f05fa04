/*
 * Singleton repository that loads pages of member timeline task records from the timeline service
 * and hands each one to a callback as a MemberTaskPage. The first load and load-more both use the
 * same fetch. That fetch reports failure by showing a toast and passing an empty page, and never
 * uses the onError callback. When cache loading is asked for, the first load can call back twice:
 * first with the cached page, then with the network result.
 */
package unnamed

import com.tencent.weworklocal.foundation.callback.IFetchMemberSnsTaskRecordListCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.Wxtimeline

object FetchMemberTaskRecordsRepository : DataRepository<MembersMsgListParam, MemberTaskPage>() {
    val instance get() = this

    fun fetchMemberSnsTaskRecords(req: Wxtimeline.GetMemberSnsTaskRecordReq, callback: (MemberTaskPage) -> Unit) {
        WxTimelineService.wxTimelineService.FetchMemberSnsTaskRecordList(req, object : IFetchMemberSnsTaskRecordListCallback {
            override fun onResult(errCode: Int, data: MutableList<Wxtimeline.MemberTaskRecord>?, seq: String?) {
                if (errCode == 0) {
                    // On success the data is assumed non-null; hasMore is true when the page fills
                    // the requested limit, so limit 20 with 20 records gives true and 19 gives
                    // false; a null seq becomes an empty string.
                    callback.invoke(MemberTaskPage(data!!, seq ?: "", data.size >= req.limit))
                } else {
                    ToastUtil.show(getStringRes(R.string.abnormal_network_request), 0)
                    // A failed page is empty, has an empty seq and reports no more data, so paging
                    // stops after an error.
                    callback.invoke(MemberTaskPage(mutableListOf(), "", false))
                }
            }

        })
    }

    override fun loadMoreData(params: MembersMsgListParam?, per: Any?, callback: (MemberTaskPage) -> Unit, onError: (Int, Any?) -> Unit) {
        // A null params does nothing, and the callback is never called.
        params?.let { memberAssistMsgSessionListParam ->
            fetchMemberSnsTaskRecords(memberAssistMsgSessionListParam.req, callback)
        }
    }

    override fun requestData(params: MembersMsgListParam, callback: (MemberTaskPage) -> Unit, onError: (Int, Any?) -> Unit) {
        if (params.isLoadCache) {
            val cacheList: List<Wxtimeline.MemberTaskRecord> = WxTimelineService.wxTimelineService.GetCachedFirstPageMemberSnsTaskRecordList()
            // Cached records go out with no seq and hasMore false, and the network fetch below
            // still runs and calls back again.
            callback.invoke(MemberTaskPage(cacheList, "", false))
        }
        fetchMemberSnsTaskRecords(params.req, callback)

    }
}
