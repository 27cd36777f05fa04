/*
 * Controller over the conversation list bar that listens on five event-center topics and reacts by
 * registering the notice red point, updating to-do and meeting tips in loginTipsView, posting list
 * messages, or clearing pending message 109. It subscribes in createView and unsubscribes in
 * onDestroy with the same topics array, so events arrive only between those two calls. The red
 * point callback is registered in onViewCreated and again on several login events. An account
 * switch clears message 109 at once and again when the PC state query answers.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.views.LoginTipsView
import com.tencent.weworklocal.foundation.callback.IQueryMultiPcStateCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

import java.util.HashMap

class HomeTipsFragment : ConversationListBarController(), TPFEventListener {

    /**
     * onTPFEvent compares against these exact strings, so any change here must be matched in its
     * branches.
     */
    private val topics = arrayOf("weworklocal.login.event",
            "event_topic_conversaton_sync_state_changed",
            "wework.msg.event",
            "activity_event",
            "even_switch_account")

    private val grayRefreshObserverMap = HashMap<String, Any>()

    /**
     * 注册消息红点回调
     */
    private fun registerNoticeRedPoint() {
        // The callback reads loginTipsView when it fires, not when it is registered.
        EnterpriseProvider.get().registerRedPoint(1) { value ->
            if (loginTipsView == null) {
                return@registerRedPoint
            }
        }
    }

    /**
     * 刷新待办通知
     */
    private fun refreshToDoNotice() {
        // Without loginTipsView there is nothing to refresh, so no service call is made.
        if (loginTipsView == null) {
            return
        }
        val account = Application.getInstance().GetProfileManager().GetCurrentProfile()
        account.serviceManager.GetToDoService().GetToDoNoticeCount()
    }

    /**
     * Only the MutableLiveData class is checked at runtime because the Boolean argument is erased;
     * a null or a different type throws.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 仅做类型校验，结果未使用
        getLiveData("isNetworkConnected") as MutableLiveData<Boolean>
    }

    override fun createView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) {
        super.createView(inflater, group, bundle)
        // The spread operator passes the array as varargs; onDestroy unregisters the same array.
        WwUtil.getEventCenter().registerObserver(this, *topics)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy(), and the array is passed as is rather than spread.
        WwUtil.getEventCenter().unregisterObserver(topics, this)
    }

    override fun onResume() {
        super.onResume()
        val account = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val count = account.serviceManager.GetToDoService().GetToDoNoticeCount()
        // Refreshes only for a positive count; zero or less skips it.
        if (count > 0) {
            refreshToDoNotice()
        }
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        Logger5.info(logTag, "onTPFEvent", topic, msgCode, arg1, arg2)
        // TextUtils.equals makes a null topic match no branch, so only the log line runs.
        if (TextUtils.equals(topic, "weworklocal.login.event")) {
            when (msgCode) {
                // These login codes register the red point callback again.
                1, 2, 3, 22, 23 -> {
                    registerNoticeRedPoint()
                }
                // Codes 4, 5, 11 and 15 all remove and cancel message 109 in the same way.
                4, 5 -> {
                    removeMessages(109)
                    cancelMessages(109)
                }
                11 -> {
                    removeMessages(109)
                    cancelMessages(109)
                }
                15 -> {
                    removeMessages(109)
                    cancelMessages(109)
                }
            }
        } else if (TextUtils.equals(topic, "event_topic_conversaton_sync_state_changed")) {
            // Code 123 posts message 10000 and then 10002 to the main thread, in that order.
            if (msgCode == 123) {
                handlerManager.handleMessageOnMainThread(
                        ConversationHomeFragment.createMessage(10000))
                handlerManager.handleMessageOnMainThread(
                        ConversationHomeFragment.createMessage(10002))
            }
        } else if (TextUtils.equals(topic, "activity_event")) {
            if (100 == msgCode) {
                removeMessages(109)
                cancelMessages(109)
            }
        } else if (TextUtils.equals(topic, "wework.msg.event")) {
            when (msgCode) {
                // All three codes update the to-do bar, refresh the conversation list only in
                // relax mode, and then refresh the to-do notice.
                19,
                20,
                21 -> {
                    updateToDoBar(LoginTipsView.getToDoTipsPrimary(), LoginTipsView.getToDoTipsSecondary())
                    val factory = RelaxModeFactory.get()
                    if (factory.isRelaxModeEnabled) {
                        refreshConversationList()
                    }
                    refreshToDoNotice()
                }
                26 -> {
                    // The service may be null, in which case the count is 0; it is read twice, so
                    // the logged value and the shown value can differ.
                    Logger5.info(logTag, "SHOW_MEETING_COUNT_MSG meeting unread count",
                            MeetingPluginService.getService()?.GetMeetingUnreadCount() ?: 0)
                    loginTipsView?.setMeetingEntranceNoticeRedVisible(
                            MeetingPluginService.getService()?.GetMeetingUnreadCount() ?: 0)
                }
                27 -> {
                    Logger.d(logTag, "SHOW_MEETING_COUNT_MSG_RESET")
                    // A reset hides the entrance red point by passing 0 directly.
                    loginTipsView?.setMeetingEntranceNoticeRedVisible(0)
                }
            }
        } else if (TextUtils.equals(topic, "even_switch_account")) {
            Logger5.info(logTag, "EVENT_SWITCH_ACCOUNT")
            // Message 109 is cleared now and again in the PC state callback, whatever retcode that
            // callback gets.
            removeMessages(109)
            cancelMessages(109)
            AccountHolder.get().checkPcStatus(object : IQueryMultiPcStateCallback {
                override fun onResult(pos: Int, state: Array<ByteArray?>?, retcode: Int, errmsg: ByteArray?, errmsgLen: Int) {
                    removeMessages(109)
                    cancelMessages(109)
                }
            })
        }
    }

    /**
     * Registers the red point callback once the view exists.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        registerNoticeRedPoint()
    }
}
