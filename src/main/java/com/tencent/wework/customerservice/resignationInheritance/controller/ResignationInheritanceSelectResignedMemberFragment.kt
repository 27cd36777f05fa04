/*
 * Shows the resigned members returned by a dismissed-user data request, lets the user pick any
 * number of them, and hands the picks back through a callback passed in the launching Intent.
 * createIntent puts the callback and a count of new users into extras, and onViewCreated reads
 * them back and seeds the selection from the callback's preset list. createCells sorts the
 * response newest first and inserts day headers. Member clicks, select-all and chip removal in the
 * bottom bar all edit one map keyed by vid, which the cell flags, bottom bar and select-all icon
 * mirror. Confirm passes that map's values to the callback. Search input is delayed through a
 * Handler before the list reloads.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.bottombar.BottomMultiSelectListBar
import com.tencent.wework.common.views.bottombar.IMultiSelectData
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.CallbackHolder
import unnamed.ColorRes7
import unnamed.ColorRes9
import unnamed.ConversationManager2
import unnamed.CrmItemViewModel
import unnamed.DateUtil2
import unnamed.DateUtil3
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.MultiSelectCallback
import unnamed.ResignedMemberParam
import unnamed.ResourceIds13
import unnamed.SelectResignedMemberRsp
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.StyleIds
import unnamed.Utf8Kt
import unnamed.ViewCacheHolder

/**
 * The selectedUsers map is the source of truth for selection; each CustomerDataItem.mIsSelected
 * flag and the bottom bar chips are kept in step with it by every path that changes it.
 */
class ResignationInheritanceSelectResignedMemberFragment : EasyListFragment<ResignedMemberParam, SelectResignedMemberRsp>(), TextWatcher {
    private var callback: ResignedMemberCallback? = null
    /**
     * Comes from callback.getSelectedUsers(); besides seeding the selection, it decides whether
     * the bottom bar may be hidden when nothing is selected.
     */
    private var presetUsers: List<CustomerCgi.DismissionUser>? = null
    private var searchMode = false
    /**
     * Assigned in onViewCreated, anchored to the parent of the fragment's view; the info icon
     * handler in MemberCell uses it.
     */
    private lateinit var mCommonFloatMenuHelper: CommonFloatMenuHelper

    /**
     * Message 1 runs doSearch; every sender first removes a pending message 1, so only the last
     * request in a burst fires.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> doSearch()
            }
        }
    }

    /**
     * Keyed by user vid, so selecting the same user twice keeps one entry; it survives list
     * refreshes and search, and createCells reads it to mark cells.
     */
    private val selectedUsers = HashMap<Long, CustomerCgi.DismissionUser>()
    /**
     * Each item's itemId becomes one entry of the request's parityId array in refreshParam.
     */
    private var contactItems : List<IContactItem> = ArrayList()
    private var searchKeyword = ""

    /**
     * The first newCount users, counted after sorting, are highlighted outside search; -1
     * highlights none, and 2 highlights indices 0 and 1.
     */
    private var newCount: Int = -1


    /**
     * Toggles one member: the map, the item flag and the row's selected state change together
     * before the bottom bar and select-all icon are refreshed.
     */
    private fun onMemberClick(item: CustomerDataItem, view: View) {
        val vid = item.user.vid
        if (item.mIsSelected) {
            selectedUsers.remove(vid)
            item.mIsSelected = false
            view.isSelected = false
            onUserSelectChanged(item.user, false)
        } else {
            selectedUsers[vid] = item.user
            item.mIsSelected = true
            view.isSelected = true
            onUserSelectChanged(item.user, true)
        }
        updateSelectAllButton()
        updateBottomBarVisibility()
    }


    /**
     * A missing callback, or a callback returning false, finishes the host activity; returning
     * true leaves the page open.
     */
    private fun onConfirm() {
        var isConfirm = false
        callback?.let {
            isConfirm = it.onSelected(activity!!, false, this.selectedUsers.values.toList())
        }
        if (!isConfirm) {
            val host = activity
            host?.finish()
        }
    }




    /**
     * Each edit restarts a 200 ms wait, so typing several characters within 200 ms of each other
     * causes only one search with the final text.
     */
    override fun afterTextChanged(s: Editable?) {
        searchKeyword = s?.toString() ?: ""
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 200L)
    }

    /**
     * With the keyword usually blank at this point, the doSearch run 100 ms later hides the list
     * rather than loading it.
     */
    private fun enterSearchMode() {
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, 100L)
        topBarView.setSearchMode(this)
        searchMode = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }


    /**
     * The description is picked from searchMode at call time; it is only called from initView.
     */
    private fun refreshEmptyCell() {
        emptyCell.configure {
            setDescText(
                if (searchMode) BaseStringUtil.getString(StringRes8.search_empty) else BaseStringUtil.getString(
                    StringRes8.resigned_member_empty
                )
            )
            setDescColor(WwUtil.getColor(ColorRes9.empty_desc_text))
            setEmptyImage(null)
        }
    }

    /**
     * Builds the request for up to 1000 users with type 3 and the group id from BrowserUtil; an
     * empty contactItems gives an empty parityId array. The current search flag and keyword travel
     * with the request.
     */
    override fun refreshParam(): ResignedMemberParam {
        val req = CustomerCgi.GetDismissUserDataReq()
        req.limit = 1000
        req.groupId = BrowserUtil.getGroupId()

        val parityIds : MutableList<Long> = ArrayList(this.contactItems.size)
        for (item in contactItems) {
            parityIds.add(item.itemId)
        }

        req.parityId = parityIds.toLongArray()
        req.type = 3
        return ResignedMemberParam(req, searchMode, searchKeyword)
    }


    /**
     * Reapplies the search top bar styling on every run; a blank or whitespace keyword makes the
     * list invisible without a request, otherwise onDataRefresh is triggered.
     */
    private fun doSearch() {
        topBarView.setSearchMode(this, null, -1, DrawableRes7.top_bar_back)
        topBarView.changeSearchTextColor(WwUtil.getColor(ColorRes9.top_bar_text))
        topBarView.changeSearchDeleteIcon(DrawableRes7.search_clear)
        topBarView.changeSearchHintTextColor(WwUtil.getColor(ColorRes9.search_hint_text))
        if (!StringUtils3.isBlankString(searchKeyword)) {
            onDataRefresh()
        } else {
            recyclerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Button ids 1 (back), 2 (title), 16 (search) and 64 (select all) are the same ids the click
     * listener dispatches on; used at setup and when leaving search.
     */
    private fun resetTopBarButtons(topBarView: TopBarView) {
        topBarView.setNoneSearchMode()
        topBarView.setButton(1, DrawableRes7.top_bar_back, 0)
        topBarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.select_resigned_member_title))
        topBarView.setButton(16, DrawableRes7.top_bar_search, 0)
        topBarView.setButton(64, DrawableRes7.select_all_normal, 0)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(topbar: View?, buttonId: Int) {
                when (buttonId) {
                    1 -> onBackClick(topBarView)
                    16 -> enterSearchMode()
                    64 -> toggleSelectAll()
                }
            }
        })
    }

    /**
     * With nothing to show, the select-all and search buttons are cleared from the top bar.
     */
    override fun showEmpty(data: SelectResignedMemberRsp) {
        super.showEmpty(data)
        topBarView.setButton(64, 0, null)
        topBarView.setButton(16, 0, 0)
    }

    /**
     * Shows the bar whenever something is selected. With nothing selected it hides only when the
     * preset list exists and is empty; if the callback gave null or a non-empty list, the bar
     * keeps its current visibility.
     */
    private fun updateBottomBarVisibility() {
        if (selectedUsers.isEmpty()) {
            if (presetUsers != null && presetUsers!!.isEmpty()) {
                requireView().findViewById<RelativeLayout>(IdRes6.bottom_multi_select_view).visibility = View.GONE
            }
        } else {
            requireView().findViewById<RelativeLayout>(IdRes6.bottom_multi_select_view).visibility = View.VISIBLE
        }
    }

    /**
     * The icon is left untouched during search, so it can go stale until the next non-search call.
     */
    private fun updateSelectAllButton() {
        if (!searchMode) {
            if (isAllSelected()) {
                topBarView.setButton(64, DrawableRes7.select_all_checked, null)
            } else {
                topBarView.setButton(64, DrawableRes7.select_all_normal, null)
            }
        }
    }


    /**
     * Styling is applied before resetTopBarButtons, which installs the buttons and the click
     * listener.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setTitleColor(WwUtil.getColor(ColorRes9.top_bar_title))
        topBarView.setButtonColor(1, WwUtil.getColor(ColorRes9.top_bar_text))
        topBarView.setLeftButtonBackground(DrawableRes7.top_bar_button_background)
        topBarView.setRightButtonBackground(DrawableRes7.top_bar_button_background)
        topBarView.setBackgroundColor(WwUtil.getColor(ColorRes9.top_bar_background))
        (activity!! as? SuperActivity)?.adjustSystemStatusBar(
            null, WwUtil.getColor(
                ColorRes9.top_bar_background
            ), true
        )

        resetTopBarButtons(topBarView)
    }

    /**
     * initBottomBar needs the view and the preset list, so it runs before
     * updateBottomBarVisibility. MarkReadDismiss is called on every view setup. A zero change
     * duration makes notifyItemChanged redraws immediate instead of cross-faded.
     */
    override fun initView(view: View) {
        super.initView(view)
        refreshEmptyCell()
        initBottomBar()
        updateBottomBarVisibility()
        CustomerServiceToolService.getService().MarkReadDismiss()
        recyclerView?.itemAnimator?.changeDuration = 0L
    }

    /**
     * The view model is scoped to this fragment through ViewModelProvider(this).
     */
    override fun initViewModel(): EasyViewModel<ResignedMemberParam, SelectResignedMemberRsp> {
        return ViewModelProvider(this)[CrmItemViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.fragment_select_resigned_member, container, false)
    }



    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Arguments are read and the preset users copied into selectedUsers before the theme is set
     * and before super.onViewCreated, so that state is in place for the base class setup. Without
     * arguments, callback stays null and newCount stays -1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            callback = PendingMethod.getCallback(it, "extra_key_selected_callback") as? ResignedMemberCallback
            presetUsers = callback?.getSelectedUsers()
            newCount = it.getInt("extra_key_new_count", -1)
            presetUsers?.forEach { user ->
                selectedUsers[user.vid] = user
            }
        }
        activity!!.setTheme(StyleIds.resignation_inheritance_theme)
        super.onViewCreated(view, savedInstanceState)
        mCommonFloatMenuHelper = CommonFloatMenuHelper(view.parent as ViewGroup)
    }

    /**
     * If every listed member is selected, all are cleared, with the bar notified only for users
     * actually removed from the map. Otherwise only unselected listed members are added. Selected
     * users not in the current list are left alone in both branches.
     */
    private fun toggleSelectAll() {
        if (isAllSelected()) {
            adapter.cells.forEachIndexed { index, item ->
                if (item is MemberCell) {
                    val vid = item.data.user.vid
                    item.data.mIsSelected = false
                    adapter.notifyItemChanged(index)
                    val user = selectedUsers.remove(vid)
                    user?.let {
                        onUserSelectChanged(it, false)
                    }
                }
            }
        } else {
            adapter.cells.forEachIndexed { index, item ->
                if (item is MemberCell) {
                    val vid = item.data.user.vid
                    if (!selectedUsers.containsKey(vid)) {
                        item.data.mIsSelected = true
                        adapter.notifyItemChanged(index)
                        selectedUsers[vid] = item.data.user
                        onUserSelectChanged(item.data.user, true)
                    }
                }
            }
        }
        updateSelectAllButton()
    }

    /**
     * In search mode only an item count of zero switches to the empty state, passing 0. Outside
     * search a count of one already does, passing 1, and the select-all icon is refreshed first.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        if (searchMode) {
            if (adapter.itemCount <= 0) {
                adapter.replaceWithEmpty(0)
            }
        } else {
            updateSelectAllButton()
            if (adapter.itemCount <= 1) {
                adapter.replaceWithEmpty(1)
            }
        }
    }

    /**
     * False when no member cells exist; otherwise true only if every member cell's vid is in the
     * map. For example, with three cells and two selected, it returns false on the unselected one.
     */
    private fun isAllSelected(): Boolean {
        val cells = adapter.cells.filterIsInstance<MemberCell>()
        if (cells.isEmpty()) {
            return false
        }
        var flag = false
        cells.forEach {
            if (!selectedUsers.containsKey(it.data.user.vid)) {
                return false
            } else {
                flag = true
            }
        }
        return flag
    }


    /**
     * onSelected's return value tells onConfirm whether to keep the host open. The default
     * getSelectedUsers returns null, which leaves presetUsers null.
     */
    abstract class ResignedMemberCallback : ActivityCallback {
        override fun onCallback(activity: Activity, vararg args: Any) {}

        abstract fun onSelected(activity: Activity, isShowToast: Boolean, list: List<CustomerCgi.DismissionUser>?): Boolean

        open fun getSelectedUsers(): List<CustomerCgi.DismissionUser>? {
            return null
        }
    }

    /**
     * Sorting the response array in place matters: the same-day check below reads
     * data.rsp.list.users[index - 1], which then refers to the sorted previous user. createTime is
     * multiplied by 1000 throughout, so it is in seconds.
     */
    override fun createCells(data: SelectResignedMemberRsp, isEnd: Boolean): List<BaseCell<*>> {
        recyclerView.visibility = View.VISIBLE
        val cells: MutableList<BaseCell<*>> = ArrayList()
        var needAddFirstTime = true
        val usersList = data.rsp.list?.users ?: arrayOf<CustomerCgi.DismissionUser>()

        if (usersList.size > 1) {
            usersList.sortWith(compareByDescending { it.createTime })
        }
        var index = 0
        for (user in usersList) {
            val highLight = !searchMode && index < newCount
            // True when the user was created before midnight seven days before today.
            val timeBefore = user.createTime * 1000L < daysAgoMillis(7)
            var preTimeEqual = false
            if (index > 0) {
                //判断当前条目和前一个条目是否是同一天
                preTimeEqual = DateUtil3.isSameDay(
                    user.createTime * 1000L,
                    data.rsp.list.users[index - 1].createTime * 1000L
                )
            }
            // Users in the last seven days get a day header whenever their day differs from the
            // previous user's. Older users share one header placed before the first of them.
            // Example with times today 10:00, today 09:00, yesterday, 10 days ago and 12 days ago:
            // headers appear before the first, third and fourth users only.
            if (timeBefore && needAddFirstTime) {
                val sevenDayAgo = WwUtil.getString(StringRes8.resigned_time_title2)
                cells.add(
                    TimeHeaderCell(
                        sevenDayAgo
                    )
                )
                needAddFirstTime = false
            } else if (!timeBefore && !preTimeEqual) {
                val todayOrTomorrow = formatDayTitle(user.createTime * 1000L)
                cells.add(TimeHeaderCell(todayOrTomorrow))
            }
            // Selection is read from the map, so picks made earlier or in search reappear after a
            // reload.
            val isSelected = selectedUsers.containsKey(user.vid)
            val item = CustomerDataItem(user, isSelected, highLight)
            cells.add(MemberCell(item))
            index++
        }
        return cells
    }

    /**
     * Today gets its own title. Other days show month and day when the year matches the current
     * year, otherwise year, month and day, taken as indices 0–2 of getYearMonthDay.
     */
    private fun formatDayTitle(endTime: Long): String {
        when {
            DateUtil2.isTodayMillis(endTime) -> {
                return WwUtil.getString(StringRes8.resigned_time_title3)
            }
            else -> {
                val data = DateUtil3.getYearMonthDay(endTime)
                val data2 = DateUtil3.getYearMonthDay(System.currentTimeMillis())
                return if (data[0] == data2[0]) {
                    WwUtil.getString(StringRes8.month_day_1, data[1], data[2])
                } else {
                    WwUtil.getString(StringRes8.year_month_day, data[0], data[1], data[2])
                }
            }
        }
    }

    /**
     * For i = 7 this is today's midnight minus 604,800,000 ms. The 3600L makes the product a Long
     * before the last multiplication.
     */
    private fun daysAgoMillis(i: Int): Long {
        return DateUtil2.todayMidnightMillis() - i * 24 * 3600L * 1000
    }

    /**
     * A new MultiSelectMember wrapping the user is passed on each change; its getId is the vid.
     */
    private fun onUserSelectChanged(user: CustomerCgi.DismissionUser, selected: Boolean) {
        if (selected) {
            requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).selectItem(MultiSelectMember(user), true)
        }else{
            requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).removeItem(
                MultiSelectMember(
                    user
                )
            )
        }
        updateBottomBarVisibility()
    }

    /**
     * Chip removal in the bar clears the map entry by id, which is the vid, and unchecks the first
     * matching member cell. Confirm is always enabled, so confirming with nothing selected passes
     * an empty list to onSelected. The preset users are added as chips at setup.
     */
    private fun initBottomBar() {
        requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).maxCountLimit = 0
        requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).setMultiSelectCallback(object : MultiSelectCallback<IMultiSelectData> {
            override fun onItemCountChanged(index: Int) {

            }

            override fun onItemRemoved(data: IMultiSelectData?) {
                data?.let {
                    selectedUsers.remove(it.getId())
                    for ((index, baseCell) in adapter.cells.withIndex()) {
                        if (baseCell is MemberCell && baseCell.data.user.vid == data.getId()) {
                            baseCell.data.mIsSelected = false
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                    updateBottomBarVisibility()
                    updateSelectAllButton()
                }
            }

            override fun onConfirm() {
                this@ResignationInheritanceSelectResignedMemberFragment.onConfirm()
            }
        })
        requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).addItems(presetUsers?.map {
            MultiSelectMember(it) }
        )
        requireView().findViewById<BottomMultiSelectListBar>(IdRes6.bottom_multi_select_view).setConfirmBtnAlwaysEnable(true)
    }

    /**
     * In search, restores the normal buttons, clears the keyword and search flag, then reloads the
     * full list; otherwise it defers to the activity's back handling.
     */
    private fun onBackClick(topBarView: TopBarView) {
        if (searchMode || topBarView.isSearchMode()) {
            resetTopBarButtons(topBarView)
            searchKeyword = ""
            searchMode = false
            onDataRefresh()
        } else {
            activity?.onBackPressed()
        }
    }



    inner class TimeHeaderCell(time: String) : BaseCell<String>(time) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.item_time_header, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes6.time_header).text = data
        }
    }

    inner class MemberCell(item: CustomerDataItem) :
        BaseCell<CustomerDataItem>(item) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(parent.context))
        }

        /**
         * Name and avatar are set only when the user abstract is cached. The subtitle joins the
         * customer count and group chat count with "、", skipping zero values. For example,
         * contactSize 3 with roomCnt 0 gives only the customer count text, and both zero give an
         * empty subtitle.
         */
        fun bindView(view: ContactListItemView?) {
            view?.setCheckable(true)
            val vid = data.user.vid
            view?.setHeader("")
            view?.setSelected(data.mIsSelected)
            val abstr = ConversationManager2.getInstance().getUserAbstractFromCache(vid)
            abstr?.let {
                view?.setTitle(it.getFormattedName(false))
                view?.setPhotoImage(it.photoUrl, DrawableRes7.default_avatar)
            }
            var departmentAndMember = ""
            if (data.user.contactSize > 0) {
                departmentAndMember += BaseStringUtil.getString(StringRes8.customer_count, data.user.contactSize)
            }
            if (data.user.roomCnt > 0) {
                if (departmentAndMember.isNotEmpty()) {
                    departmentAndMember += "、"
                }
                departmentAndMember += BaseStringUtil.getString(StringRes8.group_chat_count, data.user.roomCnt)
            }
            view?.setSubTitle(departmentAndMember)
            view?.setBottomDividerVisible(false)
            view?.setTopDividerVisible(true)
            view?.setDividerLeftMargin(WwUtil.dip2px(52.0f))
            // The listener captures this cell's item, so onMemberClick flips the same object that
            // areContentsTheSame later compares.
            view?.setOnClickListener { v ->
                onMemberClick(data, v)
            }
            // Highlighted rows use the themed attribute color and need an attached activity;
            // others use the plain list background.
            view?.setBgColor(
                if (data.isHighlight) WwUtil.getAttrColor(
                    activity!!, ColorRes7.highlight_background
                ) else WwUtil.getColor(ColorRes9.list_item_background)
            )
            view?.setRightIndicatorIcon(DrawableRes7.info_icon)
            // Does nothing when partylistName is empty. Otherwise the department bytes are decoded
            // with Utf8Kt, each "/;" becomes "/" and one trailing "/" is dropped, so "A/;B/"
            // becomes "A/B". The text is shown under a title line, and any exception while
            // building or showing the menu is logged under TAG.
            view?.setRightIconClickListener { view ->
                if (data.user.partylistName.isNotEmpty()) {
                    try {
                        var str = WwUtil.getString(StringRes8.resigned_member_department_title, abstr?.displayName)

                        var fullDepartStr = Utf8Kt.toUtf8String(data.user.partylistName).replace("/;", "/")
                        if(fullDepartStr.endsWith("/") && fullDepartStr.isNotEmpty()){
                            fullDepartStr =  fullDepartStr.subSequence(0, fullDepartStr.length-1).toString()
                        }
                        val spannable = SpannableStringBuilder()
                        val titleLen = str.length
                        spannable.append(str)
                        spannable.setSpan(
                            AbsoluteSizeSpan(WwUtil.sp2px(14f), false),
                            0,
                            titleLen,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        spannable.setSpan(
                            ForegroundColorSpan(WwUtil.getColor(ColorRes9.float_menu_title_text)),
                            0,
                            titleLen,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spannable.append("\n")
                        spannable.append(fullDepartStr)
                        // The span covers exactly the last fullDepartStr.length characters, which
                        // is the department text appended just before.
                        spannable.setSpan(AbsoluteSizeSpan(WwUtil.sp2px(14f), false), spannable.length - fullDepartStr.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mCommonFloatMenuHelper.setSimpleTextItems(spannable)
                        mCommonFloatMenuHelper.show(view)
                    } catch (e: java.lang.Exception) {
                        Logger3.error(
                            TAG,
                            "showFloat",
                            e
                        )
                    }
                }
            }
            view?.setDetailTags(true, WwUtil.dip2px(8.0f))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindView(viewHolder.itemView as? ContactListItemView)
        }

        /**
         * Two member cells are the same item when their vids match, whatever their selection or
         * highlight.
         */
        override fun areItemsTheSame(
            diffItem: BaseCell<*>?
        ): Boolean {
            return if (diffItem?.data?.javaClass == data.javaClass && diffItem is MemberCell) {
                diffItem.data.user.vid == data.user.vid
            } else {
                super.areItemsTheSame(diffItem)
            }
        }

        /**
         * Only the selection flag counts as content, so changes to names, counts or highlight
         * alone are not treated as a content change.
         */
        override fun areContentsTheSame(
            diffItem: BaseCell<*>?
        ): Boolean {
            return if (diffItem?.data?.javaClass == data.javaClass && diffItem is MemberCell) {
                diffItem.data.mIsSelected == data.mIsSelected
            } else {
                super.areContentsTheSame(diffItem)
            }
        }

    }

    /**
     * mIsSelected is the one mutable field; it mirrors whether user.vid is in selectedUsers.
     */
    data class CustomerDataItem(val user: CustomerCgi.DismissionUser, var mIsSelected: Boolean, val isHighlight : Boolean)

    /**
     * getDataType always returns 1. When the user abstract is not cached, the avatar list is empty
     * and the title is an empty string.
     */
    class MultiSelectMember(private val itemData: CustomerCgi.DismissionUser) : IMultiSelectData {
        override fun getDataType(): Int {
            return 1
        }

        override fun getId(): Long {
            return itemData.vid
        }

        override fun getAvatarUrls(): List<String> {
            return ConversationManager2.getInstance().getUserAbstractFromCache(itemData.vid)?.let {
                mutableListOf(
                    it.photoUrl
                )
            } ?: ArrayList()
        }

        override fun getTitle(): CharSequence {
            return ConversationManager2.getInstance().getUserAbstractFromCache(itemData.vid)?.displayName
                ?: ""
        }

    }

    companion object {
        const val TAG = "ResignationInheritanceSelectResignedMemberFragment"

        /**
         * The extra keys match those read in onViewCreated. The callback is wrapped and stored
         * only when non-null, while the new-user count is always stored, and the Intent opens
         * BaseContentActivity with this fragment's class name.
         */
        @JvmStatic
        fun createIntent(context: Activity?, newUserCount: Int, callback: ResignedMemberCallback?): Intent {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                ResignationInheritanceSelectResignedMemberFragment::class.java.name
            )
            if (callback != null) {
                intent.putExtra("extra_key_selected_callback", CallbackHolder.wrap(callback as ActivityCallback))
            }
            intent.putExtra("extra_key_new_count", newUserCount)
            return intent
        }
    }
}
