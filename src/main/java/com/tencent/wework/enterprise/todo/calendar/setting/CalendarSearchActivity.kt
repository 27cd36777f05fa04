/*
 * Lets the user search calendar events and shows the matches as a list with sticky day-group
 * headers. Each edit in the search bar restarts a 300 ms delay in SearchTextWatcher, after which
 * updateSearchKey stores the query and asks SystemCalendarSearchHelper to search.
 * SearchResultCallback swaps the results into mDataSource and the adapter, then calls back into
 * the activity. The activity then locates today's row, rebuilds the header decoration so today's
 * group is highlighted, scrolls there, and switches between the list and the empty view. initView
 * must run before any search or updateDecoration call, because it assigns the lateinit mDataSource
 * and decorationBuilderKeeper.
 */
package com.tencent.wework.enterprise.todo.calendar.setting

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.enterprise.todo.calendar.utils.SystemCalendarSearchHelper
import com.tencent.wework.enterprise.todo.calendar.utils.SystemCalendarSearchHelper.Companion.SearchItem
import com.tencent.wework.enterprise.todo.calendar.views.CalendarSearchItemLayout
import com.tencent.wework.enterprise.todo.calendar.views.CalendarSearchRecyclerview
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import unnamed.AbstractItemList
import unnamed.AnimRes2
import unnamed.CalendarSearchItemData
import unnamed.ColorUtil
import unnamed.ConversationManager2
import unnamed.ItemClickListener2
import unnamed.ItemViewHolder2
import unnamed.ListItem3
import unnamed.ListItemAnimator
import unnamed.Logger2
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StickyColorProvider
import unnamed.SectionDecoration
import unnamed.SectionTitleProvider
import unnamed.StringRes9
import unnamed.ThreadUtil
import unnamed.ViewIds10.BACKGROUND_LAYOUT
import unnamed.ViewIds10.CALENDAR_SEARCH_RECYCLERVIEW
import unnamed.ViewIds10.SEARCH_BAR
import unnamed.ViewIds10.SEARCH_RESULT_EMPTY_VIEW

/**
 * Shown as a partly transparent overlay: a tap on the background layout or either handled top-bar
 * button closes it, with a custom exit animation.
 */
class CalendarSearchActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Replaced with a new list on every successful search. The adapter, section titles and today
     * lookup all read whichever list is current.
     */
    private lateinit var mDataSource: MutableList<ListItem3<*>>

    private var todayNearlyPos: Int? = null

    /**
     * Empty until the first search; while it is empty, both the list and the empty view stay
     * hidden.
     */
    private var mSearchKey: String = ""

    /**
     * Starts true, so the first non-empty result set fades the list in.
     */
    private var isLastSearchEmpty: Boolean = true

    private val mAdapter = AbstractItemList()

    private val searchHelper = SystemCalendarSearchHelper()

    /**
     * Keeps the header styling set in initView, so each rebuild only needs a new color provider.
     */
    lateinit var decorationBuilderKeeper: SectionDecoration.Builder

    /**
     * Remembered so the old decoration can be removed before a rebuilt one is added; otherwise
     * decorations would stack on the RecyclerView.
     */
    private var decoration: RecyclerView.ItemDecoration? = null

    /**
     * 按今天所在的位置重建分组吸顶的ItemDecoration
     */
    fun updateDecoration(todayPos: Int? = null) {
        decoration?.let { findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.removeItemDecoration(it) }
        // With a null todayPos no position matches, so every header uses the default text color.
        decorationBuilderKeeper.setColorProvider(DecorationColorProvider(todayPos))
        decoration = decorationBuilderKeeper.build()
        decoration?.let {
            findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.addItemDecoration(it)
        }
    }

    /**
     * Returns the index of the first row whose dayNumber equals today, or null. The listener still
     * receives a row to scroll to when no such row exists.
     */
    fun findTodayPosition(a1: TodayFindListener?): Int? {
        val currentTime = getCurrentTime()
        // Day number in whole days since the epoch, e.g. 1_700_000_000 s / 86400 = 19675.
        var todayLtime: Long = currentTime / 86400 /*one day*/

        val _dataSource = mDataSource
        val last = _dataSource.lastOrNull()
        // Only the last row is checked first, which relies on the results being in ascending day
        // order.
        val last_dayoffset = (last?.data as? SearchItem?)?.dayNumber

        // No last row, or a last row without SearchItem data, returns null without notifying the
        // listener. If the last row is before today, the listener gets the last index and false.
        if (last_dayoffset != null) {
            // From here on the loop stops at the first row dated today or later. Earlier rows are
            // logged and skipped.
            if (last_dayoffset >= todayLtime) {
                /*结果区包含当日 (或有当日不以当日为界限分)*/
                for ((i, v) in _dataSource.withIndex()) {
                    val sitem = (v.data as? SearchItem?)
                    //找到此轮query下的当日界限 在搜索结果列表中的位置
                    if ((sitem != null) && (sitem.dayNumber == todayLtime.toInt())) {
                        a1?.onTodayFound(true, i, _dataSource.size)
                        return i

                    } else if ((sitem != null) && (sitem.dayNumber > todayLtime.toInt())) {
                        // No row falls on today; the first later row is reported so the list can
                        // scroll to it, but nothing is highlighted.
                        a1?.onTodayFound(false, i, _dataSource.size)
                        return null

                    } else {
                        Logger2.warn("CalendarSearchActivity", "findTodayPosition: ", "dayoffset is null")

                    }
                }
            } else {
                /* dayoffset最大值<当日, 结果都在当日之前 */
                a1?.onTodayFound(false, _dataSource.size - 1, _dataSource.size)
                return null
            }

        } else {
            return null

        }
        return null
    }

    /**
     * Runs the search and then updates the UI. If the search fails, the callback never fires and
     * the previous results stay on screen.
     */
    fun updateSearchKey(searchKey: String): Unit {
        mSearchKey = searchKey
        searchCalendar(object : ISuccessCallback {
            override fun onResult(errorCode: Int) {
                // The returned index only drives the header highlight. The listener scrolls to
                // whichever position it is given, whether or not today was hit.
                updateDecoration(findTodayPosition(object : TodayFindListener {
                    override fun onTodayFound(fHit: Boolean, todayPos: Int, len: Int) {
                        scrollToPosition(findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW), todayPos)
                        Logger2.warn("CalendarSearchActivity", "onLastFind: ", "find today", "findHit: ${fHit}", "lastPos/len", "${todayPos}/${len}")
                    }
                }))

                // The list is hidden at once; the fade-out animation starts on a view that is
                // already GONE.
                if (mDataSource.isEmpty()) {
                    findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.apply {
                        alpha = 1f
                        visibility = View.GONE
                        animate().alpha(0f).setDuration(DURATION_FADE_OUT).setListener(null)
                    }

                    isLastSearchEmpty = true
                    // The click listener on the inflated empty view only dismisses the keyboard.
                    findViewById<EmptyViewStub>(SEARCH_RESULT_EMPTY_VIEW)?.visibility = View.VISIBLE
                    findViewById<EmptyViewStub>(SEARCH_RESULT_EMPTY_VIEW)?.inflateRootView?.setOnClickListener {
                        WwUtil.hideSoftInput(this@CalendarSearchActivity)
                    }

                } else {
                    // Fades in only when switching from an empty state; consecutive non-empty
                    // results just update in place.
                    if (isLastSearchEmpty) {
                        findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.apply {
                            alpha = 0f
                            visibility = View.VISIBLE
                            animate().alpha(1f).setDuration(DURATION_FADE_IN).setListener(null)
                        }
                    }

                    isLastSearchEmpty = false
                    findViewById<EmptyViewStub>(SEARCH_RESULT_EMPTY_VIEW)?.visibility = View.GONE
                }

                // An empty query hides both the list and the empty view, overriding whatever the
                // branches above set.
                if (getSearchKey().isEmpty()) {
                    findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.apply {
                        alpha = 1f
                        visibility = View.GONE
                        animate().alpha(0f).setDuration(DURATION_FADE_OUT).setListener(null)
                    }

                    isLastSearchEmpty = true
                    findViewById<EmptyViewStub>(SEARCH_RESULT_EMPTY_VIEW)?.visibility = View.GONE
                }
            }
        })

    }

    /**
     * The callback is only invoked after SearchResultCallback has rebuilt mDataSource.
     */
    fun searchCalendar(callback: ISuccessCallback) {
        searchHelper.search(mSearchKey, SearchResultCallback(this, callback))
    }

    /**
     * Sets the content view before calling super, and returns super's result.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds17.calendarSearchLayout)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()

        // Dims the screen behind the search UI with the mask color at 15% alpha.
        window.decorView.setBackgroundColor(ColorUtil.applyAlpha(WwUtil.getColor(ResourceIds10.maskColor), 0.15f))

        findViewById<LinearLayout>(BACKGROUND_LAYOUT)?.setOnClickListener { finish() }

        findViewById<TopBarView>(SEARCH_BAR)?.setOnButtonClickedListener(this)
        findViewById<TopBarView>(SEARCH_BAR)?.setSearchMode(SearchTextWatcher(this), "", StringRes9.calendarSearchHint)
        // Caps the query at 60 characters.
        findViewById<TopBarView>(SEARCH_BAR)?.editText?.filters = arrayOf(InputFilter.LengthFilter(60))

        // Bound to an empty list before the adapter is attached, so the list has data to read from
        // its first layout.
        mDataSource = ArrayList()
        mAdapter.bindData(mDataSource)
        findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.apply {
            layoutManager = LinearLayoutManager(this@CalendarSearchActivity)

            itemAnimator = ListItemAnimator()
        }
        mAdapter.setItemClickListener(object : ItemClickListener2 {
            // Only rows with SearchItem data open the event detail screen; long presses are not
            // consumed.
            override fun onItemClick(position: Int, viewType: Int, view: View?, childView: View?, holder: ItemViewHolder2?, item: ListItem3<*>?) {
                (item?.data as? SearchItem?)?.let {
                    CalendarEventDetailActivity.start(this@CalendarSearchActivity, CalendarEventDetailActivity_Params(it.occurrence(), it.isSystem(), null, true))
                }
            }

            override fun onItemLongClick(position: Int, viewType: Int, view: View?, childView: View?, holder: ItemViewHolder2?, item: ListItem3<*>?): Boolean {
                return false
            }

        })
        findViewById<CalendarSearchRecyclerview>(CALENDAR_SEARCH_RECYCLERVIEW)?.adapter = mAdapter

        decorationBuilderKeeper = SectionDecoration.Builder.create(object : SectionTitleProvider {
            override fun getTitle(pos: Int): String? {
                // Positions past the end of mDataSource return null. Every other row is assumed to
                // carry SearchItem data, which holds for the rows built by SearchItemBinder.
                return if (pos < mDataSource.size) {
                    (mDataSource[pos].data as SearchItem).groupName()
                } else {
                    null
                }
            }
        })
                .setBackgroundColor(WwUtil.getColor(ResourceIds10.groupBackgroundColor))
                .setHeight(WwUtil.dip2px(28f))
                .setTextColor(WwUtil.getColor(ResourceIds10.groupTextColor))
                .setTextSize(WwUtil.sp2px(12f))
                .setTextPaddingLeft(WwUtil.dip2px(16f))
                .setDividerColor(ColorUtil.applyAlpha(WwUtil.getColor(ResourceIds10.maskColor), 0.07f))
                .setDividerHeight(WwUtil.dip2px(0.5f))

        // The first decoration is built with no highlight, since no results exist yet.
        updateDecoration()

    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            // Buttons 1 and 128 both close the screen; other IDs are ignored.
            1 -> finish()
            128 -> finish()
        }
    }

    override fun getWindowBackgroundColor(): Int {
        // 0 is a fully transparent ARGB color.
        return 0
    }

    override fun finish() {
        // The keyboard is dismissed before finishing; the exit transition is set afterwards so it
        // replaces the default animation.
        WwUtil.hideSoftInput(this)
        super.finish()

        this.overridePendingTransition(AnimRes2.finishEnterAnim, AnimRes2.finishExitAnim)
    }

    /**
     * True once the current time in seconds is past sMills. Rows pass their end second, so this
     * marks events that have already ended.
     */
    fun isBeforeToday(sMills: Long): Boolean {
        return getCurrentTime() > sMills
    }

    fun getSearchKey(): String {
        return mSearchKey
    }

    /**
     * Returns seconds. With the default true it reads the device clock; with false it asks
     * ConversationManager2 for its estimate.
     */
    fun getCurrentTime(isUseServerTime: Boolean = true): Long {
        return if (isUseServerTime) System.currentTimeMillis() / 1000 else ConversationManager2.getInstance().estimateCurrentServerTime()
    }

    fun scrollToPosition(recyclerView: RecyclerView?, position: Int) {
        // A position of -1 is ignored.
        if (position != -1) {
            // The offset call then puts the target row exactly at the top, rather than merely
            // making it visible.
            recyclerView?.scrollToPosition(position)
            (recyclerView?.layoutManager as? LinearLayoutManager?)?.scrollToPositionWithOffset(position, 0)
        }
    }

    class SearchResultCallback(val activity: CalendarSearchActivity, val callback: ISuccessCallback?) : ICommonPbParsedDataCallback<List<SearchItem>> {
        override fun onResult(errCode: Int, pbCmdData: String?, pbParsedData: List<SearchItem>?) {
            val sourceData = pbParsedData
            buildDataList(errCode, pbCmdData, sourceData)
        }

        fun buildDataList(errCode: Int, pbCmdData: String?, sourceData: List<SearchItem>?) {
            // On any nonzero errCode the result is logged and dropped, and the caller's callback
            // is not invoked. On success, sourceData is required to be non-null.
            if (errCode != 0) {
                Logger2.warn("CalendarSearchActivity", "buildDataList: ", pbCmdData)
                return
            }

            /*debug时打印debug信息*/
            sourceData!!.forEachIndexed { i: Int, it: SearchItem ->
                Logger2.debug("CalendarSearchActivity", "buildDataList: ", i, "color", it.colorArgb(), "searchType", it.contentType(),
                        "startTimeDesc", it.startTimeDesc(), "endTimeDesc", it.endTimeDesc(),
                        "isAllDay", it.allDayFlag(),"dayOffset",it.dayNumber
                )
            }
            // A fresh list is rebound to the adapter, so the old rows are discarded rather than
            // merged with the new ones.
            activity.mDataSource = arrayListOf()
            activity.mAdapter.bindData(activity.mDataSource)

            for (item in sourceData) {
                val itemBinder = SearchItemBinder(item, item, this)
                activity.mDataSource.add(itemBinder)
            }
            // A full refresh, since the whole list was replaced.
            activity.mAdapter.notifyDataSetChanged()

            callback?.onResult(errCode)
        }

        /**
         * Both constructor arguments receive the same SearchItem where it is created here.
         */
        class SearchItemBinder(private val item: SearchItem, data: SearchItem, val owner: SearchResultCallback
        ) : ListItem3<SearchItem>(data) {
            override fun bindViewHolder(holder: ItemViewHolder2?, listItem: ListItem3<*>?, prevListItem: ListItem3<*>?, nextListItem: ListItem3<*>?) {
                // The cast holds because createViewHolder only ever creates
                // CalendarSearchItemLayout views.
                val layout = holder?.itemView as CalendarSearchItemLayout

                holder?.setLayoutId(layout.id)

                layout.setDataIntoView(CalendarSearchItemData(item, item.title().toString(), item.subContent().toString(), item.colorArgb(),
                        item.startTimeDesc(), item.endTimeDesc(), item.allDayFlag(),
                        item.keyWords, item.contentType(), owner.activity.isBeforeToday(item.endSeconds()),
                        item.crossDayType()
                ))
            }

            override fun createViewHolder(parent: ViewGroup?, viewType: Int): ItemViewHolder2 {
                val layout = CalendarSearchItemLayout(owner.activity)
                // Each row view gets a generated ID, which bindViewHolder passes to the holder.
                layout.id = View.generateViewId()
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                layout.layoutParams = RecyclerView.LayoutParams(-1, -2)

                return ItemViewHolder2(layout, viewType)
            }
        }
    }

    companion object {
        private const val TAG: String = "CalendarSearchActivity"

        /**
         * Milliseconds, used by the list fade-in.
         */
        private const val DURATION_FADE_IN: Long = 300

        private const val DURATION_FADE_OUT: Long = 300

        /**
         * An explicit intent that carries no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, CalendarSearchActivity::class.java)
            }
        }

        enum class SSMap(val kv: Map<Int, String>) {
            CLICK_FIELD(
                    mapOf(60 to "1", 10 to "2", 20 to "3", 30 to "4", 40 to "5", 50 to "6")
            )
        }

        //跨天类型 1: 跨多天 2:全天 3:一天内
        enum class CLICKTYPE(val value: Int) {
            CROSSDAY(1), ALLDAY(2), NORMAL(3)
        }

        enum class CLICKREPEAT(val value: Int) {
            REPEAT(1), NOREPEAT(2)
        }

        //1未开始 2进行中 3已结束
        enum class CLICKSTATUS(val value: Int) {
            NOTSTARTED(1), INPROGRESS(2), OUTDATED(3)
        }
    }

    /**
     * 今天所在分组的标题用高亮色, 其余分组用默认色
     */
    class DecorationColorProvider(private val selectedIndex: Int?) : StickyColorProvider {
        /**
         * Only the position that equals selectedIndex gets the today color; a null index
         * highlights nothing.
         */
        override fun getColor(pos: Int): Int {
            if (selectedIndex != null && (pos == selectedIndex)) {
                return WwUtil.getColor(ResourceIds10.todayGroupTextColor)
            }
            return WwUtil.getColor(ResourceIds10.groupTextColor)
        }
    }

    interface TodayFindListener {
        /**
         * 在query后的结果中找今天的位置
         * @param: fHit 是否命中今天的分界线 (因为是按天聚合,不一定有今天的分界线)
         */
        fun onTodayFound(fHit: Boolean, todayPos: Int, len: Int)
    }

    /**
     * Debounces input: each edit cancels the pending search and schedules a new one 300 ms later.
     * Typing "a" then "b" within 300 ms therefore runs a single search for "ab".
     */
    class SearchTextWatcher(private val activity: CalendarSearchActivity) : TextWatcher {
        var text: String? = null
            private set

        private val searchRunnable: Runnable = DelayedSearchTask(this)

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes "", so the later non-null assertion in DelayedSearchTask
            // holds.
            text = s?.toString() ?: ""
            ThreadUtil.removeCallbacks(searchRunnable)
            ThreadUtil.postDelayed(searchRunnable, 300)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Reads the watcher's text when it runs, so it always searches the latest input.
         */
        class DelayedSearchTask(private val watcher: SearchTextWatcher) : Runnable {
            override fun run() {
                Logger2.info(TAG, "calendar search afterTextChanged ", watcher.text)
                watcher.activity.updateSearchKey(watcher.text!!)
            }
        }
    }
}
