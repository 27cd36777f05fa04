/*
 * Manages the conversation list page's status banners and notification handling on top of
 * ConversationListBarController. onViewCreated subscribes to the rotate topic, registers one
 * observer for a fixed set of notification types (plus 112 and 113 when the network check switch
 * is on) and loads converged conversations for app, shielded-folder or VirtualKF items. Handlers
 * store flags in netCheckEnabled and allowFolderRefresh, which onResume reapplies through the two
 * refresh methods. The lateinit live data fields are assigned only in onNewIntent, so reaching
 * them before it runs throws UninitializedPropertyAccessException.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.notification.NotificationInfo
import com.tencent.wework.foundation.api.observer.INotificationObserver
import com.tencent.wework.foundation.model.pb.WwAllconfig
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.controller.conversation.ConversationHeaderStatusBarViewInitController
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.KTConversationEngine
import com.tencent.wework.msg.views.ErrorNoticeView
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.CheckNetStatusService
import com.tencent.weworklocal.foundation.logic.Profile
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener

class ConversationListFragment3 : ConversationListBarController(), TPFEventListener {
    /**
     * The same array is passed to addListener in onViewCreated and removeListener in onDestroy,
     * and its topic is matched again in onTPFEvent.
     */
    private val eventTopics = arrayOf("EVENT_ROTATEH_END")
    /**
     * Last flag delivered by notification 1000; it starts true, so until one arrives
     * refreshNetworkStatus hides the server-connection wording.
     */
    private var netCheckEnabled = true
    /**
     * Holds the negation of the last Boolean from notification 100001; starting true makes
     * refreshFolderNetworkStatus hide the server crash wording.
     */
    private var allowFolderRefresh = true
    private lateinit var disasterNoticeInfo: MutableLiveData<WwAllconfig.DisasterNoticeInfo>
    private lateinit var folderConversationsInfo: MutableLiveData<Pair3<KTConversationEngine.ConvergeType, Boolean>>
    private lateinit var errorNoticeView: ErrorNoticeView
    /**
     * Set by rotate events 100 and 101 and run at most once more by notification 24, which then
     * clears it.
     */
    private var pendingRunnable: Runnable? = null
    private var notificationObserver: INotificationObserver? = null
    private var notificationListener: WeworkNotificationListener? = null

    /**
     * Returns early unless chat record saving or the SaaS chat archive is enabled, or when the
     * current conversationId is marked to skip; otherwise the callback logs the Boolean result and
     * posts status bar message 10001 whatever that result is, null included.
     */
    fun checkChatRecordRange() {
        if (!EnterpriseMgrProvider.get().isChatRecordSaveEnable() && !EnterpriseMgrProvider.get().isOpenSaasChatArchive) {
            return
        }

        if (ConversationItem.shouldSkipChatRecordCheck(conversationId)) {
            return
        }

        ActivityStackManager2.get().checkIsSelfInChatRecordRange(object : ResultCallback13<Boolean> {
            override fun call(result: Boolean?) {
                Logger3.logResult(logTag, "checkIsSelfInFinancialRange", result)
                sendMessage(ConversationHeaderStatusBarViewInitController.createMessage(10001))
            }
        })
    }

    /**
     * Any nonzero value, negative included, counts as enabled; onDestroy reads it again to decide
     * whether to remove the 112 and 113 observers.
     */
    fun isNetworkCheckEnabled(): Boolean {
        val result = Profile.getInstance().GetSystemInfoIntValueByKey("net_work_check")
        Logger3.log(logTag, "vid:", MK.service(IAccount::class.java).currentVid,
            "networkCheckSwitch ", result)
        return result != 0
    }

    /**
     * Returns at once if the connection wording view is null. The wording is cleared, hidden and
     * NetworkDetectManager reset when the flag is on, the device is offline, or the no-network or
     * crash banner is visible; only when none hold is it shown. Example: flag false, online, no
     * other banner visible, report true: shown, and PartyReportUtil.report runs.
     */
    fun refreshNetworkStatus(isEnabled: Boolean, report: Boolean) {
        val connectWordingView = mConnectSvrErrorWordingView ?: return
        if (isEnabled || !NetworkUtil.isNetworkConnected() ||
            ViewUtil.isVisible(noNetworkWordingView) || ViewUtil.isVisible(mSvrCrashWordingView)) {
            connectWordingView.clear()
            NetworkDetectManager.reset()
            ViewUtil.setGone(connectWordingView)
        } else {
            ViewUtil.setVisible(connectWordingView)
            if (report) {
                PartyReportUtil.report()
            }
        }
    }

    /**
     * Hides the notice when the current profile is not logged in; otherwise the setting manager's
     * notice decides what is shown.
     */
    private fun refreshDisasterNotice() {
        if (!MK.service(IAccount::class.java).isCurrentProfileLogin) {
            errorNoticeView.setVisibility(View.GONE)
            return
        }

        val info = Application.getInstance().GetSettingManager().GetDisasterNotice()
        // Zero-length content means no notice; decoded text that is empty or blank falls back to
        // the default string.
        if (info.content.size > 0) {
            var text = StringUtil.fromBytes(info.content)
            if (StringUtils3.isEmptyOrBlank(text)) {
                text = WwUtil.getString(ResourceIds11.disaster_notice_default)
            }
            errorNoticeView.setVisibility(View.VISIBLE)
            errorNoticeView.setContentText(text)
            // Closing tells the setting manager to close the notice as well as hiding the view.
            errorNoticeView.setCloseButtonOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    Application.getInstance().GetSettingManager().CloseDisasterNotice()
                    errorNoticeView.setVisibility(View.GONE)
                }
            })
            // Published only when a notice is shown; the empty and logged-out branches leave the
            // previous value in place.
            disasterNoticeInfo.value = info
        } else {
            errorNoticeView.setVisibility(View.GONE)
        }
    }

    /**
     * Only refreshes the conversation engine's member cache; the type 15 handler redraws the list
     * afterwards.
     */
    private fun reloadConversationList() {
        ConversationEngine.getInstance().checkAndRefreshMemberCache()
    }

    /** Sends the page's refresh message (101 redraws the list) to its handlers. */
    private fun notifyRefresh(what: Int) {
        sendMessageDelayed(what, 0L)
    }

    /**
     * Returns if the crash wording view is null. It is shown only when online, the no-network
     * banner is hidden and allow is false; every other case hides it. Example: notification 100001
     * with detail true gives allow false, so while online the banner appears.
     */
    fun refreshFolderNetworkStatus(allow: Boolean) {
        val svrCrashWordingView = mSvrCrashWordingView ?: return
        if (NetworkUtil.isNetworkConnected() && !ViewUtil.isVisible(noNetworkWordingView)) {
            if (!allow) {
                ViewUtil.setVisible(svrCrashWordingView)
            } else {
                ViewUtil.setGone(svrCrashWordingView)
            }
        } else {
            ViewUtil.setGone(svrCrashWordingView)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unchecked casts: the returned live data objects are taken to hold these generic types
        // without verification.
        disasterNoticeInfo = getLiveData("disasterNoticeInfo") as MutableLiveData<WwAllconfig.DisasterNoticeInfo>
        folderConversationsInfo = getLiveData("folderConversationsInfo") as MutableLiveData<Pair3<KTConversationEngine.ConvergeType, Boolean>>
    }

    override fun onDestroy() {
        WwUtil.getEventCenter().removeListener(eventTopics, this)
        notificationListener?.apply {
            removeObserver(15, notificationObserver)
            removeObserver(24, notificationObserver)
            removeObserver(34, notificationObserver)
            removeObserver(101, notificationObserver)
            removeObserver(1000, notificationObserver)
            removeObserver(100001, notificationObserver)
            // The switch is read again here, so 112 and 113 are removed only if it is still
            // nonzero.
            if (isNetworkCheckEnabled()) {
                removeObserver(112, notificationObserver)
                removeObserver(113, notificationObserver)
            }
        }
        EnterpriseProvider.get().unregisterRedPoint(1)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // report false keeps a resume from calling PartyReportUtil.report.
        refreshNetworkStatus(netCheckEnabled, false)
        refreshFolderNetworkStatus(allowFolderRefresh)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // Every other topic is ignored, and within this one only codes 100 and 101 act.
        if (!"EVENT_ROTATEH_END".equals(topic)) return

        when (msgCode) {
            101, 100 -> {
                // Runs checkChatRecordRange immediately and keeps the runnable so notification 24
                // can run it once more.
                pendingRunnable = Runnable { checkChatRecordRange() }.also { it.run() }
                // Code 100 also reloads the recycler view and empties the visible conversation id
                // set if that set is non-null.
                if (msgCode == 100) {
                    recyclerViewManager.reload()
                    if (mVisibleConversationIdSet.value != null) {
                        mVisibleConversationIdSet.value!!.clear()
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        // A null view throws here, before any listener or observer is registered.
        errorNoticeView = view!!.findViewById<ErrorNoticeView>(ViewIds4.error_notice_view)
        WwUtil.getEventCenter().addListener(this, *eventTopics)
        checkChatRecordRange()

        // One observer instance handles every type and is kept in a field so onDestroy can remove
        // it from the same listener.
        notificationListener = WeworkNotificationListener().also { listener ->
            notificationObserver = object : INotificationObserver {
                override fun onObserve(type: Int, info: NotificationInfo?) {
                    when (type) {
                        15 -> {
                            Logger3.log(logTag, "initView mProfileSettingNotificationObserver NOTIFICATION_PROFILE_SETTINGS_CHANGED")
                            // Type 15 refreshes the member cache and the conversation list, then
                            // posts redraw message 101.
                            reloadConversationList()
                            refreshConversationList()
                            notifyRefresh(101)
                        }

                        24 -> {
                            Logger3.logEvent(logTag, "NOTIFICATION_CORPINFO_CHANGED", FeatureSwitch.getValue(), pendingRunnable)
                            pendingRunnable?.run()
                            pendingRunnable = null
                        }

                        34 -> {
                            // Type 34 updates the advertising tips view if present and refreshes
                            // the system config.
                            advertiseTipsView?.updateData(false)
                            ConfigManager2.get().refreshSystemConfig()
                        }

                        101 -> {
                            refreshDisasterNotice()
                        }

                        1000 -> {
                            // Non-Boolean or null details are ignored; a Boolean detail refreshes
                            // with reporting on.
                            if (info?.getDetail() is Boolean) {
                                netCheckEnabled = info.getDetail() as Boolean
                                refreshNetworkStatus(netCheckEnabled, true)
                            }
                        }

                        100001 -> {
                            // The work is deferred to TaskExecutor2 and the detail is stored
                            // negated, so a true detail shows the crash wording while online.
                            TaskExecutor2.post(object : Runnable {
                                override fun run() {
                                    if (info?.getDetail() is Boolean) {
                                        allowFolderRefresh = !(info.getDetail() as Boolean)
                                        refreshFolderNetworkStatus(allowFolderRefresh)
                                    }
                                }
                            })
                        }

                        112 -> {
                            Logger3.log(logTag, "network need check: true")
                            // When offline, type 112 only logs; otherwise it sets
                            // mNeedShowCheckNetworkBar and posts status bar message 10002, the
                            // same message type 113 posts after clearing the flag.
                            if (!NetworkUtil.isNetworkConnected()) {
                                Logger3.log(logTag, "isNetwork disConnected")
                                // Leaves onObserve only, not onViewCreated.
                                return
                            }
                            mNeedShowCheckNetworkBar.value = true
                            sendMessage(ConversationHeaderStatusBarViewInitController.createMessage(10002))
                        }

                        113 -> {
                            Logger3.log(logTag, "network need check: false")
                            mNeedShowCheckNetworkBar.value = false
                            sendMessage(ConversationHeaderStatusBarViewInitController.createMessage(10002))
                        }
                    }
                }
            }

            listener.addObserver(15, notificationObserver)
            listener.addObserver(24, notificationObserver)
            listener.addObserver(34, notificationObserver)
            listener.addObserver(101, notificationObserver)
            listener.addObserver(1000, notificationObserver)
            listener.addObserver(100001, notificationObserver)
            if (isNetworkCheckEnabled()) {
                // The check service is enabled before subscribing to 112 and 113, and only when
                // the switch is on.
                CheckNetStatusService.Companion.getService().EnableCheckNetwork()
                listener.addObserver(112, notificationObserver)
                listener.addObserver(113, notificationObserver)
            }
        }

        var convergeType: KTConversationEngine.ConvergeType? = null
        // Tests run in order app, folder member display, VirtualKF and the first match wins; an
        // item matching none, or a missing item, leaves the type null and skips the load.
        ConversationEngine.getInstance().findConversationItem2(conversationId)?.let { item ->
            if (item.isAppConvergeItem()) {
                convergeType = KTConversationEngine.ConvergeType.ConvergeType_App
            } else if (item.isFolderMemberDisplay) {
                convergeType = KTConversationEngine.ConvergeType.ConvergeType_Shield
            } else if (item.isVirtualKfConvergeItem()) {
                convergeType = KTConversationEngine.ConvergeType.ConvergeType_VirtualKF
            }

            convergeType?.let { type ->
                folderConversationsInfo.value!!.first = type
                ConversationEngine.getInstance().loadConvergeConversations(type, ConversationFlagsHelper.getConvergePageSize(), object : IConversationListCallback {
                    override fun onResult(errCode: Int, conversations: Array<Conversation>?) {
                        // second becomes true only for errCode 0 with a non-empty array, and only
                        // then is the adapter notified; errCode 0 with a null or empty array gives
                        // false and no redraw.
                        if (errCode != 0) {
                            folderConversationsInfo.value!!.second = false
                        } else {
                            folderConversationsInfo.value!!.second = !WwUtil.isEmpty(conversations)
                            if (!WwUtil.isEmpty(conversations)) {
                                recyclerViewManager.notifyDataChanged()
                            }
                        }
                    }
                })
            }
        }
    }
}
