/*
 * Shows the user's sendable customer group chats as a list that can be sorted, filtered and
 * searched, built on EasyListFragment. Each load sends a request made from the search keyword, the
 * chosen filter keywords and the batch flag. The response becomes a filter tab row, an optional
 * select-all row and one row per conversation, which postProcessCells then sorts and splits into
 * labelled sections. The sort choice lives in sortType, is saved per account through the companion
 * and is read back in initData. The top bar's buttons, the filter screen's result and typed search
 * text all lead back to onDataRefresh, often through messageHandler, while open hooks let
 * subclasses add checking, clicks and reporting.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.EnterpriseCustomerSingleSwitchTabView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.customerservice.views.EnterpriseCustomerSelectListSelectAllItemView
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount

import unnamed.ConversationItem2
import unnamed.BaseDialogUtil
import unnamed.ConfigFactory
import unnamed.ListAdapter2
import unnamed.DateUtil2
import unnamed.ViewUtil
import unnamed.ColorRes9
import unnamed.BaseStringUtil
import unnamed.StringUtils3
import unnamed.ThemeColors
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.DialogListItem
import unnamed.StringRes8
import unnamed.ThreadUtil
import unnamed.GroupManagementConvListReq
import unnamed.MultiPhotoImageEngine
import unnamed.GroupManagementSendableConvListRsp
import unnamed.ToastUtil2
import unnamed.RepositoryViewModel6
import unnamed.ConfigurableItem
import unnamed.AccountProvider
import unnamed.Logger7
import unnamed.BaseCell
import unnamed.ViewCacheHolder
import unnamed.Pair3
import unnamed.ConfigManager2
import unnamed.ConversationData
import unnamed.EnterpriseCustomerManageEngine

/**
 * Implements TextWatcher so the top bar's search field can report typing straight to
 * afterTextChanged.
 */
open class GroupManagementMySendableConvListFragment :
    EasyListFragment<GroupManagementConvListReq, GroupManagementSendableConvListRsp>(), TextWatcher {

    /**
     * Ranks row kinds for every comparator: a cell's index in this array of class simple names is
     * its type, so the filter tab (0) sorts before select-all (1), conversations (2) and
     * configurable items (3). The throwaway instances exist only to read their class names. A
     * class whose simple name is not in the array gets -1 from indexOf and so sorts ahead of all
     * of these.
     */
    val cellTypeNames = arrayOf(
        FilterTabCell("")::class.java.simpleName,
        SelectAllCell(SelectAllData("", true, ""))::class.java.simpleName,
        ConvCell(ConversationData(null))::class.java.simpleName,
        ConfigurableItem({ })::class.java.simpleName
    )

    /**
     * Runs UI work queued by delays and callbacks on the thread whose looper created the fragment;
     * msg.what holds one of the companion's msg constants.
     */
    val messageHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Fires after a search debounce, queued by enterSearchMode after 100 ms or by
                // afterTextChanged after 300 ms.
                msgSearchRefresh -> {
                    resetSearchMode()
                }

                msgNoOp -> {
                }

                msgNotifyAdapter -> {
                    adapter?.notifyDataSetChanged()
                }

                // Queued from the sort dialog, so the reload runs on a later pass of the message
                // loop, after the click callback has returned.
                msgDataRefresh -> {
                    refreshData()
                }

                msgIgnoredFirst, msgIgnoredSecond, msgIgnoredThird -> {
                }

                msgFinish -> {
                    activity?.finish()
                }

                msgUpdateTopBar -> {
                    updateSearchButton()
                }
            }
        }
    }

    /**
     * Request code used both to start the filter screen and to recognise its result in
     * onActivityResult.
     */
    var filterRequestCode = 100
        private set

    /**
     * Current search text, set by afterTextChanged and cleared on leaving search. It is sent in
     * every request through refreshParam.
     */
    var keyword = ""
        private set

    /**
     * Mutable pair of the sort type (1 latest message, 2 name, 3 create time, 4 unread count) and
     * the ascending flag. It is overwritten from preferences in initData and read by every
     * comparator and by buildTimeLabel.
     */
    val sortType = Pair3<Int, Boolean>(1, false)

    /**
     * Keywords chosen on the filter screen. A non-empty list changes the tab title and the empty
     * wording, and the list goes into each request.
     */
    var filterKeywords = WwCrmRoom.CRMRoomFilterKeywordList()

    /**
     * Values 1 and 2 make conversation titles ellipsize in the middle in bindItemView.
     */
    var listMode = 1

    private var tipTextView: TextView? = null

    private var topBar: TopBarView? = null

    /**
     * True from entering search until back is pressed. It decides whether createCells adds the tab
     * and select-all rows and whether the top bar is reset.
     */
    private var searching = false

    /**
     * Changes the empty wording, the tip text and the tip offset, and is sent in each request.
     */
    var batchMode = false

    /**
     * Guards onDataRefresh against overlapping loads: set after a load starts and cleared when
     * createCells receives a response.
     */
    private var dataRefreshing = false

    /**
     * Label of top-bar button 2, applied in configureTopBar and in updateSearchButton.
     */
    open fun getSearchButtonLabel(): String = BaseStringUtil.getString(
        StringRes8.group_management_my_customer_grp
    )

    private fun refreshData() {
        onDataRefresh()
    }

    /**
     * Builds the empty-list message from the engine's configured name, using a default string when
     * that name is empty. Batch mode formats a different template and passes 4 to its default-name
     * string. An active keyword filter overrides both with the filtered-empty string.
     */
    open fun getEmptyWording(): String? {
        val wording = if (!batchMode) {
            val confName = EnterpriseCustomerManageEngine.getInstance().getRoomGroupSendWording()
            BaseStringUtil.getString(StringRes8.my_customer_grp_empty_prefix) + if (StringUtils3.isEmpty(confName)) BaseStringUtil.getString(
                StringRes8.my_customer_grp_default_name
            ) else confName
        } else {
            val confName = EnterpriseCustomerManageEngine.getInstance().getBatchTipName()
            BaseStringUtil.getString(
                StringRes8.grp_empty_wording2,
                if (StringUtils3.isEmpty(confName)) BaseStringUtil.getString(
                    StringRes8.batch_grp_default_name,
                    4
                ) else confName
            )
        }
        if (filterKeywords.keywordList.isNotEmpty()) {
            return BaseStringUtil.getString(StringRes8.enterprise_customer_list_empty2)
        } else {
            return wording
        }
    }

    /** The text shown when a search finds nothing, when the caller gives one. */
    open val noResultHint: String?
        get() = null

    open fun getSearchEmptyText(): String? {
        return WwUtil.getString(StringRes8.search_no_result)
    }

    /**
     * The tab row's title shows whether a filter is active. FilterTabCell.areItemsTheSame also
     * matches rows by this text.
     */
    private fun createEmptyHintCell(): BaseCell<out Any> = FilterTabCell(
        if (filterKeywords.keywordList.isNotEmpty()) {
            WwUtil.getString(StringRes8.filter_tab_title_filtered)
        } else {
            WwUtil.getString(StringRes8.filter_tab_title)
        }
    )

    /**
     * Returns the section label for a conversation under the current sort. Latest message (1) and
     * create time (3) give a formatted time, name sort (2) gives the name or the no-name folder
     * text, and any other type gives an empty string. Unread sort (4) therefore gives every row
     * the same empty label, and a formatting error also gives an empty label.
     */
    private fun buildTimeLabel(cell: ConvCell): String? {
        val type = sortType.first
        if (type == 1) {
            try {
                // Server times are in seconds, so 60 becomes 60000 ms before formatting; a missing
                // conversation counts as 0.
                val timeMsec = 1000L * (cell.data.getConversation()?.latestMessageTime ?: 0L) //把秒数转换为毫秒
                return DateUtil2.formatTime(timeMsec)
            } catch (ignored: Throwable) {
                return ""
            }
        } else if (type == 2) {
            return if (cell.data.isNoName()) {
                WwUtil.getString(StringRes8.default_room_no_name_folder)
            } else {
                cell.data.getName()
            }
        } else if (type == 3) {
            try {
                val timeMsec = 1000L * (cell.data.getConversation()?.createTime ?: 0L) //把秒数转换为毫秒
                return DateUtil2.formatTime(timeMsec)
            } catch (ignored: Throwable) {
                return ""
            }
        }
        return ""
    }

    /**
     * Picks the comparator for the current sort type. An unknown type falls back to latest-message
     * order, the same as type 1.
     */
    private fun createSortComparator(): Comparator<BaseCell<out Any>> = when (sortType.first) {
        1 -> {
            LatestTimeComparator()
        }

        2 -> {
            NameComparator()
        }

        3 -> {
            CreateTimeComparator()
        }

        4 -> {
            UnreadCountComparator()
        }

        else -> {
            LatestTimeComparator()
        }
    }

    /**
     * Each entry carries its sort type as the item type, and the dialog compares it with
     * sortType.first to mark the current entry. Only the unread entry gets the accent colour and
     * an arrow icon, whose direction comes from getSortLabelRes.
     */
    open fun buildSortMenuItems(): ArrayList<DialogListItem> {
        val ret = ArrayList<DialogListItem>()
        ret.add(
            DialogListItem(
                WwUtil.getString(StringRes8.sort_by_create_time),
                3,
                -1
            )
        )
        ret.add(
            DialogListItem(
                WwUtil.getString(StringRes8.sort_by_name),
                2,
                -1
            )
        )
        ret.add(
            DialogListItem(
                WwUtil.getString(StringRes8.sort_by_latest_message),
                1,
                -1
            )
        )
        ret.add(
            DialogListItem(
                WwUtil.getString(StringRes8.sort_by_unread_count),
                4,
                -1,
                WwUtil.getColor(ThemeColors.accent),
                getSortLabelRes(4)
            )
        )
        return ret
    }

    /**
     * Formats the unread count into the row subtitle; a null conversation passes null as the
     * format argument.
     */
    private fun formatSubTitle(conversation: ConversationItem2?): CharSequence {
        return WwUtil.getFormattedText(StringRes8.conv_unread_count, conversation?.unreadCount)
    }

    /**
     * Batch mode uses the engine's tip name, or a default when that is empty, together with the
     * room batch limit. Otherwise a config switch picks between two templates that both take the
     * batch limit.
     */
    open fun getTipText(): String {
        if (batchMode) {
            val batchLimitText = EnterpriseCustomerManageEngine.getInstance().getBatchTipName()
            return BaseStringUtil.getString(
                StringRes8.batch_tip,
                if (StringUtils3.isEmpty(batchLimitText)) BaseStringUtil.getString(
                    StringRes8.batch_tip_default_name
                ) else batchLimitText, EnterpriseCustomerManageEngine.getInstance().getRoomBatchLimit()
            )
        } else {
            return if (ConfigManager2.getInstance().getConfigOptionBooleanValue("group_send_notice_page")) {
                BaseStringUtil.getString(
                    StringRes8.group_send_tip_new,
                    EnterpriseCustomerManageEngine.getInstance().getRoomBatchLimit()
                )
            } else {
                BaseStringUtil.getString(
                    StringRes8.group_send_tip,
                    EnterpriseCustomerManageEngine.getInstance().getRoomBatchLimit()
                )
            }
        }
    }

    /**
     * Left margin of the tip bubble in showTipNearView: 58 dp in batch mode, 54 dp otherwise.
     */
    open fun getTipOffset(): Int {
        return if (batchMode) {
            WwUtil.dip2px(58f)
        } else {
            WwUtil.dip2px(54f)
        }
    }

    /**
     * Passed to both row types so their views show or hide a check control; false here, so rows
     * have none.
     */
    open fun isCheckableMode(): Boolean {
        return false
    }

    /**
     * Outside search, the list becomes the filter tab above a single empty cell, so the filter
     * stays reachable, and then scrolls back to the top. While searching, the adapter is left as
     * it is.
     */
    override fun showEmpty(response: GroupManagementSendableConvListRsp) {
        recyclerView.visibility = View.VISIBLE
        val emptyCount = if (!isSearching()) 1 else 0

        if (emptyCount > 0) {
            adapter.beginChange()
            adapter.clear()
            adapter.addCell(createEmptyHintCell())
            adapter.replaceWithEmpty(emptyCount)
            adapter.endChange(true)

            // Posted so the scroll runs after the adapter change has been handed to the list.
            messageHandler.post({
                recyclerView.scrollToPosition(0)
            })
        }

        // Reconfiguring the bar after the empty cell is in place clears the search and sort icons,
        // because configureTopBar checks hasEmptyCell.
        if (!isSearching()) {
            topBar?.let { configureTopBar(it) }
        }
    }

    /**
     * Turns a response into rows. A search result gives conversation rows only. Otherwise the
     * filter tab comes first, then a select-all row if there is at least one conversation, then
     * the conversations. postProcessCells sorts all these rows afterwards.
     */
    override fun createCells(
        response: GroupManagementSendableConvListRsp,
        append: Boolean
    ): List<BaseCell<out Any>> {
        val ret = ArrayList<BaseCell<out Any>>()
        recyclerView.visibility = View.VISIBLE
        // Any response ends the current load, so onDataRefresh accepts the next one.
        dataRefreshing = false
        // An empty result is handled by checkEmptyResult, and no rows are built.
        if (checkEmptyResult(response)) {
            return emptyList()
        }

        // Null entries are dropped before rows are made.
        val convs = response?.conversationList?.filterNotNullTo(arrayListOf())
        // 搜索的结果不需要显示空白
        if (searching) {
            if (convs != null) {
                for (item in convs) {
                    ret.add(ConvCell(ConversationData(item)))
                }
            }
        } else {
            ret.add(createEmptyHintCell())
            convs?.let { onConversationsLoaded(it) }
            if (!WwUtil.isEmpty(convs)) {
                // getHeaderTitle returns an empty string by default, so the default select-all
                // title is used unless a subclass supplies one.
                var selectAllTitle = getHeaderTitle()
                if (StringUtils3.isEmpty(selectAllTitle)) {
                    selectAllTitle = BaseStringUtil.getString(StringRes8.select_all_default_title)
                }
                if (selectAllTitle != null) {
                    ret.add(SelectAllCell(SelectAllData(selectAllTitle, isShowTipEnabled(), getTipText())))
                }
            }
            if (convs != null) {
                for (item in convs) {
                    ret.add(ConvCell(ConversationData(item)))
                }
            }
        }

        // Resets the bar to its normal buttons, which restores the search and sort icons once the
        // empty cell is gone.
        if (!searching) {
            topBar?.let { configureTopBar(it) }
        }

        return ret
    }

    /**
     * Returns true when the response holds no non-null conversation, after removing the adapter's
     * empty cell and reconfiguring its text. Otherwise it removes the load-more row and returns
     * false, so createCells goes on to build rows.
     */
    open fun checkEmptyResult(response: GroupManagementSendableConvListRsp?): Boolean {
        val convs = response?.conversationList?.filterNotNull()
        if (WwUtil.isEmpty(convs)) {
            adapter.removeEmptyCell()
            refreshEmptyCell()
            return true
        }
        adapter.removeLoadMoreCell()
        return false
    }

    /**
     * Hook for taps on the select-all row; does nothing here.
     */
    open fun onSelectAllClick(view: View) {
    }

    open fun onBindSelectAllView(view: ContactListItemView?) {}

    /**
     * Runs for each conversation row after the base fields are set, so a subclass can change any
     * of them.
     */
    open fun onBindConvCell(
        view: ContactListItemView?,
        data: ConversationData?
    ) {
    }

    /**
     * Receives the non-null conversations of each non-search response before their rows are built.
     */
    open fun onConversationsLoaded(conversationList: List<ConversationItem2>) {
    }

    /**
     * Every load sends the current keyword, filter keywords and batch flag.
     */
    override fun refreshParam(): GroupManagementConvListReq {
        return GroupManagementConvListReq(keyword, filterKeywords, batchMode)
    }

    /**
     * Runs right after the tab row starts the filter screen.
     */
    open fun onFilterActivityLaunched() {
    }

    /**
     * Resets the bar to normal mode with back (1), the label button (2), search (8) and sort (16);
     * the click listener below matches the same ids. When the adapter shows its empty cell, search
     * and sort are given 0 instead of their icons.
     */
    private fun configureTopBar(bar: TopBarView) {
        bar.setNoneSearchMode()
        bar.setButton(1, DrawableRes7.icon_top_bar_back, 0)
        bar.setButton(2, 0, getSearchButtonLabel())
        var searchIcon = DrawableRes7.icon_top_bar_search
        var sortIcon = DrawableRes7.icon_top_bar_sort
        if (adapter?.hasEmptyCell() == true) {
            searchIcon = 0
            sortIcon = 0
        }
        bar.setButton(8, searchIcon, 0)
        bar.setButton(16, sortIcon, 0)
        bar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> {
                        handleTopBarBack(bar)
                    }

                    8 -> {
                        // Search and sort first queue the tip bubble to hide.
                        hideTipAndCheck()
                        enterSearchMode()
                    }

                    16 -> {
                        hideTipAndCheck()
                        showSortDialog()
                    }

                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Switches the bar to search mode with this fragment as its text watcher and marks searching.
     * It then queues a search refresh in 100 ms, first cancelling any pending one so only one
     * runs.
     */
    private fun enterSearchMode() {
        messageHandler.removeMessages(msgSearchRefresh)
        messageHandler.sendEmptyMessageDelayed(
            msgSearchRefresh,
            100
        )

        topBarView.setSearchMode(this)

        searching = true
    }

    /**
     * Runs from the debounced message. With a keyword it reloads; with an empty keyword it hides
     * the list until something is typed.
     */
    private fun resetSearchMode() {
        topBarView.setSearchMode(this)
        if (!StringUtils3.isEmpty(keyword)) {
            onDataRefresh()
        } else {
            recyclerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the sort list with the current type checked. Choosing an entry updates sortType, saves
     * it for the account, shows a toast and queues a reload.
     */
    private fun showSortDialog() {
        val sortItems = buildSortMenuItems()
        val account: IAccount = AccountProvider.get()
        account.currentVid
        BaseDialogUtil.showListDialog(activity,
            WwUtil.getString(StringRes8.sort_dialog_title),
            sortItems,
            false,
            sortType.first,
            DrawableRes7.icon_list_item_checked,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    // Picking unread count while it is already the sort flips its direction; any
                    // other pick, including switching to unread, clears the flag. For example,
                    // unread descending then unread again gives ascending, and then name clears
                    // the flag.
                    if (sortType.first != null && sortType.first == item.type && item.type == 4) {
                        sortType.first = item.type
                        sortType.second = !sortType.second
                    } else {
                        sortType.first = item.type
                        sortType.second = false
                    }
                    setSortType(sortType.first)
                    setSortAsc(sortType.second)

                    val isAsc: Boolean = sortType.second
                    var title = 0
                    var sortLabel = 0
                    when (item.type) {
                        1 -> {
                            title = StringRes8.sorted_by_latest_message
                            sortLabel = DrawableRes7.icon_toast_sort
                        }
                        2 -> {
                            title = StringRes8.sorted_by_name
                            sortLabel = DrawableRes7.icon_toast_sort
                        }
                        3 -> {
                            title = StringRes8.sorted_by_create_time
                            sortLabel = DrawableRes7.icon_toast_sort
                        }
                        4 -> {
                            if (isAsc) {
                                title = StringRes8.sorted_by_unread_count_asc
                                sortLabel = DrawableRes7.icon_toast_sort_asc
                            } else {
                                title = StringRes8.sorted_by_unread_count_desc
                                sortLabel = DrawableRes7.icon_toast_sort_desc
                            }
                        }
                    }
                    // Only the four known types set both ids, so any other type shows no toast but
                    // still reloads.
                    if (title > 0 && sortLabel > 0) {
                        ToastUtil2.show(WwUtil.getString(title), sortLabel)
                    }

                    messageHandler.sendEmptyMessage(msgDataRefresh)
                }
            })
    }

    /**
     * Only the unread entry has an arrow: ascending when unread is the current sort with the
     * ascending flag set, descending otherwise. Every other type gets 0.
     */
    fun getSortLabelRes(type: Int) = when (type) {
        4 -> if (sortType.first != null && sortType.first == type) (if (sortType.second) DrawableRes7.icon_sort_asc else DrawableRes7.icon_sort_desc) else DrawableRes7.icon_sort_desc
        else -> 0
    }

    /**
     * The empty cell shows the search-no-result text while searching and getEmptyWording
     * otherwise.
     */
    protected fun refreshEmptyCell() {
        emptyCell.configure {
            val emptyDescStr = getEmptyWording()
            setDescText(if (isSearching()) getSearchEmptyText() else emptyDescStr)
        }
    }

    /**
     * An empty title makes createCells use the default select-all title.
     */
    open fun getHeaderTitle(): String? {
        return ""
    }

    /**
     * When true, the select-all row's introduction control opens the tip bubble.
     */
    open fun isShowTipEnabled(): Boolean {
        return true
    }

    /**
     * Runs the given task on every layout change of the view it is attached to; showTipNearView
     * uses it to move the bubble.
     */
    private class PostLayoutChangeListener(private val mRunnable: Runnable) :
        View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            mRunnable.run()
        }
    }

    /**
     * Loads the saved sort type and direction so they are in place before the base setup runs,
     * then reports the page entry.
     */
    override fun initData() {
        sortType.first = getSavedSortType()
        sortType.second = isSortAsc()
        super.initData()
        reportPageEnter()
    }

    /** Reports the page's exposure once its list is set up; the select page reports per list mode. */
    open fun reportPageEnter() {
    }

    /**
     * With no item animator, the rebinds that ConvCell requests on each diff show no change
     * animation.
     */
    override fun initRecyclerView() {
        super.initRecyclerView()
        recyclerView.setItemAnimator(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIds13.group_management_conv_list, container, false)
    }

    /**
     * Keeps the bar in topBar for later reconfiguration and gives it its normal buttons.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBar = topBarView
        configureTopBar(topBarView)
    }

    /**
     * The view model comes from the fragment's scope and is cast to this list's request and
     * response types.
     */
    override fun initViewModel(): EasyViewModel<GroupManagementConvListReq, GroupManagementSendableConvListRsp> {
        val model = ViewModelProviders.of(this).get(RepositoryViewModel6::class.java)
        @Suppress("UNCHECKED_CAST")
        return model as EasyViewModel<GroupManagementConvListReq, GroupManagementSendableConvListRsp>
    }

    // 标签列表
    inner class FilterTabCell(data: String) : BaseCell<String>(data) {
        /**
         * Tab rows count as the same item when their titles match, so a title change after
         * filtering replaces the row.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (other?.data is String) {
                val otherStr = other.data as String
                return StringUtils3.isSameText(otherStr, data)
            }
            return super.areItemsTheSame(other)
        }

        /**
         * The tab is full width and 50 dp high.
         */
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {

            val view = EnterpriseCustomerSingleSwitchTabView(context)
            val weight = WwUtil.dip2px(50f)
            val accelerate = ViewGroup.LayoutParams.MATCH_PARENT

            view.layoutParams = ViewGroup.LayoutParams(accelerate, weight)

            return ViewCacheHolder(view)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val tabView = holder.itemView as? EnterpriseCustomerSingleSwitchTabView ?: return
            tabView.setBackgroundColor(WwUtil.getColor(ColorRes9.filter_tab_background))

            tabView.setTitle(data, DrawableRes7.icon_filter)
            // Opens the filter screen with the current keywords preselected and the owner filter
            // hidden. The result comes back to onActivityResult under filterRequestCode.
            tabView.setOnClickListener {
                val param = EnterpriseCustomerGrpConvFilterActivity_Param()
                val info = WwCustomer.KFMemInfo()
                info.keywords = filterKeywords.keywordList
                param.showOwnerFilter = false
                param.selectResult = info
                val intent = EnterpriseCustomerGrpConvFilterActivity.buildIntent(
                    activity!!,
                    param
                )
                WwUtil.startActivityForResult(activity!!, filterRequestCode, intent)

                onFilterActivityLaunched()
            }
        }
    }

    /**
     * Accepts only an OK result for the filter request. The extra holds a serialized KFMemInfo
     * whose keywords replace the filter before a reload. Bytes that fail to parse are ignored, and
     * the previous filter stays.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == filterRequestCode && data != null) {
                val bytes = data.getByteArrayExtra("extra_key_filter_result")
                if (bytes != null) {
                    try {
                        val info = WwCustomer.KFMemInfo.parseFrom(bytes)

                        filterKeywords.keywordList = info.keywords
                        onDataRefresh()
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Skips the call while a load is in flight. The flag is set after the base refresh starts and
     * cleared by createCells.
     */
    override fun onDataRefresh() {
        if (dataRefreshing) {
            return
        }
        super.onDataRefresh()
        dataRefreshing = true
    }

    /**
     * Title, whether the tip control is active, and the tip text for the select-all row.
     */
    data class SelectAllData(val title: String, val showTip: Boolean, val tips: String)

    // 全选那一行
    inner class SelectAllCell(data: SelectAllData) : BaseCell<SelectAllData>(data) {
        /**
         * Select-all rows have the same content when their titles match.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            if (other?.data is SelectAllData) {
                val otherData = other.data as SelectAllData?
                return StringUtils3.isSameText(otherData?.title, data.title)
            }
            return super.areItemsTheSame(other)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(
                EnterpriseCustomerSelectListSelectAllItemView(context)
            )
        }

        /**
         * Hides the photo, sets the check control from isCheckableMode and blanks the subtitle.
         * Clearing the right icon after onBindSelectAllView overwrites any right icon the hook
         * sets.
         */
        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView as? EnterpriseCustomerSelectListSelectAllItemView

            view?.setPhotoImageVisible(false)
            view?.setCheckable(isCheckableMode())
            view?.setTitle(data.title)
            view?.setSubTitle("")

            view?.setOnClickListener {
                onSelectAllClick(it)
            }

            onBindSelectAllView(view)

            // The tip listener is set only when enabled. The tip text was fixed when the row was
            // built.
            if (data.showTip && view != null) {
                view.setIntroductionClickListener {
                    showTipNearView(it, data.tips)
                }
            }

            view?.setRightIndicatorIcon(0)
        }
    }

    /**
     * Toggles a tip bubble above the tapped view. The bubble is created once and added to the
     * activity's root container, and creating it also sets touch listeners on the list and the top
     * bar. Its text is set only at creation, falling back to getTipText when the given text is
     * empty.
     */
    private fun showTipNearView(tipView: View, text: String) {
        val location = IntArray(2)
        tipView.getLocationInWindow(location)
        if (tipTextView == null) {
            tipTextView = ConfigurableTextView(context)
            val tipText = if (StringUtils3.isEmpty(text)) getTipText() else text
            tipTextView!!.text = tipText
            tipTextView!!.setBackgroundResource(DrawableRes7.bg_tip_bubble)
            tipTextView!!.setTextColor(WwUtil.getColor(ColorRes9.tip_text))
            tipTextView!!.textSize = 14.0f
            tipTextView!!.gravity = 19
            ViewUtil.setVisible(tipTextView!!, false)

            activity!!.findViewById<ViewGroup>(IdRes6.root_container)
                .addView(
                    tipTextView!!, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            tipTextView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ViewUtil.hide(tipTextView)
                }
            })
            val touchListener = object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    val needConsumeEvent = hideTipAndCheck()
                    return needConsumeEvent
                }
            }
            // Touches on the list or the bar queue the bubble to hide and are consumed only if it
            // was showing, so that first tap only dismisses it.
            recyclerView.setOnTouchListener(touchListener)
            val topBarLayout: RelativeLayout? = topBar
            topBarLayout?.setOnTouchListener(touchListener)
        }

        // Positioning runs only when the call that toggles visibility returns true.
        if (ViewUtil.setVisible(tipTextView!!, !ViewUtil.isVisible(tipTextView!!))) {
            ViewUtil.setInvisibleOrVisible(tipTextView!!, true)
            // Keeps the bubble invisible while its measured height is below 1 and places it
            // getTipOffset from the left, 5 dp above the tapped view. Example: window y 600,
            // status bar 60, bubble height 100 and 5 dp as 15 px give a top margin of 425.
            val layoutRunnable = Runnable {
                val tipHeight = tipTextView!!.measuredHeight
                ViewUtil.setInvisibleOrVisible(
                    tipTextView!!,
                    tipHeight < 1
                )
                val paddingLeft: Int = getTipOffset()
                ViewUtil.setMargins(
                    tipTextView!!,
                    paddingLeft,
                    location[1] - WwUtil.getStatusBarHeight() - tipHeight - WwUtil.dip2px(5.0f),
                    0, 0
                )
            }
            val layoutChangeListener: PostLayoutChangeListener = PostLayoutChangeListener(layoutRunnable)
            // Runs once after 5 ms and again on each layout change for the next 500 ms, so a later
            // measurement still corrects the position; after that the listener is removed.
            ThreadUtil.postDelayed(layoutRunnable, 5)
            tipTextView!!.addOnLayoutChangeListener(layoutChangeListener)
            ThreadUtil.postDelayed(object : Runnable {
                override fun run() {
                    tipTextView!!.removeOnLayoutChangeListener(layoutChangeListener)
                }
            }, 500)
        }
    }

    // 返回提示框隐藏前是否可见，可见时消费本次触摸事件
    private fun hideTipAndCheck(): Boolean {
        // Queues the bubble to hide after 150 ms and returns whether it was visible at the time of
        // the call.
        val wasVisible = ViewUtil.isVisible(tipTextView)
        val hideRunnable = Runnable {
            ViewUtil.hide(tipTextView)
        }
        ThreadUtil.removeCallbacks(hideRunnable)
        ThreadUtil.postDelayed(hideRunnable, 150)
        return wasVisible
    }

    // 会话列表
    open inner class ConvCell(data: ConversationData) : BaseCell<ConversationData>(data) {
        /**
         * Conversation rows are the same item when their conversations share a remoteId.
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            if (other?.data?.javaClass == data.javaClass) {
                val thisData = data as? ConversationData
                val otherData = other!!.data as? ConversationData
                return thisData?.getConversation()?.remoteId == otherData?.getConversation()?.remoteId
            }
            return super.areItemsTheSame(other)
        }

        /**
         * Returning a fresh payload while areContentsTheSame is always false means each matched
         * row counts as changed on every update.
         */
        override fun getChangePayload(cell: BaseCell<*>): Any? {
            return Any()
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(context))
        }

        /**
         * Fills the row from ConversationData. The header shows only when non-empty, and
         * postProcessCells leaves one only on the first row of each section; the subtitle is the
         * unread count. The click listener and photo load run after the subclass hook, so a click
         * listener set in the hook is replaced.
         */
        fun bindItemView(b: ContactListItemView?) {
            b?.setCheckable(isCheckableMode())

            b?.setHeader(data.getHeader())
            if (1 == listMode || 2 == listMode) {
                b?.mainTv?.leftTextView?.ellipsize = TextUtils.TruncateAt.MIDDLE
            }
            b?.setTitle(data.getTitle())
            b?.setHeaderVisible(data.getHeader().length > 0)
            b?.setSubTitle(formatSubTitle(data.getConversation()))
            b?.setRightIndicatorIcon(0)
            b?.setDividerLeftMargin(WwUtil.dip2px(52f))

            onBindConvCell(b, data)

            b?.setOnClickListener({ v -> onItemClick(data, v) })

            val photoEngine: MultiPhotoImageEngine = MultiPhotoImageEngine.getInstance()

            // A missing bitmap falls back to the default group avatar.
            photoEngine.loadPhoto(data.getConversation()?.photoUrl, object : MultiPhotoImageEngine.LoadCallback {
                override fun onLoaded(remoteId: Long, bm: Bitmap?) {
                    if (bm != null) {
                        Logger7.d(LOG_TAG, "itemview " + data.getTitle() + " setPhotoImageBitmap bm=" + bm.hashCode())
                        b?.setPhotoImageBitmap(bm)
                    } else {
                        b?.setPhotoImage("", DrawableRes7.default_group_avatar)
                    }
                }
            })
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val itemView = holder.itemView
            bindItemView(itemView as? ContactListItemView)
        }

        /**
         * The payload path rebinds the whole row as well.
         */
        override fun onBindViewHolder(holder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(holder, payloads)
            val itemView = holder.itemView
            bindItemView(itemView as? ContactListItemView)
        }
    }

    /**
     * Hook for taps on a conversation row; does nothing here.
     */
    open fun onItemClick(data: ConversationData, v: View) {

    }

    /**
     * Sorts all rows with the current comparator, clears every header, then walks the rows to mark
     * sections. A conversation whose label differs from the previous label gets that label as its
     * header, and the row before it, if it is a conversation, is marked as a section end.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        (adapter.cells as MutableList<BaseCell<out Any>>).sortWith(createSortComparator())

        adapter.cells.forEach { iCell ->
            if (iCell is ConvCell) {
                iCell.data?.setHeader("")
            }
        }
        // 相同标签的连续项归为一组：组首显示标签，组尾打标记
        var i = 0
        // Example with rows tab, select-all, then A and B labelled X and C labelled Y: A gets
        // header X, B gets none, C gets header Y and marks B as a section end. Under unread sort
        // every label is empty and equals this starting value, so no row gets a header.
        var prevTime: String? = ""
        var prevCell: ConvCell? = null
        for (item in adapter.cells) {
            val data = (item as? ConvCell)?.data
            if (item is ConvCell && data != null) {
                val curTime = buildTimeLabel(item)
                if (StringUtils3.isEqual(curTime, prevTime)) {
                    data.setHeader("")
                    if (i >= 1) {
                        prevCell = item
                    }
                } else {
                    data.setHeader(curTime ?: "")
                    if (i >= 1) {
                        prevCell = adapter.cells[i - 1] as? ConvCell
                        prevCell?.data?.setSectionEnd(true)
                    }
                    prevCell = item
                    prevTime = curTime
                }
            } else if (i >= 1) {
                // A non-conversation row after the first points prevCell at its predecessor, which
                // is null unless that row was a conversation.
                prevCell = adapter.cells[i - 1] as? ConvCell
            }
            ++i
        }
        // Marks the last row of the final section.
        prevCell?.data?.setSectionEnd(true)

        super.postProcessCells(adapter)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Debounces typing: each change stores the keyword and restarts a 300 ms timer, so one refresh
     * follows a burst of keystrokes.
     */
    override fun afterTextChanged(s: Editable?) {
        keyword = s?.toString() ?: ""
        messageHandler.removeMessages(msgSearchRefresh)
        messageHandler.sendEmptyMessageDelayed(
            msgSearchRefresh,
            300L
        )
    }

    /**
     * Rewrites only the label button (2), in response to msgUpdateTopBar.
     */
    private fun updateSearchButton() {
        topBar?.let { it ->
            it.setButton(2, 0, getSearchButtonLabel())
        }
    }

    private fun isSearching() = searching

    /**
     * Once the top bar exists, back is always consumed, and handleTopBarBack chooses between
     * leaving search and leaving the screen.
     */
    override fun handleBackKeyClicked(): Boolean {
        topBar?.let {
            handleTopBarBack(it)
            return true
        }

        return false
    }

    /**
     * Leaving search restores the normal bar, clears the keyword and reloads the full list.
     * Outside search, the activity handles back.
     */
    private fun handleTopBarBack(bar: TopBarView) {
        if (searching || bar.isSearchMode) {
            configureTopBar(bar)

            keyword = ""
            searching = false
            onDataRefresh()
        } else {
            val activity = activity
            activity?.onBackPressed()
        }
    }

    // 按时间排序
    inner class LatestTimeComparator : Comparator<BaseCell<out Any>> {
        /**
         * Compares by type rank first. Within the same rank, rows are cast to ConvCell and ordered
         * by latest message time, newest first unless ascending. Two non-conversation rows of the
         * same rank fail the cast, which is caught, and compare as 0 through the final return.
         */
        override fun compare(o1: BaseCell<out Any>?, o2: BaseCell<out Any>?): Int {
            val thisType = cellTypeNames.indexOf(o1!!.javaClass.simpleName)
            val otherType = cellTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (thisType == otherType) {
                try {
                    val thisItem: ConversationData? = (o1 as ConvCell).data
                    val otherItem: ConversationData? = (o2 as ConvCell).data
                    if (thisItem != null && otherItem != null) {
                        // Times are turned into Int before subtracting. For example, 300 and 100
                        // in descending order give 100 - 300 = -200, so the later one comes first.
                        val thisLatestTime: Int = (thisItem.getConversation()?.latestMessageTime ?: 0L).toInt()
                        val otherLatestTime: Int = (otherItem.getConversation()?.latestMessageTime ?: 0L).toInt()
                        if (sortType.second) {
                            return thisLatestTime - otherLatestTime
                        } else {
                            return otherLatestTime - thisLatestTime
                        }
                    }
                    return 0
                } catch (ignored: Throwable) {
                }
            } else {
                return thisType - otherType
            }
            return thisType - otherType
        }
    }

    /**
     * Uses the same scheme as LatestTimeComparator, applied to the conversation create time.
     */
    inner class CreateTimeComparator : Comparator<BaseCell<out Any>> {
        override fun compare(o1: BaseCell<out Any>?, o2: BaseCell<out Any>?): Int {
            val thisType = cellTypeNames.indexOf(o1!!.javaClass.simpleName)
            val otherType = cellTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (thisType == otherType) {
                try {
                    val thisItem: ConversationData? = (o1 as ConvCell).data
                    val otherItem: ConversationData? = (o2 as ConvCell).data
                    if (thisItem != null && otherItem != null) {
                        val thisTime: Int = (thisItem.getConversation()?.createTime ?: 0L).toInt()
                        val otherTime: Int = (otherItem.getConversation()?.createTime ?: 0L).toInt()
                        if (sortType.second) {
                            return thisTime - otherTime
                        } else {
                            return otherTime - thisTime
                        }
                    }
                    return 0
                } catch (ignored: Throwable) {
                }
            } else {
                return thisType - otherType
            }
            return thisType - otherType
        }
    }

    // 按客户名称排序
    inner class NameComparator : Comparator<BaseCell<out Any>> {
        /**
         * Within conversation rows, named groups come before unnamed ones and two unnamed groups
         * tie. Sort names are compared case-insensitively, and a name starting with * goes after
         * one that does not. The ascending flag is not used, and a null name throws inside the
         * try, so that pair compares as 0.
         */
        override fun compare(o1: BaseCell<out Any>?, o2: BaseCell<out Any>?): Int {
            val thisType = cellTypeNames.indexOf(o1!!.javaClass.simpleName)
            val otherType = cellTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (thisType == otherType) {
                try {
                    val thisItem: ConversationData? = (o1 as ConvCell).data
                    val otherItem: ConversationData? = (o2 as ConvCell).data
                    var sortName = 0

                    if (thisItem != null && otherItem != null) {
                        val thisName: String = thisItem.getSortName()
                        val otherName: String = otherItem.getSortName()

                        if (thisItem.isNoName() || otherItem.isNoName()) {
                            if (thisItem.isNoName() && otherItem.isNoName()) {
                                return 0
                            }
                            if (!thisItem.isNoName()) {
                                return -1
                            }
                            return 1
                        }
                        sortName = thisName.compareTo(otherName, true)
                        if (thisItem.getName()?.startsWith("*", true)!! &&
                            !otherItem.getName()?.startsWith("*", true)!!
                        ) {
                            return 1
                        }
                        if (!thisItem.getName()?.startsWith("*", true)!! &&
                            otherItem.getName()?.startsWith("*", true)!!
                        ) {
                            sortName = -1
                        }
                    }

                    return sortName
                } catch (ignored: Throwable) {
                }
            } else {
                return thisType - otherType
            }
            return thisType - otherType
        }
    }

    /**
     * Uses the same scheme, applied to unread count. For example, counts 5 and 2 in descending
     * order give 2 - 5 = -3, so 5 comes first.
     */
    inner class UnreadCountComparator : Comparator<BaseCell<out Any>> {
        override fun compare(o1: BaseCell<out Any>?, o2: BaseCell<out Any>?): Int {
            val thisType = cellTypeNames.indexOf(o1!!.javaClass.simpleName)
            val otherType = cellTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (thisType == otherType) {
                try {
                    val thisItem: ConversationData? = (o1 as ConvCell).data
                    val otherItem: ConversationData? = (o2 as ConvCell).data
                    if (thisItem != null && otherItem != null) {
                        val thisUnreadCount: Int = thisItem.getConversation()?.unreadCount ?: 0
                        val otherUnreadCount: Int = otherItem.getConversation()?.unreadCount ?: 0
                        if (sortType.second) {
                            return thisUnreadCount - otherUnreadCount
                        } else {
                            return otherUnreadCount - thisUnreadCount
                        }
                    }
                    return 0
                } catch (ignored: Throwable) {
                }
            } else {
                return thisType - otherType
            }
            return thisType - otherType
        }
    }

    /**
     * Sort preferences are stored under the key name followed by the current account's vid, so
     * each account keeps its own order. The defaults are type 1 and not ascending.
     */
    companion object {
        val LOG_TAG = "com.tencent.wework.customerservice.controller.GroupManagementMySendableConvListFragment"
        val SORT_TYPE_KEY_NAME =
            "group_send_select_sendable_group_sort_type_key"
        val SORT_ASC_KEY_NAME = "group_send_select_sendable_group_sort_asc_key"

        /**
         * Message codes for messageHandler; 1000, 1001, 5 and 2 have branches there that do
         * nothing.
         */
        val msgIgnoredFirst = 1000
        val msgIgnoredSecond = 1001
        val msgSearchRefresh = 1 // 发起/隐藏搜索
        val msgNoOp = 2
        val msgNotifyAdapter = 3
        val msgDataRefresh = 4 // 排序的相关
        val msgIgnoredThird = 5
        val msgFinish = 6
        val msgUpdateTopBar = 7

        fun isSortAsc(): Boolean {
            val vid = SORT_ASC_KEY_NAME + AccountProvider.get().currentVid
            return ConfigFactory.getInstance().getPreferences().getBoolean(vid, false)
        }

        fun getSavedSortType(): Int {
            val vid = SORT_TYPE_KEY_NAME + AccountProvider.get().currentVid
            return ConfigFactory.getInstance().getPreferences().getInt(vid, 1)
        }

        /**
         * JvmStatic lets Java callers use the setters as plain static methods.
         */
        @JvmStatic
        fun setSortAsc(ascState: Boolean) {
            val vid = SORT_ASC_KEY_NAME + AccountProvider.get().currentVid
            ConfigFactory.getInstance().getPreferences().putBoolean(vid, ascState)
        }

        @JvmStatic
        fun setSortType(sortType: Int) {
            val vid = SORT_TYPE_KEY_NAME + AccountProvider.get().currentVid
            ConfigFactory.getInstance().getPreferences().putInt(vid, sortType)
        }

    }
}
