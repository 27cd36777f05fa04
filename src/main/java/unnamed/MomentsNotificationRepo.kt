/*
 * Loads notification messages from the timeline service in pages of 20, wrapping each message as
 * an item with type 0 and noMoreMsg false. requestData clears the shared cursor and asks from id
 * 0. loadMoreData continues from the remote id of the message held in latestMessage, which both
 * result handlers overwrite as they walk each page. requestData must therefore run before
 * loadMoreData for paging to start from the top, and hasMore is reported as true whenever a page
 * comes back full.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.Message

/**
 * MomentsNotificationListRepo:圈通知repo。数据加载，分页等
 *
 * @property latestMessage 当前已加载到内存的，最后一条通知消息
 */
object MomentsNotificationRepo : DataRepository<Any, MomentsNotificationRepo.HomeSchoolContactsListRsp>() {

    /**
     * requestData，loadMoreData 方法回调返回的结果
     */
    data class HomeSchoolContactsListRsp(
        val notifyMessageList: ArrayList<MomentsNotificationItem>,
        val hasMore: Boolean
    )


    data class MomentsNotificationItem(
        var notifyMessage: Message,    //通知消息里包含的信息
        var msgType: Int,  //消息类型
        var noMoreMsg: Boolean //是否没有更多的消息
    )

    /**
     * Paging cursor that holds the last message of the most recent page; while it is null, the
     * next loadMoreData starts from id 0.
     */
    private var latestMessage: Message? = null

    /**
     * 分页加载
     */
    override fun loadMoreData(
        param: Any?,
        offset: Any?,
        callback: (HomeSchoolContactsListRsp) -> Unit,
        errorCallback: (code: Int, msg: Any?) -> Unit
    ) {
        WxTimelineService.getWxTimelineService().GetNotifyMsgFromMsgid(
            latestMessage?.info?.remoteId ?: 0L, 20,
            object : IGetHistoryMessageCallback {
                override fun onResult(errorCode: Int, msgs: Array<Message>?) {
                    Logger3.info(
                        "MomentsNotificationListRepo",
                        "loadMoreData GetNotifyMsgFromTime()->onResult:",
                        errorCode,
                        WwUtil.sizeOf(msgs),
                        latestMessage?.info?.remoteId ?: 0L
                    )
                    if (errorCode != 0) {
                        errorCallback.invoke(errorCode, null)
                        return
                    }
                    val msgList = arrayListOf<MomentsNotificationItem>()
                    msgs?.forEach {
                        // Overwritten for each element, so after the loop it holds the page's last
                        // message, which anchors the next call.
                        latestMessage = it
                        msgList.add(MomentsNotificationItem(it, 0, false))
                    }
                    val listSize = msgs?.size ?: 0
                    // A full page of 20 signals that more may exist: 20 messages give hasMore true
                    // and 7 give false. A null array with error code 0 yields an empty list and
                    // false.
                    if (listSize >= 20) {
                        callback.invoke(HomeSchoolContactsListRsp(msgList, true))
                    } else {
                        callback.invoke(HomeSchoolContactsListRsp(msgList, false))
                    }
                }
            })

    }

    /**
     * 从头请求通知列表数据
     */
    override fun requestData(
        param: Any,
        callback: (HomeSchoolContactsListRsp) -> Unit,
        errorCallback: (code: Int, msg: Any?) -> Unit
    ) {
        // Reset before the request so that the fresh page rebuilds the cursor from scratch.
        latestMessage = null
        WxTimelineService.getWxTimelineService().GetNotifyMsgFromMsgid(
            0L, 20,
            object : IGetHistoryMessageCallback {
                override fun onResult(errorCode: Int, msgs: Array<Message>?) {
                    Logger3.info(
                        "MomentsNotificationListRepo",
                        "requestData GetNotifyMsgFromTime()->onResult:",
                        errorCode,
                        WwUtil.sizeOf(msgs)
                    )
                    val msgList = arrayListOf<MomentsNotificationItem>()
                    if (errorCode == 0) {
                        msgs?.forEach {
                            latestMessage = it
                            msgList.add(MomentsNotificationItem(it, 0, false))
                        }
                        val listSize = msgs?.size ?: 0
                        if (listSize >= 20) {
                            callback.invoke(HomeSchoolContactsListRsp(msgList, true))
                        } else {
                            callback.invoke(HomeSchoolContactsListRsp(msgList, false))
                        }
                    } else {
                        errorCallback.invoke(errorCode, null)
                    }
                }
            })
    }

}
