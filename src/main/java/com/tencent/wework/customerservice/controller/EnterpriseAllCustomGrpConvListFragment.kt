/*
 * Shows customer group conversations in a paged list, in one of three page modes read from the
 * hosting intent: the main list, the inherit-record list and the config list. refreshParam and
 * loadMoreParam build a request from the paging cursor (nextStart, lastPageMaxId, nextPageBuff),
 * the search keyword and the resolved filter condition. createCells passes each response to
 * applyResponse, which fills dataList; buildCells then wraps those rows as cells, adding an
 * optional filter tab and an other-group folder. onDataLoaded sorts the cells, assigns section
 * headers, index letters and the footer. Sort dialog picks, filter results, search text and
 * event-bus updates change sortType or the filter condition, then reset the cursor and refetch
 * through Handler messages.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.MessageNano
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactIndexTitleView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.EnterpriseCustomerSingleSwitchTabView
import com.tencent.wework.common.views.EnterpriseCustomerSwitchTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.views.dialog.WWProgressDialog
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param
import com.tencent.wework.customerservice.controller.CustomerGrpConvData.ViewType
import com.tencent.wework.customerservice.controller.EnterpriseAllCustomGrpConvListFragment.Companion.PageType
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Department
import java.util.ArrayList
import java.util.Comparator
import unnamed.BaseStringUtil
import unnamed.CrmRoomServiceHelper
import unnamed.ConversationManager2 as CacheManager
import unnamed.CommonNoMoreCell
import unnamed.CrmRoleHelper
import unnamed.DateUtil
import unnamed.DialogListItem
import unnamed.DialogUtil
import unnamed.BaseCell as EasyCell
import unnamed.EasyData
import unnamed.ViewCacheHolder as EasyViewHolder
import unnamed.EnterpriseAllCustomerGrpConvViewModel
import unnamed.EnterpriseCustomerGroupResp
import unnamed.ExceptionLogger
import unnamed.GrpConvPaging
import unnamed.IndexLetterUtil
import unnamed.Logger
import unnamed.Pair3
import unnamed.R
import unnamed.StringUtil
import unnamed.TPFEventListener
import unnamed.ToastUtil
import unnamed.ViewUtil

open class EnterpriseAllCustomGrpConvListFragment : EasyListFragment<EnterpriseAllCustomerGrpConvRequest, EnterpriseCustomerGroupResp>(), TextWatcher, SwitchTab.TabChangeListener, TPFEventListener {
    private var progressDialog: WWProgressDialog? = null
    /**
     * Offset returned by the last response and sent back in the next request. It is reset to 0
     * together with lastPageMaxId and nextPageBuff whenever the list must be fetched from the top.
     */
    var nextStart = 0
    /**
     * Second part of the paging cursor, copied from each response and echoed in the next request.
     */
    var lastPageMaxId: Long = 0L
    var pageSize = 0
    var showAll = false
    /**
     * Set by applyResponse. While true, loadMoreParam returns null, so no further page is
     * requested.
     */
    private var noMoreData = false
    var totalCount = 0
    /**
     * Guards onDataRefresh against starting a second fetch while one is running. It is set after a
     * fetch starts and cleared in createCells, isDiscardResp and onLoadError, so every response
     * path must clear it or refreshes stay blocked.
     */
    private var refreshing = false
    private var mTopBarView: TopBarView? = null
    /**
     * Set by event-bus updates of types 1 and 3. onResume consumes it, so a reload waits until the
     * page is visible again.
     */
    private var pendingReload = false
    private var indexTouching = false
    /**
     * Opaque page buffer from the last response, passed unchanged into the next request. It is
     * emptied on every reset.
     */
    var nextPageBuff: ByteArray = WireFormatNano.EMPTY_BYTES
    /**
     * Current search text, set by afterTextChanged and cleared by resetAndRefresh. While it is
     * non-empty, the filter tab and the header-only empty view are suppressed, top-bar rebuilds
     * are skipped and the empty cell shows the no-result wording.
     */
    var keyword = ""
    private var dataList = ArrayList<CustomerGrpConvData>()
    /**
     * The first value is the order id: 1 create time, 2 member count, 3 room name, 4 owner name,
     * matching the ids in buildSortItems. The second value is true for ascending. Comparators,
     * group labels and index letters read it on every sort, and the sort dialog and
     * syncSortFromCondition mutate it in place.
     */
    val sortType: Pair3<Int, Boolean> = Pair3<Int, Boolean>(1, false)
    /**
     * Ordinal of PageType. It is overwritten in initData from the intent extra, so it must be read
     * there before any code that resolves the filter condition.
     */
    var pageType: Int = PageType.All_Conv_List.ordinal
    /**
     * Condition owned by this fragment and used by the config page and other non-main pages. The
     * main page reads the shared condition from CrmRoomServiceHelper instead (see
     * resolveFilterCondition).
     */
    var filterCondition: WwCrmRoom.CRMRoomFilterCondition = CrmRoomServiceHelper.makeDefaultFilterCondition()
    /**
     * Side-index titles, rebuilt by onDataLoaded on each load and handed to the index view by
     * updateIndexList.
     */
    private var indexLetters = ArrayList<String>()
    private var userItems = ArrayList<IContactItem>()
    private var departmentItems = ArrayList<IContactItem>()
    /**
     * True only until the first refreshParam call. It is sent as the requestSort flag, so only the
     * first request asks for sorting.
     */
    private var firstRequest = true
    /**
     * Topics subscribed in initData and unsubscribed in onDestroyView; the two calls must use the
     * same array.
     */
    private val subscribedTopics = arrayOf("CRM_ROOM_UPDATE")

    // Cell types in display order: filter tab, conversation items, other-group folder, no-more footer
    val itemTypeNames = arrayOf(
        FilterItem(WwCrmRoom.CRMRoomFilterCondition()).javaClass.simpleName,
        EnterpriseCustomGrpConvItem(CustomerGrpConvData(null, ViewType.DEFAULT)).javaClass.simpleName,
        ExGrpItem(CustomerGrpConvData(null, ViewType.DEFAULT)).javaClass.simpleName,
        CommonNoMoreCell {}.javaClass.simpleName
    )
    /**
     * Defers UI work to the thread that created the fragment. Delayed, removable messages debounce
     * search (100 ms after typing, 300 ms after entering search mode), hide the index bubble and
     * reload after the filter page returns.
     */
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_RELOAD -> {
                    // A reload also clears the keyword, unlike MSG_REFRESH, which keeps it.
                    resetAndRefresh()
                    return
                }
                MSG_SHOW_PROGRESS -> {
                    showProgress(msg.obj as String)
                    return
                }
                MSG_DISMISS_PROGRESS -> {
                    dismissProgress()
                    return
                }
                MSG_NOTIFY_DATA -> {
                    adapter?.notifyDataSetChanged()
                    return
                }
                MSG_SEARCH -> {
                    startSearch()
                    return
                }
                MSG_REFRESH -> {
                    refreshFromStart()
                    return
                }
                MSG_HIDE_INDEX_DIALOG -> {
                    view?.findViewById<ConfigurableTextView>(R.id.index_dialog)?.visibility = View.GONE
                    return
                }
                MSG_FINISH -> {
                    activity?.finish()
                    return
                }
                MSG_UPDATE_TOP_BAR -> {
                    updateTopBarTitle()
                    return
                }
                else -> {
                    return
                }
            }
        }
    }
    /**
     * Handles touches on the side index. Selecting "%" only scrolls. Any other title first shows
     * the letter bubble, then scrolls to the first row of that section.
     */
    private val indexTouchListener: ContactIndexTitleView.OnIndexTouchListener = object : ContactIndexTitleView.OnIndexTouchListener {
        override fun onIndexSelected(i2: Int, str: String) {
            if ("%" == str) {
                updateIndexLetter("%")
                return
            }
            showIndexDialog()
            updateIndexLetter(str)
        }

        override fun onIndexTouchStart() {
            // Cancels a pending hide, so a new touch within 100 ms of the last release keeps the
            // bubble visible.
            handler.removeMessages(MSG_HIDE_INDEX_DIALOG)
            indexTouching = true
        }

        override fun onIndexTouchEnd() {
            indexTouching = false
            handler.removeMessages(MSG_HIDE_INDEX_DIALOG)
            // The bubble stays visible for 100 ms after release, then MSG_HIDE_INDEX_DIALOG hides
            // it.
            handler.sendEmptyMessageDelayed(MSG_HIDE_INDEX_DIALOG, 100)
        }
    }
    private val progressBackListener = WWProgressDialog.BackPressListener { dialogInterface -> onProgressBackPressed(dialogInterface) }

    /**
     * Counts only conversation rows, ignoring the filter tab, the other-group folder and any
     * footer cell. isEmptyResponse uses the count to tell whether rows are already on screen.
     */
    private fun countConvItems(): Int {
        var count = 0
        adapter.getCells().forEach { cell ->
            if ((cell as? EnterpriseCustomGrpConvItem) != null) {
                count++
            }
        }
        return count
    }

    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    /**
     * Rebuilds the contact items for the selected member range. Users come synchronously from the
     * cache, and uncached users are skipped. Departments arrive later through the callback and are
     * added only on errCode 0, so departmentItems can still be empty when this returns. A null
     * info leaves both lists empty.
     */
    fun setMembers(info: WwCustomer.KFMemInfo?) {
        this.userItems.clear()
        this.departmentItems.clear()
        if (info != null) {
            info.vids.forEach { vid ->
                val userAbstract = CacheManager.get().getUserAbstractFromCache(vid)
                if (!(userAbstract == null || userAbstract.user == null)) {
                    userItems.add(IContact.get().initContactItem(1, userAbstract.user, false))
                }
            }
            val partyids = info.partyids
            if (partyids.isNotEmpty()) {
                IContact.get().getDepartmentManager().getDepartmentsByIds(partyids, object : IGetChildDepartmentsCallback {
                    override fun onResult(errCode: Int, list: Array<Department>) {
                        if (errCode == 0) {
                            list.forEach { department ->
                                departmentItems.add(IContact.get().initContactItem(2, department, false))
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The main and config pages use the order chosen in the sort dialog. The inherit page always
     * sorts by shift time. Any other page type sorts by create time.
     */
    private fun getSortComparator(): Comparator<EasyCell<*>> {
        return if (pageType == PageType.All_Conv_List.ordinal || pageType == PageType.Config_All_Conv_List.ordinal) {
            getConvComparator()
        } else if (pageType == PageType.Inherit_Record_List.ordinal) {
            getShiftTimeComparator()
        } else CreateTimeComparator()
    }

    /**
     * Maps the order id to a comparator: 1 and any unknown id go to create time, 2 to member
     * count, 3 to room name (DisplayNameComparator) and 4 to owner name (NameComparator). For
     * example, sortType.first = 3 selects DisplayNameComparator, which compares roomNameSortKey.
     */
    private fun getConvComparator(): Comparator<EasyCell<*>> {
        val order = sortType.first
        return when {
            order != 1 -> {
                when {
                    order != 3 -> {
                        when {
                            order != 4 -> {
                                when {
                                    order != 2 -> CreateTimeComparator()
                                    else -> MemberCountComparator()
                                }
                            }
                            else -> NameComparator()
                        }
                    }
                    else -> DisplayNameComparator()
                }
            }
            else -> CreateTimeComparator()
        }
    }

    private fun getShiftTimeComparator(): Comparator<EasyCell<*>> {
        return ShiftTimeComparator()
    }

    /**
     * Returns 0 for every type except the selected one, which gets an ascending or descending
     * arrow according to sortType.second.
     */
    fun getSortIconRes(type: Int): Int {
        return if (sortType.first != type) {
            0
        } else {
            if (sortType.second) R.drawable.sort_arrow_asc else R.drawable.sort_arrow_desc
        }
    }

    /**
     * Only member count (type 2) carries a direction arrow. When it is not selected, the arrow
     * shows descending. When selected, the arrow follows the direction and is mirrored under RTL;
     * for example, ascending shows the asc arrow in LTR and the desc arrow in RTL.
     */
    fun getSortLabelRes(type: Int): Int {
        if (type != 2) {
            return 0
        }
        if (sortType.first != type) {
            return R.drawable.sort_arrow_desc
        }
        if (WwUtil.isRtl()) {
            return if (sortType.second) R.drawable.sort_arrow_desc else R.drawable.sort_arrow_asc
        }
        return if (sortType.second) R.drawable.sort_arrow_asc else R.drawable.sort_arrow_desc
    }

    /**
     * Each item id is the order id stored in sortType.first. Only the member-count entry gets a
     * tint and a direction icon.
     */
    open fun buildSortItems(): ArrayList<DialogListItem> {
        val items = ArrayList<DialogListItem>()
        items.add(DialogListItem(WwUtil.getString(R.string.sort_by_create_time), 1, -1))
        items.add(DialogListItem(WwUtil.getString(R.string.sort_by_room_name), 3, -1))
        items.add(DialogListItem(WwUtil.getString(R.string.sort_by_owner_name), 4, -1))
        items.add(DialogListItem(WwUtil.getString(R.string.sort_by_member_count), 2, -1, WwUtil.getColor(R.color.sort_item_icon_tint), getSortLabelRes(2)))
        return items
    }

    /**
     * Shows the sort choices with the current order checked. Picking the order fixes the new
     * direction, shows a toast, writes the order into filterCondition and the active condition,
     * then schedules a refetch from the top.
     */
    private fun showSortDialog() {
        val sortItems = buildSortItems()
        IAccount.get().getCurrentVid()
        DialogUtil.showListDialog(activity, WwUtil.getString(R.string.sort_dialog_title), sortItems, false, sortType.first, R.drawable.sort_dialog_check, object : CustomListDialog.ListItemClickListener {
            override fun onListItemClick(item: DialogListItem) {
                val oldType = sortType.first
                val newType = item.id
                // Switching to another order, or re-picking any order except member count, resets
                // the direction to descending. Re-picking member count flips it; for example,
                // member count descending tapped again becomes ascending.
                if (oldType != newType || item.id != 2) {
                    sortType.first = item.id
                    sortType.second = false
                } else {
                    sortType.first = item.id
                    sortType.second = !sortType.second
                }
                val isAsc = sortType.second
                var iconRes = 0
                var labelRes = 0
                when (item.id) {
                    1 -> {
                        iconRes = R.drawable.sort_toast_icon
                        labelRes = R.string.sort_toast_create_time
                    }
                    2 -> {
                        if (isAsc) {
                            iconRes = R.drawable.sort_toast_asc
                            labelRes = R.string.sort_toast_member_count_asc
                        } else {
                            iconRes = R.drawable.sort_toast_desc
                            labelRes = R.string.sort_toast_member_count_desc
                        }
                    }
                    3 -> {
                        iconRes = R.drawable.sort_toast_icon
                        labelRes = R.string.sort_toast_room_name
                    }
                    4 -> {
                        iconRes = R.drawable.sort_toast_icon
                        labelRes = R.string.sort_toast_owner_name
                    }
                }
                // A toast is shown only when both resources were set, which happens for ids 1 to
                // 4.
                if (labelRes > 0 && iconRes > 0) {
                    ToastUtil.show(WwUtil.getString(labelRes), iconRes)
                }
                // The local condition is updated on every page. applySort then decides whether the
                // shared main-page condition receives the order as well.
                filterCondition.asc = sortType.second
                filterCondition.orderby = sortType.first
                applySort(sortType)
                onSortChanged(sortType.first, sortType.second)
                requestRefresh()
            }
        })
    }

    /**
     * The bubble appears only while the side index is visible. The view!! call throws if the view
     * has already been destroyed.
     */
    fun showIndexDialog() {
        if (view!!.findViewById<ContactIndexTitleView>(R.id.index_list).visibility != View.VISIBLE) {
            return
        }
        view?.findViewById<ConfigurableTextView>(R.id.index_dialog)?.visibility = View.VISIBLE
    }

    private fun updateIndexLetter(indexStr: String) {
        var str = indexStr
        view?.findViewById<ConfigurableTextView>(R.id.index_dialog)?.setText(str)
        // The bubble shows the raw title, but onDataLoaded records "#" for the no-name folder
        // section. The lookup therefore uses that folder label, which is what the section header
        // holds.
        if ("★" != str && StringUtil.isEqual("#", str)) {
            str = WwUtil.getString(R.string.default_room_no_name_folder)
        }
        scrollToIndexLetter(findIndexOf(str))
    }

    /**
     * The layout manager is required here; scrolling before the list has one would throw.
     */
    private fun scrollToIndexLetter(position: Int) {
        recyclerView.layoutManager!!.smoothScrollToPosition(recyclerView, null, position)
    }

    /**
     * Scans every cell linearly and returns the first conversation row whose header sort key
     * matches, ignoring case. Only the first row of a section has a non-empty header, so the match
     * lands on a section start. It returns 0, scrolling to the top, when nothing matches.
     */
    private fun findIndexOf(indexLetter: String): Int {
        val length = adapter.getItemCount()
        for (i in 0 until length) {
            val cell = adapter.getCells().get(i) as? EnterpriseCustomGrpConvItem
            if (cell != null) {
                val d2 = cell.data
                if (d2 != null && indexLetter.equals(getSortKeyText(d2.header, d2.ownerSortKey), true)) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * Hook called from bindCell after the title, subtitle and divider are set, before the click
     * listener and photo.
     */
    open fun onItemBindExtra(itemView: ContactListItemView?, d2: CustomerGrpConvData?) {
    }

    /**
     * Hook called last in bindCell, after every other field of the row is bound.
     */
    open fun onItemBound(itemView: ContactListItemView?, d2: CustomerGrpConvData) {
    }

    open fun isCheckable(): Boolean {
        return false
    }

    /**
     * Opens the filter page preset from the active condition; the result arrives in
     * onActivityResult under REQUEST_FILTER. Filter type 1 maps to owner type 2, type 2 to 1 and
     * type 3 to 3; any other type leaves ownerType at its default. The round trip is consistent:
     * type 1 becomes owner type 2, comes back as isMine and is stored again as type 1.
     */
    fun openFilterActivity() {
        val param = EnterpriseCustomerGrpConvFilterActivity_Param()

        // Map the current filter type to the owner type of the filter page
        val filterCondition = resolveFilterCondition()
        when (filterCondition.type) {
            1 -> param.ownerType = 2
            2 -> param.ownerType = 1
            3 -> param.ownerType = 3
        }

        // Only customer service staff outside the config page keep the "my" owner filter
        param.hideOwnerMyFilter = if (pageType != PageType.Config_All_Conv_List.ordinal && CustomerServiceToolService.Companion.getService().isCustomerServiceStaff()) {
            false
        } else {
            true
        }

        // Preselect the current member range
        val queryInfo = buildQueryInfo()
        // A null member range is replaced by an empty KFMemInfo, so the filter page always
        // receives an object.
        param.selectResult = queryInfo ?: WwCustomer.KFMemInfo()
        // Users who are neither CRM admins nor enterprise admins cannot filter by owner. For
        // admins the flag keeps its default.
        if (!CrmRoleHelper.isCrmAdmin() && !IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) {
            param.showOwnerFilter = false
        }

        // Start filter activity
        val intent = EnterpriseCustomerGrpConvFilterActivity.Companion.buildIntent(activity!!, param)
        WwUtil.startActivityForResult(this, REQUEST_FILTER, intent)
        reportSelectGroup()
    }

    /**
     * Reports one count whose key depends on the page and, on the main page, on admin role. The
     * inherit page reports nothing.
     */
    open fun reportSelectGroup() {
        if (pageType == PageType.All_Conv_List.ordinal) {
            if (!CrmRoleHelper.isCrmAdmin() && !IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) {
                SS.reportCount(79503294, "staff_group_list_select_group", 1)
            } else {
                SS.reportCount(79503294, "corp_group_list_select_group", 1)
            }
        } else if (pageType == PageType.Config_All_Conv_List.ordinal) {
            SS.reportCount(79503294, "all_group_select_group", 1)
        }
    }

    open fun requestRefresh() {
        // Posting the message runs the refetch after the current callback, such as the dialog
        // click, has returned.
        handler.sendEmptyMessage(MSG_REFRESH)
    }

    /**
     * The inherit page never shows the side index. Other pages attach the touch listener and the
     * current letters, and show the index only when sorting by room name (3) or owner name (4),
     * the orders that produce letter sections.
     */
    fun updateIndexList() {
        if (pageType == PageType.Inherit_Record_List.ordinal) {
            view?.findViewById<ContactIndexTitleView>(R.id.index_list)?.visibility = View.GONE
            return
        }
        view?.findViewById<ContactIndexTitleView>(R.id.index_list)?.setOnIndexTouchLisener(indexTouchListener)
        val indexView = view?.findViewById<ContactIndexTitleView>(R.id.index_list)
        indexView?.setIndexTitles(indexLetters.toTypedArray())
        val order = sortType.first
        if (order == 4 || order == 3) {
            view?.findViewById<ContactIndexTitleView>(R.id.index_list)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ContactIndexTitleView>(R.id.index_list)?.visibility = View.GONE
        }
    }

    /**
     * The main page reads the condition shared through CrmRoomServiceHelper and requires it
     * to be non-null. The inherit page always uses the default condition, and any other page uses
     * this fragment's own filterCondition.
     */
    open fun resolveFilterCondition(): WwCrmRoom.CRMRoomFilterCondition {
        return when {
            pageType == PageType.All_Conv_List.ordinal -> CrmRoomServiceHelper.getInstance().getFilterCondition()!!
            pageType == PageType.Inherit_Record_List.ordinal -> CrmRoomServiceHelper.makeDefaultFilterCondition()
            pageType == PageType.Config_All_Conv_List.ordinal -> filterCondition
            else -> filterCondition
        }
    }

    /**
     * Copies the stored order and direction into sortType, so the dialog and comparators start
     * from the persisted condition. pageType must already be set so the right condition is read.
     */
    fun syncSortFromCondition() {
        val filterCondition = resolveFilterCondition()
        sortType.first = filterCondition.orderby
        sortType.second = filterCondition.asc
    }

    /**
     * Bundles the keyword, the paging cursor, the page size, showAll, the sort flag, the resolved
     * condition and the request scene into one request for the view model.
     */
    open fun buildRequest(requestSort: Boolean): EnterpriseAllCustomerGrpConvRequest {
        val n3 = getConvRequestScene()
        return EnterpriseAllCustomerGrpConvRequest(keyword, nextStart, pageSize, showAll, requestSort, resolveFilterCondition(), n3, lastPageMaxId, nextPageBuff)
    }

    /**
     * Maps the page type to a request scene; an unknown page type falls back to the main-page
     * scene.
     */
    fun getConvRequestScene(): Int {
        if (pageType == PageType.All_Conv_List.ordinal) {
            return EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.MAIN_CONV_PAGE.ordinal
        }
        if (pageType == PageType.Inherit_Record_List.ordinal) {
            return EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.INHERIT_RECORD_PAGE.ordinal
        }
        if (pageType == PageType.Config_All_Conv_List.ordinal) {
            return EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.CONFIG_ALL_CONV_PAGE.ordinal
        }
        return EnterpriseAllCustomerGrpConvRequest.ConvRequestScene.MAIN_CONV_PAGE.ordinal
    }

    /**
     * On the main page the order goes to the shared helper, so it persists beyond this fragment.
     * Other pages keep it in their own filterCondition.
     */
    open fun applySort(sortType: Pair3<Int, Boolean>) {
        if (pageType == PageType.All_Conv_List.ordinal) {
            CrmRoomServiceHelper.getInstance().setOrderBy(sortType)
        } else {
            applySortToCondition(sortType)
        }
    }

    fun applySortToCondition(sortType: Pair3<Int, Boolean>) {
        filterCondition.orderby = sortType.first
        filterCondition.asc = sortType.second
    }

    private fun onSortChanged(type: Int, asc: Boolean) {
    }

    /**
     * Same split as applySort: the main page updates the shared helper, and other pages write into
     * the local condition.
     */
    open fun applyFilter(isMine: Boolean, isMyGroup: Boolean, info: WwCustomer.KFMemInfo, sortType: Pair3<Int, Boolean>) {
        if (pageType == PageType.All_Conv_List.ordinal) {
            CrmRoomServiceHelper.getInstance().updateFilter(isMine, isMyGroup, info, sortType)
        } else {
            applyFilterToCondition(isMine, isMyGroup, info, sortType)
        }
    }

    /**
     * isMyGroup wins over isMine when both are true. Both of those cases clear the member and
     * department ids. Otherwise the type becomes 3 with the ids from info, and previous ids are
     * kept when info is null. Keywords are replaced only when info is given, and the sort is
     * always copied.
     */
    fun applyFilterToCondition(isMine: Boolean, isMyGroup: Boolean, info: WwCustomer.KFMemInfo?, sortType: Pair3<Int, Boolean>) {
        val filterCondition = this.filterCondition
        if (isMyGroup) {
            filterCondition.type = 2
            filterCondition.vids = WireFormatNano.EMPTY_LONG_ARRAY
            filterCondition.partyids = WireFormatNano.EMPTY_LONG_ARRAY
        } else if (isMine) {
            filterCondition.type = 1
            filterCondition.vids = WireFormatNano.EMPTY_LONG_ARRAY
            filterCondition.partyids = WireFormatNano.EMPTY_LONG_ARRAY
        } else {
            filterCondition.type = 3
            if (info != null) {
                filterCondition.vids = info.vids
                filterCondition.partyids = info.partyids
            }
        }
        if (info != null) {
            val fKeywordList = WwCrmRoom.CRMRoomFilterKeywordList()
            fKeywordList.keywordList = info.keywords
            filterCondition.keywords = fKeywordList
        }
        filterCondition.orderby = sortType.first
        filterCondition.asc = sortType.second
    }

    /**
     * Returns false before initTopBar has run, so the host handles back. Afterwards, back is
     * always consumed here.
     */
    override fun handleBackKeyClicked(): Boolean {
        val e = mTopBarView
        if (e == null) {
            return false
        }
        onTopBarBack(e)
        return true
    }

    /**
     * While a keyword exists or search mode is on, back leaves search: the top bar is rebuilt, the
     * keyword cleared and the list refetched. Only otherwise does the activity handle back.
     */
    private fun onTopBarBack(e: TopBarView) {
        if (hasKeyword() || e.isSearchMode || isSearchDisabled()) {
            setupTopBar(e)
            resetAndRefresh()
            return
        }
        activity?.onBackPressed()
    }

    /**
     * Button ids: 1 back, 2 title, 8 search, 16 sort. The search icon is set to 0 while the
     * adapter shows its empty cell. Both extra buttons appear only on the main and config pages.
     * The listener is replaced on each call, so it always refers to the given bar.
     */
    private fun setupTopBar(e: TopBarView) {
        val title = getTopBarTitle()
        e.setNoneSearchMode()
        e.setButton(1, R.drawable.top_bar_back, 0)
        e.setButton(2, 0, title)
        if (hasSortButton()) {
            e.setButton(8, if (adapter.hasEmptyCell()) 0 else R.drawable.top_bar_search, 0)
        }
        if (hasFilterButton()) {
            e.setButton(16, R.drawable.top_bar_sort, 0)
        }
        e.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, action: Int) {
                when (action) {
                    1 -> {
                        onTopBarBack(e)
                        return
                    } 8 -> {
                        enterSearchMode()
                        return
                    } 16 -> {
                        showSortDialog()
                        return
                    } else -> {
                        return
                    }
                }
            }
        })
    }

    /**
     * With a keyword, it restarts paging from the top using that keyword. With an empty keyword,
     * it only hides the list; INVISIBLE keeps the layout space so the search bar does not jump.
     */
    private fun startSearch() {
        topBarView.setSearchMode(this)
        if (!StringUtil.isEmpty(keyword)) {
            nextStart = 0
            lastPageMaxId = 0L
            nextPageBuff = WireFormatNano.EMPTY_BYTES
            onDataRefresh()
        } else {
            recyclerView.visibility = View.INVISIBLE
        }
    }

    private fun enterSearchMode() {
        // Cancels any earlier pending search, so repeated taps start only one search, 300 ms after
        // the last one.
        handler.removeMessages(MSG_SEARCH)
        handler.sendEmptyMessageDelayed(MSG_SEARCH, 300)
        topBarView.setSearchMode(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_FILTER) {
            // -1 is Activity.RESULT_OK; a cancelled filter page or missing data leaves the
            // condition untouched.
            if (resultCode == -1 && data != null) {
                val byteArrayExtra = data.getByteArrayExtra("extra_key_filter_result")
                val type = data.getIntExtra("extra_key_owner_type", 1)
                try {
                    var info = WwCustomer.KFMemInfo()
                    // A missing byte array yields an empty member range. If parsing throws, the
                    // catch below skips the filter update and the reload entirely.
                    if (byteArrayExtra != null) {
                        info = WwCustomer.KFMemInfo.parseFrom(byteArrayExtra)
                    }
                    // Owner type 2 maps to isMine and type 1 to isMyGroup, mirroring the mapping
                    // in openFilterActivity.
                    applyFilter(type == 2, type == 1, info, sortType)
                    setMembers(buildQueryInfo())
                    nextStart = 0
                    lastPageMaxId = 0L
                    nextPageBuff = WireFormatNano.EMPTY_BYTES
                    // The reload goes through MSG_RELOAD, which also clears the keyword, and is
                    // delayed 100 ms.
                    handler.sendEmptyMessageDelayed(MSG_RELOAD, 100)
                } catch (e: Exception) {
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.enterprise_all_custom_grp_conv_list, container, false)
    }

    /**
     * Makes the list visible and stores the page through applyResponse. When the result counts as
     * empty, it returns no cells, since isEmptyResponse has already shown the empty cell.
     * Otherwise it builds cells from dataList. Both paths clear refreshing.
     */
    override fun createCells(k5cVar1: EnterpriseCustomerGroupResp, isLoadMore: Boolean): List<EasyCell<*>> {
        recyclerView.visibility = View.VISIBLE
        applyResponse(k5cVar1?.grpConvResp, isLoadMore)
        if (isEmptyResponse(k5cVar1?.grpConvResp)) {
            setRefreshing(false)
            return emptyList()
        }
        setRefreshing(false)
        return buildCells(isLoadMore)
    }

    /**
     * A negative nextStart from the server marks the last page.
     */
    override fun checkNoMore(resp: EnterpriseCustomerGroupResp, isLoadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return resp != null && resp.grpConvResp.nextStart < 0
    }

    fun isListEmpty(): Boolean {
        return adapter.getCells().size <= 0
    }

    /**
     * Treats the result as empty when resp is null, or when the result has no rooms and no
     * conversation rows are already shown. For example, a load-more reply with totalCount 0 while
     * 20 rows are on screen returns false. When it returns true, it also sets the empty text and
     * shows the empty cell.
     */
    fun isEmptyResponse(resp: WwCrmRoom.GetServiceRoomByPageRsp?): Boolean {
        Logger.log(TAG, "isShowEmptyCell", resp?.nextStart, resp?.roomdata?.datas?.size)
        val i = countConvItems()
        if (resp != null && (!isEmptyResult(resp) || i != 0)) {
            return false
        }
        setEmptyCellText()
        adapter.showEmptyCell()
        return true
    }

    /**
     * The inherit page judges emptiness by the row count of this page; other pages use the
     * server's totalCount. A null response returns false here, and isEmptyResponse handles null
     * separately.
     */
    fun isEmptyResult(resp: WwCrmRoom.GetServiceRoomByPageRsp?): Boolean {
        if (resp != null) {
            val length: Int
            return if (pageType == PageType.Inherit_Record_List.ordinal) {
                length = resp.roomdata?.datas?.size ?: 0
                length <= 0
            } else if (resp.totalCount == 0) {
                true
            } else false
        } else {
            return false
        }
    }

    private fun hasKeyword(): Boolean {
        return !TextUtils.isEmpty(keyword)
    }

    fun showProgress(message: String): WWProgressDialog? {
        return showProgressDialog(message, false)
    }

    fun dismissProgress() {
        // Removing both queued messages keeps a delayed show from reopening the dialog after this
        // dismissal.
        handler.removeMessages(MSG_SHOW_PROGRESS)
        handler.removeMessages(MSG_DISMISS_PROGRESS)
        try {
            if (progressDialog != null) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (first: Throwable) {
            ExceptionLogger.log("showProgress", "dismissProgress ", first)
        }
    }

    /**
     * Keeps a single dialog: it is created and given the back listener only once, while later
     * calls just replace the message and show it again. Failures are logged, and the current
     * dialog, possibly null, is returned.
     */
    fun showProgressDialog(message: String, z: Boolean): WWProgressDialog? {
        handler.removeMessages(MSG_SHOW_PROGRESS)
        try {
            if (progressDialog == null) {
                progressDialog = WWProgressDialog.createCancelableDialog(activity, message, z, null)
                progressDialog?.setBackPressListener(progressBackListener)
            }
            progressDialog?.setMessage(message)
            progressDialog?.show()
        } catch (e: Throwable) {
            ExceptionLogger.log("showProgress", "showProgress ", e)
        }
        return progressDialog
    }

    fun onProgressBackPressed(dialogInterface: DialogInterface): Boolean {
        return false
    }

    /**
     * Empty-list wording: the inherit page has its own text, and every other page uses the room
     * wording.
     */
    private fun getSortDesc(): String {
        var order = BaseStringUtil.getString(R.string.empty_room_wording)
        return if (pageType != PageType.Inherit_Record_List.ordinal) order else WwUtil.getString(R.string.empty_inherit_record_wording).also { order = it }
    }

    /**
     * The main page titles itself from the active filter type. The inherit page uses a fixed
     * title, and the config page the default one.
     */
    open fun getTopBarTitle(): String {
        var title = WwUtil.getString(R.string.top_bar_title_default)
        if (pageType == PageType.All_Conv_List.ordinal) {
            title = CrmRoomServiceHelper.getTitleForType(resolveFilterCondition().type)
        } else if (pageType == PageType.Inherit_Record_List.ordinal) {
            title = WwUtil.getString(R.string.top_bar_title_inherit_record)
        }
        return title
    }

    protected fun refreshEmptyCell() = setEmptyCellText()

    /**
     * The no-search-result wording overrides the page wording whenever a keyword is present.
     */
    private fun setEmptyCellText() {
        var wording = ""
        wording = getSortDesc()
        if (hasKeyword() || isSearchDisabled()) {
            wording = WwUtil.getString(R.string.parent_search_no)
        }
        emptyCell.configure { setDescText(wording) }
    }

    fun isSearchDisabled(): Boolean {
        return false
    }

    /**
     * The filter tab is shown only where the role check passes and the page is the main or config
     * list.
     */
    private fun isTabEnabled(): Boolean {
        return isRoleSupportFilter() && isAllOrConfigPage()
    }

    private fun isAllOrConfigPage(): Boolean {
        return pageType == PageType.All_Conv_List.ordinal || pageType == PageType.Config_All_Conv_List.ordinal
    }

    /**
     * Builds the filter tab row: one tab at index 0 with the title from resolveTitle. The fragment
     * listens to it, so a repeated tap opens the filter page. The row is 48dp high.
     */
    private fun createSwitchTab(): View {
        val tabView = arrayOf<EnterpriseCustomerSwitchTabView>(EnterpriseCustomerSingleSwitchTabView(context))
        tabView[0].setTabIndex(0)
        tabView[0].setTitle(resolveTitle(), R.drawable.filter_tab_arrow)
        val switchTab = SwitchTab(context, null as AttributeSet?)
        switchTab.setTabView(tabView, 0)
        switchTab.addListener(this)
        switchTab.setBackgroundDrawable(resources.getDrawable(R.drawable.filter_tab_bg))
        ViewUtil.setLayoutSize(null, switchTab, -1, WwUtil.dip2px(48.0f))
        return switchTab
    }

    /**
     * Picks the tab title from the filter type and the user's role. Type 1 shows the member title
     * to admins and the plain title to others, type 2 the plain title and type 3 the member title.
     * Any keyword in the condition forces the member title. For example, a non-admin with type 2
     * and no keywords sees list_title_filter_member.
     */
    private fun resolveTitle(): String {
        var title = getFilterTitle()
        val filterCondition = resolveFilterCondition()
        when (filterCondition.type) {
            1 -> title = if (CrmRoleHelper.isCrmAdmin() || IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) getMemberFilterTitle() else getFilterTitle()
            2 -> title = getFilterTitle()
            3 -> title = getMemberFilterTitle()
        }
        val keywords = filterCondition.keywords
        if (keywords != null && keywords.keywordList.isNotEmpty()) {
            title = getMemberFilterTitle()
        }
        return title
    }

    private fun getFilterTitle(): String {
        return if (CrmRoleHelper.isCrmAdmin() || IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) WwUtil.getString(R.string.filter_condition_select_title) else WwUtil.getString(R.string.list_title_filter_member)
    }

    private fun getMemberFilterTitle(): String {
        return if (CrmRoleHelper.isCrmAdmin() || IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) BaseStringUtil.getString(R.string.manage_list_title_filter) else WwUtil.getString(R.string.list_title_filter_member2)
    }

    /**
     * Prepends the tab at position 0 only when the tab is enabled and no keyword is set, and only
     * on the first page or while the list is empty, so load-more pages do not add another tab.
     */
    open fun addSwitchTabCell(isLoadMore: Boolean, items: ArrayList<CustomerGrpConvData>) {
        if (!isTabEnabled()) {
            return
        }
        if (!hasKeyword() && (isListEmpty() || !isLoadMore)) {
            items.add(0, CustomerGrpConvData(null, ViewType.SWITCHTAB))
        }
    }

    private fun hasFilterButton(): Boolean {
        return pageType == PageType.All_Conv_List.ordinal || pageType == PageType.Config_All_Conv_List.ordinal
    }

    private fun hasSortButton(): Boolean {
        return pageType == PageType.All_Conv_List.ordinal || pageType == PageType.Config_All_Conv_List.ordinal
    }

    open fun isAllConvOwnerFilter(): Boolean {
        return pageType == PageType.All_Conv_List.ordinal && resolveFilterCondition().type == 1
    }

    /**
     * The folder needs the service flag and the main page filtered to the user's own groups (type
     * 1).
     */
    private fun shouldShowExternalGroup(): Boolean {
        return CrmRoomService.Companion.getService().ShouldShowOtherExternalConversation() && isAllConvOwnerFilter()
    }

    /**
     * Appended after the conversation rows. Sorting keeps it there because its class comes after
     * the conversation item in itemTypeNames.
     */
    private fun addExGroupFolderCell(isLoadMore: Boolean, items: ArrayList<CustomerGrpConvData>) {
        if (shouldShowExternalGroup()) {
            items.add(CustomerGrpConvData(null, ViewType.EX_GRPFOLDER))
        }
    }

    /**
     * Wraps the rows of the latest page with the optional tab and folder. A SWITCHTAB entry
     * becomes a FilterItem holding the current condition. An EX_GRPFOLDER entry becomes an
     * ExGrpItem. Every other view type, BODY included, becomes a conversation item.
     */
    private fun buildCells(isLoadMore: Boolean): List<EasyCell<*>> {
        val items = ArrayList<CustomerGrpConvData>()
        items.addAll(dataList)
        addSwitchTabCell(isLoadMore, items)
        addExGroupFolderCell(isLoadMore, items)
        val grpItems = ArrayList<EasyCell<*>>(items.size)
        val it2 = items.iterator()
        while (it2.hasNext()) {
            val item = it2.next()
            val grpItem: EasyCell<*> = when (item.viewType) {
                ViewType.SWITCHTAB -> FilterItem(resolveFilterCondition())
                ViewType.EX_GRPFOLDER -> ExGrpItem(item)
                else -> EnterpriseCustomGrpConvItem(item)
            }
            grpItems.add(grpItem)
        }
        return grpItems
    }

    /**
     * Replaces dataList with the rows of this response only, on first pages and load-more alike,
     * dropping rooms whose roomid is 0. It also refreshes the empty text and member items, and
     * copies the cursor fields and totalCount. A null response marks the end and leaves dataList
     * empty. Any exception is swallowed, leaving the state partly updated.
     */
    fun applyResponse(resp: WwCrmRoom.GetServiceRoomByPageRsp?, isLoadMore: Boolean) {
        try {
            val items = ArrayList<CustomerGrpConvData>()
            setEmptyCellText()
            setMembers(buildQueryInfo())
            if (resp == null) {
                setNoMoreData(true)
            } else {
                // The end is reached on a negative nextStart, or on the inherit page when fewer
                // rows than a full page arrived.
                setNoMoreData(resp.nextStart < 0 || isShortPage(resp))
                nextStart = resp.nextStart
                val roomData = resp.roomdata
                if (roomData != null) {
                    val protos = roomData.datas
                    if (protos != null) {
                        for (proto in protos) {
                            if (proto.roomid != 0L) {
                                items.add(CustomerGrpConvData(proto, ViewType.BODY))
                            }
                        }
                    }
                }
                lastPageMaxId = resp.lastPageMaxId
                nextPageBuff = resp.nextPageBuff
                totalCount = resp.totalCount
            }
            if (!isLoadMore) {
                dataList.clear()
                dataList = items
            } else {
                dataList.clear()
                dataList = items
            }
        } catch (th: Throwable) {
        }
    }

    /**
     * Only the inherit page infers the end from a short page; for example, 7 rows with a page size
     * of 20 returns true.
     */
    private fun isShortPage(resp: WwCrmRoom.GetServiceRoomByPageRsp): Boolean {
        if (pageType == PageType.Inherit_Record_List.ordinal) {
            val count = resp.roomdata?.datas?.size ?: 0
            val pageSize = GrpConvPaging.getPageSize()
            return count < pageSize
        }
        return false
    }

    /**
     * Converts the active condition into the member-range form used by the filter page and
     * setMembers.
     */
    fun buildQueryInfo(): WwCustomer.KFMemInfo? {
        return CrmRoomServiceHelper.getInstance().toKfMemInfo(resolveFilterCondition())
    }

    private fun isRoleSupportFilter(): Boolean {
        val isCrmAdmin = CrmRoleHelper.isCrmAdmin()
        val isCustomerServiceStaff = CustomerServiceToolService.Companion.getService().isCustomerServiceStaff()
        val isEnterpriseAdmin = IEnterpriseMgr.get().isCurrentEnterpriseAdmin() || isCrmAdmin
        Logger.log(TAG, "isRoleSupportFilter", isCrmAdmin, isEnterpriseAdmin, isCustomerServiceStaff)
        return true
    }

    /**
     * Returning null tells the list base class that there is nothing more to load.
     */
    override fun loadMoreParam(direction: LoadMoreDirection): EnterpriseAllCustomerGrpConvRequest? {
        return if (noMoreData) null else buildRequest(firstRequest)
    }

    override fun refreshParam(): EnterpriseAllCustomerGrpConvRequest {
        // Only the first refresh asks for sorting; firstRequest is cleared right after.
        val param = buildRequest(firstRequest)
        firstRequest = false
        return param
    }

    /**
     * Order matters here. The page type is read from the intent first, because every later step
     * resolves the condition from it. Members and sort are synced, and events are subscribed,
     * before super.initData runs.
     */
    override fun initData() {
        pageType = activity?.intent?.getIntExtra(EXTRA_KEY_PAGE_TYPE, PageType.All_Conv_List.ordinal) ?: PageType.All_Conv_List.ordinal
        setEmptyCellText()
        refreshNoMoreCell()
        enableLoadMore = true
        setMembers(buildQueryInfo())
        syncSortFromCondition()
        WwUtil.getEventBus().subscribe(this, *subscribedTopics)
        super.initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the subscription made in initData with the same topics.
        WwUtil.getEventBus().unsubscribe(this, *subscribedTopics)
    }

    /**
     * Runs after cells are set. It sorts them, clears stale headers, then walks them to set a
     * header on each row that starts a new group, widen the divider of the row just before a group
     * start and collect index letters. It then updates the footer, the top bar and the side index.
     */
    override fun onDataLoaded() {
        indexLetters.clear()
        adapter.getCells().sortWith(getSortComparator())
        adapter.getCells().forEach { cell ->
            val data = if (cell is EnterpriseCustomGrpConvItem) cell.data else null
            val item = cell as? EnterpriseCustomGrpConvItem
            if (!(data == null || item == null)) {
                data.header = ""
            }
        }
        var lastTitle = ""
        var grpItem: EnterpriseCustomGrpConvItem? = null
        // For example, sorted by create time with dates A, A, B, the headers become A, "", B and
        // the second row gets a wide divider. With member count, every label is "", which equals
        // the initial lastTitle, so no headers appear.
        adapter.getCells().forEachIndexed { index, cell ->
            val data = if (cell is EnterpriseCustomGrpConvItem) cell.data else null
            val item = cell as? EnterpriseCustomGrpConvItem
            if (cell is ExGrpItem) {
                cell.data.header = WwUtil.getString(R.string.list_other_folder_header)
            }
            if (!(data == null || item == null)) {
                val groupTitle = getGroupLabel(item)
                if (!StringUtil.isEqual(groupTitle, lastTitle)) {
                    data.header = groupTitle
                    val key = getSortKeyText(groupTitle, data.ownerSortKey)
                    // Index letters are collected only for room-name and owner-name sorting. The
                    // no-name folder is recorded as "#", and other keys are added once each, in
                    // order of first appearance.
                    if (sortType.first == 4 || sortType.first == 3) {
                        if (StringUtil.isEqual(groupTitle, WwUtil.getString(R.string.default_room_no_name_folder))) {
                            indexLetters.add("#")
                        } else if (!StringUtil.isEmpty(key) && !indexLetters.contains(key)) {
                            indexLetters.add(key)
                        }
                    }
                    if (index >= 1) {
                        grpItem = adapter.getCells().get(index - 1) as? EnterpriseCustomGrpConvItem
                        grpItem?.data?.dividerWide = true
                    }
                    lastTitle = groupTitle
                } else {
                    data.header = ""
                    if (index >= 1) {
                        grpItem = adapter.getCells().get(index - 1) as? EnterpriseCustomGrpConvItem
                    }
                }
            } else if (index >= 1) {
                grpItem = adapter.getCells().get(index - 1) as? EnterpriseCustomGrpConvItem
            }
        }
        // After the loop, grpItem refers to the cell just before the last one in getCells(), if it
        // is a conversation row, and that cell also gets a wide divider.
        grpItem?.data?.dividerWide = true
        // The inherit page refreshes the footer with new data. Other pages show the total room
        // count and redraw the last adapter position.
        if (pageType == PageType.Inherit_Record_List.ordinal) {
            noMoreCell.updateData(Any())
        } else {
            noMoreCell.config = {
                setContent(WwUtil.getString(R.string.total_room_count, totalCount.toString()), WwUtil.getColor(R.color.total_count_text), 13)
            }
            adapter.notifyItemChanged(adapter.getCells().size - 1)
        }
        // Skipped during search so the search bar is not replaced by the normal buttons.
        if (!hasKeyword()) {
            mTopBarView?.let { setupTopBar(it) }
        }
        updateIndexList()
        super.onDataLoaded()
    }

    override fun onDataRefresh() {
        // The flag is set after super.onDataRefresh, so the guard holds only after a fetch has
        // been started.
        if (refreshing) {
            return
        }
        super.onDataRefresh()
        refreshing = true
    }

    override fun initViewModel(): EasyViewModel<EnterpriseAllCustomerGrpConvRequest, EnterpriseCustomerGroupResp> {
        return ViewModelProviders.of(this).get(EnterpriseAllCustomerGrpConvViewModel::class.java)
    }

    /**
     * When the result is empty but the tab or folder should still appear, it rebuilds the list
     * from just those cells and marks them as headers, so the empty cell shows below them. For
     * example, with the tab enabled and the folder shown, two header cells are used. A keyword
     * drops both, and the scroll to the top is posted so it runs after the new cells are laid out.
     */
    override fun showEmpty(param: EnterpriseCustomerGroupResp) {
        recyclerView.visibility = View.VISIBLE
        if (param == null) {
            return
        }
        var i = if (isTabEnabled()) 1 else 0
        if (shouldShowExternalGroup()) {
            i++
        }
        if (hasKeyword()) {
            i = 0
        }
        if (i > 0) {
            adapter.resetState()
            adapter.clear()
            adapter.addAll2(buildCells(false))
            adapter.setHeaderCount(i)
            adapter.showEmptyCell(true)
            handler.post { recyclerView.scrollToPosition(0) }
        }
        if (!hasKeyword()) {
            mTopBarView?.let { setupTopBar(it) }
        }
    }

    /**
     * The main and config pages group by the sort-dependent label, and the inherit page by shift
     * date.
     */
    private fun getGroupLabel(item: EnterpriseCustomGrpConvItem): String {
        return if (pageType == PageType.All_Conv_List.ordinal || pageType == PageType.Config_All_Conv_List.ordinal) {
            getCreateTimeText(item)
        } else if (pageType == PageType.Inherit_Record_List.ordinal) {
            getShiftTimeText(item)
        } else ""
    }

    /**
     * Sort 1 groups by the create date (createts is in seconds, multiplied by 1000 for
     * milliseconds). Sort 3 groups by room name, with unnamed rooms in the no-name folder. Sort 4
     * groups by owner name. Member count and unknown orders return "". A missing protoInfo or a
     * format error also yields "".
     */
    private fun getCreateTimeText(item: EnterpriseCustomGrpConvItem): String {
        val type = sortType.first
        if (type != 1) {
            return if (type != 3) {
                if (type != 4) {
                    ""
                } else {
                    item.data.ownerName
                }
            } else {
                if (item.data.isRoomNameEmpty) WwUtil.getString(R.string.default_room_no_name_folder) else item.data.roomName
            }
        } else {
            return try {
                DateUtil.formatDate(item.data.protoInfo!!.createts * 1000L)
            } catch (e: Throwable) {
                ""
            }
        }
    }

    /**
     * Shift time is in seconds and is converted to milliseconds. A missing protoInfo or a format
     * error yields "", which groups the row under an empty header.
     */
    private fun getShiftTimeText(item: EnterpriseCustomGrpConvItem): String {
        return try {
            DateUtil.formatDate(item.data.protoInfo!!.shiftTime * 1000L)
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * For create time, member count and room name, the key is the label itself. For owner name, it
     * is the index letter of the owner's sort key, but only when the label is non-empty. Other
     * orders return "".
     */
    private fun getSortKeyText(label: String, userName: String): String {
        val order = sortType.first
        return if (order == 1 || order == 2 || order == 3) {
            label
        } else {
            if (order == 4) {
                if (StringUtil.isEmpty(label)) label else IndexLetterUtil.getIndexLetter(userName)
            } else ""
        }
    }

    /**
     * The inherit page shows member count, inheriting owner and owner. The main and config pages
     * show member count and owner. Any other page, or a row without protoInfo, gets an empty
     * subtitle.
     */
    private fun getSubTitle(d2: CustomerGrpConvData?): CharSequence {
        if (d2 == null || d2.protoInfo == null) {
            return ""
        }
        if (pageType == PageType.Inherit_Record_List.ordinal) {
            val owner = d2.inheritOwnerName
            val alias = d2.ownerName
            val memberCount = d2.protoInfo?.memberCount
            return WwUtil.getString(R.string.inherit_record_sub_title, memberCount.toString(), owner, alias)
        }
        if (pageType != PageType.All_Conv_List.ordinal && pageType != PageType.Config_All_Conv_List.ordinal) {
            return ""
        }
        val alias2 = d2.ownerName
        val memberCount2 = d2.protoInfo?.memberCount
        return WwUtil.getString(R.string.room_sub_title, memberCount2.toString(), alias2)
    }

    /**
     * The folder opens the local conversation list. A body row resolves its conversation first and
     * acts only if one comes back: the conversation is cached and the invite ticket decoded (""
     * when it cannot be). The inherit page then hands it to the distribute-activity call and
     * returns, and other pages start the entrance-setting activity.
     */
    open fun onItemClicked(data: CustomerGrpConvData, v: View) {
        when (data.viewType) {
            ViewType.EX_GRPFOLDER -> {
                val activity = getActivity()
                if (activity != null) {
                    EnterpriseAllCustomGrpLocalConvListFragment.start(activity)
                }
            }
            ViewType.BODY -> {
                CrmRoomServiceHelper.getInstance().fetchRoomInfo2(data.protoInfo, object : ICreateConversationCallback {
                    override fun onResult(errCode: Int, c: Conversation?) {
                        Logger.log(TAG, "FetchConversationByRoomInfo", c?.getInfo()?.remoteId, c?.getInfo()?.id, errCode)
                        if (c != null) {
                            CacheManager.get().updateConversationCache(arrayOf(c))
                            val inviteTicket = data.protoInfo?.infoticket
                            val s = StringUtil.bytesToString(inviteTicket)
                            val grpInviteTicket = s ?: ""
                            if (pageType == PageType.Inherit_Record_List.ordinal) {
                                IMsg.get().obtainIntentForConvData_ExternalGroupManagerDistributeActivity(getActivity(), c, grpInviteTicket, MessageNano.toByteArray(data.protoInfo), data.inheritOwnerName, data.ownerName, false)
                                return
                            }
                            WwUtil.startActivity(IMsg.get().obtainIntentForConvData_ExternalGroupManagerEntranceSettingActivity(getContext(), c, grpInviteTicket, MessageNano.toByteArray(data.protoInfo)))
                        }
                    }
                })
            }
            else -> {
            }
        }
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Without an item animator, conversation cells, which always report changed contents,
        // rebind in place without animation.
        recyclerView.setItemAnimator(null)
    }

    override fun initTopBar(e: TopBarView) {
        super.initTopBar(e)
        // Kept so back handling, rebuilding after a load and title updates can reach the bar.
        mTopBarView = e
        setupTopBar(e)
    }

    override fun isDiscardResp(resp: EasyData<EnterpriseCustomerGroupResp>): Boolean {
        // Drops a response that arrives while search mode is on but the keyword is empty, so stale
        // results do not replace the blank search screen. refreshing is cleared so the next search
        // can start.
        if (!(hasKeyword() || topBarView == null || !topBarView.isSearchMode)) {
            Logger.log(TAG, "isDiscardResp true")
            setRefreshing(false)
            return true
        }
        return super.isDiscardResp(resp)
    }

    override fun onLoadError(errCode: Int, param: Any?, isLoadMore: Boolean) {
        Logger.log(TAG, "onLoadError", errCode)
        // With a null argument, isEmptyResponse always shows the empty cell and returns true. So
        // every error clears refreshing, then shows the empty cell for a first page or the
        // load-more error for a later page.
        if (isEmptyResponse(null)) {
            setRefreshing(false)
            if (!isLoadMore) {
                adapter.showEmptyCell()
            } else {
                adapter.showLoadMoreError()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Performs the reload deferred by event-bus updates that arrived while the page was not
        // resumed.
        if (pendingReload) {
            handler.sendEmptyMessage(MSG_RELOAD)
            pendingReload = false
        }
    }

    private fun refreshNoMoreCell() {
        // Starts the footer with an empty config; onDataLoaded sets it later.
        noMoreCell.config = { }
    }

    /**
     * Full reset: the cursor and the keyword are cleared before refetching.
     */
    private fun resetAndRefresh() {
        nextStart = 0
        lastPageMaxId = 0L
        nextPageBuff = WireFormatNano.EMPTY_BYTES
        keyword = ""
        onDataRefresh()
    }

    /**
     * Refetches from the top while keeping the current keyword.
     */
    private fun refreshFromStart() {
        nextStart = 0
        lastPageMaxId = 0L
        nextPageBuff = WireFormatNano.EMPTY_BYTES
        onDataRefresh()
    }

    /**
     * Rewrites only the title button, leaving the other top-bar buttons as they are.
     */
    private fun updateTopBarTitle() {
        val title = getTopBarTitle()
        mTopBarView?.setButton(2, 0, title)
    }

    /**
     * Renames the first row whose roomid matches, working directly on its bound view, without a
     * refetch. Nothing happens for roomid 0 or below, or when the row has no view holder. An empty
     * name gets the default text. The cell data keeps its old name.
     */
    private fun updateRoomTitle(data: Pair3<Long, String>) {
        if (data.first > 0L) {
            val items = adapter.getCells()?.filter { cell ->
                (cell?.data as? CustomerGrpConvData)?.protoInfo?.roomid == data.first
            }
            if (items != null) {
                val itemView = items.firstOrNull()?.viewHolder?.itemView
                (itemView as? ContactListItemView)?.setTitle(CrmRoomServiceHelper.defaultIfEmpty(data.second))
            }
        }
    }

    /**
     * Type 1 and 3 updates defer a reload until onResume. Type 2 carries a roomid and a new name.
     * When sorting by room name the list is reloaded at once, because order and headers depend on
     * the name; otherwise only that row's title is updated.
     */
    override fun onTPFEvent(key: String?, type: Int, paraNum: Int, intData: Int, ext: Any?) {
        if (key != null) {
            key == "CRM_ROOM_UPDATE"
            when (type) {
                1 -> {
                    pendingReload = true
                }
                2 -> {
                    val data = ext as? Pair3<Long, String>
                    if (data != null) {
                        if (sortType.first != 3) {
                            updateRoomTitle(data)
                        } else {
                            handler.sendEmptyMessage(MSG_RELOAD)
                        }
                    }
                }
                3 -> {
                    pendingReload = true
                }
            }
        }
    }

    override fun initDivider() {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty keyword; the search then runs 100 ms after the last
        // edit.
        keyword = s?.toString() ?: ""
        handler.removeMessages(MSG_SEARCH)
        handler.sendEmptyMessageDelayed(MSG_SEARCH, 100)
    }

    override fun onTabChanged(lastIndex: Int, index: Int) {
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    override fun onTabRepeatedTaped(index: Int) {
        // With a single tab, tapping it again is how the filter page opens.
        openFilterActivity()
    }

    /**
     * Cell for the filter tab row. Returning false against another FilterItem makes the list
     * replace the tab instead of matching the old one.
     */
    inner class FilterItem(filterCondition: WwCrmRoom.CRMRoomFilterCondition) : EasyCell<WwCrmRoom.CRMRoomFilterCondition>(filterCondition) {
        override fun areItemsTheSame(item: EasyCell<*>?): Boolean {
            if (item is FilterItem) {
                return false
            }
            return super.areItemsTheSame(item)
        }

        override fun onBindViewHolder(holder: EasyViewHolder) {
            // Only the title is refreshed on bind; the tab row itself is built once in
            // createViewHolder.
            val tabView = holder.itemView as? SwitchTab
            val switchTabView = (tabView?.getTabAt(0) as? EnterpriseCustomerSwitchTabView)
            switchTabView?.setTitle(resolveTitle(), R.drawable.filter_tab_arrow)
        }

        override fun createViewHolder(parent: ViewGroup): EasyViewHolder {
            return EasyViewHolder(createSwitchTab())
        }
    }

    /**
     * Orders first by the cell's position in itemTypeNames, so tab, rows, folder and footer never
     * interleave. Conversation rows are then ordered by create time, newest first unless
     * ascending; for example, createts 100 against 200 descending gives 100, so the older row goes
     * after. Other cells of the same type compare as equal.
     */
    inner class CreateTimeComparator : Comparator<EasyCell<*>> {
        override fun compare(o1: EasyCell<*>?, o2: EasyCell<*>?): Int {
            val idx1 = itemTypeNames.indexOf(o1!!.javaClass.simpleName)
            val idx2 = itemTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (idx1 == idx2) {
                try {
                    val item1 = (if (o1 is EnterpriseCustomGrpConvItem) o1.data else null) as CustomerGrpConvData?
                    val item2 = (if (o2 is EnterpriseCustomGrpConvItem) o2.data else null) as CustomerGrpConvData?
                    if (!(item1 == null || item2 == null)) {
                        val ts1 = item1.protoInfo?.createts ?: 0
                        val ts2 = item2.protoInfo?.createts ?: 0
                        return if (sortType.second) ts1 - ts2 else ts2 - ts1
                    }
                } catch (th: Throwable) {
                }
                return idx1 - idx2
            }
            return idx1 - idx2
        }
    }

    /**
     * Same scheme as CreateTimeComparator, but rows are ordered by shift time, newest first unless
     * ascending.
     */
    inner class ShiftTimeComparator : Comparator<EasyCell<*>> {
        override fun compare(o1: EasyCell<*>?, o2: EasyCell<*>?): Int {
            val idx1 = itemTypeNames.indexOf(o1!!.javaClass.simpleName)
            val idx2 = itemTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (idx1 == idx2) {
                try {
                    val item1 = (if (o1 is EnterpriseCustomGrpConvItem) o1.data else null) as CustomerGrpConvData?
                    val item2 = (if (o2 is EnterpriseCustomGrpConvItem) o2.data else null) as CustomerGrpConvData?
                    if (!(item1 == null || item2 == null)) {
                        val ts1 = item1.protoInfo?.shiftTime ?: 0
                        val ts2 = item2.protoInfo?.shiftTime ?: 0
                        return if (sortType.second) ts1 - ts2 else ts2 - ts1
                    }
                } catch (th: Throwable) {
                }
                return idx1 - idx2
            }
            return idx1 - idx2
        }
    }

    /**
     * Orders conversation rows by owner sort key, ignoring case. An owner display name starting
     * with "*" sorts after names that do not. This order ignores the direction flag, and a null
     * display name throws and falls back to type order.
     */
    inner class NameComparator : Comparator<EasyCell<*>> {
        override fun compare(o1: EasyCell<*>?, o2: EasyCell<*>?): Int {
            val idx1 = itemTypeNames.indexOf(o1!!.javaClass.simpleName)
            val idx2 = itemTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (idx1 == idx2) {
                try {
                    val item1 = (if (o1 is EnterpriseCustomGrpConvItem) o1.data else null) as CustomerGrpConvData?
                    val item2 = (if (o2 is EnterpriseCustomGrpConvItem) o2.data else null) as CustomerGrpConvData?
                    if (item1 == null || item2 == null) {
                        return idx1 - idx2
                    }
                    var result = item1.ownerSortKey.compareTo(item2.ownerSortKey, true)
                    if (item1.ownerDisplayName?.startsWith("*", true)!! && !item2.ownerDisplayName?.startsWith("*", true)!!) {
                        return 1
                    }
                    if (!item1.ownerDisplayName?.startsWith("*", true)!! && item2.ownerDisplayName?.startsWith("*", true)!!) {
                        result = -1
                    }
                    return result
                } catch (th: Throwable) {
                    return idx1 - idx2
                }
            }
            return idx1 - idx2
        }
    }

    /**
     * Same scheme as CreateTimeComparator, but rows are ordered by member count, largest first
     * unless ascending.
     */
    inner class MemberCountComparator : Comparator<EasyCell<*>> {
        override fun compare(o1: EasyCell<*>?, o2: EasyCell<*>?): Int {
            val idx1 = itemTypeNames.indexOf(o1!!.javaClass.simpleName)
            val idx2 = itemTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (idx1 == idx2) {
                try {
                    val item1 = (if (o1 is EnterpriseCustomGrpConvItem) o1.data else null) as CustomerGrpConvData?
                    val item2 = (if (o2 is EnterpriseCustomGrpConvItem) o2.data else null) as CustomerGrpConvData?
                    if (!(item1 == null || item2 == null)) {
                        val count1 = item1.protoInfo?.memberCount ?: 0
                        val count2 = item2.protoInfo?.memberCount ?: 0
                        return if (sortType.second) count1 - count2 else count2 - count1
                    }
                } catch (th: Throwable) {
                }
                return idx1 - idx2
            }
            return idx1 - idx2
        }
    }

    /**
     * Orders rows by room-name sort key, ignoring case. Unnamed rooms go last and compare equal to
     * each other, and names starting with "*" sort after other names. Any exception falls back to
     * type order.
     */
    inner class DisplayNameComparator : Comparator<EasyCell<*>> {
        override fun compare(o1: EasyCell<*>?, o2: EasyCell<*>?): Int {
            val idx1 = itemTypeNames.indexOf(o1!!.javaClass.simpleName)
            val idx2 = itemTypeNames.indexOf(o2!!.javaClass.simpleName)
            if (idx1 == idx2) {
                try {
                    val item1 = (if (o1 is EnterpriseCustomGrpConvItem) o1.data else null) as CustomerGrpConvData?
                    val item2 = (if (o2 is EnterpriseCustomGrpConvItem) o2.data else null) as CustomerGrpConvData?
                    if (item1 == null || item2 == null) {
                        return idx1 - idx2
                    }
                    val label1 = item1.roomNameSortKey
                    val label2 = item2.roomNameSortKey
                    if (item1.isRoomNameEmpty || item2.isRoomNameEmpty) {
                        if (!item1.isRoomNameEmpty || !item2.isRoomNameEmpty) {
                            return if (item1.isRoomNameEmpty) 1 else -1
                        }
                        return 0
                    }
                    var result = label1!!.compareTo(label2, true)
                    if (item1.roomName?.startsWith("*", true)!! && !item2.roomName?.startsWith("*", true)!!) {
                        return 1
                    }
                    if (!item1.roomName?.startsWith("*", true)!! && item2.roomName?.startsWith("*", true)!!) {
                        result = -1
                    }
                    return result
                } catch (th: Throwable) {
                    return idx1 - idx2
                }
            }
            return idx1 - idx2
        }
    }

    /**
     * Cell for one conversation row. Rows are matched by roomid. Contents never compare equal and
     * a non-null payload is always returned, so every list update rebinds each row through the
     * payload path.
     */
    open inner class EnterpriseCustomGrpConvItem(data: CustomerGrpConvData) : EasyCell<CustomerGrpConvData>(data) {
        val typeName: String

        init {
            typeName = "EnterpriseCustomGrpConvItem"
        }

        override fun areItemsTheSame(item: EasyCell<*>?): Boolean {
            if (item?.data?.javaClass == data.javaClass) {
                val id1 = (data as? CustomerGrpConvData)?.protoInfo?.roomid
                val id2 = (item!!.data as? CustomerGrpConvData)?.protoInfo?.roomid
                return id1 == id2
            }
            return super.areItemsTheSame(item)
        }

        override fun areContentsTheSame(item: EasyCell<*>?): Boolean {
            return false
        }

        override fun getChangePayload(cell: EasyCell<*>): Any? {
            return Any()
        }

        override fun onBindViewHolder(holder: EasyViewHolder) {
            bindCell(holder)
        }

        override fun onBindViewHolder(holder: EasyViewHolder, payloads: List<Any>) {
            super.onBindViewHolder(holder, payloads)
            // The payload path calls the base class first, then rebinds every field, so partial
            // updates still show fresh data.
            bindCell(holder)
        }

        private fun bindCell(holder: EasyViewHolder) {
            val itemView = holder.itemView as? ContactListItemView
            itemView?.setCheckable(isCheckable())
            itemView?.setHeader(data.header)
            // The tag lets the async title callback check that this view still shows the same data
            // object; a recycled view then ignores late titles.
            itemView?.tag = data
            itemView?.setTitle(resolveRoomName(data, object : ICommonStringCallback {
                override fun onResult(errCode: Int, content: String?) {
                    if (itemView?.tag === data) {
                        itemView?.setTitle(content)
                    }
                }
            }))
            itemView?.setSubTitle(getSubTitle(data))
            itemView?.setRightIndicatorIcon(0)
            itemView?.setDividerWide(data.dividerWide)
            onItemBindExtra(itemView, data)
            itemView?.setOnClickListener(View.OnClickListener { v ->
                onItemClicked(data, v)
            })
            val roomUrl = getRoomUrl(data)
            itemView?.setPhotoImage(roomUrl, R.drawable.default_group_avatar, true)
            onItemBound(itemView, data)
        }

        private fun getRoomUrl(data: CustomerGrpConvData): String {
            return when (data.viewType) {
                ViewType.EX_GRPFOLDER -> ""
                else -> StringUtil.bytesToString(data.protoInfo?.roomurl)
            }
        }

        /**
         * Returns the stored name at once, or the default text when it is empty. An empty name
         * also triggers a conversation lookup. If the lookup's remoteId matches this roomid, the
         * name is saved into the data and, when non-null, passed to the callback.
         */
        private fun resolveRoomName(d2: CustomerGrpConvData, iCommonStringCallback: ICommonStringCallback): CharSequence {
            return when (d2.viewType) {
                ViewType.EX_GRPFOLDER -> WwUtil.getString(R.string.other_external_group_title)
                else -> {
                    val name = StringUtil.bytesToString(d2.protoInfo?.roomname)
                    if (StringUtil.isEmpty(name)) {
                        CrmRoomServiceHelper.getInstance().fetchRoomInfo2(d2.protoInfo, object : ICreateConversationCallback {
                            override fun onResult(errCode: Int, c: Conversation?) {
                                if (errCode == 0 && c != null) {
                                    val item = CacheManager.get().getConversationItem(c)
                                    if (item != null) {
                                        val remoteId = item.remoteId
                                        val protoInfo = d2.protoInfo
                                        if (protoInfo != null && remoteId == protoInfo.roomid) {
                                            val convName = item.getName()
                                            d2.updateRoomName(CrmRoomServiceHelper.defaultIfEmpty(convName), StringUtil.isEmpty(convName))
                                            if (convName != null) {
                                                iCommonStringCallback.onResult(0, convName)
                                            }
                                        }
                                    }
                                } else {
                                    Logger.log(typeName, "FetchConversationByRoomInfo err", errCode)
                                }
                            }
                        })
                    }
                    CrmRoomServiceHelper.defaultIfEmpty(name)
                }
            }
        }

        override fun createViewHolder(parent: ViewGroup): EasyViewHolder {
            return EasyViewHolder(ContactListItemView(getContext()))
        }
    }

    /**
     * Cell for the other-group folder row. It never matches an earlier cell, so it is recreated on
     * every update. The title is fixed, there is no subtitle or photo URL, and the divider is
     * always wide.
     */
    open inner class ExGrpItem(data: CustomerGrpConvData) : EasyCell<CustomerGrpConvData>(data) {
        override fun areItemsTheSame(item: EasyCell<*>?): Boolean {
            return false
        }

        override fun areContentsTheSame(item: EasyCell<*>?): Boolean {
            return false
        }

        override fun onBindViewHolder(holder: EasyViewHolder) {
            val itemView = holder.itemView as? ContactListItemView
            itemView?.setCheckable(isCheckable())
            itemView?.setHeader(data.header)
            itemView?.setTitle(WwUtil.getString(R.string.other_external_group_title))
            itemView?.setSubTitle("")
            itemView?.setRightIndicatorIcon(0)
            itemView?.setDividerWide(true)
            itemView?.setOnClickListener(View.OnClickListener { v ->
                onItemClicked(data, v)
            })
            itemView?.setPhotoImage("", R.drawable.default_group_avatar, true)
        }

        override fun createViewHolder(parent: ViewGroup): EasyViewHolder {
            return EasyViewHolder(ContactListItemView(getContext()))
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult to tell filter results from other results.
         */
        private const val REQUEST_FILTER = 100
        private const val MSG_SHOW_PROGRESS = 1000
        private const val MSG_DISMISS_PROGRESS = 1001
        /**
         * Handler message ids; the two progress ids are kept apart from the list ids 1 to 7.
         */
        private const val MSG_SEARCH = 1
        private const val MSG_RELOAD = 2
        private const val MSG_NOTIFY_DATA = 3
        /** A redraw of the rows without a refetch (the rows' marks changed). */
        const val MSG_REFRESH_HEAD_FOOT = MSG_NOTIFY_DATA
        const val MSG_REFRESH = 4
        private const val MSG_HIDE_INDEX_DIALOG = 5
        private const val MSG_FINISH = 6
        private const val MSG_UPDATE_TOP_BAR = 7
        const val EXTRA_KEY_PAGE_TYPE = "Extra_Key_Page_Type"
        private const val TAG = "EnterpriseAllCustomGrpConvListFragment"

        /**
         * Opens the default main page; it only delegates.
         */
        fun start(activity: Activity) = startListActivity(activity)

        /**
         * Hosts this fragment in BaseContentActivity by class name. No page type is passed, so
         * initData falls back to the main list.
         */
        fun startListActivity(activity: Activity) {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", EnterpriseAllCustomGrpConvListFragment::class.java.getName())
            activity.startActivity(intent)
        }

        /**
         * pageType must be a PageType ordinal; initData reads it from EXTRA_KEY_PAGE_TYPE.
         */
        fun startListActivityWithType(activity: Activity, pageType: Int) {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", EnterpriseAllCustomGrpConvListFragment::class.java.getName())
            intent.putExtra(EXTRA_KEY_PAGE_TYPE, pageType)
            activity.startActivity(intent)
        }

        /**
         * Only ordinals are stored in pageType and the intent extra, so reordering these constants
         * changes which page an existing caller opens.
         */
        enum class PageType {
            All_Conv_List,
            Inherit_Record_List,
            Config_All_Conv_List;
        }
    }
}
