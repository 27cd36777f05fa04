/*
 * A conversation list fragment that handles internal messages through one TypedMessageHandler per
 * message id: refresh, online state and its retry, loading more conversations, refreshing the
 * adapter, dismissing a progress dialog, and marking a conversation read. The handlers are added
 * as listeners in onNewIntent and removed in onDestroy. onResume schedules a refresh (only in
 * go-home no-disturb mode) and an online-state update, each 500ms later. onStop posts the
 * read-mark message. The online-state path reads the account's online devices and passes the count
 * and type to updateTipsView, which updates the login tips, the to-do bar and the meeting
 * entrance, then redraws the list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Message
import android.view.View

import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.views.LoginTipsView
import com.tencent.wework.msg.model.ConversationEngine

open class ConversationListFragment2 : ConversationListBarController() {

    /**
     * Message ids. The literals 100, 102, 105 and 106 used below in removeMessages and
     * sendMessageDelayed are these same values.
     */
    companion object {

        private const val MSG_REFRESH: Int = 102

        private const val MSG_LOAD_MORE_CONVERSATION: Int = 100

        private const val MSG_ADAPTER_REFRESH: Int = 101

         const val MSG_ONLINE_STATE: Int = 106

        /**
         * The retry message runs the same updateOnlineState as MSG_ONLINE_STATE.
         */
        private const val MSG_ONLINE_STATE_RETRY: Int = 109

        private const val MSG_PROGRESS_DISMISS: Int = 104

        private const val MSG_READ_MARK: Int = 105

    }

    private fun reloadConversation() {
        this.updateRelaxView()
    }

    /**
     * Each handler is tied to one message id. It calls super.onMessage first and then its action.
     * It only receives messages after addListener in onNewIntent.
     */
    private val refreshHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_REFRESH) {
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            this@ConversationListFragment2.reloadConversation()
        }
    }

    private val onlineStateHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_ONLINE_STATE) {
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            this@ConversationListFragment2.updateOnlineState()
        }
    }

    private val onlineStateRetryHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_ONLINE_STATE_RETRY) {
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            this@ConversationListFragment2.updateOnlineState()
        }
    }

    private val moreLoadedHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_LOAD_MORE_CONVERSATION) {
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            this@ConversationListFragment2.showMoreConversations()
        }
    }

    private val adapterRefreshHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_ADAPTER_REFRESH) {
        @SuppressLint("NotifyDataSetChanged")
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            // Status-bar command 10001 goes to the header controller before the list is redrawn.
            this@ConversationListFragment2.sendMessage(ConversationHomeFragment.factory.create(10001))
            val adapter = recyclerViewManager.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Dismissing casts hostActivity to SuperActivity, then shows a toast.
     */
    private val progressDismissHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_PROGRESS_DISMISS) {
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            (this@ConversationListFragment2.hostActivity as SuperActivity).dismissProgress()
            ToastUtil2.show(ResourceIds11.dismiss_toast_text)
        }
    }

    private val readMarkHandler: TypedMessageHandler = object : TypedMessageHandler(MSG_READ_MARK) {
        override fun onMessage(what: Int, msg: Message) {
            super.onMessage(what, msg)
            // The read-mark step runs only when a conversation id is set and its remote id is
            // neither 11002 nor 11003. It then marks the conversation read, sets its read state to
            // 400 and clears its unread messages in ConversationEngine, all by local id.
            if (this@ConversationListFragment2.conversationId != null && this@ConversationListFragment2.conversationId!!.getRemoteId() != 11002L && this@ConversationListFragment2.conversationId!!.getRemoteId() != 11003L) {
                MessageManager2.getInstance().markConversationRead(this@ConversationListFragment2.conversationId!!.getLocalId())
                MessageManager2.getInstance().updateConversationReadState(this@ConversationListFragment2.conversationId!!.getLocalId(), 400)
                ConversationEngine.getInstance().clearUnreadMessages(this@ConversationListFragment2.conversationId!!.getLocalId())
            }
        }
    }

    fun updateOnlineState() {
        val onlineStateStr = LoginTipsView.getLoginFlag()
        val title = LoginTipsView.getRelaxFlag()
        val onlineInfoList = (MK.service(IAccount::class.java) as IAccount).getOnlineInfoList()
        // A null device list is shown as offline, with a count, device type and extra of 0.
        if (onlineInfoList == null) {
            this.updateTipsView(onlineStateStr, title, false, 0, 0, 0)
            return
        }

        val n1 = WwUtil.getSize(onlineInfoList)
        var pcPlateType = 1
        // The device type is read only when exactly one device is online. If reading it throws,
        // for example on a null entry, the error is logged and the type becomes 0. With several
        // devices the type stays 1. For example, two devices give updateTipsView(..., true, 2, 1,
        // 0), and an empty list gives (..., false, 0, 1, 0).
        if (n1 == 1) {
            try {
                pcPlateType = onlineInfoList[0]!!.devType
            } catch (ex: Exception) {
                Logger3.error(this@ConversationListFragment2.logTag, "QueryMultiPCState", "onResult", ex)
                pcPlateType = 0
            }

        }

        val onlineFlag = n1 > 0
        this.updateTipsView(onlineStateStr, title, onlineFlag, n1, pcPlateType, 0)
    }

    /**
     * The log shows whether a load-more message was still pending before removeMessages drops it.
     * The load-more cell is removed one second later, and only if the recycler view exists.
     */
    private fun showMoreConversations() {
        Logger3.log(this.logTag, "handleMoreConversationLoaded", this.hasMessages(MSG_LOAD_MORE_CONVERSATION))
        this.removeMessages(100)
        val listview = recyclerViewManager.getRecyclerView()
        listview?.postDelayed(object : Runnable {
            override fun run() {
                val adapter = recyclerViewManager.adapter
                adapter?.removeLoadMoreCell()
            }
        }, 1000L)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateTipsView(loginFlag: Boolean, relaxFlag: Boolean, hasOnlineDevices: Boolean, deviceCount: Int, deviceType: Int, extra: Int) {
        // The device type and count are stored even while conversations are initializing, but the
        // views are left untouched then.
        this.mLoginDeviceType.value = deviceType
        this.mLoginDeviceCount.value = deviceCount
        if (loginTipsView != null) {
            // The tips view is hidden first. updateLoginTipsView may show it again, and updateTips
            // runs only if it ends up visible.
            loginTipsView!!.visibility = View.GONE
        }

        if (!ConversationManager2.get().isConversationInitializing) {
            var showMeetingEntrance = true

            // The refresh popup is hidden when the mobile-notice config equals -2.
            var s_mHideTopRefreshPopup = ConfigManager2.get().getMobileNotice() == -2

            // The meeting entrance shows only when Tencent Meeting and meetings are both enabled
            // in config and MeetingManager does not ask to hide it.
            if (!ConfigManager2.get().tencentMeetingEnable() || !ConfigManager2.get().meetingEnabled() || MeetingManager.get().shouldHidenMeetingEntrance()) {
                showMeetingEntrance = false
            }
            loginTipsView?.setMeetingEntranceShow(showMeetingEntrance)
            this.updateToDoBar(loginFlag, relaxFlag)
            updateLoginTipsView(loginFlag, relaxFlag)
            if (ViewUtil.isVisible(loginTipsView)) {
                loginTipsView!!.updateTips(loginFlag, relaxFlag, hasOnlineDevices, deviceCount, deviceType, s_mHideTopRefreshPopup)
            }


            val adapter = recyclerViewManager.adapter
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        this.addListener(refreshHandler)
        this.addListener(onlineStateHandler)
        this.addListener(moreLoadedHandler)
        this.addListener(adapterRefreshHandler)
        this.addListener(progressDismissHandler)
        this.addListener(readMarkHandler)
        this.addListener(onlineStateRetryHandler)
    }

    override fun onDestroy() {
        super.onDestroy()
        this.removeListener(refreshHandler)
        this.removeListener(onlineStateHandler)
        this.removeListener(moreLoadedHandler)
        this.removeListener(adapterRefreshHandler)
        this.removeListener(progressDismissHandler)
        this.removeListener(readMarkHandler)
        this.removeListener(onlineStateRetryHandler)
    }

    override fun onResume() {
        super.onResume()
        // Any pending message of the same id is removed before it is sent again, so repeated
        // resumes leave a single message, 500ms after the last resume.
        if (ConfigManager2.get().isGoHomeNoDisturbMode()) {
            this.removeMessages(102)
            this.sendMessageDelayed(102, 500L)
        }
        this.removeMessages(106)
        this.sendMessageDelayed(106, 500L)
    }

    override fun onStop() {
        super.onStop()
        // A delay of 0 posts the read-mark message at once, not synchronously.
        this.sendMessageDelayed(105, 0L)
    }
}
