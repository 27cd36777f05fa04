/*
 * Fills the schedule-detail source row from a schedule's source info. The jump parameter is parsed
 * as a message source, and then either the source message or the source conversation is looked up
 * asynchronously. The label text, row visibility, click action and chat button are set inside
 * those callbacks, so they can change after bindSource returns. The three views are supplied by
 * the caller and are only written here.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calEventDetail.views.CalEventDetailChatMeetingLayout
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.msg.api.ConversationID
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback
import com.tencent.weworklocal.foundation.model.Message

/**
 * 日程详情页中的来源模块
 */
class CalEventFromBlock(
        val mEventFromLayout: ViewGroup,
        val mEventFromItemView: TextView,
        val chatMeetingLayout: CalEventDetailChatMeetingLayout) {

    /**
     * Log tag, used only when picking the source message fails.
     */
    private val tag = "CalEventFromConvBlock"

    /**
     * Does nothing for a null detail. convId is compared with the source conversation's remote id,
     * and 0 skips that comparison.
     */
    fun bindSource(context: Context, scheduleDetail: CalendarCgi.ScheduleDetail?, convId: Long) {
        scheduleDetail ?: return
        try {
            // A jump parameter that does not parse throws, and the catch at the end swallows it,
            // leaving the views untouched.
            val msgSourceParam = CalendarCgi.ScheduleSourceInfo.MsgSourceParam.parseFrom(scheduleDetail.sourceInfo.jumpParam)
            // A positive message id takes the message path; otherwise a conversation id from the
            // parameters is tried.
            if (msgSourceParam.msgId > 0L) {
                // The row is shown before the lookup, so it stays visible while the callback is
                // pending and after a failure.
                mEventFromLayout.visibility = View.VISIBLE
                // 来自消息
                MessageManager.getInstance().pickMessage(0L, msgSourceParam.msgId, object : IPickMessageCallback {
                    override fun onResult(retCode: Int, message: Message?) {
                        if (retCode != 0) {
                            //这里打印异常，但是不要提示
                            Logger3.e(tag, "initLocateMsg onResult", retCode)
                            // On failure, a click only shows the shared error toast.
                            mEventFromLayout.setOnClickListener(ErrorToastClickListener)
                            if (msgSourceParam.convTitle.isNotEmpty()) {
                                mEventFromItemView.text = WwUtil.getString(InnerStringCommon.cal_event_from_message)
                            }
                        } else {
                            val conversation = ConversationManager2.getInstance().getConversationItem(ConversationID.fromMessage(message))
                            conversation ?: return
                            // When the message came from the chat given as convId, the row and the
                            // chat button are hidden; convId 0 never matches, so both stay
                            // visible.
                            if (convId != 0L && conversation.remoteId == convId) {
                                // 群内会议不展示来源文字
                                mEventFromLayout.visibility = View.GONE
                                // 隐藏Chat.
                                chatMeetingLayout.setChatBtnVisible(false)
                            }
                            mEventFromItemView.text = WwUtil.getString(InnerStringCommon.cal_event_from_message)
                        }
                    }
                })
            } else {
                if (CalEventHelper.getConvId(msgSourceParam) > 0L) {
                    // 来自会话类型
                    ConversationManager2.getInstance().fetchConversationByKey(ConversationID(1, CalEventHelper.getConvId(msgSourceParam)), ICreateConversationCallback { _, conversation ->
                        val convItem = ConversationManager2.getInstance().getConversationItem(ConversationID(conversation))
                        // The row is shown only when the fetched conversation has a name;
                        // otherwise its visibility is left as it was.
                        if (!WwUtil.isEmpty(convItem?.conversationName)) {
                            mEventFromItemView.text = WwUtil.getString(InnerStringCommon.cal_event_from_message)
                            mEventFromLayout.visibility = View.VISIBLE
                            mEventFromLayout.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Opens the message list only for a conversation the user is
                                    // in; otherwise a toast is shown.
                                    if (convItem.isInConversation()) {
                                        MessageManager.getInstance().startActivityById_MessageListActivity(context, convItem.localId, -1L, null, false)
                                    } else {
                                        ToastUtil2.showToast(WwUtil.getString(InnerStringCommon.publci_tip_no_join_conversation), 0)
                                    }
                                }
                            })
                        }
                    })
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
