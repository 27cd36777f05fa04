/*
 * Scans fetched history messages for the first push message that names a sender. It shows that
 * sender, with the count given at construction, in a notify cell at adapter position 1. Messages
 * of content type 517 or 571 are parsed as SnsPushMsg, and that message's type decides which
 * payload supplies the id. If position 1 already holds a NotifyCell it is updated; otherwise a new
 * cell is inserted there and the list scrolls to the top.
 */
package com.tencent.wework.moments.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetHistoryMessageCallback
import com.tencent.weworklocal.foundation.model.Message
import unnamed.ConversationItem2
import unnamed.Logger3

class PushMsgHistoryCallback(private val count: Int, private val fragment: MomentsMyListFragment, private val item: ConversationItem2) : IGetHistoryMessageCallback {

    override fun onResult(errorCode: Int, messages: Array<out Message>?) {
        Logger3.log(
            MomentsMyListFragment.logTag(),
            " GetHistoryMessage",
            "errorCode ",
            errorCode,
            "message size ",
            WwUtil.sizeOf(messages)
        )
        if (messages != null) {
            // The label lets the inner break end the whole scan after the first usable message, so
            // later messages are ignored.
            name@ for (message in messages) {
                if (message.info.contentType == 517 || message.info.contentType == 571) {
                    val pushMsg: Wxtimeline.SnsPushMsg? = Wxtimeline.SnsPushMsg.parseFrom(message.info.content)
                    if (pushMsg != null) {
                        var xid: Long
                        try {
                            // Type 1 takes fromId from a comment, type 2 takes xid from a like,
                            // and type 5 takes fromXid from a cover like; any other type yields 0.
                            when (pushMsg.type) {
                                1 -> {
                                    val commentInfo =
                                        Wxtimeline.SnsCommentInfo.parseFrom(pushMsg.pushContent)
                                    xid = commentInfo?.fromId ?: 0
                                }
                                2 -> {
                                    val likeInfo = Wxtimeline.SnsLikeInfo.parseFrom(pushMsg.pushContent)
                                    xid = likeInfo?.xid ?: 0
                                }
                                5 -> {
                                    val coverLikeInfo =
                                        Wxtimeline.SnsCoverLikeInfo.parseFrom(pushMsg.pushContent)
                                    xid = coverLikeInfo?.fromXid ?: 0
                                }
                                else -> {
                                    xid = 0
                                }
                            }
                        } catch (e: Exception) {
                            // A payload that fails to parse gives 0, so the loop moves on to the
                            // next message instead of failing.
                            xid = 0
                        }
                        // For example, if the messages yield ids 0 and then 42, the first is
                        // skipped and 42 is shown with the count.
                        if (xid > 0) {
                            val notifyData = MomentsMyListFragment.MomentsNotifyData(xid, count)
                            // A later call finds the cell already at position 1 and updates it,
                            // rather than inserting a second one.
                            if (fragment.getAdapter().getCell(1) is MomentsMyListFragment.NotifyCell) {
                                (fragment.getAdapter().getCell(1) as MomentsMyListFragment.NotifyCell).updateData(
                                    notifyData
                                )
                            } else {
                                SS.report(
                                    79505857,
                                    "moments_homepage_msg_from_customer_exposure",
                                    1
                                )
                                fragment.getAdapter().insertCell(1, fragment.NotifyCell(notifyData))
                                fragment.getRecyclerView().scrollToPosition(0)
                            }
                            break@name
                        }
                    }
                }
            }
        }
    }
}
