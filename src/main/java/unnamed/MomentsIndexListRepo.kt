/*
 * Loads the moments timeline in two stages: requestData reads the local database and delivers that
 * list, then, whether or not the read succeeded, asks the server and delivers its list too;
 * loadMoreData pages on from the last seen update time. Both callback classes parse SnsInfoLList
 * bytes into MomentsDatasResp and write latestUpdateTime, the shared paging cursor. The server
 * stage also counts new messages for statistics and, outside paging, may wait for a cover fetch
 * before delivering.
 */
package unnamed

import android.widget.Toast
import com.tencent.wework.foundation.logic.WxTimelineService.FetchSnsCoverInfoCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.controller.MomentsIndexListFragment.MomentsDatasReq
import com.tencent.wework.moments.controller.MomentsIndexListFragment.MomentsDatasResp
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.IGetAllTimelineListCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import kotlin.jvm.internal.Ref

object MomentsIndexListRepo : DataRepository<MomentsDatasReq, MomentsDatasResp>() {

    /**
     * Starts at -1 and is overwritten with the update time of the last info in every parsed list,
     * DB or server, so whichever result arrives last decides where loadMoreData resumes; an empty
     * list leaves it unchanged.
     */
    private var latestUpdateTime: Long = -1

    /**
     * The DB result comes back in DbTimelineListCallback, which then chains the server fetch with
     * the same refresh flag.
     */
    private fun getAllTimelineListFromDbByUpdateTime(
        refresh: Boolean, callback: (MomentsDatasResp) -> Unit, errorCallback: (Int, Any?) -> Unit
    ) {
        WxTimelineService.getWxTimelineService().GetAllTimelineListFromDBByUpdateTime(DbTimelineListCallback(refresh, callback, errorCallback))
    }

    /**
     * 拉取动态的核心代码，从后台拉去 pb 数据所有数据
     */
    private fun getAllTimelineListByUpdateTime2(
        updateTime: Long,
        refresh: Boolean,
        force: Boolean,
        callback: (MomentsDatasResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        Logger.info("MomentsIndexListRepo", "getAllTimelineListByUpdateTime()", updateTime)
        // Fresh Ref holders per request let the callback accumulate message counts for this fetch
        // alone, starting from false and zero.
        val hasNewMsg = Ref.BooleanRef()
        hasNewMsg.element = false
        val newMsgCount = Ref.IntRef()
        newMsgCount.element = 0
        val newMomentCount = Ref.IntRef()
        newMomentCount.element = 0
        // updateTime is -1 when chained from the DB read and latestUpdateTime when paging; force
        // is handed to the callback as skipCover.
        WxTimelineService.getWxTimelineService().GetAllTimelineListByUpdateTime(
            updateTime, TimelineListCallback(refresh, hasNewMsg, newMsgCount, newMomentCount, force, callback, errorCallback)
        )
    }

    override fun loadMoreData(
        param: MomentsDatasReq?, oldResponse: Any?, callback: (MomentsDatasResp) -> Unit, errorCallback: (Int, Any?) -> Unit
    ) {
        Logger.info(
            "MomentsIndexListRepo", "loadMoreData()", param?.updateTime, param?.hasAuth, latestUpdateTime
        )
        // Only an SnsInfoL old response pages on from latestUpdateTime. Here refresh takes the
        // caller's hasAuth value.
        if (oldResponse is WxtimelineModel.SnsInfoL) {
            // force is true here, so the paged server result is delivered without waiting for a
            // cover fetch.
            getAllTimelineListByUpdateTime2(latestUpdateTime, param?.hasAuth ?: false, true, callback, errorCallback)
        } else {
            // Any other old response ends paging at once: a null list with hasMore false, and no
            // request is made.
            callback.invoke(MomentsDatasResp(null, param?.hasAuth ?: false, false))
        }
    }

    override fun requestData(
        param: MomentsDatasReq, callback: (MomentsDatasResp) -> Unit, errorCallback: (Int, Any?) -> Unit
    ) {
        Logger.info("MomentsIndexListRepo", "requestData()", param.updateTime, param.hasAuth)
        // When hasAuth is false nothing is fetched and an empty response is returned at once.
        if (!param.hasAuth) {
            callback.invoke(MomentsDatasResp(null, false, false))
        } else {
            // 先从 db 拉一把，然后再拉后台
            getAllTimelineListFromDbByUpdateTime(param.hasAuth, callback, errorCallback)
        }
    }


    /**
     * Receives the local DB read. A good result is delivered with hasMore false before the server
     * fetch is started.
     */
    private class DbTimelineListCallback constructor(
        private val refresh: Boolean, private val callback: (MomentsDatasResp) -> Unit,
        private val errorCallback: (Int, Any?) -> Unit
    ) : ICommonPbDataCallback {
        override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
            var currentDataSize = 0
            if (errCode == 0 && data != null) {
                val lList = WxtimelineModel.SnsInfoLList.parseFrom(data)
                val response = MomentsDatasResp(lList, refresh, false)
                // Counts infos and leaves latestUpdateTime at the last one's value; update times
                // 30, 20, 10 in that order give a size of 3 and a cursor of 10.
                lList.infos.forEach { info ->
                    currentDataSize++
                    latestUpdateTime = info.sns.updateTime
                }
                callback.invoke(response)
            } else {
                // A failed DB read delivers nothing to callback; only a non-empty message is
                // toasted before the server fetch.
                if (!errMsg.isNullOrEmpty()) {
                    ToastUtil2.showToast(errMsg, Toast.LENGTH_SHORT)
                }
            }
            Logger.info("MomentsIndexListRepo", "getAllTimelineListFromDBByUpdateTime", "errorCode ", errCode, "errMsg ", errMsg, "dataSize ", currentDataSize)
            // This runs after both success and failure. On success the callback fires twice, once
            // for the DB list and once for the server list.
            // A failed server fetch keeps a delivered DB list on screen, so errorCallback is passed
            // on only when the DB read gave nothing.
            getAllTimelineListByUpdateTime2(-1, refresh, false, callback, if (errCode == 0 && data != null) { _, _ -> } else errorCallback)
        }

    }

    /**
     * Receives the server list. skipCover comes from force, so it is false for the fetch chained
     * after the DB read and true when paging.
     */
    private class TimelineListCallback constructor(
        private val refresh: Boolean,
        private val hasNewMsg: Ref.BooleanRef,
        private val newMsgCount: Ref.IntRef,
        private val newMomentCount: Ref.IntRef,
        private val skipCover: Boolean,
        private val callback: (MomentsDatasResp) -> Unit,
        private val errorCallback: (Int, Any?) -> Unit
    ) : IGetAllTimelineListCallback {

        override fun onResult(
            errCode: Int, errMsg: String?, data: ByteArray?, hasMore: Boolean
        ) {
            var currentDataSize = 0
            // On a non-zero errCode errorCallback receives the code and message. A toast is shown
            // only if errMsg is non-empty.
            if (errCode == 0) {
                // errCode 0 with no bytes delivers a null list with hasMore false rather than an
                // error.
                if (data != null) {
                    val lList = WxtimelineModel.SnsInfoLList.parseFrom(data)
                    val response = MomentsDatasResp(lList, refresh, hasMore)
                    // Only infos with a non-empty msgList count: infos holding 2 and 3 messages
                    // give newMsgCount 5 and newMomentCount 2.
                    lList.infos.forEach { info ->
                        currentDataSize++
                        if (info.msgList.isNotEmpty()) {
                            hasNewMsg.element = true
                            newMsgCount.element += info.msgList.size
                            ++newMomentCount.element
                        }
                        latestUpdateTime = info.sns.updateTime
                    }
                    // Reports go out once per server result, using the counts gathered in the loop
                    // just above.
                    if (hasNewMsg.element) {
                        // 有新消息时上报统计
                        SS.reportCount(79503294, "moments_newmsg", 1)
                        SS.reportValue(79503294, "moments_newmsg_detail_moments", newMomentCount.element)
                        SS.reportValue(79503294, "moments_newmsg_detail_msg", newMsgCount.element)
                    }
                    // 刷新场景，需要同步更新动态Cover
                    if (SnsTimelineHelper.isEnabled() && !skipCover) {
                        // The response is delivered from the cover callback whatever its errCode;
                        // the cover response itself is not read here.
                        WxTimelineService.getWxTimelineService().FetchSnsCoverInfo(
                            Wxtimeline.GetSnsCoverInfoReq(),
                            object : FetchSnsCoverInfoCallback {
                                override fun onResult(errCode: Int, errMsg: String?, rsp: Wxtimeline.GetSnsCoverInfoRsp?) {
                                    callback.invoke(response)
                                }
                            })
                    } else {
                        callback.invoke(response)
                    }
                } else {
                    callback.invoke(MomentsDatasResp(null, refresh, false))
                }
            } else {
                if (!errMsg.isNullOrEmpty()) {
                    ToastUtil2.showToast(errMsg, Toast.LENGTH_SHORT)
                }
                // errorCallback gets the raw errCode and errMsg; callback is not invoked on this
                // path.
                errorCallback.invoke(errCode, errMsg)
            }
            Logger.info("MomentsIndexListRepo", "GetAllTimelineListByUpdateTime", "errorCode ", errCode, "errMsg ", errMsg, "dataSize ", currentDataSize, "hasMore ", hasMore)
        }
    }
}
