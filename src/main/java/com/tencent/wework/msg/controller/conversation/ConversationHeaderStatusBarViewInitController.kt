/*
 * Builds and keeps up to date the bars stacked above the conversation list: network and server
 * notices, rest, location, login and entrance tips, a sync guide bar, an advertising tip and two
 * mirrored group-label tab rows. onNewIntent must run first. It reads the fragment's live data,
 * creates or reuses each header view and publishes them with putViewModel. onViewCreated then
 * wires click handlers, fills the header and hands it to the list view model. After that,
 * lifecycle callbacks, typed handler messages and event-center topics decide again which bars are
 * visible, and results from the screens these bars open come back through onActivityResult.
 */
package com.tencent.wework.msg.controller.conversation

import android.app.Activity
import android.content.Intent
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.tencent.android.support.util.CostTimeHelper
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.StatisticsUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.api.ToDoListParam
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.launch.api.PerformanceMonitor
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.views.LoginTipsView
import com.tencent.wework.login.views.RTXMessageSyncGuideBar
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.ConversationDataListViewModel
import com.tencent.wework.msg.controller.ConversationListFragmentV2
import com.tencent.wework.msg.controller.ConversationRestActivity
import com.tencent.wework.msg.controller.GroupLabelConversationDataListViewModel
import com.tencent.wework.msg.controller.NetworkDetectActivity
import com.tencent.wework.msg.controller.NoNetworkTipsActivity
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.views.AdvertiseTipsView
import com.tencent.wework.msg.views.CloundServiceUpgradeWordingView
import com.tencent.wework.msg.views.ConnectSvrErrorWordingView
import com.tencent.wework.msg.views.ConversationGroupLabelView
import com.tencent.wework.msg.views.LbsView
import com.tencent.wework.msg.views.NoNetworkWordingView
import com.tencent.wework.msg.views.RelaxWordingView
import com.tencent.wework.msg.views.SvrCrashWordingView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.INetworkDetectProgressCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.observer.IConversationObserverLocal
import com.tencent.weworklocal.foundation.observer.SimpleConversationObserver
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil
import unnamed.AccountHolder
import unnamed.ActivityStackManager2
import unnamed.AppServiceProvider
import unnamed.AsyncViewLoader
import unnamed.ConversationGroupAdapter
import unnamed.ConversationManager2
import unnamed.CorpManager
import unnamed.EnterpriseProvider
import unnamed.FragmentHelper
import unnamed.Logger
import unnamed.Logger3
import unnamed.LoginSaasManager2 as LoginSaasManager
import unnamed.MeetingManager
import unnamed.SharedPreferenceUtil as MsgPushTipUtil
import unnamed.NetworkDetectManager
import unnamed.ResourceIds11
import unnamed.SaasLoginCallback
import unnamed.SharedPreferenceUtil
import unnamed.TPFEventListener
import unnamed.TextUtil
import unnamed.ThreadUtil
import unnamed.ToastUtil
import unnamed.TypedMessageHandler
import unnamed.ViewIds4
import unnamed.ViewUtil
import unnamed.ViewUtils2
import unnamed.WebNavigator
import kotlin.jvm.JvmStatic

/**
 * Acts as a fragment helper, an event-center listener and the listener for both group-label rows
 * and the group adapter. So label clicks, group updates and topic events all end up in this one
 * object.
 */
open class ConversationHeaderStatusBarViewInitController : FragmentHelper(), TPFEventListener, ConversationGroupLabelView.GroupLabelListener, ConversationGroupAdapter.ConversationGroupListener {

    /**
     * Vertical container that holds the header bars. It is replaced with a new instance on every
     * onNewIntent call.
     */
    private var listHeaderLayout: LinearLayout? = null

    private var noNetworkWordingView: NoNetworkWordingView? = null

    private var relaxWordingView: RelaxWordingView? = null

    private var advertiseTipsView: AdvertiseTipsView? = null

    private var loginTipsView: LoginTipsView? = null

    private var cloudServiceUpgradeWordingView: CloundServiceUpgradeWordingView? = null

    private var connectSvrErrorWordingView: ConnectSvrErrorWordingView? = null

    private var svrCrashWordingView: SvrCrashWordingView? = null

    private var lbsView: LbsView? = null

    /**
     * Label row placed inside the list header. secondGroupLabelView is the copy found in the
     * fragment layout, and every label change is applied to both.
     */
    private var groupLabelView: ConversationGroupLabelView? = null

    private var secondGroupLabelView: ConversationGroupLabelView? = null

    private var syncGuideBar: RTXMessageSyncGuideBar? = null

    /**
     * Only cleared by clearCachedConversation and only read in onDestroy to detach
     * conversationObserver.
     */
    private var conversation: Conversation? = null

    private val tag: String = "ConversationHeaderStatusBarViewInitController"

    private var dataListViewModel: ConversationDataListViewModel? = null

    /**
     * These live-data references are bound in onNewIntent and are null until it runs, so readers
     * fall back with ?: 0 or safe calls.
     */
    private var loginDeviceTypeData: MutableLiveData<Int>? = null

    private var loginDeviceCountData: MutableLiveData<Int>? = null

    private var needShowCheckNetworkBarData: MutableLiveData<Boolean>? = null

    private var checkedLabelData: MutableLiveData<Int>? = null

    private var removeAllMessagesFlag: Boolean = false

    /**
     * Created on the first click of the connect-error bar and reused on later clicks. It can also
     * be replaced through setNetworkDetectCallback.
     */
    private var networkDetectCallback: INetworkDetectProgressCallback? = null

    /**
     * Registered in onNewIntent and unregistered in onDestroy with the same array, so both calls
     * cover the same topics.
     */
    private val topics: Array<String> = arrayOf("wework.msg.event", "event_topic_conversation_list_updata")

    /**
     * Handles messages whose what matches the key 110 used by createMessage. arg1 then picks the
     * action: for example createMessage(10001) yields what 110 and arg1 10001, which hides the
     * no-network wording. Any other arg1 is ignored after the super call.
     */
    private val handler: TypedMessageHandler = object : TypedMessageHandler(110) {
        override fun onMessage(key: Int, message: Message) {
            super.onMessage(key, message)
            val subWhat = message.arg1
            when (subWhat) {
                10000 -> {
                    showNoNetworkState()
                }
                10001 -> {
                    hideNoNetworkWording()
                }
                10002 -> {
                    refreshAdvertiseTips()
                }
            }
        }
    }

    /**
     * Only records that all messages were removed. The flag is not read anywhere in this class.
     */
    private val conversationObserver: IConversationObserverLocal = object : SimpleConversationObserver() {
        override fun onRemoveAllMessages(conv: Conversation?) {
            super.onRemoveAllMessages(conv)
            Logger.info(tag, "onRemoveAllMessages")
            removeAllMessagesFlag = true
        }
    }


    /**
     * TextUtils.equals accepts a null topic and simply matches nothing. Codes 100 and 124 on the
     * list-update topic, and 143 on the message topic, clear the cached conversation. That work is
     * posted to the main thread because events may be delivered on another thread.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, data: Any?) {
        Logger.info(tag, "onTPFEvent topic:", topic, " msgCode: ", msgCode, arg1)
        if (TextUtils.equals(topic, "event_topic_conversation_list_updata")) {
            if (msgCode == 100 || msgCode == 124) {
                ThreadUtil.runOnMainThread {
                    clearCachedConversation()
                }
            }
        } else if (TextUtils.equals(topic, "wework.msg.event")) {
            if (msgCode == 143) {
                ThreadUtil.runOnMainThread {
                    clearCachedConversation()
                }
            }
        }
    }

    /**
     * The two casts throw ClassCastException unless the host uses ConversationDataListViewModel
     * and ConversationListFragmentV2. initViews runs before recyclerViewManager.reload, so the
     * header is already handed to the view model when the list reloads.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        val vm = viewModelManager.viewModel as ConversationDataListViewModel
        dataListViewModel = vm
        val cvp = fragment as ConversationListFragmentV2
        cvp.getCurrentConversationId()

        initViews()
        recyclerViewManager.reload()
        PerformanceMonitor.launchDetail.mainConversationListDataLoad = CostTimeHelper.getInstance().recordCostDefault("<startup_main>", "mainConversationListDataLoad")

        sendMessageDelayed(105, 1000L)
    }

    /**
     * Keeps the cached conversation while the conversation with this fixed ID still exists. It
     * drops the reference once the lookup returns null. The same ID is used by
     * markConversationRead.
     */
    fun clearCachedConversation() {
        val conversationItem = ConversationManager2.get().getConversationItem(ConversationID(107, 0L, 10223))
        if (null == conversationItem) {
            conversation = null
        }
    }

    /**
     * Returns true for each request code handled here so the caller treats the result as consumed;
     * any other code goes to super. Code 1001 is the request made by the login tip click in
     * initLoginTipsView.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 109) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val result = data.getStringExtra("result_data")
                ToastUtil.show("result:$result")
            } else {
                ToastUtil.show("resultCode:$resultCode")
            }
            return true
        } else if (requestCode == 1001) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != data) {
                    // Dispatches handler 109 only when the returned device count differs from the
                    // stored one, or when nothing is stored. For example, stored 2 and returned 3
                    // dispatches; stored 2 and returned 2 does nothing.
                    val count = data.getIntExtra("login_back_device_count", 0)
                    val currentCount = loginDeviceCountData?.value
                    if (null == currentCount || count != currentCount) {
                        fragment.dispatchHandlerStart(109)
                        fragment.dispatchHandlerStop(109)
                    }
                }
            }
            return true
        } else if (requestCode == 1003) {
            // Opens the conversation with this fixed ID only if the engine already has an item for
            // it; otherwise the result is consumed silently.
            val item = ConversationEngine.getInstance().getConversationItem(5629499934219428L)
            if (item != null) {
                val link = fragment as ConversationListFragmentV2
                link.openConversation(item, null, false)
            }
            return true
        } else if (requestCode == 1004) {
            return true
        } else if (requestCode == AppServiceProvider.get().getRequestCode_FromHaveARestDialog()) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != data) {
                    // A missing extra gives 0. The new rest time is saved before updateRelaxView
                    // schedules the relax bar refresh, so the refresh sees the new value.
                    val time = data.getIntExtra("EXTRA_RESET_TIME", 0)
                    StatisticsUtil.report(78502137, "open_in_off_work", 1)
                    AppServiceProvider.get().setRestTime(time.toLong())
                    updateRelaxView()
                }
            }
            return true
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Undoes what onNewIntent registered: the handler listener and the event topics.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeListener(handler)
        WwUtil.getEventCenter().unregister(this, *topics)
        conversation?.RemoveObserver(conversationObserver)
    }

    /**
     * Each time the screen starts, it marks the fixed conversation read if it has unread messages,
     * reloads the advertising tip and re-evaluates the sync guide bar.
     */
    override fun onStart() {
        super.onStart()

        markConversationRead()

        advertiseTipsView?.updateData(false)
        updateSyncGuideBar()
    }

    override fun onPause() {
        super.onPause()
        advertiseTipsView?.updateData(false)
    }

    override fun onResume() {
        super.onResume()
        // Group labels are checked on every resume, because chatting-tag support can change while
        // the screen is away. The top bars are then rebuilt from current state.
        updateGroupLabelView()
        refreshTopBars()
    }

    /**
     * Every live-data key read here must already be registered on the fragment, because a missing
     * value fails the cast. The header views are stored with putViewModel before
     * super.onNewIntent(intent) runs, and the handler and event topics are registered only after
     * it.
     */
    override fun onNewIntent(intent: Intent?) {
        loginDeviceTypeData = getLiveData("loginDeviceType") as MutableLiveData<Int>
        loginDeviceCountData = getLiveData("loginDeviceCount") as MutableLiveData<Int>
        needShowCheckNetworkBarData = getLiveData("needShowCheckNetworkBar") as MutableLiveData<Boolean>
        getLiveData("checkNetworkProgress") as MutableLiveData<Int>
        checkedLabelData = getLiveData("mCheckedLabel") as MutableLiveData<Int>

        listHeaderLayout = LinearLayout(hostActivity)
        listHeaderLayout!!.orientation = LinearLayout.VERTICAL
        // AbsListView.LayoutParams is used because the container is handed to the list as a header
        // view, with full width and height that wraps its bars.
        val lap = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)
        listHeaderLayout!!.layoutParams = lap
        listHeaderLayout!!.removeAllViews()

        // An async load can return null or another view type. The `is` checks then leave the field
        // null, and the fallback block below builds the view directly. After that block every
        // field passed with !! to putViewModel is non-null.
        if (ActivityStackManager2.get().isUseXmlAsyncLoad) {
            // Each async result is kept only when its runtime type matches the field. A null
            // result or another view type leaves the field as it was.
            var view = AsyncViewLoader.getInstance().loadView(fragment.activity, NoNetworkWordingView::class.java)
            if (view is NoNetworkWordingView) {
                noNetworkWordingView = view
            }
            view = AsyncViewLoader.getInstance().loadView(fragment.activity, NoNetworkWordingView::class.java)
            if (view is NoNetworkWordingView) {
                noNetworkWordingView = view
            }
            view = AsyncViewLoader.getInstance().loadView(fragment.activity, RelaxWordingView::class.java)
            if (view is RelaxWordingView) {
                relaxWordingView = view
            }

            view = AsyncViewLoader.getInstance().loadView(fragment.activity, LoginTipsView::class.java)
            if (view is LoginTipsView) {
                loginTipsView = view
            }

            view = AsyncViewLoader.getInstance().loadView(fragment.activity, RTXMessageSyncGuideBar::class.java)
            if (view is RTXMessageSyncGuideBar) {
                syncGuideBar = view
            }
        }

        // On a repeated onNewIntent call, views that already exist are kept and only missing ones
        // are built. The new listHeaderLayout therefore receives the same view instances.
        if (null == noNetworkWordingView) {
            noNetworkWordingView = NoNetworkWordingView(fragment.activity)
        }
        if (null == relaxWordingView) {
            relaxWordingView = RelaxWordingView(fragment.activity)
        }
        if (null == advertiseTipsView) {
            advertiseTipsView = AdvertiseTipsView(fragment.activity)
        }
        if (null == loginTipsView) {
            loginTipsView = LoginTipsView(fragment.activity)
        }
        if (null == syncGuideBar) {
            syncGuideBar = RTXMessageSyncGuideBar(hostActivity)
        }
        if (null == groupLabelView) {
            groupLabelView = ConversationGroupLabelView(hostActivity)
        }
        if (null == cloudServiceUpgradeWordingView) {
            cloudServiceUpgradeWordingView = CloundServiceUpgradeWordingView(hostActivity)
        }
        if (null == connectSvrErrorWordingView) {
            connectSvrErrorWordingView = ConnectSvrErrorWordingView(hostActivity)
        }
        if (null == svrCrashWordingView) {
            svrCrashWordingView = SvrCrashWordingView(hostActivity)
        }
        if (null == lbsView) {
            lbsView = LbsView(hostActivity)
        }

        // These keys are what other helpers look up to reach the shared views. They are published
        // before super.onNewIntent so that those lookups can succeed.
        putViewModel("listHeaderTipsView", listHeaderLayout!!)
        putViewModel("networkWordingView", noNetworkWordingView!!)
        putViewModel("relaxWordingView", relaxWordingView!!)
        putViewModel("advertiseView", advertiseTipsView!!)
        putViewModel("PcLoginView", loginTipsView!!)
        putViewModel("RTXMessageSyncGuideBar", syncGuideBar!!)
        putViewModel("InnerGroupLabelView", groupLabelView!!)
        putViewModel("ConnectSvrErrorWordingView", connectSvrErrorWordingView!!)
        putViewModel("SvrCrashWordingView", svrCrashWordingView!!)

        super.onNewIntent(intent)

        addListener(handler)
        WwUtil.getEventCenter().register(this, *topics)
    }

    /**
     * The sync guide bar is added in initSyncGuideBar before the others, so it sits at the top
     * whether or not a conversation is open. The remaining bars are added, and the header handed
     * to the view model, only when no conversation item is currently open.
     */
    open fun initViews() {
        initSyncGuideBar()
        initRelaxView()
        initNoNetworkView()
        initLbsView()
        initLoginTipsView()
        initConnectErrorView()
        initGroupLabelView()

        if (null == getCurrentConversationItem()) {
            listHeaderLayout?.apply {
                this.addView(advertiseTipsView)
                this.addView(connectSvrErrorWordingView)
                this.addView(svrCrashWordingView)
                this.addView(noNetworkWordingView)
                this.addView(relaxWordingView)
                this.addView(lbsView)
                this.addView(loginTipsView)
                this.addView(cloudServiceUpgradeWordingView)
                this.addView(groupLabelView)
            }
            dataListViewModel?.setHeaderView(listHeaderLayout)
        }
    }

    /**
     * The click turns off the run-in-background banner flag before hiding the bar. Because of
     * that, later updateSyncGuideBar calls compute false and keep it hidden.
     */
    fun initSyncGuideBar() {
        syncGuideBar?.apply {
            listHeaderLayout?.addView(this)
        }
        syncGuideBar?.apply {
            this.setOnClickListener {
                ActivityStackManager2.get().markNeedShowRunbackgroundBanner(false)
                ActivityStackManager2.get().jumpKeepAliveAuth()
                syncGuideBar?.setVisible(false)
                SS.report(78503141, "Android_alivebanner_click", 1)
            }
        }
    }

    /**
     * Sets the starting state from current connectivity. Later changes come through handler
     * messages 10000 and 10001 and through updateNoNetworkView.
     */
    fun initNoNetworkView() {
        if (NetworkUtil.isNetworkAvailable()) {
            hideNoNetworkWording()
        } else {
            showNoNetworkState()
        }
        noNetworkWordingView?.apply {
            this.setOnClickListener {
                val intent = Intent(hostActivity, NoNetworkTipsActivity::class.java)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * The bar starts hidden. Its real state comes from message 107, which is queued here 500 ms
     * later after any pending 107 is removed, so repeated calls leave one pending message.
     */
    fun initRelaxView() {
        relaxWordingView?.apply {
            this.visibility = View.GONE
        }
        relaxWordingView?.apply {
            this.setOnClickListener {
                SS.reportEvent(78502555, "bar_rest", 1)
                ConversationRestActivity.startRestActivity(hostActivity)
            }
        }
        removeMessages(107)
        sendMessageDelayed(107, 500L)
    }

    fun initLoginTipsView() {
        loginTipsView?.apply {
            // A null device count or type is sent as 0. The screen opens with request code 1001,
            // and its result is compared with loginDeviceCountData in onActivityResult.
            this.setLoginTipOnLickListener(View.OnClickListener {
                //点击数上报
                SS.loginStat.reportValue("click_device_login_time", loginDeviceCountData?.value ?: 0)
                fragment.startActivityForResult(MK.service(IAccount::class.java).obtainIntent_LoginMultiTerminalActivity(hostActivity, null, loginDeviceCountData?.value
                        ?: 0, 3, loginDeviceTypeData?.value
                        ?: 0, null), 1001)
            })
        }

        loginTipsView?.apply {
            this.setToDoEntranceClickListener(View.OnClickListener { openTodoList() })
        }

        loginTipsView?.apply {
            this.setCalEntranceClickListener(View.OnClickListener { openCalendar() })
        }

        loginTipsView?.apply {
            this.setMeetingEntranceClickListener(View.OnClickListener {
                // 进入视频会议click事件上报
                SS.meetingStat.reportCount("meeting_enter_home", 3L)
                // The unread-count report is sent only when the meeting service exists and the new
                // meeting mode flag is on. The SaaS login check runs either way.
                val meetingService = MeetingPluginService.getService()
                if (meetingService != null) {
                    if (ActivityStackManager2.get().isNewMeetingModeGrayOpen) {
                        SS.reportWithValue(79506198, "nmeeting_tab_num_click", meetingService.GetMeetingUnreadCount())
                    }
                }
                LoginSaasManager.get().checkSaasLoginWithSence(hostActivity, 200, object : SaasLoginCallback {
                    override fun onLoginResult(saasReason: Int, errorCode: Int, errorMessage: String?, param: LoginSaasParm?) {
                        // A saasReason of 0 means the check passed and the meeting home opens. Any
                        // other value is only logged, and no screen opens.
                        if (0 == saasReason) {
                            MeetingManager.get().startMeetingHomeActivity()
                        } else {
                            Logger3.error(tag, "Login Saas error :", saasReason)
                        }
                    }
                })
            })
        }

        Logger.info(tag, "initPcTipsView meeting unread count", MeetingPluginService.getService()?.GetMeetingUnreadCount() ?: 0)
        loginTipsView?.setMeetingEntranceNoticeRedVisible(View.VISIBLE)

        MK.service(IAccount::class.java).updateConnectPcBarDownloadFlag()

        removeMessages(109)
        cancelMessages(109)
    }

    fun initGroupLabelView() {
        Logger3.debug(tag, "initGroupLabelView: START")
        // The view model is told about this listener only when chatting tags are supported and the
        // model is the group-label type. Otherwise only the two label rows report to this class.
        if (CorpManager.get().isSupportChattingTags) {
            val model = dataListViewModel
            if (model is GroupLabelConversationDataListViewModel) {
                model.setGroupLabelCallback(this)
            }
        }
        groupLabelView?.setGroupLabelListener(this)

        // The second label row lives in the fragment layout. It stays null if the fragment has no
        // view yet, and updateGroupLabelView retries this setup in that case.
        fragment.view?.let {
            secondGroupLabelView = it.findViewById<ConversationGroupLabelView>(ViewIds4.kCompanyLabelView)
        }
        secondGroupLabelView?.setGroupLabelListener(this)

        // The binding is set in both directions, so scrolling either row is passed to the other.
        groupLabelView?.getScrollView()?.bindScrollView(secondGroupLabelView?.getScrollView())
        secondGroupLabelView?.getScrollView()?.bindScrollView(groupLabelView?.getScrollView())

        // Red dots for tabs 0, 1 and 2 are restored from persisted flags. Each set flag is shown
        // on both rows.
        val isPersistenceChecked_0 = MsgPushTipUtil.getPersistenceFlag("sp_persistence_label_dot_0")
        val isPersistenceChecked_1 = MsgPushTipUtil.getPersistenceFlag("sp_persistence_label_dot_1")
        val isPersistenceChecked_2 = MsgPushTipUtil.getPersistenceFlag("sp_persistence_label_dot_2")
        if (isPersistenceChecked_0) {
            groupLabelView?.showRedDot(0)
            secondGroupLabelView?.showRedDot(0)
        }
        if (isPersistenceChecked_1) {
            groupLabelView?.showRedDot(1)
            secondGroupLabelView?.showRedDot(1)
        }
        if (isPersistenceChecked_2) {
            groupLabelView?.showRedDot(2)
            secondGroupLabelView?.showRedDot(2)
        }
    }

    /**
     * Starts hidden; updateLbsView later shows it only while persistent location is on.
     */
    fun initLbsView() {
        lbsView?.apply {
            this.visibility = View.GONE
        }

        lbsView?.apply {
            this.setOnClickListener {
                val intent = WebNavigator.get().obtainIntent_PersistenceLbsActivity(hostActivity)
                fragment.startActivity(intent)
            }
        }
    }

    fun initConnectErrorView() {
        // The !! assumes onNewIntent has already created this view. Calling this method first
        // throws NullPointerException.
        connectSvrErrorWordingView!!.onPostInflate()
        connectSvrErrorWordingView!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger3.info(tag, "ConversationListFragment onClick: 点击网络异常黄条")
                if (networkDetectCallback == null) {
                    // Each progress value is formatted into the bar text. For example, progress 40
                    // becomes the network_detect_progress string filled with 40, so the bar shows
                    // detection progress while the detect screen is open.
                    networkDetectCallback = object : INetworkDetectProgressCallback {
                        override fun onResult(progress: Int) {
                            Logger3.info(tag, "ConversationListFragment progress onResult", progress)
                            val message = WwUtil.getFormattedString(ResourceIds11.network_detect_progress, progress)
                            connectSvrErrorWordingView?.setText(message)
                        }
                    }
                }
                NetworkDetectManager.observeDetect(networkDetectCallback, null)

                val intent = Intent(hostActivity, NetworkDetectActivity::class.java)
                WwUtil.startActivity(intent)
            }
        })
        connectSvrErrorWordingView?.apply {
            this.visibility = View.GONE
        }
    }

    /**
     * The cast throws unless the view model is the group-label type. The tab is stored in live
     * data first and then read back with a fallback of 0. For example, tab 2 sets live data 2,
     * checks tab 2 on both rows and in the model, then refreshes the list.
     */
    override fun onLabelChecked(pageView: ConversationGroupLabelView, tabNumber: Int) {
        val model = dataListViewModel as GroupLabelConversationDataListViewModel

        checkedLabelData?.value = tabNumber
        groupLabelView?.setCheckedLabel(checkedLabelData?.value ?: 0)
        secondGroupLabelView?.setCheckedLabel(checkedLabelData?.value ?: 0)

        model.setCheckedLabel(checkedLabelData?.value ?: 0)

        model.refresh()
    }

    /**
     * Group callbacks are applied to both label rows so the two copies always show the same state.
     */
    override fun onGroupEmptied(@ConversationGroupLabelView.MyGroupLabel tabNumber: Int) {
        groupLabelView?.setCheckedLabel(tabNumber)
        secondGroupLabelView?.setCheckedLabel(tabNumber)
    }

    override fun onGroupHasNew(@ConversationGroupLabelView.MyGroupLabel tabNumber: Int) {
        groupLabelView?.showRedDot(tabNumber)
        secondGroupLabelView?.showRedDot(tabNumber)
    }

    override fun onGroupRefresh(@ConversationGroupLabelView.MyGroupLabel tabNumber: Int) {
        groupLabelView?.refreshLabel(tabNumber)
        secondGroupLabelView?.refreshLabel(tabNumber)
    }


    /**
     * With tag support, missing rows are set up lazily and the names refreshed. Without it, the
     * method returns early if either row is missing. Otherwise it resets the checked tab to 0,
     * passes that to a group-label model and hides both rows.
     */
    fun updateGroupLabelView() {
        Logger3.debug(tag, "updateGroupLabelView: START")

        if (CorpManager.get().isSupportChattingTags) {
            if (secondGroupLabelView == null || groupLabelView == null) {
                initGroupLabelView()
            }
            refreshGroupLabelName()
        } else {
            Logger3.debug(tag, "updateGroupLabelView: hide GroupLabelView mCheckedLabel: ", checkedLabelData)
            if (secondGroupLabelView == null || groupLabelView == null) {
                return
            }
            checkedLabelData?.value = 0
            val model = dataListViewModel
            if (model is GroupLabelConversationDataListViewModel) {
                model.setCheckedLabel(checkedLabelData?.value ?: 0)
            }
            ViewUtils2.hideView(secondGroupLabelView)
            ViewUtils2.hideView(groupLabelView)
        }
    }

    fun hideNoNetworkWording() {
        noNetworkWordingView?.hideViews()
        noNetworkWordingView?.visibility = View.GONE
        // The sync guide bar is updated after the wording is hidden, because its visibility
        // depends on whether the no-network view is visible.
        updateSyncGuideBar()
        advertiseTipsView?.updateData(false)
    }

    /**
     * 刷新广告文案的展示
     */
    @Synchronized
    fun refreshAdvertiseTips() {
        updateSyncGuideBar()
        advertiseTipsView?.updateData(false)
    }

    /**
     * A corp label name that is empty falls back to its built-in default. Both rows always get the
     * same pair of names.
     */
    fun refreshGroupLabelName() {
        Logger3.debug(tag, "refreshGroupLabelName: START")
        var mTab1 = CorpManager.get().groupLabel1Name
        var mTab2 = CorpManager.get().groupLabel2Name
        if (TextUtil.isEmpty(mTab1)) {
            mTab1 = WwUtil.getString(ResourceIds11.group_label_name_default_one)
        }
        if (TextUtil.isEmpty(mTab2)) {
            mTab2 = WwUtil.getString(ResourceIds11.group_label_name_default_two)
        }
        groupLabelView?.setLabelName(mTab1, mTab2)
        secondGroupLabelView?.setLabelName(mTab1, mTab2)
    }

    /**
     * Any pending 107 is removed before a new one is queued 500 ms later. Several calls close
     * together therefore leave one pending refresh.
     */
    fun updateRelaxView() {
        Logger.debug(tag, "updateRelaxView")
        removeMessages(107)
        sendMessageDelayed(107, 500L)
    }

    /**
     * Shows the wording, clears needShowCheckNetworkBar, then refreshes the advertising tip and
     * the sync guide bar. The guide bar now sees the no-network view as visible and hides itself.
     */
    fun showNoNetworkState() {
        noNetworkWordingView?.showViews()
        noNetworkWordingView?.visibility = View.VISIBLE
        needShowCheckNetworkBarData?.value = false
        refreshAdvertiseTips()
    }

    fun refreshTopBars() {
        // 设置界面尚黄条的显示
        var conversationCount = 0
        // The count stays 0 when the adapter is null. With tag support and a group-label model the
        // model's count is used; otherwise the adapter's item count.
        if (recyclerViewManager.adapter != null) {
            val model = dataListViewModel
            if (CorpManager.get().isSupportChattingTags && (model is GroupLabelConversationDataListViewModel)) {
                conversationCount = model.getConversationCount()
            } else {
                val adapter = recyclerViewManager.adapter
                if (adapter != null) {
                    conversationCount = adapter.getItemCount()
                }
            }
        }

        // 不是会话界面，并且有会话才显示服务器问题给黄条
        if (null == getCurrentConversationItem() && recyclerViewManager.adapter != null && conversationCount != 0) {
            // The server error, crash and cloud upgrade bars are only considered here, with no
            // open conversation and a non-empty list. For example, an empty list takes the else
            // branch and hides them. Both branches update the network, relax and location bars.
            updateNoNetworkView()
            updateCloudServiceUpgradeView()
            updateRelaxView()
            updateLbsView()
        } else {
            ViewUtils2.hideView(connectSvrErrorWordingView)
            ViewUtils2.hideView(svrCrashWordingView)
            ViewUtils2.hideView(cloudServiceUpgradeWordingView)
            updateNoNetworkView()
            updateRelaxView()
            updateLbsView()
        }
    }

    fun updateLbsView() {
        // Runs only when the view exists; refresh() is called on lbsView just when it is shown.
        lbsView?.apply {
            if (WebNavigator.get().isPersistenceLbsOn_JsLbsPersistanceManager()) {
                ViewUtils2.showView(lbsView)
                refresh()
            } else {
                ViewUtils2.hideView(lbsView)
            }
        }
    }

    fun updateSyncGuideBar() {
        syncGuideBar?.apply {
            // The guide bar shows only when no conversation is open, the no-network view is not
            // visible and the banner flag is set. A show event is reported on every call that
            // computes true.
            val vivoKeepAliveAuthFlag = !ViewUtils2.isViewVisible(noNetworkWordingView)
            val needShowAlive = getCurrentConversationId() == null && vivoKeepAliveAuthFlag && ActivityStackManager2.get().isNeedShowRunbackgroundBanner()
            Logger.info(tag, "isNeedShowRunbackgroundBanner", needShowAlive)
            syncGuideBar?.setVisible(needShowAlive)
            if (needShowAlive) {
                SS.report(78503141, "Android_alivebanner_show", 1)
            }
        }
        updateRelaxView()
    }

    fun updateNoNetworkView() {
        if (noNetworkWordingView == null) {
            return
        }
        // Visibility follows current connectivity each time this method is called.
        if (NetworkUtil.isNetworkAvailable()) {
            ViewUtils2.hideView(noNetworkWordingView)
        } else {
            ViewUtils2.showView(noNetworkWordingView)
        }
    }

    fun updateCloudServiceUpgradeView() {
        if (null == cloudServiceUpgradeWordingView) {
            return
        }
        val haveCloudServiceTip = SharedPreferenceUtil.getSharedPreferences(ActivityStackManager2.get().getSPKey_AppUpgradeUtil())
                .getBoolean(AccountHolder.get().getIsShowCloudServiceUpgradeTipsPrefix(), false)
        // The tip shows only when every condition holds: the stored tip flag is true, the login is
        // not SaaS, the app is not the cloud service client, cloud service is open and external
        // contacts are open. Any single failing condition hides it.
        if (!haveCloudServiceTip || LoginSaasManager.get().isSaasLogin || AppServiceProvider.get().cloundServiceClient
                || false == CloudServiceUtil.isCouldServiceOpen() || CorpManager.get().isCloudServiceOpenOutContact == false) {
            ViewUtils2.hideView(cloudServiceUpgradeWordingView)
        } else {
            ViewUtils2.showView(cloudServiceUpgradeWordingView)
        }
    }

    fun openCalendar() {
        if (CorpManager.get().isCurrentPersonalModeCorp) {
            SS.personalStat.report("personal_cal_chattop_enter")
        }
        SS.report(79503251, "cal_chattop_enter", 1)
        SS.report(79505673, "dj_rc_im", 1)
        EnterpriseProvider.get().consumeRedPoint(1)

        val intent: Intent
        // With the calendar enabled, the calendar screen opens at index 0, while openTodoList uses
        // index 1 on the same screen. Otherwise both open the to-do list screen with the same
        // parameter.
        if (AppServiceProvider.get().calendarEnabled()) {
            val param = TodoListFragment_ToDoListParam(7)
            param.forceIndex = 0
            intent = EnterpriseProvider.get().obtainIntent_CalendarActivity(hostActivity, param)
        } else {
            val param = ToDoListParam(1)
            intent = EnterpriseProvider.get().obtainIntent_ToDoListActivity(hostActivity, param)
        }
        fragment.startActivity(intent)
    }

    fun openTodoList() {
        if (CorpManager.get().isCurrentPersonalModeCorp) {
            SS.personalStat.report("personal_todo_chattop_enter")
        }
        SS.report(79503251, "todo_chattop_enter", 1)

        // When the alternate to-do entry applies, it opens instead, and no intent is built.
        if (AppServiceProvider.get().shouldGyTodoShow()) {
            AppServiceProvider.get().openGyTodoShow(fragment.context)
        } else {
            val intent: Intent
            if (AppServiceProvider.get().calendarEnabled()) {
                val param = TodoListFragment_ToDoListParam(7)
                param.forceIndex = 1
                intent = EnterpriseProvider.get().obtainIntent_CalendarActivity(hostActivity, param)
            } else {
                val param = ToDoListParam(1)
                intent = EnterpriseProvider.get().obtainIntent_ToDoListActivity(hostActivity, param)
            }
            fragment.startActivity(intent)
        }
    }


    fun markConversationRead() {
        Logger.info(tag, "start markRead")
        val currentMeetConversationItem = ConversationManager2.get().getConversationItem(ConversationID(107, 0L, 10223))
        // Marks read only when the fixed conversation exists, has unread messages and the message
        // tab is selected. In any other case nothing changes.
        if (currentMeetConversationItem != null && currentMeetConversationItem.getUnreadCount() > 0) {
            if (!ActivityStackManager2.get().isMessageTabSelected) {
                return
            }
            Logger.info(tag, "unreadCount>0")
            val service = ConversationService.getService()
            if (service != null) {
                val conversation = currentMeetConversationItem.getConversation()
                if (conversation != null) {
                    service.MarkReaded(conversation)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun createMessage(subWhat: Int): Message {
            val message = Message()
            message.what = 110
            message.arg1 = subWhat
            return message
        }
    }

    // 当前的会话
    fun getCurrentConversationItem(): ConversationItem? {
        // The cast throws unless the fragment is a ConversationListFragmentV2. A null result means
        // the list is shown with no conversation open, which decides header contents and bar
        // visibility.
        val cvp = fragment as ConversationListFragmentV2
        return cvp.getCurrentConversationItem()
    }

    fun getCurrentConversationId(): ConversationID? {
        val cvp = fragment as ConversationListFragmentV2
        return cvp.getCurrentConversationId()
    }

    fun getConnectSvrErrorView(): ConnectSvrErrorWordingView? {
        return connectSvrErrorWordingView
    }

    fun getLoginDeviceCountData(): MutableLiveData<Int>? {
        return loginDeviceCountData
    }

    fun getLoginDeviceTypeData(): MutableLiveData<Int>? {
        return loginDeviceTypeData
    }

    fun getNetworkDetectCallback(): INetworkDetectProgressCallback? {
        return networkDetectCallback
    }

    fun getSyncGuideBar(): RTXMessageSyncGuideBar? {
        return syncGuideBar
    }

    fun getTag(): String {
        return tag
    }

    /**
     * Replaces the callback that the connect-error click passes to NetworkDetectManager. A null
     * value makes the next click create a new one.
     */
    fun setNetworkDetectCallback(callback: INetworkDetectProgressCallback?) {
        networkDetectCallback = callback
    }

}
