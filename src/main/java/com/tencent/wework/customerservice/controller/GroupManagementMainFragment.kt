/*
 * Drives the group-management main screen. It shows a two-column grid of tool entries, chosen by
 * the current user's admin and customer-manager roles. It also shows up to six colleague trend
 * items, a group count header with an optional filter title, and a create-group entry that gov and
 * edu-train corps can extend with an upgrade path. Most data is read twice: first from a
 * synchronous local call on CrmRoomService, then again when an asynchronous fetch callback rebinds
 * the same views. initData builds the tool list and subscribes to the event center, initView wires
 * the header and counts, onResume and onHiddenChanged refresh them, and onDestroy unsubscribes.
 * The shared CrmRoomServiceHelper filter is reset to its default at init, resume and view
 * destruction, and the fragment copies it into its own field whenever it shows a group count.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.contact.api.CreateExternalGroupPreviewActivity_Param
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.deduplication.controller.GroupDeduplicationEmptyGuildActivity
import com.tencent.wework.customerservice.deduplication.controller.GroupMemberDeduplicationActivity
import com.tencent.wework.customerservice.deduplication.controller.GroupMemberDeduplicationStaffActivity
import com.tencent.wework.customerservice.spam.main.entry.AntiSpamEntryActivity
import com.tencent.wework.customerservice.template.RoomTemplateLauncher
import com.tencent.wework.customerservice.workresignation.controller.CustomerMenuGuideActivity
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.callback.ICommonPbDataCallback
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.logic.NewHomeSchoolService
import com.tencent.wework.foundation.model.pb.NewHomeSchoolCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.GetWxRoomInviteInfoCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColleagueTrendAdapter
import unnamed.ConfigManager
import unnamed.ConversationProvider
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerRoomUtils
import unnamed.CustomerServiceProvider
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.GroupToolAdapter
import unnamed.InviteState
import unnamed.ListItem
import unnamed.ListItemAnimator
import unnamed.Logger
import unnamed.MessageManager
import unnamed.OpenApiManager
import unnamed.R
import unnamed.StringUtil
import unnamed.ToastUtil
import unnamed.UserPreferenceUtil
import unnamed.ViewUtil

/**
 * Implements TopBarView.OnButtonClickListener so that top bar taps arrive in
 * onTopBarViewButtonClicked. That method keys on the same button ids 1 and 8 that initTopBar sets
 * up.
 */
class GroupManagementMainFragment : SuperFragment(), TopBarView.OnButtonClickListener {

    companion object {
        /**
         * Used as the log tag for every Logger call in this fragment.
         */
        const val TAG = "GroupManagementMainFragment"
    }

    /**
     * Created in initToolList. Because it is lateinit, reading it before initToolList has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var toolsAdapter: GroupToolAdapter
    /**
     * Each setupStateList call replaces this adapter. loadGroupStates binds into it, so an event
     * that reaches loadGroupStates before the first setupStateList call would find it
     * uninitialized.
     */
    private lateinit var groupStateAdapter: ColleagueTrendAdapter
    /**
     * Stays null until setGroupCount copies the helper's current filter into it. While null,
     * refreshRoomCounts asks the service for a default condition. Once set, the field keeps its
     * last copy even after the helper is reset, until the next setGroupCount call.
     */
    private var filterCondition: WwCrmRoom.CRMRoomFilterCondition? = null
    /**
     * Raised by the expansion click and by the banner callbacks. onResume consumes it by clearing
     * it and then refreshing corp info followed by the header.
     */
    private var needRefreshCorp = false

    /**
     * The same array is passed to register in initData and to unregister in onDestroy, so the
     * subscription and the unsubscription cover the same topics.
     */
    private val topics = arrayOf("enterprise_customer_update")

    // 检测邀请返回的标志
    private var inviteEnabled: Boolean = true

    /**
     * Builds the tool grid through initToolList, which reads mRootView, so the root view must
     * already be inflated when this runs.
     */
    override fun initData(context: Context?, argument: AttributeSet?) {
        // Resets the process-wide helper filter before anything else runs. Without this, a
        // condition left over from an earlier screen would carry into the counts this fragment
        // requests.
        CrmRoomServiceHelper.setFilterCondition(CrmRoomServiceHelper.makeDefaultFilterCondition())
        super.initData(context, argument)
        initToolList()

        // Edu-train, education and gov corps all go to initEmptyState. Corps in any other industry
        // skip it.
        if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry() ||
            EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
            // 教育行业
            initEmptyState()
        } else if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()) {
            // 政务行业
            initEmptyState()
        }

        // The spread operator passes each topic as a separate vararg. If this registration
        // outlived the fragment, onTPFEvent could still be called after destruction, which is why
        // onDestroy unregisters.
        WwUtil.getEventCenter().register(this, *topics)
    }

    /**
     * Inflates with a null parent and stores the result in mRootView. Every findViewById in this
     * fragment reads from that view.
     */
    override fun initLayout(inflater: LayoutInflater): View? {
        mRootView = inflater.inflate(R.layout.fragment_group_management_main, null) as ViewGroup
        return mRootView
    }

    /**
     * Sets up the top bar with button 1 as the back icon, 2 as the title text and 8 as the more
     * icon. Each call looks up the same TopBarView again.
     */
    fun initTopBar() {
        // 设置Top Bar
        mRootView.findViewById<TopBarView>(R.id.top_bar)
            .setButton(1, R.drawable.icon_back, 0)
        mRootView.findViewById<TopBarView>(R.id.top_bar)
            .setButton(2, 0, BaseStringUtil.getString(R.string.group_management_title))
        mRootView.findViewById<TopBarView>(R.id.top_bar)
            .setButton(8, R.drawable.icon_more, 0)
        mRootView.findViewById<TopBarView>(R.id.top_bar)
            .setOnButtonClickedListener(this)

        // Adjusts left button 4 only when the top bar is not simplified: it gets a 4dp left margin
        // and an extra drawable.
        if (!CustomerRoomUtils.isTopBarSimplified()) {
            // 重新设置左侧按钮
            try {
                // Casting to LinearLayout.LayoutParams throws if the button's parent uses another
                // layout type. The catch logs the error, and the extra drawable below is still set
                // because it sits outside the try.
                val btnLeft: TextView = getTopBar().getButton(4)
                val params: LinearLayout.LayoutParams = btnLeft.layoutParams as LinearLayout.LayoutParams
                // Changes the existing params object in place instead of reassigning it. The new
                // margin shows up whenever the button is next laid out.
                params.leftMargin = WwUtil.dip2px(4.0f)
            } catch (err: Throwable) {
                Logger.error(TAG, "initTopBar", err.message)
            }
            mRootView.findViewById<TopBarView>(R.id.top_bar)
                .setButtonExtraDrawable(4, R.drawable.icon_top_bar_extra, false)
        }
    }

    /**
     * Order matters here. The top bar is set first, then loadUpgradeConfig picks which
     * create-group layout is visible, then click handlers are wired, and finally the counts and
     * header are loaded.
     */
    override fun initView() {
        super.initView()
        initTopBar()
        loadUpgradeConfig()
        mRootView.findViewById<RelativeLayout>(R.id.group_list_layout)
            .setOnClickListener { openGroupList() }
        Logger.d(
            TAG, "isCustomerServiceStaff",
            CustomerServiceToolService.getService().isCustomerServiceStaff(),
            EnterpriseMgrProvider.get().isCloudServiceOpenOutContact()
        )
        // The customer filter row is visible only when the user is customer-service staff and the
        // corp allows outside friends. In every other case it is GONE.
        if (CustomerServiceToolService.getService()
                .isCustomerServiceStaff() && EnterpriseMgrProvider.get().isCorpAllowOutFriend()
        ) {
            mRootView.findViewById<RelativeLayout>(R.id.customer_filter_layout).visibility =
                View.VISIBLE
        } else {
            mRootView.findViewById<RelativeLayout>(R.id.customer_filter_layout).visibility =
                View.GONE
        }

        // When the filter row is hidden, the group list row takes over the filter row's top
        // margin, so the first visible row keeps the same spacing. For example, a filter row with
        // topMargin 12px gives the group list row topMargin 12px. When the filter row is visible,
        // tempView becomes null and nothing changes.
        var tempView: View? = mRootView.findViewById<RelativeLayout>(R.id.group_list_layout)
        val tip = (mRootView.findViewById<RelativeLayout>(R.id.customer_filter_layout) as RelativeLayout)
        if (tip.visibility == View.VISIBLE) {
            tempView = null
        }

        tempView?.apply {
            val addGrpLp: ViewGroup.MarginLayoutParams =
                layoutParams as ViewGroup.MarginLayoutParams
            val tipLp: ViewGroup.MarginLayoutParams = tip.layoutParams as ViewGroup.MarginLayoutParams
            addGrpLp.topMargin = tipLp.topMargin
            // Assigning layoutParams back makes the view re-layout with the copied margin.
            layoutParams = addGrpLp
        }

        (mRootView.findViewById<ConfigurableTextView>(R.id.top_desc) as ConfigurableTextView).text =
            BaseStringUtil.getString(R.string.top_desc_staff)
        (mRootView.findViewById<ConfigurableTextView>(R.id.top_sub_desc) as ConfigurableTextView).text =
            BaseStringUtil.getString(R.string.top_desc_staff)

        // Opens the expansion web page and marks corp info as stale, so the next onResume
        // refreshes it. The click report is sent only for enterprise admins.
        mRootView.findViewById<LinearLayout>(R.id.group_expansion_layout)
            .setOnClickListener {
                JsWebLauncher.launch(
                    getActivity(),
                    "",
                    "https://admin.example/console/customer/expansion/groupchat"
                )

                needRefreshCorp = true
                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                    SS.reportImmediately(79503294, "group_expansion_click", 1)
                }
            }

        // Passing true means both the local cached total and the fetched total write the group
        // count label, and the member count row is evaluated.
        refreshRoomCounts(true)

        // Sets the description text and the banner from the roles known at this point.
        // refreshRoomCounts calls this again after a successful fetch.
        refreshHeader()
    }

    /**
     * Unsubscribes the same topics that initData registered, after super.onDestroy has run.
     */
    override fun onDestroy() {
        super.onDestroy()

        WwUtil.getEventCenter().unregister(this, *topics)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared filter once the view is gone, so the next screen that reads
        // CrmRoomServiceHelper starts from the default condition.
        CrmRoomServiceHelper.setFilterCondition(CrmRoomServiceHelper.makeDefaultFilterCondition())
    }

    /**
     * Refreshes only when the fragment becomes visible again. Passing false leaves the group count
     * label alone, and the state list is rebuilt with a new adapter.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshRoomCounts(false)
            setupStateList()
        }
    }

    /**
     * Runs on every resume. It resets the filter, updates the banner, refreshes counts and the
     * state list, and conditionally refreshes corp info.
     */
    override fun onResume() {
        super.onResume()
        // Resets the helper only. The filterCondition field keeps its previous copy, and
        // refreshRoomCounts(false) below still builds its request from that copy because
        // setGroupCount is not called on this path.
        CrmRoomServiceHelper.setFilterCondition(CrmRoomServiceHelper.makeDefaultFilterCondition())
        // 更新数据
        CustomerRoomUtils.updateGroupManagementBanner(
            false, activity as SuperActivity, mRootView.findViewById<LinearLayout>(R.id.tips_bar_layout),
            mRootView.findViewById<ConfigurableTextView>(R.id.tips_bar_text),
            mRootView.findViewById<ImageView>(R.id.tips_bar_icon), true
        ) {
            // Only raises the flag. The corp refresh itself happens in the needRefreshCorp block
            // of onResume, either on this pass or a later one depending on when the banner invokes
            // this callback.
            needRefreshCorp = true
        }

        // Uses false, so the group count label and the member count row are left as they are. Only
        // the fetch runs, followed by a header refresh.
        refreshRoomCounts(false)
        setupStateList()

        // The flag is cleared before the asynchronous refresh starts, so another resume during the
        // request does not start a second one.
        if (needRefreshCorp) {
            needRefreshCorp = false
            // The callback ignores errorCode. The profile's corp info and the header are refreshed
            // whether or not the request succeeded.
            ConfigManager.get().getSaasProfileSetting()
                .refreshCorpInfo(object : com.tencent.wework.foundation.callback.ICommonResultDataCallback {
                    override fun onResult(errorCode: Int, data: ByteArray?) {
                        Application.getInstance().GetProfileManager()
                            .GetCurrentProfile().refreshCorpInfo()
                        refreshHeader()
                    }
                })
        }
        if (!ConfigManager.get().getConfigOptionBooleanValue("wework_customer_dau_control_logic")) {
            val isXiaolianApp = AppConfig.isXiaolianApp
        }
    }

    /**
     * Reloads the trend list only for the "enterprise_customer_update" topic with msgCode 111. Any
     * other event is handled by super alone.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (StringUtil.isEqual(topic, "enterprise_customer_update") && msgCode == 111) {
            loadGroupStates()
        }
    }

    /**
     * Picks the admin or non-admin section title, then installs a fresh horizontal adapter, layout
     * manager and item animator before loading data into them.
     */
    private fun setupStateList() {
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
            mRootView.findViewById<ConfigurableTextView>(R.id.group_state_title)?.apply {
                text = WwUtil.getString(R.string.group_state_title_admin)
            }
        } else {
            mRootView.findViewById<ConfigurableTextView>(R.id.group_state_title)?.apply {
                text = WwUtil.getString(R.string.group_state_title)
            }
        }
        // A new adapter replaces the previous one, so the list shows nothing until loadGroupStates
        // binds items into it.
        groupStateAdapter = ColleagueTrendAdapter(activity)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mRootView.findViewById<RecyclerView>(R.id.group_state_list).layoutManager =
            linearLayoutManager
        mRootView.findViewById<RecyclerView>(R.id.group_state_list).setItemAnimator(
            ListItemAnimator()
        )
        mRootView.findViewById<RecyclerView>(R.id.group_state_list).adapter = groupStateAdapter

        loadGroupStates()

        mRootView.findViewById<RecyclerView>(R.id.group_state_list)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {})

    }

    /**
     * Loads in two phases. First it binds items parsed from the synchronous local read, then the
     * fetch callback clears the same list, rebinds with the server result and decides whether the
     * section is visible.
     */
    private fun loadGroupStates() {
        val statesList = ArrayList<ColleagueTrendAdapter.ColleagueTrendItem>()
        val resp: WwCrmRoom.ServiceRoomColleagueTrendList =
            WwCrmRoom.ServiceRoomColleagueTrendList.parseFrom(
                CrmRoomService.getService().GetBusinessMainPageCRMRoom()
            )
        if (resp?.items?.isEmpty() == true) {
        }

        // At most six items are kept in each phase. For example, a response with 9 items shows
        // only the first 6, while one with 4 items shows all 4.
        resp?.items?.let { item ->
            item.take(6).forEach {
                statesList.add(ColleagueTrendAdapter.ColleagueTrendItem(it))
            }
        }
        // toList gives the adapter its own snapshot, because the callback below clears and refills
        // statesList.
        groupStateAdapter.bindData(statesList.toList())
        groupStateAdapter.notifyDataSetChanged()

        CrmRoomService.getService().FetchBusinessMainPageCRMRoom(object : ICommonResultDataCallback {
            override fun onResult(errorCode: Int, data: ByteArray?) {
                // The payload is parsed whenever data is non-null, without checking errorCode.
                // Null data leaves rsp null, which empties the list and hides the section.
                val rsp = if (data != null) WwCrmRoom.ServiceRoomColleagueTrendList.parseFrom(data) else null
                statesList.clear()
                Logger.info(TAG, "FetchBusinessMainPageCRMRoom", errorCode, rsp?.items?.size ?: 0)

                rsp?.items?.let { item ->
                    item.take(6).forEach {
                        statesList.add(ColleagueTrendAdapter.ColleagueTrendItem(it))
                    }
                }

                // Only the fetched result controls whether group_state_layout is visible. The
                // local read above never changes its visibility.
                if (statesList.isEmpty()) {
                    Logger.info(TAG, "Group state list is empty")
                    mRootView.findViewById<RelativeLayout>(R.id.group_state_layout)?.visibility = View.GONE
                } else {
                    mRootView.findViewById<RelativeLayout>(R.id.group_state_layout)?.visibility = View.VISIBLE
                }

                groupStateAdapter.bindData(statesList.toList())
                groupStateAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Always shows the normal container and hides the card container. It then picks the
     * description text by role and refreshes the tips banner.
     */
    private fun refreshHeader() {
        mRootView.findViewById<LinearLayout>(R.id.normal_container).visibility = View.VISIBLE
        mRootView.findViewById<RelativeLayout>(R.id.card_container).visibility = View.GONE

        // Admins and customer managers get the admin description. Everyone else gets the staff
        // description.
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin || EnterpriseCustomerManageEngine.isCustomerManager()) {
            (mRootView.findViewById<ConfigurableTextView>(R.id.top_normal_desc) as ConfigurableTextView).apply {
                text = BaseStringUtil.getString(R.string.top_desc_admin)
            }
        } else {
            (mRootView.findViewById<ConfigurableTextView>(R.id.top_normal_desc) as ConfigurableTextView).apply {
                text = BaseStringUtil.getString(R.string.top_desc_staff)
            }
        }

        // The banner is updated only when the host activity is a SuperActivity. Its callback marks
        // corp info as stale for the next onResume.
        activity?.let { activity ->
            if (activity is com.tencent.wework.common.controller.SuperActivity) {
                CustomerRoomUtils.updateGroupManagementBanner(
                    false,
                    activity,
                    mRootView.findViewById<LinearLayout>(R.id.tips_bar_layout),
                    mRootView.findViewById<ConfigurableTextView>(R.id.tips_bar_text),
                    mRootView.findViewById<ImageView>(R.id.tips_bar_icon),
                    true,
                    Runnable {
                        needRefreshCorp = true
                    }
                )
            }
        }
    }

    /**
     * With needSetGroupCount true, the label is written twice: once from the local total and once
     * from the fetched statistic, and the later write wins. With false, only the fetch runs and
     * the header is refreshed.
     */
    private fun refreshRoomCounts(needSetGroupCount: Boolean) {
        if (needSetGroupCount) {
            CrmRoomService.getService()
                .GetCRMRoomTotalCount { errorCode, groupCount, dataCount, shareData ->
                    Logger.info(TAG, "GetCRMRoomTotalCount", errorCode, groupCount, shareData)
                    // Writes the label only on success. For example, errorCode 0 with groupCount
                    // 15 sets "15", and any nonzero code leaves the label unchanged.
                    if (errorCode == 0) {
                        setGroupCount("$groupCount")
                    }
                }
        }

        // 刷新SAAS企业信息
        ConfigManager.get().getSaasProfileSetting()
            .refreshCorpInfo { _, _ -> }

        // Holds the serialized count request built from either the default condition or the last
        // copied filter.
        var body: ByteArray? = null

        // A null filter field means setGroupCount has not run yet, so the service supplies its
        // default condition. Otherwise the nano message is serialized with MessageNano.toByteArray
        // and converted into a count request.
        if (filterCondition == null) {
            body = CrmRoomService.getService().ConvertConditionToFetchCountReq(
                CrmRoomService.getService().makeDefaultCRMRoomFilterCondition()
            )
        } else {
            val conditionBody = MessageNano.toByteArray(
                filterCondition!!
            )
            body = CrmRoomService.getService().ConvertConditionToFetchCountReq(conditionBody)
        }

        // Failed calls and calls with null data change nothing, not even the header. Only
        // errorCode 0 with data reaches the parsing below.
        CrmRoomService.getService().FetchCRMRoomTotalCount(
            body,
            object : ICommonResultDataCallback {
                override fun onResult(errorCode: Int, data: ByteArray?) {
                    Logger.info(TAG, "FetchCRMRoomTotalCount", errorCode, data)
                    if (errorCode == 0 && data != null) {
                        val rsp = WwCrmRoom.GetServiceRoomDataCountStatisticRsp.parseFrom(data)
                        run {
                            rsp?.apply {
                                Logger.info(TAG, "GetServiceRoomDataCountStatisticRsp count  ",
                                    count.toString()
                                )
                                // Overwrites the local count written earlier. setGroupCount also
                                // copies the helper filter into filterCondition, so the type check
                                // below sees that fresh copy.
                                if (needSetGroupCount) {
                                    setGroupCount("$count")
                                }
                            }
                        }
                        // The member total appears only when there are private users, the user is
                        // an admin, and the filter type is 2. For example, with 120 users, an
                        // admin and type 2 the row shows the formatted count, but type 1 or a
                        // non-admin user hides it.
                        if (needSetGroupCount) {
                            val privacyUserCount =
                                CrmRoomService.getService().GetCRMRoomCorpTotalMemberCount()
                            if (privacyUserCount > 0 && EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                                && filterCondition != null && filterCondition!!.type == 2
                            ) {
                                mRootView.findViewById<ConfigurableTextView>(R.id.member_all_count).apply {
                                    visibility = View.VISIBLE
                                    text = BaseStringUtil.getString(R.string.member_all_count_format, privacyUserCount)
                                }
                            } else {
                                mRootView.findViewById<ConfigurableTextView>(R.id.member_all_count).apply {
                                    visibility = View.GONE
                                }
                            }
                        }

                        // Rebuilds the header after each successful fetch, whatever the value of
                        // needSetGroupCount.
                        refreshHeader()
                    }
                }
            })

    }

    /**
     * Builds tool items in display order with a position that starts at 1 and grows by one per
     * added item, so positions stay consecutive even when some tools are skipped. For example, if
     * the join-room entry is not added, the welcome message gets position 1 and quick reply gets 2
     * or 3, depending on whether mass send is added.
     */
    private fun initToolList() {
        toolsAdapter = GroupToolAdapter(context)
        mRootView.findViewById<RecyclerView>(R.id.group_manage_tool_list).layoutManager =
            GridLayoutManager(activity, 2)
        mRootView.findViewById<RecyclerView>(R.id.group_manage_tool_list).adapter = toolsAdapter

        val actionList = ArrayList<ListItem<*>>()
        // The divider starts out invisible and is shown again only when the grid ends up with
        // exactly one tool.
        mRootView.findViewById<View>(R.id.only_one_divider).visibility = View.INVISIBLE

        var position = 1

        // The join-room entry depends on the group upgrade switch. Gov corps get a different label
        // string.
        if (isGroupUpgradeEnabled()) {
            val resId = if (isGovCorp()) {
                R.string.join_room_gov
            } else {
                R.string.join_room
            }

            val item = GroupToolAdapter.ToolItem(
                R.drawable.icon_join_room,
                WwUtil.getString(resId),
                Runnable {
                    openJoinRoom()

                }, position
            )
            actionList.add(item)
            ++position
        }

        // isWelcomeMsgAvailable returns true, so this entry is always added.
        if (isWelcomeMsgAvailable()) {
            val item = GroupToolAdapter.ToolItem(
                R.drawable.icon_welcome_msg,
                WwUtil.getString(R.string.welcome_msg),
                Runnable { openWelcomeMessage() }, position
            )
            actionList.add(item)
            ++position
        }

        // 群发
        if (isMassSendAvailable()) {
            // Mass send is added only when OpenApiManager reports app 10167 as unavailable.
            if (!OpenApiManager.get().isAppAvailable(10167)) {
                val item = GroupToolAdapter.ToolItem(
                    R.drawable.icon_mass_send,
                    BaseStringUtil.getString(R.string.mass_send),
                    Runnable { openMassSend() }, position
                )
                actionList.add(item)
                ++position
            }
        }

        // Quick reply and chat tools are added without any condition.
        var item = GroupToolAdapter.ToolItem(
            R.drawable.icon_quick_reply,
            WwUtil.getString(R.string.quick_reply),
            Runnable { openQuickReply() }, position
        )
        actionList.add(item)
        position++

        actionList.add(
            GroupToolAdapter.ToolItem(
                R.drawable.icon_chat_tools,
                WwUtil.getString(R.string.chat_tools),
                Runnable {
                    SS.report(79505906, "click_group_chattools", 1)
                    CustomerServiceCustomerContactNewFragment.openChatToolsSetting(activity)
                }, position
            )
        )
        position++

        // 自动回复设置
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin || CustomerServiceToolService.getService()!!.DefaultOwnerAdminGroup() != null) {
            // Auto reply is offered to enterprise admins, or to anyone for whom
            // DefaultOwnerAdminGroup returns non-null. The !! throws if getService returns null.
            val item = GroupToolAdapter.ToolItem(
                R.drawable.icon_auto_reply,
                WwUtil.getString(R.string.auto_reply),
                Runnable {
                    SS.report(79505906, "Auto_Reply_client_entrance", 1)

                    MessageManager.get().startGroupRobotAssistantSettingTipsActivity(context)
                }, position
            )
            actionList.add(item)
            position++
        }

        // Group transfer is offered to enterprise admins, and to customer managers who do not have
        // restriction 524288.
        val account = MK.service(IAccount::class.java) as IAccount
        if (account.isCurrentUserEnterpriseAdmin || (EnterpriseCustomerManageEngine.isCustomerManager() && !EnterpriseCustomerManageEngine.hasRestriction(524288))) {
            val item = GroupToolAdapter.ToolItem(
                R.drawable.icon_group_transfer,
                BaseStringUtil.getString(R.string.group_transfer),
                Runnable { openMenuGuide() },
                position
            )
            actionList.add(item)
            ++position
        }

        // 群反垃圾
        actionList.add(
            GroupToolAdapter.ToolItem(
                R.drawable.icon_anti_spam,
                WwUtil.getString(R.string.anti_spam),
                Runnable {
                    // Anti-spam is always added. Its click handler uses activity!!, which throws
                    // if the fragment is detached when tapped.
                    SS.reportCount(SS.EmCountReportItem.ANTI_SPAM_MAIN_ENTRANCE, 1)
                    AntiSpamEntryActivity.launch(
                        activity!!,
                        AntiSpamEntryActivity.AntiSpamEntryLaunchType.TYPE_MAIN_ENTRY,
                        0
                    )
                },
                position
            )
        )
        ++position

        // Deduplication is always added. openDeduplication decides which screen to open based on
        // role.
        item = GroupToolAdapter.ToolItem(
            R.drawable.icon_deduplication,
            WwUtil.getString(R.string.deduplication),
            Runnable { openDeduplication() },
            position
        )
        actionList.add(item)

        ++position

        // Uses the same condition as the auto reply entry, so the two entries appear or disappear
        // together.
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin || CustomerServiceToolService.getService()!!.DefaultOwnerAdminGroup() != null) {
            val item = GroupToolAdapter.ToolItem(
                R.drawable.icon_sensitive_words,
                WwUtil.getString(R.string.sensitive_words),
                Runnable {
                    SS.report(79505906, "click_group_mingan", 1)
                    SS.report(79505376, "wecrm_finance_corps_MsgKeyClickMobileGrp", 1)
                    startActivity(MessageManager.get().obtainIntent_SensitiveWordsConfigGuideActivity(context))
                }, position
            )
            actionList.add(item)
            ++position
        }

        // The room template entry is added unless CustomerServiceProvider disables it.
        if (!CustomerServiceProvider.get().disableRoomTemplate()) {
            val item = GroupToolAdapter.ToolItem(
                R.drawable.icon_room_template,
                WwUtil.getString(R.string.room_template),
                Runnable { RoomTemplateLauncher.launchRoomTemplateEntry(activity!!) },
                position
            )
            actionList.add(item)
            ++position
        }

        // Statistics is always the last tool, which is why no position increment follows it.
        actionList.add(
            GroupToolAdapter.ToolItem(
                R.drawable.icon_statistic,
                WwUtil.getString(R.string.statistic),
                Runnable { openStatistic() }, position
            )
        )

        // 只有一个工具时显示分割线
        if (actionList.size == 1) {
            // With a single tool, the divider is shown and the grid's top margin drops to 0.
            mRootView.findViewById<View>(R.id.only_one_divider).visibility = View.VISIBLE
            ViewUtil.setMarginTop(mRootView.findViewById<RecyclerView>(R.id.group_manage_tool_list), 0)
        }

        // Binds the whole list at once. notifyDataSetChanged then redraws every cell.
        toolsAdapter.bindData(actionList)
        toolsAdapter.notifyDataSetChanged()
    }

    private fun isGovCorp(): Boolean {
        val enterpriseMgr: IEnterpriseMgr =
            EnterpriseMgrProvider.get()
        return enterpriseMgr.isCurrentCorpGovIndustry()
    }

    /**
     * Delegates to CustomerRoomUtils, so the join-room entry follows the same switch used
     * elsewhere.
     */
    private fun isGroupUpgradeEnabled(): Boolean {
        return CustomerRoomUtils.isGroupUpgradeEnabled()
    }

    /**
     * Always returns true, so the welcome message tool is always present.
     */
    private fun isWelcomeMsgAvailable(): Boolean {
        return true
    }

    /**
     * Always returns true, so only the app 10167 check decides whether mass send appears.
     */
    private fun isMassSendAvailable(): Boolean {
        return true
    }

    /**
     * Reached only from checkRoomMigration when migration is still allowed. Gov corps send an
     * extra report before the shared one, then the group picker opens with an empty string
     * argument.
     */
    private fun openWechatGroupChat() {
        if (isGovCorp()) {
            SS.report(79505673, "transfer_ww_app_upgrade_click_gov", 1)
        }
        SS.report(79505673, "click_class_app_select_wechat_group", 1)
        BaseDialogUtil.startSelectWechatGroup(context, "")
    }

    /**
     *  设置群数量
     *  @param count 群数量
     */
    private fun setGroupCount(count: String) {
        // Writes the label first, then copies the helper filter. This is the only place
        // filterCondition is assigned.
        mRootView.findViewById<ConfigurableTextView>(R.id.group_count).text = count.toString()
        filterCondition = CrmRoomServiceHelper.filterCondition
        // The filter title is updated only for a non-null filter, so a null helper condition
        // leaves the previous title text in place.
        if (filterCondition != null) {
            val filterText = mRootView.findViewById<ConfigurableTextView>(R.id.group_filter_text)
            filterText?.text = CrmRoomServiceHelper.getTitleForType(filterCondition!!.type)
        }
    }

    /**
     * Does nothing when the fragment is detached. The report is sent only when the list actually
     * opens.
     */
    private fun openGroupList() {
        val activity = activity
        if (activity != null) {
            SS.reportImmediately(79503205, "customer_group_app_list", 1)
            EnterpriseAllCustomGrpConvListFragment.start(activity)
        }
    }

    /**
     * Starts the transfer guide through startActivitySafely. Everyone sends the first report, and
     * only admins also send the second one.
     */
    private fun openMenuGuide() {
        val intent = CustomerMenuGuideActivity.createStartIntent(activity)
        WwUtil.startActivitySafely(activity, intent)
        SS.report(79505857, "on_duty_transfer_group_door_all", 1)
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
            SS.report(79505857, "on_job_transfer_door_admin", 1)
        }
    }

    // 跳转到加群二维码介绍页
    private fun openJoinRoom() {
        // Gov corps send one extra report before the QR intro screen opens.
        SS.report(79505658, "join_room", 1)
        if (EnterpriseMgrProvider.get().isCurrentCorpGovIndustry()) {
            SS.report(79505943, "gov_invite_group_click", 1)
        }
        GroupQrCodeIntroActivity.start(activity)
    }

    // 群发
    private fun openMassSend() {
        // Customer managers and admins get the group-send guide. Everyone else goes straight to
        // the personal send screen with a default param.
        if (EnterpriseCustomerManageEngine.isCustomerManager() || EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
            SS.report(79503294, "group_mass_send_manager", 1)
            WwUtil.startActivitySafely(activity, Intent(activity, GroupManagementGroupSendGuideActivity::class.java))
        } else {
            SS.report(79503294, "group_mass_send_server", 1)
            GroupManagementPersonalGroupSendMsgActivity.launch(
                activity,
                CustomerServiceCreateGroupSendMsgActivity_Param()
            )
        }
    }

    // 数据统计
    private fun openStatistic() {
        // The statistic report is always sent, but the screen opens only while the
        // "open_custom_group_statistic_liteapp" option is false. When that option is true, this
        // method does nothing more.
        SS.reportCount(SS.EmCountReportItem.CUSTOMER_GROUP_STATISTIC, 1)

        if (!ConfigManager.get().getConfigOptionBooleanValue("open_custom_group_statistic_liteapp")) {
            GroupManagementStatisticActivity.start(activity!!)
        }
    }

    // 自定义入群欢迎语
    private fun openWelcomeMessage() {
        // Admins and customer managers open the corp summary. Both remaining branches, whether or
        // not GetMyCustomerStat returns 2, open the personal set screen with Param(false, 3).
        SS.tracker.track("group_wlcm_msg_entrance_click")
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin || EnterpriseCustomerManageEngine.isCustomerManager()) {
            val context = context
            // A null context means the corp screen is not opened, although the first tracking
            // event has already been recorded.
            if (context != null) {
                SS.tracker.track("group_wlcm_msg_corp_entrance_click")
                WwUtil.startActivitySafely(context,
                    Intent(context, GroupWelcomeMsgSummaryActivity::class.java)
                )
            }
        } else if (CustomerServiceToolService.getService().GetMyCustomerStat() == 2) {
            //显示个人入群欢迎语
            SS.tracker.track("group_wlcm_msg_per_entrance_click")
            val param =
                EnterpriseGrpWelcomeMessageSetActivity.Param(false, 3)
            EnterpriseGrpWelcomeMessageSetActivity.startActivity(context, param)
        } else {
            SS.tracker.track("group_wlcm_msg_per_entrance_click")
            val param =
                EnterpriseGrpWelcomeMessageSetActivity.Param(false, 3)
            EnterpriseGrpWelcomeMessageSetActivity.startActivity(context, param)
        }
    }

    // 群去重
    private fun openDeduplication() {
        // Routes by role. Managers and admins get the full deduplication screen, users with
        // customer stat 2 get the staff screen, and everyone else gets an empty-guide page
        // explaining they lack access.
        SS.report(79503294, "qcyqc_entrance", 1)
        if (EnterpriseCustomerManageEngine.isCustomerManager() || EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
            WwUtil.startActivitySafely(
                activity,
                Intent(activity, GroupMemberDeduplicationActivity::class.java)
            )
        } else if (CustomerServiceToolService.getService().GetMyCustomerStat() == 2) {
            WwUtil.startActivitySafely(
                activity,
                Intent(activity, GroupMemberDeduplicationStaffActivity::class.java)
            )
        } else {
            // The empty-guide page uses fixed text and icon. Only the bottom tip varies, with
            // admins according to AccountProvider getting the admin wording.
            val param = GroupDeduplicationEmptyGuildActivity.Param().apply {
                pageTitle = BaseStringUtil.getString(R.string.deduplication_personal)
                emptyIconResId = R.drawable.icon_deduplication_empty
                emptyDesc = BaseStringUtil.getString(R.string.deduplication_no_auth_empty_desc)
                emptyBottomTips = if (AccountProvider.get().isCurrentUserEnterpriseAdmin) {
                    BaseStringUtil.getString(R.string.deduplication_no_auth_empty_bottom_tips_admin)
                } else {
                    WwUtil.getString(R.string.deduplication_no_auth_empty_bottom_tips)
                }
            }
            activity?.let {
                startActivity(GroupDeduplicationEmptyGuildActivity.createIntent(it, param, null))
            }
        }
    }

    // 快捷回复
    private fun openQuickReply() {
        // Both paths use activity!!, so calling this while the fragment is detached throws.
        SS.report(79505848, "click_workbench_reply", 1)
        val enterpriseMgr: IEnterpriseMgr =
            EnterpriseMgrProvider.get()
        if (enterpriseMgr.isCurrentEnterpriseAdmin || EnterpriseCustomerManageEngine.isCustomerManager()) {
            val intent = ManagerQuickReplyEntryActivity.obtainIntent(activity!!)
            // Both intents carry the same "from_managment_main" extra set to true, with the key
            // spelled as it is here.
            intent.putExtra("from_managment_main", true)
            WwUtil.startActivitySafely(activity, intent)
        } else {
            val intent = PersonQuickReplyActivity.createIntent(
                activity!!,
                QuickReplyActivity.QuickReplyParams(false)
            )
            intent.putExtra("from_managment_main", true)
            WwUtil.startActivitySafely(activity, intent)
        }
    }

    private fun initEmptyState() {
    }

    /**
     * Corps that are neither gov nor edu-train get the plain entry and return early. The others
     * first show the cached choice for the current vid, then apply the server value. For example,
     * a cached false followed by a server true saves true and switches to the upgrade layout,
     * while matching values change nothing.
     */
    private fun loadUpgradeConfig() {
        if (!EnterpriseMgrProvider.get().isCurrentCorpGovIndustry() &&
            !EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {
            showCreateGroupEntry(false)
            return
        }
        val showUpgrade = UserPreferenceUtil.getShowSchoolClassroom(AccountProvider.get().currentVid)
        showCreateGroupEntry(showUpgrade)
        NewHomeSchoolService.getService().GetVidWxRoomConfig(false, object : ICommonPbDataCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
                // Parse failures, including those from null data, are caught and logged, which
                // leaves the cached choice on screen.
                try {
                    val bShowSchoolClassroom =
                        NewHomeSchoolCgi.GetVidWxRoomConfigRsp.parseFrom(data).bShowSchoolClassroom
                    if (bShowSchoolClassroom != showUpgrade) {
                        Logger.info(TAG, "need show upgradeWxRoom entrance change:$bShowSchoolClassroom")
                        UserPreferenceUtil.setShowSchoolClassroom(
                            AccountProvider.get().currentVid,
                            bShowSchoolClassroom
                        )
                        showCreateGroupEntry(bShowSchoolClassroom)
                    }
                } catch (err: Throwable) {
                    Logger.error(TAG, "GetVidWxRoomConfig err", err.message)
                }
            }
        })
    }

    // 显示拉群入口，showUpgrade 为 true 时同时显示升级入口
    private fun showCreateGroupEntry(showUpgrade: Boolean) {
        // Exactly one of the two create-group layouts is visible after each call. In both layouts
        // the create button calls startWxInvite, and only the upgrade layout also has an upgrade
        // button that calls checkRoomMigration.
        if (showUpgrade) {
            if (isGovCorp()) {
                SS.report(79505673, "gov_civil_group_app_view", 1)
            } else if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry()) {
                SS.report(79506063, "transfer_ww_app_upgrade_show_as", 1)
            }
            mRootView.findViewById<RelativeLayout>(R.id.create_group_wrap).visibility = View.GONE
            mRootView.findViewById<LinearLayout>(R.id.create_group_wrap_with_upgrade).visibility = View.VISIBLE
            mRootView.findViewById<ConfigurableTextView>(R.id.create_group_inupgrade).text =
                BaseStringUtil.getString(R.string.create_group)
            mRootView.findViewById<LinearLayout>(R.id.create_group_inupgrade_layout)
                .setOnClickListener { startWxInvite() }
            mRootView.findViewById<ConfigurableTextView>(R.id.upgrade_group).text =
                BaseStringUtil.getString(R.string.upgrade_group)
            mRootView.findViewById<LinearLayout>(R.id.upgrade_group_layout)
                .setOnClickListener { checkRoomMigration() }
        } else {
            mRootView.findViewById<RelativeLayout>(R.id.create_group_wrap).visibility = View.VISIBLE
            mRootView.findViewById<LinearLayout>(R.id.create_group_wrap_with_upgrade).visibility = View.GONE
            mRootView.findViewById<ConfigurableTextView>(R.id.create_group).text =
                BaseStringUtil.getString(R.string.create_group)
            mRootView.findViewById<ConfigurableTextView>(R.id.create_group)
                .setOnClickListener { startWxInvite() }
        }
    }

    /**
     * 执行检查可迁移的权益
     */
    private fun checkRoomMigration() {
        // Asks the server whether this corp may still migrate rooms. Success within quota opens
        // the group picker, and every other outcome shows a dialog or a toast.
        NewHomeSchoolService.getService().CheckRoomMigrationInfo(
            NewHomeSchoolCgi.CheckRoomMigrationReq(),
            object : NewHomeSchoolService.CheckRoomMigrationRspCallback {
                override fun onResult(
                    errorCode: Int,
                    errorMsg: String?,
                    rspMsg: NewHomeSchoolCgi.CheckRoomMigrationRsp?
                ) {
                    Logger.info(TAG, "CheckRoomMigrationInfo()-->onResult:", errorCode, errorMsg, rspMsg)

                    // Holds the action for a confirmed dialog. Admins go to the corp auth page,
                    // and other users open the admin picker with 21.
                    val jumpRunnable = Runnable {
                        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                            if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry) {
                                SS.report(79506063, "transfer_ww_app_verify_alert_go", 1)
                            }
                            EnterpriseMgrProvider.get().goCorpAuthH5Page(activity)
                        } else {
                            if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry) {
                                SS.report(79506063, "transfer_ww_app_verify_alert_contact", 1)
                            }
                            FriendsProvider.get().openSelectAdminList(activity as SuperActivity, 21, "")
                        }
                    }

                    // Migration is allowed when noLimit is set or there is quota left. For
                    // example, migratedCount 3 with permittedMigrationCount 5 opens the picker,
                    // while 5 with 5 falls into the limit branch.
                    if (errorCode == 0 && rspMsg != null) {
                        // 请求成功
                        if (rspMsg.noLimit || rspMsg.migratedCount < rspMsg.permittedMigrationCount) {
                            // 没有限制或还有可迁移权益
                            openWechatGroupChat()
                        } else {
                            // 已达到限制
                            if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry &&
                                !rspMsg.corpVerify &&
                                rspMsg.migratedCount >= rspMsg.permittedMigrationCount) {
                                // 教育培训企业未认证
                                var content: String = WwUtil.getString(R.string.contact_admin)
                                // Admins see the go-verify button text and others see
                                // contact-admin, but both run jumpRunnable on the positive button.
                                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                                    content = WwUtil.getString(R.string.go_verify)
                                }
                                // This dialog appears only for edu-train corps that are unverified
                                // and have reached the limit.
                                BaseDialogUtil.showDialog(
                                    activity,
                                    "",
                                    BaseStringUtil.getString(R.string.migration_unverified_tip),
                                    content,
                                    WwUtil.getString(R.string.cancel),
                                    DialogInterface.OnClickListener { _, which ->
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            jumpRunnable.run()
                                        }
                                    }
                                )
                            } else {
                                // In this limit dialog the positive button, labelled i_know, only
                                // reports. The negative button, labelled learn_more, reports and
                                // opens the intro web page.
                                SS.report(79506063, "transfer_ww_above_alert", 1)
                                BaseDialogUtil.showDialog(
                                    activity,
                                    "",
                                    WwUtil.getString(R.string.migration_limit_tip),
                                    WwUtil.getString(R.string.i_know),
                                    WwUtil.getString(R.string.learn_more),
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int) {
                                            when(which) {
                                                DialogInterface.BUTTON_NEGATIVE -> {
                                                    // 了解更多
                                                    SS.report(79506063, "transfer_ww_above_alert_more", 1)
                                                    val url = "https://admin.example/console/eduTrain/move_group_intro?for_native=true&bar_style_type=3&hide_more_btn=true"
                                                    JsWebLauncher.launch(activity, "", url)
                                                }
                                                DialogInterface.BUTTON_POSITIVE -> {
                                                    // 我知道了
                                                    SS.report(79506063, "transfer_ww_above_alert_knew", 1)
                                                }
                                            }
                                        }
                                    })
                            }
                        }
                    } else {
                        // 请求失败
                        when (errorCode) {
                            // Error codes 230, -98009 and -98008 show the server message, or a
                            // fallback text when that message is blank. Only the title differs
                            // between admins and others, and confirming runs jumpRunnable.
                            230, -98009, -98008 -> {
                                var content: String = if (!errorMsg.isNullOrBlank()) {
                                    errorMsg
                                } else {
                                    WwUtil.getString(R.string.migration_disabled_tip)
                                }
                                var title: String = WwUtil.getString(R.string.contact_admin)
                                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                                    content = if (!errorMsg.isNullOrBlank()) {
                                        errorMsg
                                    } else {
                                        WwUtil.getString(R.string.migration_disabled_tip)
                                    }
                                    title = WwUtil.getString(R.string.go_verify)
                                }
                                if (EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry) {
                                    SS.report(79506063, "transfer_ww_app_above_disable", 1)
                                }
                                BaseDialogUtil.showDialog(
                                    activity,
                                    "",
                                    content,
                                    title,
                                    WwUtil.getString(R.string.cancel),
                                    DialogInterface.OnClickListener { _, which ->
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            jumpRunnable.run()
                                        }
                                    }
                                )
                            }
                            else -> {
                                // Any other failure shows the server message in a dialog when
                                // there is one, and otherwise a generic request-failed toast.
                                if (!errorMsg.isNullOrEmpty()) {
                                    BaseDialogUtil.showMessageDialog(activity, "", errorMsg, WwUtil.getString(R.string.i_know), "")
                                } else {
                                    ToastUtil.showText(WwUtil.getString(R.string.request_failed))
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Id 1 closes the screen and id 8 opens the more menu. Other ids are ignored.
     */
    override fun onTopBarViewButtonClicked(v: View?, id: Int) {
        when (id) {
            1 -> finish()

            8 -> {
                SS.report(79505906, "click_group_more", 1)
                if (activity != null) {
                    // Opens the menu only while attached, passing 10088 to the intent builder.
                    startActivity(
                        MessageManager.get().obtainIntent_AppConversationMenuNoEnterAppActivity(
                            activity,
                            10088
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Stops silently when the pre-check fails. Otherwise it marks the invite as in progress and
     * requests invite info. On code 0 it launches the preview with conv and then handles the
     * return; code 221 is ignored; any other code toasts wechatGroupName if non-empty, or a
     * generic failure text otherwise.
     */
    private fun startWxInvite() {
        SS.report(79503205, "customer_group_app_new", 1)

        if (!ConversationProvider.get().checkMemberInviteFromWx_NoCheckWx(
                activity,
                null,
                false
            )
        ) {
            return
        }

        // Set before the request so that handleInviteReturn sees a non-IDLE state after a
        // successful invite.
        InviteState.state = InviteState.INVITING

        ConversationProvider.get().inviteMemberFromWx_NoCheckWx(
            activity as SuperActivity,
            0L,
            false,
            object : GetWxRoomInviteInfoCallback {
                override fun onResult(
                    errorCode: Int,
                    content: String?,
                    title: String?,
                    inviteUrl: String?,
                    shorterInviteUrl: String?,
                    wechatGroupName: String?,
                    conv: Conversation?
                ) {
                    when (errorCode) {
                        0 -> {
                            val params = CreateExternalGroupPreviewActivity_Param()
                            params.contentString = StringUtil.nullToEmpty(content)
                            params.titleString = StringUtil.nullToEmpty(title)
                            params.inviteUrl = StringUtil.nullToEmpty(inviteUrl)
                            CreateExternalGroupPreviewActivity_Param.launch(conv)

                            // 处理邀请返回
                            handleInviteReturn()
                        }
                        221 -> {
                        }
                        else -> {
                            if (!StringUtil.isEmpty(wechatGroupName)) {
                                ToastUtil.showText(wechatGroupName)
                            } else {
                                ToastUtil.showTextRes(R.string.invite_from_wx_failed)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * 处理邀请返回
     */
    private fun handleInviteReturn() {
        // The finally block always puts InviteState back to IDLE and inviteEnabled back to true,
        // even after the early return or an exception.
        try {
            if (!inviteEnabled) return
            // Does nothing when the state is already IDLE. Otherwise it opens the message list for
            // the stored invite conversation if there is one.
            if (InviteState.state != InviteState.IDLE) {
                val sInviteConv = ConversationProvider.get().sInviteConv()
                if (sInviteConv != null) {
                    MessageManager.get().startActivityByConversation_MessageListActivity(
                        activity,
                        ConversationProvider.get().getLocalId(sInviteConv.info), true
                    )
                }
                // FINISH_PAGE closes this screen after the message list has been started.
                if (InviteState.state == InviteState.FINISH_PAGE) {
                    finish()
                }
            }
        } finally {
            InviteState.state = InviteState.IDLE
            inviteEnabled = true
        }
    }
}
