/*
 * Shows an entry screen for inheriting the customers and groups of departed members, with one of
 * two layouts chosen by whether the current user is an enterprise admin or holds the
 * resign-inherit right. initView sets up the top bar and picks the layout. It then binds counts
 * from a cached home-page response at once and requests a fresh one, and each result goes to
 * bindResignCounts for the admin layout or to bindSucceedCountsView for the other. The fresh
 * request is repeated when the member-selection screen returns with request code 100 and whenever
 * the event center posts the home-page topic. mNewDismissCnt carries the last response's
 * newDismissCnt into that selection screen, and the lazily built empty view and dropdown menu are
 * reused across calls.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerGroupManageActivity
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.EnterpriseCustomerManageEngine
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.MessageManager
import unnamed.StatKeys
import unnamed.StringIds
import unnamed.TPFEventListener
import unnamed.ViewIds
import unnamed.ViewUtil
import kotlin.jvm.JvmStatic

/**
 * Implements TopBarView.OnButtonClickListener so that taps on top bar buttons arrive in
 * onTopBarViewButtonClicked, which initTopBarView registers.
 */
class ResignationInheritanceEntranceActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        const val TAG = "ResignationInheritanceEntranceActivity"

        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            // Started for a result, so the caller gets the outcome back under its own requestCode.
            val intent = Intent(context, ResignationInheritanceEntranceActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Stays null until a permitted user first taps the more button; it is built once, and only its
     * items are reset on each later tap.
     */
    private var mDropdownMenu: DropdownMenu? = null
    /**
     * Cached after the first successful lookup so the stub is inflated at most once.
     */
    private var emptyView: View? = null
    /**
     * Overwritten by every bindResignCounts call, and set to 0 when the response is null, so it
     * always reflects the last bound response.
     */
    private var mNewDismissCnt = 0 // 新离职数量
    private val CUSTOMER_LIMIT_COUNT = 3

    /**
     * Finds or inflates the empty layout inside the resign empty container. If the lookup yields
     * null, nothing is cached and the next call tries again.
     */
    fun getEmptyView(): View? {
        if (null == emptyView) {
            val rlyContent = findViewById<RoundedLinearLayout>(ViewIds.resignEmptyContainer)
            emptyView = ViewUtil.findOrInflateWithLayout(rlyContent, ViewIds.emptyViewStub, ViewIds.resignEmptyView, LayoutIds.resign_empty_view)
        }
        return emptyView
    }

    fun doMore(v: View?) {
        // The permission is re-read on every tap, so a change in rights takes effect at the next
        // tap.
        if (isEnterpriseAdminOrHasRight) { // 是管理员，显示菜单
            initDropdownMenu()
            // The non-null assertion relies on initDropdownMenu having just assigned the menu.
            mDropdownMenu!!.show(v)
        } else {
            openNoEnterAppActivity()
        }
    }

    /**
     * 管理员界面
     */
    fun bindAdminViews() {
        val llyAdminRoot = findViewById<View>(ViewIds.detail_manager_cell)
        // Shows the admin cell and hides the member cell, the reverse of bindNonAdminViews; the
        // two must stay in step because both write the shared bottom tips view.
        llyAdminRoot.visibility = View.VISIBLE
        val tvHomeTitle = findViewById<ConfigurableTextView>(ViewIds.customer_and_group_of_mine)
        tvHomeTitle.text = BaseStringUtil.getText(StringIds.admin_customer_and_group_title)
        val llyNonAdminRoot = findViewById<View>(ViewIds.detail_user_cell)
        llyNonAdminRoot.visibility = View.GONE
        val tvBottomTips = findViewById<MessageItemTextView>(ViewIds.desc_content_tv)
        tvBottomTips.text = BaseStringUtil.getText(StringIds.admin_desc_content)
        val tvResign = findViewById<ConfigurableTextView>(ViewIds.resignButton)
        tvResign.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SS.report(79503294, "independent_quit_corp_home_distribution", 1)
                // The callback offers null from getSelectedUsers. Its onSelected returns false for
                // a null or empty selection without starting distribution, and true after handing
                // the users to startCustomerDistribution.
                val intent = ResignationInheritanceSelectResignedMemberFragment.createIntent(this@ResignationInheritanceEntranceActivity, mNewDismissCnt, object : ResignationInheritanceSelectResignedMemberFragment.ResignedMemberCallback() {
                    override fun getSelectedUsers(): MutableList<CustomerCgi.DismissionUser>? {
                        return null
                    }

                    override fun onSelected(activity: Activity, isReceiverReselected: Boolean, selectedUsers: List<CustomerCgi.DismissionUser>?): Boolean {
                        if (WwUtil.isEmpty(selectedUsers)) {
                            return false
                        }
                        startCustomerDistribution(activity, selectedUsers)
                        return true
                    }
                })
                // Request code 100 is the one onActivityResult handles by reloading the home page,
                // so the counts refresh after the selection screen returns.
                WwUtil.startActivityForResult(this@ResignationInheritanceEntranceActivity, 100, intent)
            }
        })
        val lyRecord = findViewById<BaseLinearLayout>(ViewIds.resignRecord)
        lyRecord.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SS.report(79503294, "independent_quit_corp_home_record", 1)
                ResignationInheritanceDistributionRecordFragment.start(this@ResignationInheritanceEntranceActivity)
            }
        })
        val rlyMyCell = findViewById<RoundedLinearLayout>(ViewIds.myCell)
        rlyMyCell.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SS.report(79503294, "independent_quit_corp_home_my_cell", 1)
                // With the admin-or-view right, this fetches fresh counts with groupId 0, unlike
                // loadSucceedHomePage, which uses BrowserUtil.getGroupId(). The fetched counts
                // decide between the no-permission page and the detail page.
                if (EnterpriseCustomerManageEngine.hasAdminOrViewInherits()) {
                    val req = CustomerCgi.SucceedHomePageReq()
                    req.groupId = 0
                    val service = CustomerServiceToolService.getService()
                    service.GetLZJCSucceedHomePageInfo(req, object : CustomerServiceToolService.GetLZJCSucceedHomePageInfoCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, rsp: CustomerCgi.SucceedHomePageRsp?) {
                            val customerCnt: Int
                            val roomCnt: Int
                            // A failed call or a null response counts as zero customers and zero
                            // rooms. It therefore opens the no-permission page with false, the
                            // same as a successful empty result; for example, customerCnt 3 and
                            // roomCnt 0 sum to 3 and open the detail page.
                            if (0 == errorCode && null != rsp) {
                                // 获取成功
                                customerCnt = rsp.customerCnt
                                roomCnt = rsp.roomCnt
                            } else {
                                roomCnt = 0
                                customerCnt = 0
                            }
                            if ((customerCnt + roomCnt) == 0) {
                                ResignationInheritanceSucceedDetailNoPermissionActivity.start(this@ResignationInheritanceEntranceActivity, false)
                            } else {
                                showSucceedDetail(customerCnt, roomCnt)
                            }
                        }
                    })
                } else {//没有特定的权限
                    // Users without the right get the single-argument form of the no-permission
                    // page, not the false variant used for empty data.
                    ResignationInheritanceSucceedDetailNoPermissionActivity.start(this@ResignationInheritanceEntranceActivity)
                }
            }
        })
    }

    /**
     * 根据不同权限初始化不同的界面
     */
    fun initContentByPermission() {
        // Runs once from initView. Later refreshes re-check the permission themselves to decide
        // which binder receives the response.
        if (isEnterpriseAdminOrHasRight) {
            bindAdminViews()
        } else {
            bindNonAdminViews()
        }
    }

    /**
     * 初始化右上角的下拉列表
     */
    fun initDropdownMenu() {
        // The menu and its click listener are created only once, while the item list below is
        // rebuilt on every call.
        if (null == mDropdownMenu) {
            val dropdownWidth = WwUtil.getDimensionPixelSize(DimenIds.dropdown_menu_width)
            mDropdownMenu = DropdownMenu(this, dropdownWidth)
            mDropdownMenu!!.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    Logger.info(TAG, "onItemClick", position, id)
                    // Dispatch uses the item id given in ItemData, not the list position, so
                    // reordering the items keeps each action. Ids other than 1 and 2 are ignored.
                    when (id.toInt()) {
                        1 -> {
                            //客服分组
                            val service = CustomerServiceToolService.getService()
                            val data = service.DefaultOwnerAdminGroup()
                            // Opens group management with the default owner admin group data and
                            // scene 1.
                            val intent = EnterpriseCustomerServerGroupManageActivity.createIntentWithScene(this@ResignationInheritanceEntranceActivity,
                                    EnterpriseCustomerServerGroupManageActivity::class.java,
                                    null, data, null, 1)
                            WwUtil.startActivity(this@ResignationInheritanceEntranceActivity, intent)
                        }
                        2 -> {
                            //去应用
                            openNoEnterAppActivity()
                        }
                        else -> {
                        }
                    }
                }
            })
        }
        val items = ArrayList<DropdownMenu.ItemData>()
        // The ids 1 and 2 given here must match the branches in the click listener above.
        items.add(DropdownMenu.ItemData(DrawableIds.icon_server_group, WwUtil.getString(StringIds.server_group_menu), 1))//客服分组
        items.add(DropdownMenu.ItemData(DrawableIds.icon_open_app, WwUtil.getString(StringIds.open_app_menu), 2))//去应用
        mDropdownMenu!!.setData(items)
    }

    /**
     * 非管理员界面
     */
    fun bindNonAdminViews() {
        val llyAdminRoot = findViewById<View>(ViewIds.detail_manager_cell)
        // Mirrors bindAdminViews: the admin cell is hidden, the member cell is shown, and the
        // member wording goes into the shared bottom tips view.
        llyAdminRoot.visibility = View.GONE
        val llyNonAdminRoot = findViewById<View>(ViewIds.detail_user_cell)
        llyNonAdminRoot.visibility = View.VISIBLE
        val tvBottomTips = findViewById<MessageItemTextView>(ViewIds.desc_content_tv)
        tvBottomTips.text = BaseStringUtil.getText(StringIds.member_desc_content)
        val tvContactService = findViewById<ConfigurableTextView>(ViewIds.no_perm_tips)
        // The contact tip is shown only to users who lack the admin-or-view right.
        if (EnterpriseCustomerManageEngine.hasAdminOrViewInherits()) {
            ViewUtil.setVisibleOrGone(tvContactService, false)
        } else {
            ViewUtil.setVisibleOrGone(tvContactService, true)
            val contactContent = SpannableStringBuilder()
            contactContent.append(WwUtil.getString(StringIds.no_perm_tips))
            tvContactService.text = contactContent
        }
        val tvCustomerCntTitle = findViewById<ConfigurableTextView>(ViewIds.succeedCustomerTitle)
        tvCustomerCntTitle.text = BaseStringUtil.getText(StringIds.succeed_customer_title)
        val tvRoomCntTitle = findViewById<ConfigurableTextView>(ViewIds.succeedGroupTitle)
        tvRoomCntTitle.text = BaseStringUtil.getText(StringIds.succeed_group_title)
        // Binding with null shows zeros and attaches the click listener before any data arrives.
        // initView's cache refresh and network load then overwrite these values.
        bindSucceedCountsView(null)
    }

    /**
     * 判断当前用户是否是企业管理员以及是否有权限
     * @return true:有权限
     */
    val isEnterpriseAdminOrHasRight: Boolean
        get() {
            // Evaluated afresh on every access, with no caching: admin status first, then the
            // resign-inherit right.
            val service: IEnterpriseMgr = IEnterpriseMgr.get()
            return service.isCurrentEnterpriseAdmin() || EnterpriseCustomerManageEngine.hasResignInheritRight()
        }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Sets the content view directly and returns null rather than a view.
        setContentView(LayoutIds.activity_resignation_inheritance_entrance)
        return null
    }

    fun initTopBarView() {
        findViewById<TopBarView>(ViewIds.topBar).setDefaultStyle(StringIds.resign_inheritance_title)
        // Button id 8 is the id that onTopBarViewButtonClicked routes to doMore.
        findViewById<TopBarView>(ViewIds.topBar).setButton(8, DrawableIds.icon_more, 0)
        findViewById<TopBarView>(ViewIds.topBar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        // The order matters: the layout must be chosen before any counts are bound, because both
        // binders write into views that the chosen layout shows. The cache bind gives an immediate
        // display that the network result later replaces.
        initTopBarView()
        initContentByPermission()
        refreshSucceedHomePageFromCache()
        loadSucceedHomePage()
        // Paired with removeObserverSelf in onRelease.
        EnterpriseCustomerManageEngine.getInstance().addObserverSelf()
    }

    /**
     * 从应用菜单没有入驻的菜单
     */
    fun openNoEnterAppActivity() {
        val intent = MessageManager.get().obtainIntent_AppConversationMenuNoEnterAppActivity(this, 10134)
        WwUtil.startActivity(this, intent)
    }

    /**
     * 启动成员分配页
     */
    fun startCustomerDistribution(activity: Activity, selectedUsers: List<CustomerCgi.DismissionUser>?) {
        // Runs from the selection screen's callback. The vid of each selected user goes into the
        // id array, which is empty when the list is null, and contactSize and roomCnt are summed
        // across the users.
        val param = ResignationInheritanceCustomerDistributionActivity.Param()
        param.setSceneType(ResignationInheritanceCustomerDistributionActivity.SenceType.fromEntrance())
        val selectedCustomerVids = selectedUsers?.map { it.vid }?.toLongArray() ?: LongArray(0)
        param.resignedMemberIds = selectedCustomerVids
        var customerCnt = 0
        var roomCnt = 0
        if (selectedUsers != null) {
            for (user in selectedUsers) {
                // For example, two users with contactSize 5 and 2 and roomCnt 1 and 0 give
                // customerCount 7 and roomCount 1.
                customerCnt += user.contactSize
                roomCnt += user.roomCnt
            }
        }
        param.customerCount = customerCnt
        param.roomCount = roomCnt
        // The callback wraps the selection screen's activity, not this one, and finishes it once
        // distribution reports a result.
        param.setCallback(ResignationInheritanceEntranceActivityCallback(activity))
        val intent = ResignationInheritanceCustomerDistributionActivity.createIntent(this, param)
        // The intent is built with this activity as context but started from the selection
        // screen's activity.
        WwUtil.startActivity(activity, intent)
    }

    fun showSucceedDetail(customerCnt: Int, roomCnt: Int) {
        val param = ResignationInheritanceSucceedDetailActivity.Param()
        param.showType = 1
        param.customerCnt = customerCnt
        param.roomCnt = roomCnt
        // Launched with request code -1 and display type 1.
        ResignationInheritanceSucceedDetailActivity.launch(this, -1, param)
    }

    /**
     * 绑定离职相关数据
     */
    fun bindResignCounts(rsp: CustomerCgi.SucceedHomePageRsp?) {
        // Every count defaults to 0 when rsp is null, so a missing cache or an empty response
        // falls through to hideResignContent.
        var nearDayCnt = 0
        var newDismissCnt = 0
        var dismissCnt = 0
        var customerCnt = 0
        var roomCnt = 0
        if (null != rsp) {
            nearDayCnt = rsp.nearDayCnt
            newDismissCnt = rsp.newDismissCnt
            dismissCnt = rsp.dismissCnt
            customerCnt = rsp.customerCnt
            roomCnt = rsp.roomCnt
        }
        mNewDismissCnt = newDismissCnt
        // Content is shown only when there are dismissals and something to inherit. For example,
        // dismissCnt 2 with zero customers and rooms hides it, while dismissCnt 2 with 4 customers
        // shows it.
        val shouldShowResignContent = (0 != dismissCnt) && ((customerCnt + roomCnt) != 0)
        if (shouldShowResignContent) {
            getEmptyView()?.setVisibility(View.GONE)
            val llyResignRoot = findViewById<BaseLinearLayout>(ViewIds.resignContentContainer)
            llyResignRoot.visibility = View.VISIBLE
            val tvResign = findViewById<ConfigurableTextView>(ViewIds.resignButton)
            // Re-enabled and restored to full alpha here because showNoPermissionState may have
            // disabled and dimmed the button during an earlier bind.
            tvResign.isEnabled = true
            tvResign.alpha = 1f
            val tvDismissCnt = findViewById<ConfigurableTextView>(ViewIds.resignTitle)
            tvDismissCnt.text = WwUtil.formatString(StringIds.resign_title_format, dismissCnt)
            val countContent = StringBuilder()
            val serviceMgr: IEnterpriseMgr = IEnterpriseMgr.get()
            val isEntAdmin = serviceMgr.isCurrentEnterpriseAdmin()
            // Admins always see both counts. Other permitted users see only the counts that their
            // owner rights allow.
            if (!isEntAdmin) {
                // 按负责人权限位（32、512）决定显示客户数还是客户群数
                if (EnterpriseCustomerManageEngine.hasOwnerRight(32) && EnterpriseCustomerManageEngine.hasOwnerRight(512)) {//有两个都要显示
                    countContent.append(BaseStringUtil.formatText(StringIds.resign_customer_count, customerCnt))
                    countContent.append(WwUtil.getString(StringIds.resign_count_separator))
                    countContent.append(BaseStringUtil.formatText(StringIds.resign_group_count, roomCnt))
                } else if (EnterpriseCustomerManageEngine.hasOwnerRight(32)) {
                    countContent.append(BaseStringUtil.formatText(StringIds.resign_customer_count, customerCnt))
                } else if (EnterpriseCustomerManageEngine.hasOwnerRight(512)) {
                    countContent.append(BaseStringUtil.formatText(StringIds.resign_group_count, roomCnt))
                } else {//两个权限都没有，直接禁用，不可点击
                    // This hides the container that was just made visible, and countContent stays
                    // empty, so resignDesc is hidden below.
                    showNoPermissionState()
                }
            } else {//管理员都显示
                countContent.append(BaseStringUtil.formatText(StringIds.resign_customer_count, customerCnt))
                countContent.append(WwUtil.getString(StringIds.resign_count_separator))
                countContent.append(BaseStringUtil.formatText(StringIds.resign_group_count, roomCnt))
            }
            val tvCountContent = findViewById<ConfigurableTextView>(ViewIds.resignDesc)
            tvCountContent.text = countContent
            // The description line is hidden whenever nothing was appended.
            ViewUtil.setVisibleOrGone(findViewById<ConfigurableTextView>(ViewIds.resignDesc), countContent.length > 0)
        } else {
            hideResignContent()
        }
    }

    /**
     * 从缓存刷新继承概览
     */
    fun refreshSucceedHomePageFromCache() {
        val service = CustomerServiceToolService.getService()
        // The cached response may be null; both binders treat null as all-zero counts.
        val rsp: CustomerCgi.SucceedHomePageRsp? = service.GetCachedLZJCSucceedHomePageInfo()
        // Uses the same routing as loadSucceedHomePage, so the cached and fresh results land in
        // the same views.
        if (isEnterpriseAdminOrHasRight) {
            bindResignCounts(rsp)
        } else {
            bindSucceedCountsView(rsp)
        }
    }

    /***
     * 获取客户接替概览
     */
    fun loadSucceedHomePage() {
        val req = CustomerCgi.SucceedHomePageReq()
        req.groupId = BrowserUtil.getGroupId()
        val service = CustomerServiceToolService.getService()
        service.GetLZJCSucceedHomePageInfo(req, object : CustomerServiceToolService.GetLZJCSucceedHomePageInfoCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, rsp: CustomerCgi.SucceedHomePageRsp?) {
                // On error nothing is rebound, so whatever the cache put on screen stays. A
                // success with a null rsp still rebinds and shows zeros.
                if (0 == errorCode) {
                    // 获取成功
                    if (isEnterpriseAdminOrHasRight) {
                        bindResignCounts(rsp)
                    } else {
                        bindSucceedCountsView(rsp)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the selection screen's request code triggers a reload; other results are passed
            // to the superclass only.
            100 -> loadSucceedHomePage()
        }
    }

    /**
     * The same array is spread into both addObserver and removeObserver, so registration and
     * removal cover the same topics.
     */
    private var topic = arrayOf(StatKeys.TOPIC_SUCCEED_HOME_PAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventEmitter = WwUtil.getEventCenter()
        // Registered here and removed in onDestroy. This observer is separate from the engine
        // observer, which is added in initView and removed in onRelease.
        eventEmitter.addObserver(tpfEventListener, *topic)
    }

    override fun onDestroy() {
        super.onDestroy()
        var eventEmitter = WwUtil.getEventCenter()
        eventEmitter.removeObserver(tpfEventListener, *topic)
    }

    override fun onRelease() {
        super.onRelease()
        EnterpriseCustomerManageEngine.getInstance().removeObserverSelf()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Id 1 closes the screen and id 8, the button set in initTopBarView, opens the more menu;
        // other ids are ignored.
        when (buttonID) {
            1 -> finish()
            8 -> doMore(view)
        }
    }

    private val tpfEventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, state: Int, errorCode: Int, msgId: Int, subTag: Any?) {
            Logger.d(TAG, "onTPFEvent", topic, subTag)
            when {
                // Any other topic is only logged.
                StatKeys.TOPIC_SUCCEED_HOME_PAGE == topic -> loadSucceedHomePage()
            }
        }
    }

    /**
     * 绑定客户接替信息
     */
    fun bindSucceedCountsView(rsp: CustomerCgi.SucceedHomePageRsp?) {
        // The counts are captured by the click listener below, so a tap acts on the values from
        // the most recent bind, and each bind replaces the listener.
        var customerCnt = 0
        var roomCnt = 0
        if (null != rsp) {
            customerCnt = rsp.customerCnt
            roomCnt = rsp.roomCnt
        }

        //总数
        val tvCustomerContent = findViewById<ConfigurableTextView>(ViewIds.resignOfMine)
        tvCustomerContent.text = WwUtil.getString(StringIds.resign_of_mine)
        val tvCustomerTitle = findViewById<ConfigurableTextView>(ViewIds.succeedCustomer)
        tvCustomerTitle.text = customerCnt.toString()
        val tvCustomerRoomTitle = findViewById<ConfigurableTextView>(ViewIds.succeedGroup)
        tvCustomerRoomTitle.text = roomCnt.toString()

        val llyCustomerContent = findViewById<View>(ViewIds.detail_user_cell)
        llyCustomerContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 点击我的数据
                SS.report(79503294, "independent_quit_corp_home_my_data", 1)

                if (EnterpriseCustomerManageEngine.hasAdminOrViewInherits()) {//有客户或客户群继承权限
                    // For example, when the user has the view right and both counts are 0, the tap
                    // opens the no-permission page with false instead of an empty detail page.
                    if ((customerCnt + roomCnt) == 0) {
                        ResignationInheritanceSucceedDetailNoPermissionActivity.start(this@ResignationInheritanceEntranceActivity, false)
                    } else {
                        showSucceedDetail(customerCnt, roomCnt)
                    }
                } else {//无权限展示者，展示权限申请页
                    ResignationInheritanceSucceedDetailNoPermissionActivity.start(this@ResignationInheritanceEntranceActivity)
                }
            }
        })
    }

    /**
     * 隐藏离职相关视图
     */
    fun hideResignContent() {
        // Shows the empty view, inflating it on first use, and hides the resign content container.
        getEmptyView()?.setVisibility(View.VISIBLE)
        val llyResignRoot = findViewById<BaseLinearLayout>(ViewIds.resignContentContainer)
        llyResignRoot.visibility = View.GONE
    }

    /**
     * Replaces the empty view's text with the no-permission message and hides the record entry. It
     * also disables the resign button, dims it to 0.4 alpha and shows the permission hint, which
     * stops further distribution from this screen.
     */
    fun showNoPermissionState() {
        val vEmpty = getEmptyView()
        vEmpty?.setVisibility(View.VISIBLE)
        val llyResignRoot = findViewById<BaseLinearLayout>(ViewIds.resignContentContainer)
        llyResignRoot.visibility = View.GONE

        val tvEmpty = vEmpty?.findViewById<ConfigurableTextView>(ViewIds.emptyTips)
        tvEmpty?.text = BaseStringUtil.getText(StringIds.resign_no_perm_empty)

        val llyCustomerContent = findViewById<BaseLinearLayout>(ViewIds.resignRecord)
        llyCustomerContent.visibility = View.GONE

        val tvResign = findViewById<ConfigurableTextView>(ViewIds.resignButton)
        tvResign.isEnabled = false
        tvResign.alpha = 0.4f

        val tvBottomTips = findViewById<ConfigurableTextView>(ViewIds.resignPerm)
        tvBottomTips.visibility = View.VISIBLE
    }
}
