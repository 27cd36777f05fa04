/*
 * Runs a debounced keyword search over meetings and shows the results as one list that can load
 * more in both directions. Text typed in the top bar search box is stored in keyword, and a search
 * is posted 300 ms after the last change; search() sends a first-page request through the view
 * model. The base list then calls createCells, and buildCells turns the items into date header
 * rows and meeting rows, grouped against searchTime. A loading layout appears only if no response
 * arrives within 300 ms, and it is hidden on the response or after 3 s. Pulling the list down past
 * its threshold switches loading to the TOP direction.
 */
package com.tencent.wework.meeting.tencent_meeting.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Time
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.view.MaxCharLengthInputFilter
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseFrameLayout
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.WWPullActionLayout
import com.tencent.wework.common.views.WwPullActionView
import com.tencent.wework.meeting.tencent_meeting.cell.MeetingHomeListCell
import com.tencent.wework.meeting.tencent_meeting.model.MeetingHomeCellDateType
import com.tencent.wework.meeting.tencent_meeting.util.MeetingTimeType

import java.util.LinkedList

import kotlin.UninitializedPropertyAccessException
import kotlin.jvm.JvmStatic

import unnamed.BaseCell
import unnamed.CellAdapter
import unnamed.NormalData
import unnamed.DateTimeUtil
import unnamed.EasyData
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.MeetingBaseData
import unnamed.MeetingHomeCellData
import unnamed.MeetingSearchData
import unnamed.MeetingSearchParam
import unnamed.MeetingSearchViewModel
import unnamed.MeetingTimeUtil
import unnamed.StringRes
import unnamed.ThreadUtil
import unnamed.TimeUtil
import unnamed.ViewIds
import unnamed.pq
import unnamed.s20

/**
 * Shares keyword, searchTime, lastTimeType and pullPrepared among the text watcher, the request
 * parameters, cell building and the pull listener.
 */
class MeetingSearchListFragment() : EasyListFragment<MeetingSearchParam, MeetingSearchData>() {
    companion object {

        /**
         * Starts MeetingSearchListActivity with this fragment's class name under the
         * "fragment_class" extra.
         */
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MeetingSearchListActivity::class.java)
            intent.putExtra(
                "fragment_class",
                MeetingSearchListFragment::class.java.name
            )
            WwUtil.startActivity(context, intent)
        }
    }

    /**
     * Enables loading more both upward and downward, and assumes there is top data to fetch from
     * the start.
     */
    init {
        isEnableLoadMore = true
        loadMoreDirection = LoadMoreDirection.BOTH
        hasMoreTopData = true
    }

    /**
     * Set once in initViewModel, so every time type in buildCells is relative to when the screen
     * opened, not to when each response arrives.
     */
    private val searchTime = Time() //搜素的系统时间
    /**
     * Reset to NONE at the start of every buildCells run, so grouping never carries over from an
     * earlier response.
     */
    private var lastTimeType = MeetingTimeType.NONE //上一个搜索到的时间类型
    /**
     * Written by the text watcher before the debounced search runs. It is read by every request
     * parameter, by createCells and isDiscardResp, and it is copied into each cell built.
     */
    private var keyword = "" //搜索关键词

    // 加载中事件延迟执行
    private val hideLoadingRunnable = Runnable {
        // Despite its name, this shows the loading layout. postHideLoading posts it with a 300 ms
        // delay and hideLoadingView cancels it, so loading appears only for responses slower than
        // 300 ms.
        view?.findViewById<FrameLayout>(ViewIds.loading_layout)?.visibility = View.VISIBLE
    }

    // 3秒后隐藏Loading
    private val loadingTimeoutRunnable = Runnable { hideLoadingView() }

    /**
     * Set by onPull when the pull has reached its total or gone past it, and read and cleared on
     * finger-up.
     */
    private var pullPrepared = false //下拉刷新准备

    // 点击空白处隐藏键盘事件
    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Hides the keyboard on the first touch of any gesture over the list.
            if (e.actionMasked == MotionEvent.ACTION_DOWN) {
                WwUtil.hideSoftInput(activity)
            }
            // Returning false never intercepts the touch, so scrolling and item clicks work as
            // usual.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

    }

    // RecyclerView item动画
    private val itemAnimator = s20().apply {
        z(120)
        w(0)
        A(0)
        x(0)
        V(false)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(rightLineButton: View, id: Int) {
                // Button id 1 closes the screen with its exit transition.
                if (id == 1) {
                    activity?.finishAfterTransition()
                }
            }
        })
        topBarView.setSearchMode(
            object : TextWatcher {
                // 搜索延迟执行
                private val searchRunnable = Runnable {
                    // Reads keyword when it runs, not when it was posted, so it always searches
                    // the latest text.
                    Logger.info("MeetingSearchListFragment", "meeting search afterTextChanged ", keyword)
                    search(keyword)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is stored as an empty string, which search and createCells
                    // treat as blank.
                    keyword = s?.toString() ?: "";
                    // Removing before posting restarts the 300 ms timer on every change. Typing
                    // "abc" quickly sends one search for "abc", 300 ms after the last key.
                    ThreadUtil.removeCallbacks(searchRunnable)
                    ThreadUtil.postDelayed(searchRunnable, 300)
                }
            }, "", StringRes.search_hint
        )

        val editText = topBarView.editText
        // Limits the search box to 80 characters through the filter.
        editText?.filters = arrayOf(MaxCharLengthInputFilter(80))
    }

    override fun initView(view: View) {
        super.initView(view)
        // A tap on the root layout outside the content closes the screen.
        requireView().findViewById<BaseFrameLayout>(ViewIds.root_layout).setOnClickListener {
            activity?.finishAfterTransition()
        }
        // Hides the base list's own empty and error cells, because this screen uses the empty view
        // stub instead.
        emptyCell.config {
            visibility = View.GONE
        }

        errorCell.config {
            visibility = View.GONE
        }

        // This listener is removed again in onDestroyView so it is not attached twice.
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.itemAnimator = itemAnimator
        initPullLayout();
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MeetingSearchParam? {
        Logger.info("MeetingSearchListFragment", "loadMoreParam, scrollDirection=$scrollDirection");
        // The page type comes from the scroll direction, and the current keyword is sent again
        // with each page.
        return MeetingSearchParam(getQueryPageType(scrollDirection), keyword)
    }

    override fun checkNoMore(data: MeetingSearchData, scrollWhenDataInited: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return if(scrollDirection == LoadMoreDirection.TOP) {
            data.isPageDownEndFlag
        } else {
            data.isPageUpEndFlag
        }
    }

    override fun refreshParam(): MeetingSearchParam {
        // Page type 0 is the first query, the same value getQueryPageType gives for BOTH.
        return MeetingSearchParam(0, keyword)
    }

    override fun createCells(
        data: MeetingSearchData,
        scrollWhenDataInited: Boolean
    ): List<BaseCell<*>> {
        // Cancelling loading first means a response within 300 ms never shows the loading layout
        // at all.
        hideLoadingView()
        setListRefreshing(false)
        // If the box was cleared while the request was in flight, the list and the empty view are
        // hidden and no cells are returned.
        if (keyword.isNullOrBlank()) {
            hideEmptyAndResult()
            return emptyList()
        }
        // With null or empty items the empty view is shown, and buildCells then returns an empty
        // list.
        if (data.items.isNullOrEmpty()) {
            showEmptyView()
        } else {
            showResultView()
        }

        return buildCells(data.items)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.fragment_meeting_search_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addOnItemTouchListener in initView.
        recyclerView.removeOnItemTouchListener(touchListener)
    }

    override fun onLoadError(errorCode: Int, errorMsg: Any?, scrollErrorInTop: Boolean) {
        super.onLoadError(errorCode, errorMsg, scrollErrorInTop)
        // A failed load also ends the refreshing state and restores loadMoreDirection to BOTH.
        setListRefreshing(false)
    }

    override fun initViewModel(): EasyViewModel<MeetingSearchParam, MeetingSearchData> {
        // Captures the reference time that every date grouping uses, before the view model exists.
        searchTime.set(System.currentTimeMillis())
        return ViewModelProvider(this)[MeetingSearchViewModel::class.java]
    }

    override fun onDataRefresh() {

    }

    override fun scrollToStartProcess(
        scrollToStart: Boolean,
        loadMoreDirection: LoadMoreDirection,
    ) {
    }

    override fun isDiscardResp(easyData: EasyData<MeetingSearchData>): Boolean {
        // Drops any response that arrives after the keyword became blank, so stale results are not
        // drawn over the cleared screen.
        if (keyword.isNullOrBlank()) {
            setListRefreshing(false)
            return true
        }
        return super.isDiscardResp(easyData)
    }

    override fun getOffset(data: MeetingSearchData, scrollWhenDataInited: Boolean): Any {
        // Gives 0 for a TOP load and the current item count otherwise. This is the offset the base
        // list receives for the new batch.
        return if (scrollDirection == LoadMoreDirection.TOP) {
            0
        } else {
            adapter.itemCount
        }
    }

    override fun postProcessCells(adapter: CellAdapter) {
        super.postProcessCells(adapter)
        // Runs after the base processing and removes the loading and empty cells, since this
        // screen uses its own loading layout and empty stub.
        adapter.removeLoadingCell()
        adapter.removeEmptyCell()
        Logger.debug("MeetingSearchListFragment", "postProcessCells, scrollDirection=${scrollDirection}")
    }

    private fun setListRefreshing(refreshing: Boolean) {
        // Ending a refresh also resets the direction to BOTH, undoing the TOP-only direction set
        // by a pull.
        isDataRefreshing = refreshing
        if (!refreshing) {
            loadMoreDirection = LoadMoreDirection.BOTH
        }
    }
    /**
     * loadMoreParam also uses this. Any direction other than TOP or BOTTOM, including BOTH, maps
     * to 0, the same as refreshParam.
     */
    private fun getQueryPageType(scrollDirection: LoadMoreDirection) = when(scrollDirection) {
        LoadMoreDirection.TOP -> {
            Logger.debug("MeetingSearchListFragment", "getQueryPageType, fetch history")
            // 查看更多历史记录
            2
        }
        LoadMoreDirection.BOTTOM -> {
            Logger.debug("MeetingSearchListFragment", "getQueryPageType, fetch feature")
            // 查看更多未来会议
            1
        }
        else -> {
            // 首次查询
            0
        }
    }

    private fun search(keyword: String?) {
        // A blank keyword only clears the screen and sends no request.
        if (keyword.isNullOrBlank()) {
            hideEmptyAndResult()
            return
        }
        // Offline, the empty stub shows the network-unavailable text and no request is made, so
        // the refreshing state stays unchanged.
        if (!NetworkUtil.isNetworkConnected()) {
            view?.findViewById<EmptyViewStub>(ViewIds.empty_view_stub)?.visibility = View.VISIBLE
            view?.findViewById<EmptyViewStub>(ViewIds.empty_view_stub)?.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(StringRes.network_unavailable))
            return
        }
        // The refreshing flag is set before the request, so a response that returns at once still
        // finds it set and clears it.
        setListRefreshing(true)
        viewModel.requestData(refreshParam())

        // 延迟显示Loading，3秒后隐藏
        postHideLoading()
        // Restarts the 3 s timeout, so a search that gets no response still hides the loading
        // layout after 3000 ms.
        ThreadUtil.removeCallbacks(loadingTimeoutRunnable)
        ThreadUtil.postDelayed(loadingTimeoutRunnable, 3000)
    }

    /**
     * This returns null while the view model's data is not yet initialized, or when it is not a
     * NormalData (the loaded-data case of DataWrapper2).
     */
    private fun getCurrentItem(): MeetingSearchData? {
        return try {
            (viewModel.data.value as? NormalData<MeetingSearchData>)?.data
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
    }

    private fun showResultView() {
        // 显示搜索结果列表
        view?.findViewById<WWPullActionLayout>(ViewIds.pull_action_layout)?.let {
            // Alpha and visibility are reset only when the list is hidden, so repeated results
            // leave a visible list alone. This restores the alpha of 0 that showEmptyView left
            // behind.
            if (it.visibility != View.VISIBLE) {
                it.alpha = 1f
                it.visibility = View.VISIBLE
            }
        }
        // 隐藏搜索结果"空"页面
        view?.findViewById<EmptyViewStub>(ViewIds.empty_view_stub)?.visibility = View.GONE
    }

    private fun showEmptyView() {
        view?.findViewById<WWPullActionLayout>(ViewIds.pull_action_layout)?.let {
            it.alpha = 1f
            // The list becomes invisible and its alpha is animated to 0 over 150 ms.
            // showResultView sets alpha back to 1.
            it.visibility = View.INVISIBLE
            it.animate()?.alpha(0f)?.setDuration(150)?.setListener(null)
        }
        view?.findViewById<EmptyViewStub>(ViewIds.empty_view_stub)?.visibility = View.VISIBLE
        // Tapping the empty page hides the keyboard.
        view?.findViewById<EmptyViewStub>(ViewIds.empty_view_stub)?.inflateRootView?.setOnClickListener{
            WwUtil.hideSoftInput(activity)
        }
    }

    private fun postHideLoading() {
        // Removing first keeps at most one delayed show of the loading layout pending.
        ThreadUtil.removeCallbacks(hideLoadingRunnable)
        ThreadUtil.postDelayed(hideLoadingRunnable, 300)
    }
    /**
     * Hides both the empty page and the result list. This is the idle state of a blank keyword.
     */
    private fun hideEmptyAndResult() {
        view?.findViewById<EmptyViewStub>(ViewIds.empty_view_stub)?.visibility = View.GONE
        view?.findViewById<WWPullActionLayout>(ViewIds.pull_action_layout)?.visibility = View.INVISIBLE
    }

    /**
     * Appends one header row for the meeting that starts a new date group. The meeting itself is
     * passed in as the row's data. Any time type not listed adds no row.
     */
    private fun addDateCell(timeType: MeetingTimeType, timestamp: Long,  cells: LinkedList<BaseCell<*>>, lastBaseData: MeetingBaseData) {
        when (timeType) {
            // Relative days use fixed labels, and this week and next week use a weekday text built
            // from the timestamp.
            MeetingTimeType.YESTERDAY -> {
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.DATE, WwUtil.getString(StringRes.yesterday), null, null, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.TODAY -> {
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.DATE, WwUtil.getString(StringRes.today), null, null, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.TOMORROW -> {
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.DATE, WwUtil.getString(StringRes.tomorrow), null, null, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.THE_DAY_AFTER_TOMORROW -> {
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.DATE, WwUtil.getString(StringRes.day_after_tomorrow), null, null, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.THIS_WEEK -> {
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.DATE, DateTimeUtil.formatThisWeekDay(timestamp), null, null, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.NEXT_WEEK -> {
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.DATE, DateTimeUtil.formatNextWeekDay(timestamp), null, null, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.OTHER_DATE_IN_YEAR -> {
                // getYearMonthDay is indexed here as 0 year, 1 month, 2 day. The month becomes a
                // string resource and the day is shown as a number.
                val dateTime = DateTimeUtil.getYearMonthDay(timestamp)
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.MONTHDAY, null, WwUtil.getString(MeetingTimeUtil.getTypeStringRes(dateTime[1])), dateTime[2].toString(), lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.OTHER_DATE_OUT_YEAR -> {
                // Dates in another year show the year and the weekday in the OUTYEAR layout. The
                // history case below does the same.
                val dateTime = DateTimeUtil.getYearMonthDay(timestamp)
                val weekday = DateTimeUtil.formatWeekday(timestamp)
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.OUTYEAR, null, dateTime[0].toString(), weekday, lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.HISTORY_IN_YEAR -> {
                val dateTime = DateTimeUtil.getYearMonthDay(timestamp)
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.MONTHDAY, null, WwUtil.getString(MeetingTimeUtil.getTypeStringRes(dateTime[1])), dateTime[2].toString(), lastBaseData, keyword, true)
                    )
                )
            }
            MeetingTimeType.HISTORY_OUT_YEAR -> {
                val weekday = DateTimeUtil.formatWeekday(timestamp)
                val dateTime = DateTimeUtil.getYearMonthDay(timestamp)
                cells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.OUTYEAR, null, dateTime[0].toString(), weekday, lastBaseData, keyword, true)
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Turns the items, in their given order, into exactly one row each: a header row for a meeting
     * that opens a date group, or a plain meeting row otherwise. It may also scroll to a located
     * meeting.
     */
    private fun buildCells(eventList: MutableList<MeetingBaseData>?) : LinkedList<BaseCell<*>> {
        if (eventList.isNullOrEmpty()) {
            return LinkedList()
        }

        val newCells = LinkedList<BaseCell<*>>()
        // Starts from NONE with lastTimestamp 0, so whether the first meeting opens a group
        // depends on where NONE sits in the enum's declaration order.
        lastTimeType = MeetingTimeType.NONE
        var lastTimestamp = 0L
        var locateIndex = -1
        eventList.forEachIndexed { index, meeting ->
            val beginTimestamp = meeting.record.beginTime * 1000L

            // 是否要创建日期cell
            val timeType = MeetingTimeUtil.getMeetingTimeType(meeting.record, searchTime)
            // The start time is treated as seconds and multiplied by 1000 into milliseconds. For
            // meetings today at 10:00 and 14:00, then tomorrow at 09:00, the first and third open
            // groups and the 14:00 meeting becomes a plain row.
            if (isNewDateGroup(lastTimeType, timeType, lastTimestamp, beginTimestamp)) {
                // 填加日期cell
                lastTimeType = timeType
                addDateCell(timeType, beginTimestamp, newCells, meeting)
                lastTimestamp = beginTimestamp
            } else {
                // 填加会议cell
                newCells.add(
                    MeetingHomeListCell(
                        MeetingHomeCellData(MeetingHomeCellDateType.NONE, null, null, null, meeting, keyword, true)
                    )
                )
            }

            // 计算需要定位的meeting index
            val locateItem = getCurrentItem()?.firstLocateItem
            // When the data names a meeting to locate, it is matched by both meetingId and
            // currentSubMeetingId. If several items match, the last one sets locateIndex.
            if (locateItem != null) {
                if (locateItem.meetingId == meeting.record.meetingId && getCurrentItem()?.firstLocateItem?.currentSubMeetingId == meeting.record.currentSubMeetingId) {
                    // 这里需要计算同一天时子会议所在的meeting index，所以需要回溯找到这一天日期下的第一个会议
                    var targetIndex = index
                    // Walks back to the first meeting of the same day. If items 3, 4 and 5 share a
                    // day and 5 matches, the walk reaches 2, sees a different day, steps forward,
                    // and gives 3. If every earlier item is the same day, it stops at 0.
                    while (targetIndex > 0 ) {
                        --targetIndex
                        if (TimeUtil.isSameDay(eventList[targetIndex].record.beginTime * 1000L, meeting.record.beginTime * 1000L)) {
                            continue
                        } else {
                            targetIndex++
                            break
                        }
                    }

                    locateIndex = targetIndex
                }
            }
        }

        // locateIndex indexes eventList, which lines up with newCells because each meeting adds
        // one row.
        if (locateIndex >= 0) {
            recyclerView.scrollToPosition(locateIndex)
        }
        return newCells
    }

    /**
     * Starts a group when the time type comes later in declaration order than the last one, or
     * when the type is the same but the day differs. A type that comes earlier adds no header.
     */
    private fun isNewDateGroup(lastTimeType: MeetingTimeType, timeType: MeetingTimeType, lastTimestamp: Long, beginTimestamp: Long): Boolean {
        // 时间分组没有新建 || 日期分组和上一个不一样
        return lastTimeType.compareTo(timeType) < 0 || (lastTimeType == timeType && !TimeUtil.isSameDay(lastTimestamp, beginTimestamp))
    }

    private fun hideLoadingView() {
        try {
            // Cancels a pending delayed show first, so the layout cannot appear after it has been
            // hidden.
            ThreadUtil.cancel(hideLoadingRunnable)
            view?.findViewById<FrameLayout>(ViewIds.loading_layout)?.visibility = View.INVISIBLE
        } catch (t: Throwable) {
            Logger.error("MeetingSearchListFragment", "hideLoadingView failed, t:$t")
        }
    }

    private fun initPullLayout() {
        requireView().findViewById<WWPullActionLayout>(ViewIds.pull_action_layout).setActionListener(
            object : WwPullActionView.ActionListener {
                override fun onPull(offset: Int, total: Int, overPull: Int) {
                    Logger.info(
                        "MeetingSearchListFragment",
                        "initPullLayout onPull, offset=$offset ,total=$total ,overPull=$overPull"
                    )
                    // The pull counts as ready when the offset reaches total, or when there is any
                    // over-pull beyond it.
                    pullPrepared = when {
                        offset >= total -> {
                            true
                        }
                        else -> {
                            overPull > 0
                        }
                    }
                }

                override fun onEventUpAction(event: MotionEvent?) {
                    Logger.info("MeetingSearchListFragment", "initPullLayout onEventUpAction, event=${event?.action}, mPullPrepared=$pullPrepared")
                    // 调仓下拉刷新组件的弹性
                    if (event != null
                        && MotionEvent.ACTION_UP == pq.c(event)
                        && pullPrepared
                    ) {
                        // On finger-up after a ready pull, the layout snaps back to offset 0, the
                        // placeholder is hidden, and the flag is cleared before loading starts.
                        requireView().findViewById<WWPullActionLayout>(ViewIds.pull_action_layout).setResetToInitFlag(true)
                        requireView().findViewById<WWPullActionLayout>(ViewIds.pull_action_layout).resetToOffset(0)
                        requireView().findViewById<RelativeLayout>(ViewIds.rl_placeholder).visibility = View.GONE
                        pullPrepared = false
                        // 下拉刷新设置扫描方向(向上)，取消向下刷新
                        scrollDirection = LoadMoreDirection.TOP
                        // Only the upward direction stays enabled for this load.
                        // setListRefreshing(false) later restores BOTH.
                        loadMoreDirection = LoadMoreDirection.TOP
                        // The refreshing flag follows the result of checkLoadMore, and a false
                        // result restores BOTH at once.
                        setListRefreshing(checkLoadMore())
                    }
                }

                override fun onStop() {
                    Logger.info("MeetingSearchListFragment", "initPullLayout onStop")
                }
            }
        )
    }
}
