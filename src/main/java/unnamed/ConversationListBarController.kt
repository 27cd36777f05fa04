/*
 * Drives the header area of a conversation list: it binds shared LiveData and tip views by string
 * key, keeps the to-do/login tips bar up to date, tracks which conversations have been on screen,
 * and builds the plus dropdown menu, whose item ids route to actions such as creating a group,
 * scanning, toggling rest, creating a document or adding friends. onNewIntent must run before the
 * update methods, because they unwrap the LiveData fields it assigns with !!. onViewCreated then
 * binds the drag layout and the selected conversation id. The menu stores rest state in
 * inRestMode, and the rest click handler reads it back.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.DragLayout
import com.tencent.wework.common.views.SuperRecyclerView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.friends.api.FriendAddMenu3rdActivity_Params
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.views.LoginTipsView
import com.tencent.wework.login.views.RTXMessageSyncGuideBar
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.controller.ConversationListFragmentV2
import com.tencent.wework.msg.controller.MessageListActivity
import com.tencent.wework.msg.controller.conversation.ConversationDataCell
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.wework.msg.model.ConversationItem
import com.tencent.wework.msg.model.ConversationUtil
import com.tencent.wework.msg.views.AdvertiseTipsView
import com.tencent.wework.msg.views.ConnectSvrErrorWordingView
import com.tencent.wework.msg.views.ConversationGroupLabelView
import com.tencent.wework.msg.views.NoNetworkWordingView
import com.tencent.wework.msg.views.RelaxWordingView
import com.tencent.wework.msg.views.SvrCrashWordingView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.DomainInfo
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil

/**
 * Open, so it can be subclassed; the controller expects its host fragment to be a
 * ConversationListFragmentV2, which several getters cast to without checking.
 */
open class ConversationListBarController : FragmentHelper() {
    /**
     * Taken from the runtime class, so a subclass logs under its own simple name.
     */
    val logTag: String = javaClass.simpleName
    var syncGuideBar: RTXMessageSyncGuideBar? = null
    lateinit var mDragLayout: DragLayout
    /**
     * Snapshot written only by showDropdownMenu when it adds the rest item; onTakeBreakClick reads
     * it to choose between ending and starting a rest, so a click matches the label that was
     * shown, not a later config change.
     */
    private var inRestMode = false
    lateinit var mListGroupLabelView: ConversationGroupLabelView

    //连接服务器失败提示
    lateinit var mConnectSvrErrorWordingView: ConnectSvrErrorWordingView

    //服务崩溃提示
    lateinit var mSvrCrashWordingView: SvrCrashWordingView

    /**
     * Set to false when the create-group menu item starts a new conversation selection.
     */
    lateinit var clickFromEmptyView: MutableLiveData<Boolean>

    /**
     * 数据访问区
     */
    //是否需要显示"检查网络连接"的顶部背景色条
    lateinit var mNeedShowCheckNetworkBar: MutableLiveData<Boolean>

    //当前屏幕展示的会话id列表
    lateinit var mCurrentVisibleConversationIdSet: MutableLiveData<MutableSet<Long>>

    //曾在屏幕展示过的会话id集合
    lateinit var mVisibleConversationIdSet: MutableLiveData<MutableSet<Long>>

    //在线设备类型
    lateinit var mLoginDeviceType: MutableLiveData<Int>

    //在线终端数量
    lateinit var mLoginDeviceCount: MutableLiveData<Int>

    lateinit var mCheckedLabel: MutableLiveData<Int>

    /**
     * UI访问区
     */
    //会话ID
    var conversationId: ConversationID? = null

    //下拉菜单
    var dropdownMenu: DropdownMenu? = null

    //广告提示
    var advertiseTipsView: AdvertiseTipsView? = null

    //网络错误提示
    var noNetworkWordingView: NoNetworkWordingView? = null

    //勿扰提示
    var relaxWordingView: RelaxWordingView? = null

    //登录提示
    var loginTipsView: LoginTipsView? = null


    /**
     * 操作访问区
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshConversationList() {
        // Redraws the whole list at once, which is why the lint warning about notifying a full
        // data set change is suppressed.
        recyclerViewManager.notifyDataChanged()
    }

    /**
     * Fills the login tips view's to-do entrance from the current profile's to-do service. Notice
     * count becomes a flag: -1 when any notice is pending, 0 otherwise. mLoginDeviceType and
     * mLoginDeviceCount must already hold values, since they are unwrapped with !!. Does nothing
     * visible when loginTipsView is null.
     */
    fun updateToDoEntrance(hasTodo: Boolean, hasNotice: Boolean) {
        val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
        val iToDoService = profile.getServiceManager().GetToDoService()
        val todoCount = iToDoService.GetToDoCount()
        val todoNoticeCount = iToDoService.GetToDoNoticeCount()
        if (ConfigManager2.get().calendarEnabled()) {
            val content = StringBuilder(WwUtil.getString(ResourceIds11.todo_calendar_title))
            if (todoCount > 0) {
                content.append(WwUtil.getFormatString(ResourceIds11.todo_count_suffix, todoCount))
            }
            // In relax mode only the calendar entrance title is passed, so the count suffix built
            // above is not shown.
            if (RelaxModeFactory.get().isRelaxModeEnabled()) {
                loginTipsView?.setToDoEntranceShow(
                    hasTodo,
                    hasNotice,
                    WwUtil.getString(ResourceIds11.calendar_entrance_title),
                    if (todoNoticeCount > 0) -1 else 0,
                    MK.service(IAccount::class.java).isPcOnLine,
                    mLoginDeviceType.value!!,
                    mLoginDeviceCount.value!!
                )
            } else {
                if (todoCount <= 0) {
                    loginTipsView?.setToDoCalendarEntranceShow(
                        hasTodo,
                        hasNotice,
                        WwUtil.getString(ResourceIds11.calendar_entrance_title),
                        content.toString(),
                        if (todoNoticeCount > 0) -1 else 0,
                        MK.service(IAccount::class.java).isPcOnLine,
                        mLoginDeviceType.value!!,
                        mLoginDeviceCount.value!!
                    )
                } else {
                    loginTipsView?.setToDoCalendarEntranceShow(
                        hasTodo,
                        hasNotice,
                        WwUtil.getString(ResourceIds11.calendar_entrance_title),
                        content.toString(),
                        if (todoNoticeCount > 0) -1 else 0,
                        MK.service(IAccount::class.java).isPcOnLine,
                        mLoginDeviceType.value!!,
                        mLoginDeviceCount.value!!
                    )
                }
            }

            // The calendar layout shows the current day of the month on the left side of the
            // entrance.
            loginTipsView?.setEntranceLeft(true, EnterpriseProvider.get().currentDayOfMonth)
        } else {
            // Without the calendar, the plain to-do title gets the same count suffix rule, and the
            // left side is cleared afterwards.
            val content =
                java.lang.StringBuilder(WwUtil.getString(ResourceIds11.todo_title))
            if (todoCount > 0) {
                content.append(WwUtil.getFormatString(ResourceIds11.todo_count_suffix, todoCount))
            }
            loginTipsView?.setToDoEntranceShow(
                hasTodo,
                hasNotice,
                content.toString(),
                if (todoNoticeCount > 0) -1 else 0,
                MK.service(IAccount::class.java).isPcOnLine,
                mLoginDeviceType.value!!,
                mLoginDeviceCount.value!!
            )
            loginTipsView?.setEntranceLeft(false, "")
        }
    }

    /**
     * Decides the visibility of the login tips view. It is shown when there is to-do info, a to-do
     * notice or an enabled meeting entrance. Otherwise it is visible only if the PC is online and
     * the device type or count is above 0, and gone in every other case. Example: no to-do,
     * meeting disabled, PC online, count 2 gives visible; the same with the PC offline gives gone.
     */
    fun updateLoginTipsView(hasTodoInfo: Boolean, hasTodoNotice: Boolean) {
        if (loginTipsView != null) {
            // The meeting entrance counts only when both meeting config switches are on and the
            // meeting manager does not ask to hide it.
            val skypeEnable =
                (ConfigManager2.get()
                    .tencentMeetingEnable() && ConfigManager2.get()
                    .meetingEnabled() && !MeetingManager.get()
                    .shouldHidenMeetingEntrance())
            val showToDoEntrance =
                (hasTodoInfo || hasTodoNotice || skypeEnable)
            if (showToDoEntrance) {
                ViewUtil.setVisible(loginTipsView)
            } else {
                // Here showToDoEntrance is already false, so only the PC-online and device
                // condition decides.
                ViewUtil.setVisibleOrGone(
                    loginTipsView, showToDoEntrance
                            || (MK.service(IAccount::class.java).isPcOnLine && (mLoginDeviceType.value!! > 0 || mLoginDeviceCount.value!! > 0))
                )
            }
        }
        //主题色处理
        if (ViewUtil.isVisible(loginTipsView)) {
            // Background is chosen only for a visible view: the theme variant when the
            // conversation engine reports a theme, else the default.
            val layoutRes =
                if (ConversationEngine.getInstance().isThemeEnabled()) ColorRes3.login_tips_bg_theme else ColorRes3.login_tips_bg
            loginTipsView?.setBackgroundResource(layoutRes)
        }

        // Posts event 10001 after every call, even when loginTipsView is null.
        sendMessage(ConversationHomeFragment.createEvent(10001))
    }

    /**
     * Debounced: pending messages are removed before a new one is posted 500 ms later. Example:
     * three calls within 200 ms lead to one message, sent 500 ms after the last call.
     */
    fun updateRelaxView() {
        Logger3.info(logTag, "updateRelaxView")
        removeMessages(HANDLER_MSG_UPDATE_RELAX_TAG)
        sendMessageDelayed(HANDLER_MSG_UPDATE_RELAX_TAG, 500)
    }

    /**
     * Rebuilds the set of conversations on screen and adds them to the running set of
     * conversations ever shown; the running set is only added to here, never cleared. The current
     * set is cleared before the null check, so with no RecyclerView it stays empty.
     */
    fun updateVisibleConversationIdSet() {
        mCurrentVisibleConversationIdSet.value!!.clear()

        val recyclerView = recyclerViewManager.getRecyclerView()
        val dataCellSourceGroup = recyclerViewManager.adapter
        if (null == recyclerView) return

        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val llm = recyclerView.layoutManager as LinearLayoutManager
        var itemPosition = llm.findFirstVisibleItemPosition()
        val endPosition = llm.findLastVisibleItemPosition()
        // Walks the visible positions, both ends included. Example: positions 4 to 7 with
        // conversation cells at 5 and 6 gives a current set holding just those two ids. Other cell
        // types are skipped by the type check.
        while (itemPosition <= endPosition) {
            val viewCell = dataCellSourceGroup?.getCell(itemPosition)
            if (viewCell is ConversationDataCell) {
                val conversationItem = viewCell.cellData
                val conversationId = conversationItem.info.id
                // Ids of 0 or below are never recorded.
                if (conversationId > 0) {
                    mVisibleConversationIdSet.value!!.add(conversationId)
                    mCurrentVisibleConversationIdSet.value!!.add(conversationId)
                }
            }
            if (itemPosition == endPosition) {
                break
            }
            ++itemPosition
        }
        // Logs the size of the running set, not the current one.
        Logger3.log(
            logTag,
            "updateVisibleConversationIdSet",
            mVisibleConversationIdSet.value!!.size
        )
    }

    /**
     * Passing null clears any earlier watermark, so turning the setting off takes effect on a list
     * view that is reused.
     */
    fun applyWaterMask(conversationListView: SuperRecyclerView) {
        val enterpriseMgr = EnterpriseMgrProvider.get()
        if (enterpriseMgr.isChatWatermarkEnabled()) {
            conversationListView.setWaterMask(WaterMaskUtil.getWaterMask())
        } else {
            conversationListView.setWaterMask(null)
        }
    }

    fun updateToDoBar(hasTodoInfo: Boolean, hasTodoNotice: Boolean) {
        val validityToDoData = hasTodoInfo || hasTodoNotice
        if (validityToDoData) {
            SS.record(78503084, "show_todo_bar", 1)
        }
        val properties = ConfigManager2.get()
        if (properties.calendarEnabled()) {
            if (validityToDoData) {
                updateToDoEntrance(hasTodoInfo, hasTodoNotice)
            } else if (loginTipsView != null) {
                loginTipsView!!.setToDoEntranceShow(
                    hasTodoInfo,
                    hasTodoNotice,
                    "",
                    0,
                    MK.service(
                        IAccount::class.java
                    ).isPcOnLine,
                    mLoginDeviceType.value!!,
                    mLoginDeviceCount.value!!
                )
            }
        } else {
            if (ConfigManager2.get().toDoEntranceShow) {
                updateToDoEntrance(hasTodoInfo, hasTodoNotice)
            } else if (loginTipsView != null) {
                loginTipsView!!.setToDoEntranceShow(
                    hasTodoInfo,
                    hasTodoNotice,
                    "",
                    0,
                    MK.service(
                        IAccount::class.java
                    ).isPcOnLine,
                    mLoginDeviceType.value!!,
                    mLoginDeviceCount.value!!
                )
            }
        }
    }

    /**
     * Read live from the host fragment on every access; the unchecked cast throws if the host is
     * another fragment type.
     */
    val currentConversationItem: ConversationItem?
        get() {
            val conversationListFragmentV2 =
                fragment as ConversationListFragmentV2
            return conversationListFragmentV2.selectedConversationItem
        }

    /**
     * Same cast and rule as currentConversationItem, but returns the selected id.
     */
    val currentConversationId: ConversationID?
        get() {
            val conversationListFragmentV2 =
                fragment as ConversationListFragmentV2
            return conversationListFragmentV2.selectedConversationId
        }

    //添加好友
    private fun openAddFriendMenu() {
        SS.record(
            79503252,
            "plus_wechat",
            1
        )
        SaasLoginManager.get().checkSaasLoginWithSence(
            hostActivity,
            1000,
            object : SaasLoginCallback {
                override fun onCheckResult(
                    code: Int, from: Int, resultMsg: String?,
                    parm: LoginSaasParm?
                ) {
                    if (code != 0) {
                        return
                    }

                    // A build flag chooses between the parameterised add-menu page and the plain
                    // add-friend activity class.
                    if (BuildFlags.useFriendAddMenu3rd()) {
                        val params = FriendAddMenu3rdActivity_Params()
                        params.fromType = 3
                        // Title priority: personal-mode corp first, then a customer stat of 2,
                        // then the default friend title.
                        if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                            params.pageTitle = WwUtil
                                .getString(ResourceIds11.add_friend_title_personal)
                        } else if (CustomerServiceToolService.getService()
                                .GetMyCustomerStat() == 2
                        ) {
                            params.pageTitle =
                                BaseStringUtil.getString(ResourceIds11.add_customer_title)
                        } else {
                            params.pageTitle = WwUtil.getString(
                                ResourceIds11.add_wechat_friend_title
                            )
                        }
                        params.showAddSelfWechat = true
                        val intent: Intent = FriendsProvider.get()
                            .obtainIntent_FriendAddMenu3rdActivity(
                                hostActivity,
                                params
                            )
                        // Started through the fragment rather than the activity.
                        fragment.startActivity(intent)
                    } else {
                        val intent = Intent(
                            hostActivity,
                            FriendsProvider.get()
                                .friendsAddMenuActivityClass
                        )
                        fragment.startActivity(intent)
                    }
                }
            })
    }

    //构建下拉菜单
    fun showDropdownMenu(refreshItemData: Boolean) {
        // Rebuilds the item list on every call. Create group (0) and scan (3) are always added.
        // External contact (7) is added when the cloud service and out-contact are open. The rest
        // toggle (4) is added when the newer work-status feature and relax mode are off. The plus
        // app (101) is added when the domain names a valid app. The menu object is created if
        // missing or when refreshItemData is true.
        IntentFactory.get().IsAddMemSpecailForRedEnvInvite()
        if (null == dropdownMenu || refreshItemData) {
            dropdownMenu = DropdownMenu(hostActivity)
            dropdownMenu!!.setOnItemClickListener(
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    Logger3.debug(logTag, "onItemClick", position, id)
                    // The click id is cast to Int and dispatched. The numbers match those passed
                    // to ItemData below; ids 1, 6, 10, 2 and 5 also have actions though this
                    // method adds no items for them.
                    when (val intValue = id.toInt()) {
                        0 -> {
                            initChannelSetting()
                            ConversationUtil.reportPersonalModeConversation(
                                null,
                                "start_channel2"
                            )
                            // Marks the flow as started from the menu before opening contact
                            // selection with request code 100.
                            clickFromEmptyView.value = java.lang.Boolean.FALSE
                            ContactSelectRouter.get()
                                .openNewConversationSelect(fragment,
                                    100,
                                    ConversationEngine.isWxRoomInviteEnabled()
                                )
                        }
                        1, 6 -> {
                            invite()
                        }
                        10 -> {
                            createTcntDoc()
                        }
                        2 -> {
                            openPstnCallLog()
                        }
                        3 -> {
                            startQrScan()
                        }
                        5 -> {
                            openMessageList()
                        }
                        4 -> {
                            onTakeBreakClick()
                        }
                        101 -> {
                            openPlusApp()
                        }
                        7 -> {
                            // Stores a per-account flag for the current gid before opening the
                            // add-friend flow.
                            val gid = AccountProvider.get().gid
                            ConfigFactory.setShowConvWechatAdd(gid)
                            openAddFriendMenu()
                        }
                    }
                })
        }
        val dataList: MutableList<DropdownMenu.ItemData> =
            ArrayList()
        //创建群聊
        dataList.add(
            DropdownMenu.ItemData(
                DrawableRes2.ic_menu_create_group,
                ConversationUtil.getTipText(
                    ResourceIds11.menu_create_group,
                    ResourceIds11.menu_create_group
                ),
                0,
                0,
                false,
                null
            )
        )
        //外部联系人
        if (CloudServiceUtil.isCouldServiceOpen() && EnterpriseMgrProvider.get()
                .isCloudServiceOpenOutContact()
        ) {
            dataList.add(
                DropdownMenu.ItemData(
                    DrawableRes2.ic_menu_add_external_contact,
                    if (CustomerServiceProvider.getCustomerService()
                            .isCustomerServiceStaff()
                    ) BaseStringUtil.getString(ResourceIds11.add_customer_title) else WwUtil.getString(
                        ResourceIds11.menu_add_external_contact
                    ),
                    7
                )
            )
        }
        //扫一扫
        dataList.add(
            DropdownMenu.ItemData(
                DrawableRes2.ic_menu_scan,
                WwUtil.getString(ResourceIds11.menu_scan),
                3
            )
        )
        // The rest item's label follows the live config, and inRestMode records which label was
        // used so the click handler acts on it.
        if (!WorkStatusFactory.get()
                .isEnableNewWorkStatus_InVersion_2_5()
        ) {
            // 非勿扰模式
            if (!RelaxModeFactory.get().isRelaxModeEnabled) {
                if (isInRestMode()) {
                    // 可取消状态
                    dataList.add(
                        DropdownMenu.ItemData(
                            DrawableRes2.ic_menu_end_rest,
                            WwUtil.getString(
                                ResourceIds11.menu_end_rest
                            ),
                            4
                        )
                    )
                    inRestMode = true
                } else { // 可设置忙碌状态
                    dataList.add(
                        DropdownMenu.ItemData(
                            DrawableRes2.ic_menu_take_break,
                            WwUtil.getString(
                                ResourceIds11.menu_take_break
                            ),
                            4
                        )
                    )
                    inRestMode = false
                }
            }
        }
        val domain = DomainInfo.get()
        if (domain != null) {
            // The name bytes are decoded with the platform default charset, then trimmed of spaces
            // and control characters; an agent id of 0 means no plus app.
            val ww244PlusOpenName = String(
                domain.ww244PlusOpenName
            )
            val ww244PlusOpenAgentid = domain.ww244PlusOpenAgentid
            val openAppId =
                if (ww244PlusOpenAgentid != 0L) ww244PlusOpenAgentid else null
            var desc = ww244PlusOpenName.trim { it <= ' ' }
            if (openAppId != null) {
                val item = OpenApiEngine.getAppItemByOpenAppId(
                    openAppId.toInt()
                )
                // The app must have a non-zero openId, a non-blank content URI, be open, and not
                // carry flag 2048.
                val validity = item != null
                        && item.openId != 0L
                        && !StringUtils3.isBlankString(item.contentUri)
                        && !item.hasFlag2048()
                        && item.isOpen
                if (item != null && validity) {
                    // Labels longer than 5 characters are cut; a 7-character name keeps its first
                    // 5.
                    if (desc.length > 5) {
                        desc = desc.substring(0, 5)
                    }
                    dataList.add(
                        DropdownMenu.ItemData(
                            DrawableRes2.ic_menu_plus_app,
                            desc,
                            101
                        )
                    )
                }
            }
        }
        // The menu is created again whenever its item count differs from the new list. Example: a
        // menu built with 4 items becomes a fresh menu when the rest item drops out and 3 remain;
        // with equal counts the existing menu just gets the new data.
        if (dropdownMenu == null || dropdownMenu!!.dataCount != WwUtil.getSize(dataList)) {
            Logger3.log(
                logTag,
                "null == mDropdownMenu",
                dropdownMenu == null,
                "list size",
                WwUtil.getSize(dataList)
            )
            dropdownMenu = DropdownMenu(hostActivity)
            dropdownMenu!!.setOnItemClickListener(
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    Logger3.debug(logTag, "onItemClick", position, id)
                    when (val intValue = id.toInt()) {
                        0 -> {
                            initChannelSetting()
                            ConversationUtil.reportPersonalModeConversation(
                                null,
                                "start_channel2"
                            )
                            clickFromEmptyView.value = java.lang.Boolean.FALSE
                            ContactSelectRouter.get()
                                .openNewConversationSelect(fragment,
                                    100,
                                    ConversationEngine.isWxRoomInviteEnabled()
                                )
                        }
                        1, 6 -> {
                            invite()
                        }
                        10 -> {
                            createTcntDoc()
                        }
                        2 -> {
                            openPstnCallLog()
                        }
                        3 -> {
                            startQrScan()
                        }
                        5 -> {
                            openMessageList()
                        }
                        4 -> {
                            onTakeBreakClick()
                        }
                        101 -> {
                            openPlusApp()
                        }
                        7 -> {
                            val gid = AccountProvider.get().gid
                            ConfigFactory.setShowConvWechatAdd(gid)
                            openAddFriendMenu()
                        }
                    }
                })
            dropdownMenu!!.setData(dataList)
        } else {
            dropdownMenu!!.setData(dataList)
        }
    }

    /**
     * Uses the cached view lookup; as? gives null when the view is missing or not a TopBarView.
     */
    val topBarView: TopBarView?
        get() = findViewCached(
            ViewIds4.top_bar
        ) as? TopBarView

    /**
     * False when no conversation id was captured in onViewCreated; otherwise compares the remote
     * id with 11002.
     */
    val isType11002Conversation: Boolean
        get() {
            if (null == conversationId) {
                return false
            }
            return conversationId!!.remoteId == 11002L
        }

    val isType11003Conversation: Boolean
        get() {
            if (null == conversationId) {
                return false
            }
            return conversationId!!.remoteId == 11003L
        }
    /**
     * True only when a conversation is selected and the enterprise manager's check also passes.
     */
    val isTencentEnterprise: Boolean
        get() {
            val conversationItem: ConversationItem? = currentConversationItem
            if (null != conversationItem && EnterpriseMgrProvider.get().isTencent()) {
                return true
            }
            return false
        }

    /**
     * Reads the config live each time, unlike the inRestMode snapshot.
     */
    fun isInRestMode(): Boolean {
        return ConfigManager2.get().isInRestMode()
    }

    /**
     * Raises the highlight counter to 1 only when it is below 2: 0 becomes 1, 1 stays 1, and 2 or
     * more are left untouched.
     */
    private fun initChannelSetting() {
        val gid = AccountProvider.get().gid
        if (ConfigFactory.getShowConvCreateHighlight(gid) < 2) {
            val gid1 = AccountProvider.get().gid
            ConfigFactory.setShowConvCreateHighlight(1, gid1)
        }
    }

    /**
     * Does nothing without a current enterprise. When the corp allows outside friends, the
     * add-friend red point is cleared and the dialog opens with 5; otherwise it opens with 2.
     */
    private fun invite() {
        val enterprise = EnterpriseMgrProvider.get().currentEnterpriseEntity
        if (enterprise != null) {
            if (EnterpriseMgrProvider.get().isCorpAllowOutFriend) {
                EnterpriseMgrProvider.get().clearShowAddFriendRedPoint()
                EnterpriseMgrProvider.get()
                    .showInviteDialog_ThirdSharedUtils(
                        enterprise, hostActivity, 5, 7
                    )
            } else {
                EnterpriseMgrProvider.get()
                    .showInviteDialog_ThirdSharedUtils(
                        enterprise, hostActivity, 2, 7
                    )
            }
        }
    }

    /**
     * Shows a toast and returns when offline. Otherwise it creates a document with the default
     * name and, on success, parses the response and opens its URL with a query marker appended: a
     * URL A becomes A&is_from_team_work_tab_create=1.
     */
    private fun createTcntDoc() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(
                ResourceIds11.network_unavailable,
                0
            )
            return
        }
        TcntDocService2.getService().CreateOneTcntDoc(
            WwUtil.getString(
                ResourceIds11.new_doc_name
            ), 0
        ) { code, respData ->
            Logger3.warn(
                logTag,
                "onCreateDoc",
                code,
                null != respData
            )
            // Needs both code 0 and response data. Parse or open failures are logged and dropped,
            // so the user sees nothing.
            if (code == 0 && null != respData) {
                try {
                    val docItem = Tcntdoc.QQDocItem.parseFrom(
                        respData
                    )
                    DocTypeManager.get()
                        .openDoc(
                            String.format(
                                "%s&is_from_team_work_tab_create=1",
                                StringUtil.asString(docItem.url)
                            ),
                            0,
                            hostActivity
                        )
                } catch (e: Exception) {
                    Logger3.info(
                        logTag,
                        e
                    )
                }
            }
        }
    }

    private fun openMessageList() {
        MessageListActivity.openMessageBox()
    }

    private fun openPstnCallLog() {
        SS.report(
            78502257, "pstn_both_entrance_mainmenu",
            1
        )
        // Opens the call log list with true as its second argument.
        PopupPstnManager.get()
            .startPstnCallLogList(hostActivity, true)
    }

    /**
     * 稍后处理菜单点击事件
     */
    private fun onTakeBreakClick() {
        SS.report(79500010, "click_take_a_break", 1)
        if (inRestMode) {
            SS.report(
                78502555,
                "rest_end",
                1
            )
            RelaxModeFactory.get().stopRest(null)
            updateRelaxView()
        } else {
            ConfigManager2.get()
                .onRest_ConversationListFragment(
                    fragment, object : ICommonCallback {
                        override fun call(
                            code: Int,
                            routine: Long,
                            request: Long,
                            data: ByteArray?
                        ) {
                            updateRelaxView()
                        }
                    }
                )
        }
    }

    private fun startQrScan() {
        SS.report(79503252, "plus_scan", 1)
        SS.report(79500010, "click_scan_qr_code", 1)
        val voipManager = VoipManager.get()
        // When checkVoip(true) returns true, the scanner is not started.
        if (voipManager.checkVoip(true)) return
        AccountProvider.get().startScanner(hostActivity)
    }

    /**
     * Repeats the menu's app lookup from the domain agent id but checks only for null, not the
     * validity rules the menu applied.
     */
    private fun openPlusApp() {
        val domain = DomainInfo.get()
        if (domain != null) {
            val ww244PlusOpenAgentid = domain.ww244PlusOpenAgentid
            val openAppId = if (ww244PlusOpenAgentid != 0L) ww244PlusOpenAgentid else null
            if (openAppId != null) {
                val item = OpenApiEngine.getAppItemByOpenAppId(openAppId.toInt())
                if (item != null) {
                    OpenApiEngine.onAppItemClick(
                        hostActivity,
                        item
                    )
                }
            }
        }
    }

    /**
     * 生命周期区
     */
    override fun onNewIntent(intent: Intent?) {
        // Binds every shared field by string key; the keys must match those used where the data is
        // registered. Until this runs, the lateinit fields throw on access.
        super.onNewIntent(intent)
        clickFromEmptyView = getLiveData("clickFromEmptyView") as MutableLiveData<Boolean>
        mNeedShowCheckNetworkBar =
            getLiveData("needShowCheckNetworkBar") as MutableLiveData<Boolean>
        getLiveData("checkNetworkProgress") as MutableLiveData<Int>
        mCurrentVisibleConversationIdSet =
            getLiveData(
                "currentVisibleConversationIdSet"
            ) as MutableLiveData<MutableSet<Long>>
        mLoginDeviceType = getLiveData("loginDeviceType") as MutableLiveData<Int>
        mLoginDeviceCount =
            getLiveData("loginDeviceCount") as MutableLiveData<Int>
        mVisibleConversationIdSet =
            getLiveData(
                "visibleConversationIdSet"
            ) as MutableLiveData<MutableSet<Long>>
        mCheckedLabel =
            getLiveData(
                "mCheckedLabel"
            ) as MutableLiveData<Int>
        // Casts to non-null types, so a view missing under its key or of another type makes
        // onNewIntent throw.
        advertiseTipsView = getViewModel("advertiseView") as AdvertiseTipsView
        noNetworkWordingView = getViewModel("networkWordingView") as NoNetworkWordingView
        relaxWordingView = getViewModel("relaxWordingView") as RelaxWordingView
        loginTipsView = getViewModel("PcLoginView") as LoginTipsView
        syncGuideBar = getViewModel("RTXMessageSyncGuideBar") as RTXMessageSyncGuideBar
        mListGroupLabelView = getViewModel("InnerGroupLabelView") as ConversationGroupLabelView
        mConnectSvrErrorWordingView =
            getViewModel(
                "ConnectSvrErrorWordingView"
            ) as ConnectSvrErrorWordingView
        mSvrCrashWordingView = getViewModel("SvrCrashWordingView") as SvrCrashWordingView
    }

    /**
     * mDragLayout is set only when a view is given, so with a null view it stays uninitialised and
     * any access throws.
     */
    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        if (view != null) {
            mDragLayout = view.findViewById<DragLayout>(ViewIds4.drag_layout)
        }
        // Captured once here; later selection changes do not reach isType11002Conversation or
        // isType11003Conversation.
        conversationId = (fragment as ConversationListFragmentV2).selectedConversationId
    }

    companion object {
        /**
         * Message code used only by updateRelaxView to cancel and re-post the delayed refresh.
         */
        private const val HANDLER_MSG_UPDATE_RELAX_TAG = 107
    }
}
