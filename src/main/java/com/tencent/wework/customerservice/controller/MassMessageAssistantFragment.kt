/*
 * Shows the mass message assistant screen as a paged list, with back and more buttons in the top
 * bar and two action buttons for creating a mass message and opening material settings. Requests
 * come from refreshParam and loadMoreParam and carry lastGroupMsgData as a paging cursor;
 * createCells turns each response into cells and updates that cursor along with the noMore and
 * enableLoadMore flags. Users counted by isAdmin get a pending-confirmation header and one cell
 * per group-send item, while other users get a single confirmation entry cell. Both confirmation
 * cells pass their response to the next screen through the companion's cachedRsp before starting
 * it.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param
import com.tencent.wework.customerservice.views.CommonMaterialItemView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.CustomerServiceProvider
import unnamed.AccountProvider
import unnamed.DimenRes7
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.LayoutIds
import unnamed.Logger3
import unnamed.MassMessageAssistantReq
import unnamed.MassMessageAssistantRsp
import unnamed.MassMessageAssistantViewModel
import unnamed.MessageManager
import unnamed.ButtonDrawables
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.TimeFormatUtil
import unnamed.ViewCacheHolder

class MassMessageAssistantFragment : EasyListFragment<MassMessageAssistantReq, MassMessageAssistantRsp>(),
    View.OnClickListener, TopBarView.OnButtonClickListener {

    /**
     * Assigned a new menu on every showDropdownMenu call and only read inside that call, after it
     * is assigned.
     */
    private lateinit var dropdownMenu: DropdownMenu

    /**
     * Builds and shows a new menu each time. Users who are neither enterprise admin nor self rule
     * group owner get member records plus sent detail. All other users get auth, admin records and
     * sent detail.
     */
    fun showDropdownMenu(eventView: View?) {
        dropdownMenu = DropdownMenu(activity, WwUtil.getDimen(DimenRes7.dropdown_menu_width)).also {
            it.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                Logger3.d(
                    TAG,
                    "DropdownMenu onItemClick",
                    position,
                    id
                )

                // The ids matched here are the same string resource constants passed as the third
                // ItemData argument below, so each branch lines up with one menu entry.
                when (id.toInt()) {
                    StringRes8.menu_auth -> {
                        openAdminAuth()
                    }

                    StringRes8.menu_admin_records -> {
                        openAdminRecords()
                    }

                    StringRes8.menu_sent_detail -> openSentMessageDetail()
                    StringRes8.menu_member_records -> openMemberRecords()

                    else -> {}
                }

            })
        }

        val menuItems: MutableList<DropdownMenu.ItemData> =
            ArrayList<DropdownMenu.ItemData>()

        // True exactly when isAdmin() would be false, so a plain member sees two entries and an
        // admin or owner sees three.
        val isHideRecords = !AccountProvider.get().isCurrentUserEnterpriseAdmin()
                && !CustomerServiceProvider.getCustomerService().isSelfRuleGroupOwner
        if (isHideRecords) {
            menuItems.add(DropdownMenu.ItemData(DrawableRes7.icon_menu_records, BaseStringUtil.getString(
                StringRes8.menu_member_records), StringRes8.menu_member_records))
        }
        if (!isHideRecords) {
            menuItems.add(DropdownMenu.ItemData(DrawableRes7.icon_menu_auth, WwUtil.getString(StringRes8.menu_auth), StringRes8.menu_auth))
            menuItems.add(DropdownMenu.ItemData(DrawableRes7.icon_menu_records, BaseStringUtil.getString(
                StringRes8.menu_admin_records), StringRes8.menu_admin_records))
        }
        // Appended in both cases, so sent detail is always the last entry.
        menuItems.add(DropdownMenu.ItemData(DrawableRes7.icon_menu_sent_detail, WwUtil.getString(StringRes8.menu_sent_detail), StringRes8.menu_sent_detail))

        dropdownMenu.setData(menuItems)

        dropdownMenu.show(eventView);
    }

    /**
     * Starting value only. At first only enterprise admins may load more, even though self rule
     * group owners also pass isAdmin(). createCells later overwrites the flag for every admin
     * response.
     */
    init {
        enableLoadMore = AccountProvider.get().isCurrentUserEnterpriseAdmin()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Without an item animator, header updates and inserted cells appear at once with no
        // change animation.
        recyclerView.itemAnimator = null
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setOnButtonClickedListener(this)
        // Buttons 8 and 1 are the indices handled in onTopBarViewButtonClicked, opening the menu
        // and finishing the activity. Button 2 only carries the title text.
        topBarView.setButton(
            8,
            DrawableRes7.icon_top_bar_more, 0
        )
        topBarView.setButton(
            1,
            DrawableRes7.icon_top_bar_back, 0
        )
        topBarView.setButton(
            2,
            0, WwUtil.getString(StringRes8.mass_message_assistant_title)
        )
    }

    override fun initViewModel(): EasyViewModel<MassMessageAssistantReq, MassMessageAssistantRsp> {
        return ViewModelProviders.of(this).get(MassMessageAssistantViewModel::class.java)
    }

    /**
     * Counts both enterprise admins and self rule group owners. createCells, loadMoreParam,
     * refreshParam and ConfirmEntryCell all branch on this.
     */
    private fun isAdmin(): Boolean {
        return AccountProvider.get().isCurrentUserEnterpriseAdmin() || CustomerServiceProvider.getCustomerService()
            .isSelfRuleGroupOwner
    }

    /**
     * Ignores its arguments and returns the flag that createCells copies from rsp.isEnd, so the
     * answer reflects the last response createCells processed.
     */
    override fun checkNoMore(rsp: MassMessageAssistantRsp, isRefresh: Boolean, loadMoreDirection: LoadMoreDirection): Boolean {
        return noMore
    }

    /**
     * Admins get an optional confirmation header, then the group-send item cells. A non-refresh
     * call that yields only the header or nothing also gets a fallback entry cell. Non-admins
     * always get exactly one ConfirmEntryCell.
     */
    override fun createCells(rsp: MassMessageAssistantRsp, isRefresh: Boolean): List<BaseCell<*>> {

        val cells = ArrayList<BaseCell<*>>()
        val confirmListRsp = rsp.needConfirmListRsp
        // This clear runs before the header lookup below, so a non-refresh call never finds an
        // existing ConfirmHeaderCell and always adds a new one.
        if (!isRefresh) {
            adapter.clear()
        }
        noMore = rsp.isEnd

        if (isAdmin()) {
            if (confirmListRsp != null && confirmListRsp.count > 0) {
                // On refresh, an existing header is updated in place rather than adding a second
                // header to the list.
                val findCell = adapter.cells.firstOrNull { baseCell -> baseCell is ConfirmHeaderCell }
                if (findCell == null) {
                    cells.add(ConfirmHeaderCell(ListState(confirmListRsp, true)))
                } else {
                    (findCell as ConfirmHeaderCell).updateData(ListState(confirmListRsp, true))
                }
            }
            rsp.itemList?.let {
                // sendingReported starts true and is cleared at the first non-empty item list, so
                // this exposure is counted at most once per fragment instance.
                if (it.isNotEmpty() && sendingReported) {
                    sendingReported = false
                    SS.report(
                        SS.EmCountReportItem.MASS_MSG_ASSIS_SENDING_MESS_TASK_EXP,
                        1
                    )
                }

                for (groupMsgListData: CustomerManageDefine.GroupSendListCommonItem in it) {
                    cells.add(GroupSendItemCell(groupMsgListData))
                }
                // The last item's data becomes the cursor for the next request. An empty list
                // resets the cursor to a fresh default object.
                lastGroupMsgData = if (it.size > 0) it[it.size - 1].data else WwCustomer.GroupMsgListData()
            }
            // Only the header was added and no items followed. For example, a count of 3 with an
            // empty item list leaves cells.size at 1.
            val isFirstLoadAndMassMessageEmpty = confirmListRsp != null && confirmListRsp.count > 0 && cells.size == 1
            val isEmpty = cells.size == 0
            // Only on non-refresh calls: paging is switched off and an entry cell with an empty
            // response and show=false is appended, so it shows its subtitle instead of the count
            // line.
            if ((isFirstLoadAndMassMessageEmpty || isEmpty) && !isRefresh) {
                enableLoadMore = false
                cells.add(ConfirmEntryCell(ListState(WwCustomer.QueryGroupSendNeedConfirmListRsp(), false)))
            } else {
                enableLoadMore = true
            }
        } else {
            // confirmListRsp may be null here. The entry cell then skips its count and subtitle
            // text setup.
            cells.add(ConfirmEntryCell(ListState(confirmListRsp, true)))
        }

        return cells
    }

    /**
     * Handles the two action buttons registered in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes6.create_new_mass_message -> {
                openMassMsgSend()
            }
            IdRes6.material_manager -> {
                openSettings()
            }
        }
    }

    /**
     * Paging cursor sent by refreshParam and loadMoreParam. It is reset by onDataRefresh and set
     * from the last item in createCells.
     */
    private var lastGroupMsgData: WwCustomer.GroupMsgListData = WwCustomer.GroupMsgListData()
    /**
     * One-shot guard for the sending-task exposure report in createCells.
     */
    private var sendingReported: Boolean = true

    /**
     * Reports a screen exposure each time the view is created, then inflates the fragment layout
     * without attaching it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        SS.report(
            SS.EmCountReportItem.MASS_MSG_ASSIS_GROUP_MESS_EXPOSURE,
            1
        )
        return inflater.inflate(LayoutIds.fragment_mass_message_assistant, container, false)
    }

    /**
     * After the base handling, drops both placeholder cells so no spinner or load-more row is left
     * after a response.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        adapter?.removeLoadingCell()
        adapter?.removeLoadMoreCell()
    }

    /**
     * The offset is the count of every adapter row, including header and entry cells, not just
     * group-send items.
     */
    override fun getOffset(rsp: MassMessageAssistantRsp, isRefresh: Boolean): Any? {
        return adapter.itemCount

    }

    /**
     * The cursor is cleared before the base refresh, so a refreshParam call made during this
     * refresh sees a default cursor instead of the last loaded item.
     */
    override fun onDataRefresh() {
        lastGroupMsgData = WwCustomer.GroupMsgListData()
        super.onDataRefresh()
    }

    private var firstResume = true

    /**
     * The first resume only clears the flag. Every later resume, such as coming back from an
     * opened page, reloads the list.
     */
    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            onDataRefresh()
        }
        firstResume = false
    }

    override fun initView(view: View) {
        super.initView(view)
        // Falls back to the application context when the fragment has no activity.
        val groupSendDrawable = ButtonDrawables.createDrawable(
            activity ?: WwUtil.APPLICATION_CONTEXT,
            DrawableRes7.bg_create_new_mass_message
        )
        val settingsDrawable = ButtonDrawables.createDrawable(
            activity ?: WwUtil.APPLICATION_CONTEXT,
            DrawableRes7.bg_material_manager
        )
        requireView().findViewById<LinearLayout>(IdRes6.create_new_mass_message).background = groupSendDrawable;
        requireView().findViewById<LinearLayout>(IdRes6.material_manager).background = settingsDrawable;

        requireView().findViewById<LinearLayout>(IdRes6.create_new_mass_message).setOnClickListener(this);
        requireView().findViewById<LinearLayout>(IdRes6.material_manager).setOnClickListener(this);
        // Asynchronous query. Only when errCode is 0 and status is 1 is the material manager
        // button, looked up on the view passed to initView, hidden; any other result leaves it
        // shown.
        CustomerServiceToolService.getService().GetGroupSendMaterialSwitchState(object :
            CustomerServiceToolService.GetGroupSendMaterialSwitchRspCallback {
            override fun onResult(
                errCode: Int,
                msg: String?,
                rsp: CustomerCgi.GetGroupSendMaterialSwitchRsp
            ) {
                if (errCode == 0 && rsp.status == 1) {
                    view?.findViewById<LinearLayout>(IdRes6.material_manager)?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Reports the click, then opens the group manage screen for the default owner admin group with
     * scene 1.
     */
    private fun openAdminAuth() {
        SS.report(
            SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_AUTH,
            1
        )

        WwUtil.startActivityFromFragment(
            this, EnterpriseCustomerServerGroupManageActivity.createIntentWithScene(
                getContext(),
                EnterpriseCustomerServerGroupManageActivity::class.java, null,
                CustomerServiceToolService.getService().DefaultOwnerAdminGroup(), null,
                1
            )
        )
    }

    /**
     * Reports the click and opens the conversation menu activity obtained from MessageManager with
     * the fixed value shown.
     */
    private fun openSentMessageDetail() {
        SS.report(
            SS.EmCountReportItem.MASS_MSG_ASSIS_SENT_MESS_CLICK_DETAIL,
            1
        )

        WwUtil.startActivity(
            activity,
            MessageManager.get().obtainIntent_AppConversationMenuNoEnterAppActivity(
                activity, 10167
            )
        )
    }

    /**
     * Reports the click and opens the combined list of all mass messages with a default parameter
     * object.
     */
    private fun openAdminRecords() {
        SS.report(
            SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_RECORDS_ADMIN,
            1
        )
        WwUtil.startActivity(
            activity, AllCombineMassMessageListActivity.createIntent(
                activity ?: WwUtil.APPLICATION_CONTEXT, AllCombineMassMessageListActivity.AllCombineMassMessageListActivity_Param()
            )
        )
    }

    /**
     * Reports the click and opens the personal combined mass message list with a default base
     * parameter.
     */
    private fun openMemberRecords() {
        SS.report(
            SS.EmCountReportItem.MASS_MSG_ASSIS_CLICK_RECORDS_MEMBER,
            1
        )
        WwUtil.startActivity(
            activity, AllPersonalCombineMassMessageListActivity.createIntent(
                activity ?: WwUtil.APPLICATION_CONTEXT, CustomerServiceGroupSendListBaseActivity.Param()
            )
        )
    }

    /**
     * Opens the default mass message creation screen, using the application context when no
     * activity is attached.
     */
    private fun openMassMsgSend() {
        Logger3.i(
            TAG,
            "goMassMsgSendPage"
        )
        WwUtil.startActivity(
            activity, CreateSendCombineMassMsgActivity.createDefaultIntent(
                activity ?: WwUtil.APPLICATION_CONTEXT
            )
        )
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun openSettings() {
        activity?.let { MassMessageAssistantSetFragment.startMassMessageAssistantSetFragment(it) }
    }

    /**
     * Copied from rsp.isEnd in createCells and returned by checkNoMore.
     */
    private var noMore = false

    /**
     * Admins page with a true flag and the current cursor. Others get whatever the base class
     * supplies.
     */
    override fun loadMoreParam(loadMoreDirection: LoadMoreDirection): MassMessageAssistantReq? {
        return if (isAdmin()) {
            MassMessageAssistantReq(true, lastGroupMsgData)
        } else {
            return super.loadMoreParam(loadMoreDirection)
        }

    }

    /**
     * Unlike loadMoreParam, the flag here follows isAdmin(), and the cursor is whatever
     * onDataRefresh or createCells left.
     */
    override fun refreshParam(): MassMessageAssistantReq {
        return MassMessageAssistantReq(isAdmin(), lastGroupMsgData)
    }

    /**
     * Index 1 finishes the host activity and index 8 anchors the dropdown at the tapped button.
     * Other indices are ignored.
     */
    override fun onTopBarViewButtonClicked(button: View, index: Int) {
        when (index) {
            1 -> {
                activity?.finish()
            }
            8 -> {
                showDropdownMenu(button)
            }
        }
    }

    /**
     * One row per group-send item, drawn by CommonMaterialItemView.
     */
    inner class GroupSendItemCell(data: CustomerManageDefine.GroupSendListCommonItem) :
        BaseCell<CustomerManageDefine.GroupSendListCommonItem>(data) {


        /**
         * Hides the use-count and use-material parts, shows the wait-send count, and applies 20dp
         * side margins with a 10dp top margin and none at the bottom.
         */
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val materialItemView = CommonMaterialItemView(parent.context)
            materialItemView.setUseCountLayoutVisible(false)
            materialItemView.setUseMaterialVisible(false)
            materialItemView.setWaitSendCountViewVisible(true)
            materialItemView.setContentLayoutDrawable(WwUtil.getDrawable(DrawableRes7.msg_corners_background))
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(WwUtil.dp2px(20f), WwUtil.dp2px(10f), WwUtil.dp2px(20f), 0)
            materialItemView.layoutParams = params
            return ViewCacheHolder(materialItemView)
        }

        /**
         * Fills in content, attachments, formatted time and status text. A root tap reports and
         * opens one of three detail screens chosen from conversationType and sendtype.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView as? CommonMaterialItemView)?.run {
                setContentText(data.content)
                setAttachListData(data)
                // The timestamp is multiplied by 1000 as a Long before formatting, so the product
                // is computed in Long range.
                setWaitSendTimeText(
                    TimeFormatUtil.getTimeDesc(
                        data.data.timeStamp * 1000L,
                        false, false, true, false, 3
                    )
                )
                setWaitSendCountText(getStatusDesc(data.data))

                setRootViewClickListener {
                    SS.report(
                        SS.EmCountReportItem.MASS_MSG_ASSIS_SENDING_TASK_CLICK,
                        1
                    )
                    val gsParam = CustomerServiceGroupSendCorpDetailActivity.Param()
                    gsParam.mFromPage = 2
                    gsParam.setData(data.data)

                    // conversationType 0 goes to the corp detail screen with mFromPage 2.
                    // Otherwise sendtype 1 goes to the personal detail screen, and anything else
                    // goes to the enterprise detail screen with mFromPage 2.
                    if (data.data.conversationType == 0) {

                        CustomerServiceGroupSendCorpDetailActivityV3.start(activity as Context, gsParam)

                    } else if (data.data.sendtype == 1) {
                        GroupManagementGroupSendDetail_Param().also {
                            it.setData(data.data);
                        }.let {
                            GroupManagementPersonalGroupSendDetailActivity.start(activity as Context, it)
                        }

                    } else {
                        GroupManagementGroupSendDetail_Param().also {
                            it.mFromPage = 2;
                            it.setData(data.data);
                        }.let {
                            GroupManagementEnterpriseGroupSendDetailActivity.start(
                                activity as Context,
                                it
                            )
                        }
                    }
                }

                bindTouchListener(
                    this,
                    findViewById<View>(IdRes6.material_opt_list) as RecyclerView?,
                    findViewById<View>(IdRes6.material_layout) as RelativeLayout?
                )

            }
        }

        /**
         * A null item yields an empty string. conversationType 1 returns getSendStatusText
         * directly. Otherwise status 1 with nowCnt below totalCnt (for example 3 of 5) shows the
         * sender count, and any other case shows the waiting-for-members text.
         */
        fun getStatusDesc(data: WwCustomer.GroupMsgListData?): String {
            val desc = if (data == null) "" else {
                if (data.conversationType == 1) {
                    return getSendStatusText(data)
                }
                if (data.status == 1 && data.nowCnt < data.totalCnt) {
                    BaseStringUtil.getString(
                        StringRes8.sent_sender_count, data.extralInfo.senderNums
                    )
                } else {
                    WwUtil.getString(StringRes8.wait_member_send_to_customer)
                }
            }
            return StringUtil3.toString(desc)
        }

        /**
         * Returns an empty string unless the item is non-null with sendtype 0. Then only status 1
         * with senderNums above 0 shows the sending count; every other status shows the
         * waiting-for-group text.
         */
        fun getSendStatusText(data: WwCustomer.GroupMsgListData?): String {

            var statusText = ""

            if (data != null && data.sendtype == 0) {

                statusText = if (data.status == 1) {
                    if (data.extralInfo.senderNums > 0) {
                        WwUtil.getString(StringRes8.sending_sender_count, data.extralInfo.senderNums)
                    } else {
                        WwUtil.getString(StringRes8.wait_member_send_to_group)
                    }
                } else {
                    WwUtil.getString(StringRes8.wait_member_send_to_group)
                }
            }

            return statusText
        }

        /**
         * Installs the forwarding listener on optFrame only when it is non-null.
         */
        fun bindTouchListener(
            materialItem: CommonMaterialItemView,
            optFrame: RecyclerView?,
            materialView: RelativeLayout?
        ) {
            optFrame?.setOnTouchListener(MaterialItemTouchListener(materialItem))
        }

        // Forwards a finished touch on the attachment list to the item view as a click.
        private inner class MaterialItemTouchListener(private val materialItem: CommonMaterialItemView) : View.OnTouchListener {

            /**
             * event!! throws if the event is null. Returning false lets the RecyclerView still
             * handle the event after a release is turned into a click on the item view.
             */
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_UP) {
                    materialItem.performClick()
                }
                return false
            }
        }

    }

    /**
     * resp may be null. show selects between the count line, visible when true with a non-empty
     * list, and the subtitle, visible when false.
     */
    class ListState(var resp: WwCustomer.QueryGroupSendNeedConfirmListRsp?, var show: Boolean)

    /**
     * Entry point to the pending-confirmation list, used alone for non-admins and as the admin
     * fallback when no items load.
     */
    inner class ConfirmEntryCell(data: ListState) : BaseCell<ListState>(data) {

        override fun createViewHolder(viewGroup: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.item_mass_message_confirm_entry, viewGroup)
        }


        override fun onBindViewHolder(viewCacheHolder: ViewCacheHolder) {
            val textMainInfo = viewCacheHolder.itemView.findViewById<TextView>(IdRes6.text_main_info)
            val textSubInfo = viewCacheHolder.itemView.findViewById<TextView>(IdRes6.text_sub_info)
            val mainSubTitle = viewCacheHolder.itemView.findViewById<TextView>(IdRes6.main_sub_title)
            textMainInfo.text = BaseStringUtil.getString(StringRes8.confirm_main_info)
            // For non-admins, the subtitle may be made visible again below when the list is empty,
            // even with show=true.
            mainSubTitle.visibility = if (data.show) View.GONE else View.VISIBLE
            if (data.resp != null) {
                // Visible only when show is true and the list is non-empty. For example, a list of
                // 2 shows the count text with 2.
                textSubInfo.visibility = if (data.show && WwUtil.sizeOf(data.resp?.list) > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                textSubInfo.text = WwUtil.getString(StringRes8.confirm_count, WwUtil.sizeOf(data.resp?.list))

                if (isAdmin()) {
                    mainSubTitle.text = WwUtil.getString(StringRes8.confirm_admin_sub_title)
                } else {
                    if ((WwUtil.sizeOf(data.resp?.list)) == 0) {
                        mainSubTitle.visibility = View.VISIBLE
                        mainSubTitle.text =
                            BaseStringUtil.getString(StringRes8.confirm_empty_sub_title)
                    }
                }
            }
            // The response, or an empty default when resp is null, is handed over through the
            // shared companion field cachedRsp before the confirm list activity starts.
            textSubInfo.setOnClickListener {
                SS.report(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_SENT_MESS_ENTRANCE_CLICK,
                    1
                )
                MassMsgGroupSendNeedConfirmListActivity_Param()
                cachedRsp = data.resp ?: WwCustomer.QueryGroupSendNeedConfirmListRsp()
                WwUtil.startActivity(
                    activity, MassMsgGroupSendNeedConfirmListActivity.createIntent(
                        activity as Context
                    )
                )
            }
        }

    }

    /**
     * Admin header showing resp.count rather than the list size used by ConfirmEntryCell. The
     * title text is left unset when resp is null.
     */
    inner class ConfirmHeaderCell(data: ListState) : BaseCell<ListState>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.item_mass_message_confirm_header, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val entryLayout = viewHolder.itemView.findViewById<LinearLayout>(IdRes6.confirm_entry_layout)
            val title = viewHolder.itemView.findViewById<TextView>(IdRes6.title)
            if (data.resp != null) {
                title.text = WwUtil.getString(StringRes8.confirm_count, data.resp?.count)
            }
            // Same hand-off as the entry cell: cachedRsp is set before the confirm list activity
            // starts.
            entryLayout.setOnClickListener {
                SS.report(
                    SS.EmCountReportItem.MASS_MSG_ASSIS_SENT_MESS_ENTRANCE_CLICK,
                    1
                )
                MassMsgGroupSendNeedConfirmListActivity_Param()
                cachedRsp = data.resp ?: WwCustomer.QueryGroupSendNeedConfirmListRsp()
                WwUtil.startActivity(
                    activity, MassMsgGroupSendNeedConfirmListActivity.createIntent(
                        activity as Context
                    )
                )
            }
        }

    }

    /**
     * TAG is the log tag used throughout this fragment.
     */
    companion object {
        const val TAG = "MassMessageAssistantFragment"

        /**
         * Hosts this fragment inside BaseContentActivity by putting its class name under the
         * fragment_class extra.
         */
        @JvmStatic
        fun createIntent(context: Context?): Intent =
            Intent(context, BaseContentActivity::class.java).apply {
                putExtra("fragment_class", MassMessageAssistantFragment::class.java.name)
            }

        /**
         * Shared across all instances and written by both confirmation cells just before they
         * start the confirm list screen.
         */
        var cachedRsp: WwCustomer.QueryGroupSendNeedConfirmListRsp? =
            WwCustomer.QueryGroupSendNeedConfirmListRsp()
    }
}
