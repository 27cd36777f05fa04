/*
 * Loads the user's own moments timeline for a list screen by chaining asynchronous
 * WxTimelineService and ConversationService callbacks, each path ending by passing MomentMyListRsp
 * objects to the caller's callback. Without authorization, requestData only fetches cover info.
 * Otherwise it resets the paging cursor. On the cache path it first delivers database items, cover
 * info and an unsent-task count, then runs the network path, which calls the same callback again.
 * The network path, requestTimelineList, hands its page to fetchSnsCoverInfo, which adds cover
 * data and a notification summary built from unread history messages. loadMoreData pages onward
 * from the shared lastSeq cursor that each network timeline fetch advances.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.logic.WxTimelineService.FetchSnsCoverInfoCallback
import com.tencent.wework.foundation.logic.WxTimelineService.GetMyUnsendTaskCallback
import com.tencent.wework.foundation.logic.WxTimelineService.GetSnsCoverInfoCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.Wxtimeline.GetMyUnsendTaskReq
import com.tencent.wework.foundation.model.pb.Wxtimeline.GetMyUnsendTaskRsp
import com.tencent.wework.foundation.model.pb.Wxtimeline.GetSnsCoverInfoReq
import com.tencent.wework.foundation.model.pb.Wxtimeline.GetSnsCoverInfoRsp
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.moments.controller.MomentsListFragment.MomentsItem
import com.tencent.wework.moments.controller.MomentsMyListFragment.MomentsNotifyData as NotifyData
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.IGetAllTimelineListCallback
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.Message

object MomentsMyListRepo : DataRepository<MomentMyListReq, MomentMyListRsp>() {
    /**
     * Paging cursor passed to GetAllTimelineList. It is -1 at the start of an authorized
     * requestData, then the seq of the last item of the latest page that reported hasMore. Because
     * the repo is an object, all callers share it.
     */
    private var lastSeq = -1L

    /**
     * Fetches one page from lastSeq, then supplies unsent-task info. On the cache path it reuses
     * getMyUnsendTaskRep; otherwise it queries the count itself and ignores the passed value.
     * Either way the page goes through fetchSnsCoverInfo to the callback.
     */
    private fun requestTimelineList(
        param: MomentMyListReq,
        getMyUnsendTaskRep: GetMyUnsendTaskRsp?,
        callback: (MomentMyListRsp) -> Unit
    ) {
        val list = arrayListOf<MomentsItem>()
        val wxTimelineService = WxTimelineService.getWxTimelineService()
        wxTimelineService.GetAllTimelineList(lastSeq, object : IGetAllTimelineListCallback {
            override fun onResult(errorCode: Int, errMsg: String?, dataBytes: ByteArray?, hasMore: Boolean) {
                // Items are parsed only on success with bytes. On failure the list stays empty,
                // but the chain still continues, so the caller still gets a response.
                if (errorCode == 0 && dataBytes != null) {
                    val protoModel = WxtimelineModel.SnsInfoLList.parseFrom(dataBytes)
                    val sns = protoModel.infos
                    // Every item carries the page's hasMore flag.
                    sns.forEach { list.add(MomentsItem(it, hasMore)) }
                    // The cursor moves only when more pages exist and this page is non-empty. For
                    // example, a page ending at seq 900 with hasMore true sets lastSeq to 900,
                    // while a final page leaves it unchanged.
                    if (hasMore && !WwUtil.isEmpty(protoModel.infos)) {
                        lastSeq = sns.last().sns.seq
                    }
                } else if (!errMsg.isNullOrEmpty()) {
                    ToastUtil2.show(errMsg, 0)
                }
                Logger7.d("MomentsMyListRepo", "GetAllTimelineList", "errorCode ", errorCode, "errMsg ", errMsg, "dataSize ", list.size, "hasMore ", hasMore)
                // On the cache path, requestData already queried the unsent-task count, so that
                // response is reused instead of asking again.
                if (param.loadCache) {
                    fetchSnsCoverInfo(list, getMyUnsendTaskRep, callback)
                } else {
                    val wxTimelineService = WxTimelineService.getWxTimelineService()
                    // Limit 1 with bOnlyGetCnt set; only totalCnt is logged, and the whole rsp is
                    // forwarded.
                    val req = GetMyUnsendTaskReq().apply {
                        limit = 1
                        bOnlyGetCnt = true
                    }
                    wxTimelineService.GetMyUnsendTask(req, object : GetMyUnsendTaskCallback {
                        override fun onResult(errorCode: Int, rsp: GetMyUnsendTaskRsp?) {
                            Logger7.d("MomentsMyListRepo", " GetMyUnsendTask", errorCode, rsp?.totalCnt)
                            // The rsp is forwarded as received, including null, whatever the error
                            // code.
                            fetchSnsCoverInfo(list, rsp, callback)
                        }
                    })
                }
            }
        })
    }
    /**
     * Fetches cover info, then builds NotifyData from the unread messages of one conversation and
     * calls the callback exactly once per invocation.
     */
    private fun fetchSnsCoverInfo(
        list: ArrayList<MomentsItem>,
        getMyUnsendTaskRep: GetMyUnsendTaskRsp?,
        callback: (MomentMyListRsp) -> Unit
    ) {
        // fetch head info
        val wxTimelineService = WxTimelineService.getWxTimelineService()
        wxTimelineService.FetchSnsCoverInfo(GetSnsCoverInfoReq(), object : FetchSnsCoverInfoCallback {
            override fun onResult(errorCode: Int, errMsg: String?, response: GetSnsCoverInfoRsp?) {
                // fetch notify extra info
                var notifyData = NotifyData(0, 0)
                // A missing conversation counts as zero unread messages.
                val conversation = ConversationManager.getInstance().getConversationItemByRemoteId(10086)
                val unreadMsgCount = conversation?.getUnreadCount() ?: 0;
                // History is loaded only when something is unread; otherwise the response is sent
                // with NotifyData(0, 0).
                if (unreadMsgCount > 0) {
                    // The !! holds because unreadMsgCount is above zero only when conversation was
                    // non-null. Up to 20 messages are requested.
                    ConversationService.getService().GetHistoryMessage(conversation!!.getConversation(), null, 20, false, object : IGetHistoryMessageCallback {
                        override fun onResult(errorCode: Int, dataList: Array<Message>?) {
                            Logger7.d("MomentsMyListRepo", " GetHistoryMessage", "errorCode ", errorCode, "message size ", WwUtil.sizeOf(dataList))
                            var notifyXid: Long = 0
                            if (dataList != null) {
                                for (message in dataList) {
                                    // Only messages with content type 517 or 571 are examined.
                                    if (message.getInfo().contentType == 517 || message.getInfo().contentType == 571) {
                                        // A message whose content does not parse is skipped.
                                        val wxMessage: Wxtimeline.SnsPushMsg? = try { Wxtimeline.SnsPushMsg.parseFrom(message.getInfo().content) } catch (ex: Exception) { null }
                                        if (wxMessage != null) {
                                            try {
                                                // Types 1, 2 and 5 each read the sender id from a
                                                // different payload. Any other type, or a parse
                                                // failure, leaves notifyXid at 0.
                                                when (wxMessage.type) {
                                                    1 -> notifyXid = Wxtimeline.SnsCommentInfo.parseFrom(wxMessage.pushContent).fromId
                                                    2 -> notifyXid = Wxtimeline.SnsLikeInfo.parseFrom(wxMessage.pushContent).xid
                                                    5 -> notifyXid = Wxtimeline.SnsCoverLikeInfo.parseFrom(wxMessage.pushContent).fromXid
                                                }
                                            } catch (ex: Exception) {
                                                // unreadable push content is skipped
                                            }
                                            // The first message yielding a positive id ends the
                                            // scan, so the statistic is reported at most once per
                                            // load.
                                            if (notifyXid > 0) {
                                                SS.report(79505857, "moments_homepage_msg_from_customer_exposure", 1)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // notifyXid stays 0 when no matching message was found, but
                            // unreadMsgCount is still passed on.
                            notifyData = NotifyData(notifyXid, unreadMsgCount)
                            // Here errorCode is the history callback's own parameter, which
                            // shadows the cover callback's code. A non-zero value or a null
                            // response sends an empty GetSnsCoverInfoRsp instead.
                            if (errorCode == 0 && response != null) {
                                callback(MomentMyListRsp(list, response, notifyData, getMyUnsendTaskRep))
                            } else {
                                callback(MomentMyListRsp(list, GetSnsCoverInfoRsp(), notifyData, getMyUnsendTaskRep))
                            }
                        }
                    })
                } else {
                    // In this branch errorCode and response are the cover call's results.
                    if (errorCode == 0 && response != null) {
                        callback(MomentMyListRsp(list, response, notifyData, getMyUnsendTaskRep))
                    } else {
                        callback(MomentMyListRsp(list, GetSnsCoverInfoRsp(), notifyData, getMyUnsendTaskRep))
                    }
                }
            }
        })
    }

    /**
     * After a 500 ms delay, fetches the next page from lastSeq. On success the callback gets the
     * items with an empty cover response. On failure only a toast appears and no callback runs.
     */
    override fun loadMoreData(param: MomentMyListReq?, lastData: Any?, callback: (MomentMyListRsp) -> Unit, errorCallback: (code: Int, data: Any?) -> Unit) {
        Logger7.d("MomentsMyListRepo", "GetAllTimelineList loadMoreData")
        ThreadUtil.runDelayed(Runnable {
            val wxTimelineService = WxTimelineService.getWxTimelineService()
            wxTimelineService.GetAllTimelineList(lastSeq, object : IGetAllTimelineListCallback {
                override fun onResult(errorCode: Int, errMsg: String?, dataBytes: ByteArray?, hasMore: Boolean) {
                    val list = arrayListOf<MomentsItem>()
                    if (errorCode == 0 && dataBytes != null) {
                        val protoModel = WxtimelineModel.SnsInfoLList.parseFrom(dataBytes)
                        val sns = protoModel.infos
                        sns.forEach { list.add(MomentsItem(it, hasMore)) }
                        if (hasMore && !WwUtil.isEmpty(protoModel.infos)) {
                            lastSeq = sns.last().sns.seq
                        }
                        // Paging responses carry an empty cover response.
                        val rsp = GetSnsCoverInfoRsp()
                        callback(MomentMyListRsp(list, rsp))
                    } else if (!errMsg.isNullOrEmpty()) {
                        ToastUtil2.show(errMsg, 0)
                    }
                    Logger7.d("MomentsMyListRepo", "GetAllTimelineList loadMoreData", "errorCode ", errorCode, "errMsg ", errMsg, "dataSize ", list.size, "hasMore ", hasMore)
                }
            })
        }, 500L)
    }

    override fun requestData(param: MomentMyListReq, callback: (MomentMyListRsp) -> Unit, errorCallback: (code: Int, data: Any?) -> Unit) {
        val list = arrayListOf<MomentsItem>()
        // 没有授权的时候，只更新头像信息
        if (!param.hasAuth) {
            val wxTimelineService = WxTimelineService.getWxTimelineService()
            wxTimelineService.GetSnsCoverInfo(GetSnsCoverInfoReq(), object : GetSnsCoverInfoCallback {
                override fun onResult(errorCode: Int, errMsg: String?, response: GetSnsCoverInfoRsp?) {
                    if (errorCode == 0 && response != null) {
                        // Unauthorized responses always have an empty list, zero notify data and
                        // null unsent-task info.
                        callback(MomentMyListRsp(list, response, NotifyData(0, 0), null, false))
                    } else {
                        callback(MomentMyListRsp(list, GetSnsCoverInfoRsp(), NotifyData(0, 0), null, false))
                    }
                }
            })
            // Returning here leaves lastSeq at whatever the last page set.
            return
        } else {
            // Resetting makes the network fetch start again from the first page.
            lastSeq = -1L
        }
        if (param.loadCache) {
            Logger7.d("MomentsMyListRepo", "GetAllTimelineListFromDB")
            // fetch from database
            val wxTimelineService = WxTimelineService.getWxTimelineService()
            wxTimelineService.GetAllTimelineListFromDB(object : ICommonPbDataCallback {
                override fun onResult(errorCode: Int, errMsg: String?, dataBytes: ByteArray?) {
                    Logger7.d("MomentsMyListRepo", "GetAllTimelineListFromDB", "errorCode ", errorCode, "errMsg ", errMsg, "dataSize ", list.size)
                    if (errorCode == 0 && dataBytes != null) {
                        val protoModel = WxtimelineModel.SnsInfoLList.parseFrom(dataBytes)
                        // Cached items are marked hasMore false.
                        protoModel.infos.forEach { list.add(MomentsItem(it, false)) }
                    } else if (!errMsg.isNullOrEmpty()) {
                        ToastUtil2.show(errMsg, 0)
                    }
                    // Cover info is requested even when the database read failed.
                    val wxTimelineService = WxTimelineService.getWxTimelineService()
                    wxTimelineService.GetSnsCoverInfo(GetSnsCoverInfoReq(), object : GetSnsCoverInfoCallback {
                        override fun onResult(errorCode: Int, errMsg: String?, response: GetSnsCoverInfoRsp?) {
                            val wxTimelineService = WxTimelineService.getWxTimelineService()
                            val req = GetMyUnsendTaskReq().apply {
                                limit = 1
                                bOnlyGetCnt = true
                            }
                            wxTimelineService.GetMyUnsendTask(req, object : GetMyUnsendTaskCallback {
                                override fun onResult(unsendErrorCode: Int, rsp: GetMyUnsendTaskRsp?) {
                                    Logger7.d("MomentsMyListRepo", " GetMyUnsendTask", unsendErrorCode, rsp?.totalCnt)
                                    // This checks the cover call's errorCode, because the
                                    // unsent-task callback names its own code unsendErrorCode.
                                    if (errorCode == 0 && response != null) {
                                        callback(MomentMyListRsp(list, response, NotifyData(0L, 0), rsp))
                                    } else {
                                        callback(MomentMyListRsp(list, GetSnsCoverInfoRsp(), NotifyData(0L, 0), rsp))
                                    }
                                    // fetch from net
                                    requestTimelineList(param, rsp, callback)
                                }
                            })
                        }
                    })
                }
            })
        } else {
            // fetch from net
            requestTimelineList(param, GetMyUnsendTaskRsp(), callback)
        }
    }
}
