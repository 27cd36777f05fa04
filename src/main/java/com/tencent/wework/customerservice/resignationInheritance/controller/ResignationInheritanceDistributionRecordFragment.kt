/*
 * Shows a paged list of resigned members, each with counts of transferred contacts and rooms,
 * grouped under date headers and searchable from the top bar. refreshParam builds each request
 * from the shared fields nextStart, searching and keyword, and the view model returns the
 * response. createCells sorts the users newest first and adds a header cell whenever the day
 * changes. Typing is debounced through searchHandler, whose message runs applySearchState and then
 * a refresh. Back from search mode resets all three fields and reloads the unfiltered list.
 */
package com.tencent.wework.customerservice.resignationInheritance.controller

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ColorRes7
import unnamed.ConversationManager2
import unnamed.DateTimeUtil
import unnamed.DateUtil2
import unnamed.SelectResignedMemberRsp as DismissUserDataResp
import unnamed.ResignedMemberParam as DistributionRecordQuery
import unnamed.CrmItemViewModel as DistributionRecordViewModel
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ListAdapter2
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ViewCacheHolder

class ResignationInheritanceDistributionRecordFragment : EasyListFragment<DistributionRecordQuery, DismissUserDataResp>(), TextWatcher {
    /** 一次显示的数量 */
    private val pageLimit = 1000
    /**
     * Offset sent as req.start by refreshParam; it comes from each response's cursor.
     */
    private var nextStart = 0L
    /**
     * Latest search box text, passed in the query; cleared when search is left.
     */
    private var keyword: String = ""
    /**
     * True from the search button press until back is tapped; it is sent in the query and picks
     * the empty-list text.
     */
    private var searching = false

    /**
     * Every sender removes any pending DISPATCH_SEARCH_MESSAGE before posting, so only the last
     * message posted within the delay ever runs.
     */
    private val searchHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                DISPATCH_SEARCH_MESSAGE -> applySearchState()
            }
        }
    }

    companion object {
        /** 延迟处理搜索任务 */
        private const val DISPATCH_SEARCH_MESSAGE = 1

        @JvmStatic
        fun launch(context: Context?) {
            val intent = Intent(context, BaseContentActivity::class.java)
            // The container activity gets this fragment's class name under the "fragment_class"
            // extra.
            intent.putExtra("fragment_class", ResignationInheritanceDistributionRecordFragment::class.java.name)
            WwUtil.startActivity(context, intent)
        }

        /** The form the entrance calls. */
        @JvmStatic
        fun start(context: Context?) = launch(context)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        setupTopBar(topBarView)
    }

    override fun initView(view: View) {
        super.initView(view)
        setupEmptyCell()
        // activity!! throws if the fragment is not attached when the view is built.
        recyclerView.setBackgroundColor(WwUtil.getColor(activity!!, ColorRes7.list_background))
    }

    override fun initViewModel(): EasyViewModel<DistributionRecordQuery, DismissUserDataResp> {
        // Scoped to this fragment, so the same view model instance is returned for the fragment's
        // lifetime.
        return ViewModelProvider(this).get(DistributionRecordViewModel::class.java)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        keyword = s?.toString() ?: ""
        searchHandler.removeMessages(DISPATCH_SEARCH_MESSAGE)
        // Debounce example: "a" posts at t and "b" at t+50 ms, which cancels the first post, so
        // one search runs at t+250 ms with keyword "ab".
        searchHandler.sendEmptyMessageDelayed(DISPATCH_SEARCH_MESSAGE, 200)
    }

    private fun setupTopBar(topBarView: TopBarView) {
        // Also called from handleTopBarBack to restore the normal bar when search is left.
        topBarView.setNoneSearchMode()

        topBarView.setButton(1, DrawableRes7.icon_back, 0)

        topBarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.distribution_record_title))

        // Button 16 is search; icon 0 hides it while the adapter shows the empty cell.
        topBarView.setButton(16, if (adapter.hasEmptyCell()) 0 else DrawableRes7.icon_search, 0)

        // Ids match the buttons set above: 1 goes back or leaves search, 16 enters search.
        topBarView.setOnButtonClickedListener { view, id ->
            when (id) {
                1 -> {
                    handleTopBarBack(topBarView)
                }
                16 -> {
                    startSearch()
                }
            }
        }
    }

    private fun setupEmptyCell() {
        // The lambda reads searching to choose between the no-result text and the no-record text.
        emptyCell.updateConfig { emptyListTipView ->
            emptyListTipView.setDescText(if (searching) BaseStringUtil.getString(StringRes8.search_no_result) else BaseStringUtil.getString(StringRes8.no_distribution_record))
        }
    }

    override fun createCells(data: DismissUserDataResp, refresh: Boolean): MutableList<BaseCell<*>> {
        recyclerView.visibility = View.VISIBLE

        // The paging cursor from the response becomes the start of the next request. It is reset
        // to 0 when search is left or a search is applied.
        nextStart = data.rsp.nextStart
        val cellList = mutableListOf<BaseCell<*>>()
        // Sorted in place, newest first. The header check below compares neighbours, so this must
        // run before it.
        data.rsp.list?.users?.let {
            it.sortWith(compareByDescending { user -> user.updateTimeUs })
        }
        data.rsp.list?.users?.forEachIndexed { index, dismissUser ->
            val isSameDay = index > 0 && DateTimeUtil.isSameDay(dismissUser.updateTimeUs / 1000L, data.rsp.list.users[index - 1].updateTimeUs / 1000L)
            if (!isSameDay) {
                cellList.add(TimeHeaderCell(formatDateHeader(dismissUser.updateTimeUs / 1000L)))
            }
            cellList.add(DismissionUserCell(dismissUser))
        }
        return cellList
    }

    override fun refreshParam(): DistributionRecordQuery {
        val req = CustomerCgi.GetDismissUserDataReq()
        req.groupId = BrowserUtil.getGroupId()
        req.limit = pageLimit
        req.start = nextStart
        req.type = 6

        // Bundles the request with the search flag and keyword for the view model.
        return DistributionRecordQuery(req, searching, keyword)
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // With no items left, an empty cell is put at position 0 so the tip text shows.
        if (adapter.itemCount <= 0) {
            adapter.replaceWithEmpty(0)
        }
    }

    override fun showEmpty(resp: DismissUserDataResp) {
        super.showEmpty(resp)
        // Hides the search button while the empty state shows.
        topBarView.setButton(16, 0, 0)
    }

    private fun startSearch() {
        searchHandler.removeMessages(DISPATCH_SEARCH_MESSAGE)
        // Entering search only switches the bar. applySearchState then runs 100 ms later and
        // decides whether to load, using the current keyword.
        searchHandler.sendEmptyMessageDelayed(DISPATCH_SEARCH_MESSAGE, 100)

        topBarView.setSearchMode(this)
        searching = true
    }

    /**
     * With a blank keyword the list is hidden (createCells makes it visible again on the next
     * response). Otherwise the cursor restarts at 0 so results load from the first page.
     */
    private fun applySearchState() {
        topBarView.setSearchMode(this)
        if (!StringUtils3.isBlankString(keyword)) {
            nextStart = 0L
            onDataRefresh()
        } else {
            recyclerView.visibility = View.INVISIBLE
        }
    }

    private fun handleTopBarBack(topBarView: TopBarView) {
        if (searching || topBarView.isSearchMode) {
            // The pending message must go first. Otherwise applySearchState could fire after this
            // and put the bar back into search mode.
            searchHandler.removeMessages(DISPATCH_SEARCH_MESSAGE)
            setupTopBar(topBarView)
            keyword = ""
            searching = false
            nextStart = 0L
            onDataRefresh()
        } else {
            activity?.onBackPressed()
        }
    }

    /**
     * time is in milliseconds. Today gives the today string, the current year gives month and day,
     * and any other year gives year, month and day. Indices 0, 1 and 2 of getYearMonthDay are read
     * in that order.
     */
    private fun formatDateHeader(time: Long): String {
        val dateHeader = when {
            DateUtil2.isTodayMillis(time) -> WwUtil.getString(StringRes8.today)
            else -> {
                val timeArray = DateTimeUtil.getYearMonthDay(time)
                val nowTimeArray = DateTimeUtil.getYearMonthDay(System.currentTimeMillis())
                if (timeArray[0] == nowTimeArray[0]) {
                    WwUtil.getString(StringRes8.month_day, timeArray[1], timeArray[2])
                } else {
                    WwUtil.getString(StringRes8.year_month_day, timeArray[0], timeArray[1], timeArray[2])
                }
            }
        }
        return dateHeader
    }

    /**
     * Non-clickable row showing one formatted date string above that day's users.
     */
    inner class TimeHeaderCell constructor(time: String) : BaseCell<String>(time) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.time_header_item, parent)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView.findViewById<ConfigurableTextView>(IdRes6.time_header)
            view.text = data
        }
    }

    inner class DismissionUserCell constructor(user: CustomerCgi.DismissionUser) : BaseCell<CustomerCgi.DismissionUser>(user) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(parent.context))
        }

        /**
         * Holders are reused, so header, title and photo are cleared first. A cache miss then
         * cannot leave the previous user's name or avatar.
         */
        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView as? ContactListItemView
            view?.setCheckable(false)
            view?.setHeader("")
            view?.setTitle("")
            view?.setPhotoImage("", DrawableRes7.default_avatar)
            // Null when the user is not cached; the row then keeps the blank title and default
            // avatar.
            ConversationManager2.getInstance().getUserAbstractFromCache(data.vid)?.apply {
                val name = getName()
                if (name?.isEmpty() == false) {
                    // With an alias the title is "alias(name)", for example alias "A" and name "B"
                    // give "A(B)". Without one it is just the name.
                    val nick = if (getAlias().isNullOrEmpty()) {
                        getName()
                    } else {
                        "${getAlias()}(${getName()})"
                    }
                    view?.setTitle(nick)// 员工姓名
                    getDisplayName()
                }
                view?.setPhotoImage(getPhotoUrl(), DrawableRes7.default_avatar)// 员工头像
            }

            // Subtitle picks by which counts are positive: contacts 3 and rooms 2 use the combined
            // string, contacts 3 and rooms 0 use the contact-only string, and both 0 give an empty
            // subtitle.
            if (data.transferContact > 0 && data.transferRoom > 0) {
                view?.setSubTitle(BaseStringUtil.getString(StringRes8.transfer_contact_and_room_count, data.transferContact, data.transferRoom))
            } else if (data.transferContact > 0) {
                view?.setSubTitle(BaseStringUtil.getString(StringRes8.transfer_contact_count, data.transferContact))
            } else if (data.transferRoom > 0) {
                view?.setSubTitle(BaseStringUtil.getString(StringRes8.transfer_room_count, data.transferRoom))
            } else {
                view?.setSubTitle("")
            }
            view?.setBottomDividerVisible(false)
            view?.setRightIndicatorIcon(0)
            view?.setTopDividerVisible(true)
            view?.setDividerLeftMargin(WwUtil.dip2px(52f))

            // Opens the detail page with this row's user as its parameter.
            view?.setOnClickListener {
                ResignationInheritanceDistributionRecordDetailFragment.start(activity!!, ResignationInheritanceDistributionRecordDetailFragment.Param().apply {
                    dismissUser = this@DismissionUserCell.data
                })
            }
        }

        /**
         * Two cells are the same item only when both are DismissionUserCell with equal vid; other
         * pairs fall back to the base check.
         */
        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            if (cell?.data?.javaClass == data.javaClass && cell is DismissionUserCell) {
                return cell.data.vid == data.vid
            }
            return super.areItemsTheSame(cell)
        }

        /**
         * Always false, so every matched row is rebound on each refresh.
         */
        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            return false
        }
    }
}
