/*
 * Shows a pick list of calendar occurrences and hands the tapped occurrence back through a
 * callback before closing the hosting activity. bindView reads the callback from the arguments,
 * sets up the top bar and RecyclerView, and adds sticky section headers whose titles come from
 * each item's UiData. initData loads a day map in a main-thread coroutine. filterOccurrences keeps
 * only days inside the cached range and events that pass CalEventHelper.isMine, sorted by day key.
 * bindOccurrenceItems turns them into list items in mDataSource, which both the adapter and the
 * header decoration read, so bindView must have created it before the load finishes.
 */
package com.tencent.wework.enterprise.todo.docs

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.ActivityCallback
import unnamed.CallbackHolder
import unnamed.CalEventHelper
import unnamed.CalendarBookManager
import unnamed.CalendarTimeUtil
import unnamed.ColorIds
import unnamed.DayMapLoader
import unnamed.DrawableIds
import unnamed.ListItemAnimator
import unnamed.AbstractItemList
import unnamed.ItemViewHolder2
import unnamed.LayoutConstants
import unnamed.LayoutIds
import unnamed.ListItem3
import unnamed.Logger
import unnamed.SelectEventCallback
import unnamed.SectionDecoration
import unnamed.SectionTitleProvider
import unnamed.StickyColorProvider
import unnamed.StringRes
import unnamed.UserManagerProvider
import unnamed.ViewIds
import unnamed.WrapCalendarDetail
import unnamed.WrapCalOccurrence
import unnamed.isAllDay
import unnamed.endTimeInfo
import unnamed.timeInfo
import unnamed.getCreateVid
import unnamed.isEndOfEvent
import unnamed.toUtf8StringAlt

class CalEventSelectListFragment() : BaseFragment() {
    /**
     * Read in bindView under getCallbackKey and invoked on item click; when null, a click only
     * finishes the activity.
     */
    private var callback: ActivityCallback? = null
    /**
     * rangeStart and rangeEnd are inclusive day indices; a value of 0 or less means not yet
     * computed, and isDayInRange fills both lazily.
     */
    private var rangeStart = 0
    private var rangeEnd = 0
    /**
     * Items are appended in display order, so position N in the adapter and in the header
     * decoration refer to the same UiData.
     */
    private lateinit var mDataSource: MutableList<ListItem3<*>>
    private val adapter: AbstractItemList = AbstractItemList()
    private val tag = "CalEventSelectListFragment"
    /**
     * Runs on the main dispatcher and is cancelled in onDestroy, so a load that finishes later
     * does not bind into a dead fragment.
     */
    private val scope = MainScope() + CoroutineName(tag)

    override fun baseContentLayout(): Int = LayoutIds.fragmentCalEventSelectList

    /**
     * title is the day label used as the sticky header, currentDayPos is the item's day key, and
     * preDaypos is the day key of the item before it, or -1 for the first.
     */
    data class UiData(
            val title: String,
            val wrapCalOccurrence: WrapCalOccurrence,
            val currentDayPos: Int,
            val preDaypos: Int
    )

    private object DividerColorProvider : StickyColorProvider {
        override fun getColor(position: Int): Int {
            // The divider at position 0 uses the firstItemDivider color; every other position gets
            // black.
            if (position == 0) {
                return WwUtil.getColor(ColorIds.firstItemDivider)
            }
            return Color.BLACK
        }
    }

    override fun bindView() {
        super.bindView()
        this.callback = PendingMethod.readCallback(this.arguments, getCallbackKey())
        topBar.setButton(2, 0, WwUtil.getString(StringRes.selectEvent))
        topBar.setButton(1, DrawableIds.topBarBack, -1)
        mDataSource = mutableListOf()
        val recyclerView2 = findView(ViewIds.recycler_view) as RecyclerView
        recyclerView2.setLayoutManager(LinearLayoutManager(activity))
        recyclerView2.setItemAnimator(ListItemAnimator())
        recyclerView2.setAdapter(adapter)
        // Titles are looked up by adapter position; positions past mDataSource return null, so no
        // header text is produced for them.
        val titleProvider = SectionDecoration.Builder.create(object : SectionTitleProvider {
            override fun getTitle(position: Int): String? {
                if (position < mDataSource.size) {
                    return (mDataSource.get(position).getData() as UiData).title
                }
                return null
            }
        })
        titleProvider.setBackgroundColor(WwUtil.getColor(ColorIds.stickyHeaderBackground))
        val newHeight = WwUtil.dip2px(28.0f)
        titleProvider.setHeight(newHeight)
        titleProvider.setTextColor(Color.BLACK)
        val newSp = WwUtil.sp2px(12.0f)
        titleProvider.setTextSize(newSp)
        val newPaddingLeft = WwUtil.dip2px(16.0f)
        titleProvider.setTextPaddingLeft(newPaddingLeft)
        titleProvider.setDividerColorProvider(DividerColorProvider)
        recyclerView2.addItemDecoration(titleProvider.build())
    }

    override fun initData(paramContext: Context?, paramAttributeSet: AttributeSet?) {
        super.initData(paramContext, paramAttributeSet)
        scope.launch {
            val loadDayMap = DayMapLoader.loadDayMap(LayoutConstants.three)
            Logger.debug(tag,"loadForCache loadOccurrencesMap")
            // The view can be destroyed while loading, and the binding path calls requireView,
            // which would throw, so the result is dropped instead.
            if (view == null) {
                return@launch
            }
            filterOccurrences(loadDayMap)
        }
    }

    /**
     * Walks the map in its own iteration order, which is ascending day key when called from
     * filterOccurrences, and creates one list item per occurrence.
     */
    private fun bindOccurrenceItems(loadDayMap: Map<Int, ArrayList<WrapCalOccurrence>>) {
        // Inflates the empty-view stub with the no-events text up front; its visibility is settled
        // at the end of this method.
        showLoading()
        // Updated after each item, so the first occurrence of a day sees the previous day's key
        // and later occurrences on the same day see their own key.
        var preDayPos = -1
        loadDayMap.entries.forEach { entry ->
            entry.value.forEach { occurrence ->
                val uiData = UiData(
                    CalendarTimeUtil.formatDateLabel(CalendarTimeUtil.getDayStartMillis(entry.key)),
                    occurrence, entry.key, preDayPos
                )
                val item = object : ListItem3<UiData>(uiData) {
                    override fun bindViewHolder(
                        viewHolder: ItemViewHolder2?,
                        prefetchViewHolder: ListItem3<*>?,
                        extra1: ListItem3<*>?,
                        extra2: ListItem3<*>?
                    ) {
                        val detailT: TextView? = viewHolder?.itemView?.findViewById(ViewIds.eventEndTime)
                        val warningView: View? = viewHolder?.itemView?.findViewById(ViewIds.sameDayMark)
                        val colorView: View? = viewHolder?.itemView?.findViewById(ViewIds.calendarColor)
                        val tvTitle: TextView? = viewHolder?.itemView?.findViewById(ViewIds.title)
                        val tvOrganizer: TextView? = viewHolder?.itemView?.findViewById(ViewIds.organizer)
                        val tvEventTime: TextView? = viewHolder?.itemView?.findViewById(ViewIds.eventTime)
                        val evt = uiData.wrapCalOccurrence.occurrence.event
                        // This block only settles text size in effect: 17 for all-day events and
                        // 15 otherwise. The text and the end-time visibility it sets are
                        // overwritten by the two checks below.
                        if (CalEventHelper.isAllDay(evt)) {
                            detailT?.setVisibility(View.GONE)
                            tvEventTime?.setText(WwUtil.getString(StringRes.allDay))
                            tvEventTime?.setTextSize(17f)
                        } else {
                            detailT?.setVisibility(View.VISIBLE)
                            tvEventTime?.setTextSize(15f)
                            tvEventTime?.setText(occurrence.timeInfo)
                            detailT?.setText(occurrence.endTimeInfo)
                        }
                        // Overrides the event-level choice with a per-day one, so a multi-day
                        // event can show a time on one day and all-day on another.
                        if (occurrence.isAllDay(entry.key)) {
                            tvEventTime?.setText(WwUtil.getString(StringRes.allDay))
                        } else {
                            tvEventTime?.setText(occurrence.timeInfo)
                        }
                        // Has the final say. On the day an event ends, the time text becomes
                        // eventEnds and the end time is shown; on every other day the end-time
                        // view is hidden.
                        if (occurrence.isEndOfEvent(entry.key)) {
                            tvEventTime?.setText(WwUtil.getString(StringRes.eventEnds))
                            detailT?.setVisibility(View.VISIBLE)
                            detailT?.setText(occurrence.endTimeInfo)
                        } else {
                            detailT?.setVisibility(View.GONE)
                        }
                        tvTitle?.setText(evt.subject.toUtf8StringAlt())
                        // The organizer is filled in asynchronously when the user lookup returns.
                        // With no creator id, the organizer view is left empty.
                        tvOrganizer?.text = ""
                        // The view may be recycled before the lookup returns, so the creator id is
                        // stored as a tag and the callback writes only while the tag still
                        // matches.
                        tvOrganizer?.tag = evt?.getCreateVid()
                        evt?.getCreateVid()?.let {
                            UserManagerProvider.getUserManager()
                                .getUserByIdWithScene(
                                    it,
                                    4,
                                    0
                                ) { i, user ->
                                    if (tvOrganizer != null && tvOrganizer.tag == it) {
                                        tvOrganizer?.text = WwUtil.formatString(
                                            StringRes.organizerFormat,
                                            user.displayName
                                        )
                                    }

                                }
                        }

                        // Falls back to WrapCalendarDetail.defaultMode() when the occurrence has
                        // no calendarBook.
                        val color = CalendarBookManager.resolveColor(
                            uiData.wrapCalOccurrence.color,
                            uiData.wrapCalOccurrence.occurrence.calendarBook?.type
                                ?: WrapCalendarDetail.defaultMode()
                        )
                        colorView?.setBackground(WwUtil.getTintedDrawable(DrawableIds.calendarColorDot, color))

                        // Example: day 100 holds two events and day 101 holds one. Their preDaypos
                        // values are -1, 100 and 100, and their currentDayPos values are 100, 100
                        // and 101. Only the second item matches, so the same-day mark shows only
                        // from the second event of a day onward.
                        if (uiData.currentDayPos == uiData.preDaypos) {
                            warningView?.visibility = View.VISIBLE
                        } else {
                            warningView?.visibility = View.GONE
                        }
                        // Delivers the raw occurrence rather than the wrapper, then finishes the
                        // hosting activity whether or not a callback exists.
                        viewHolder?.itemView?.setOnClickListener(View.OnClickListener {
                            callback?.onCallback(activity, uiData.wrapCalOccurrence.occurrence)
                            activity?.finish()
                        })
                    }

                    override fun createViewHolder(
                        viewGroup: ViewGroup?,
                        paramInt: Int
                    ): ItemViewHolder2 {
                        // With a null parent no view is inflated, and the holder is built around
                        // null.
                        var view: View? = null
                        if (viewGroup != null) {
                            view = View.inflate(
                                viewGroup.getContext(),
                                LayoutIds.itemCalEventSelect,
                                null as ViewGroup?
                            )

                            view?.setBackground(
                                WwUtil.getDrawable(
                                    DrawableIds.listItemBackground
                                )
                            )
                            // A width of -1 is MATCH_PARENT, and the height is fixed at 64dp.
                            val newParams = RecyclerView.LayoutParams(
                                -1,
                                WwUtil.dip2px(64.0f)
                            )
                            view?.setLayoutParams(newParams)

                        }

                        return ItemViewHolder2(view, paramInt)
                    }
                }
                preDayPos = entry.key
                mDataSource.add(item)

            }
        }
        // The adapter is bound only after every item is added, and notifyDataSetChanged refreshes
        // the whole list at once.
        adapter.bindData(mDataSource)
        adapter.notifyDataSetChanged()
        // filterOccurrences never stores an empty list, so an empty map means there are no items:
        // the list is hidden and the no-events view is shown.
        if (loadDayMap.isEmpty()) {
            requireView().findViewById<RecyclerView>(ViewIds.recycler_view).visibility = View.GONE
            requireView().findViewById<EmptyViewStub>(ViewIds.emptyView).show()
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.recycler_view).visibility = View.VISIBLE
            requireView().findViewById<EmptyViewStub>(ViewIds.emptyView).hide()
        }
    }

    private fun showLoading() {
        // The layout resource must be set before inflateNow for the chosen layout to be used.
        requireView().findViewById<EmptyViewStub>(ViewIds.emptyView)
            .trySetLayoutResource(EmptyViewStub.FOURTH_LAYOUT_RES)
        val findViewById = requireView().findViewById<EmptyViewStub>(ViewIds.emptyView)
        findViewById.inflateNow()
        findViewById.setTextById(EmptyViewStub.TITLE_VIEW_ID, WwUtil.getString(StringRes.noEvents))
    }

    // The accepted day range is computed once and reused for later checks.
    private fun isDayInRange(dayIndex: Int): Boolean {

        // If a computed index were itself 0 or less, the range would be recomputed on every call.
        if (rangeStart <= 0 || rangeEnd <= 0) {
            val cal = Calendar.getInstance()
            val currentDate = Date()
            cal.setTime(currentDate)
            val currentYear = cal.get(Calendar.YEAR)
            val currentMonth = cal.get(Calendar.MONTH)
            val currentMillis = currentDate.getTime()
            val nextMonthMillis = CalendarTimeUtil.getMonthStartMillis(
                currentYear,
                currentMonth,
                6
            )
            // rangeStart is today's day index, and rangeEnd is the day index of the millis
            // CalendarTimeUtil.getMonthStartMillis returns for the current year, month and 6.
            rangeStart = CalendarTimeUtil.getDayIndexOfMillis(currentMillis).toInt()
            rangeEnd = CalendarTimeUtil.getDayIndexOfMillis(nextMonthMillis).toInt()
            Logger.debug(tag,"isValid: ",currentMillis,nextMonthMillis,rangeStart,rangeEnd)
        }
        // Both ends are inclusive. With rangeStart 100 and rangeEnd 250, days 100 and 250 pass
        // while 99 and 251 fail.
        return rangeStart <= dayIndex && rangeEnd >= dayIndex
    }

    private fun filterOccurrences(loadDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        // Ascending key order makes the list and its sticky headers run from the lowest day index
        // to the highest.
        val sortedMap = TreeMap<Int, ArrayList<WrapCalOccurrence>>(Comparator { left, right -> left.compareTo(right) })
        loadDayMap.entries.forEach { entry ->
            if (!isDayInRange(entry.key)) {
                return@forEach
            }
            val newList = arrayListOf<WrapCalOccurrence>()
            entry.value.forEach {
                // A null occurrence or event is still passed to isMine, which decides whether it
                // is kept.
                val evt = it?.occurrence?.event
                if (CalEventHelper.isMine(evt)) {
                    newList.add(it)
                }
            }

            // Days left with no matching events are skipped, so no header appears without items
            // under it.
            if (newList.isNotEmpty()) {
                sortedMap[entry.key] = newList
            }
        }
        bindOccurrenceItems(sortedMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling first stops any in-flight load before the base class tears down.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Serializes the callback under the same key that bindView passes to
         * PendingMethod.readCallback; a null callback is passed to CallbackHolder.serialize as is.
         */
        fun createIntent(
            context: Context,
            dialogCallback: SelectEventCallback?
        ): Intent {
            return BaseFragment.newContentIntent(context, CalEventSelectListFragment::class.java)
                .also {
                    it.putExtra(getCallbackKey(), CallbackHolder.serialize(dialogCallback));
                }

        }

        fun getCallbackKey(): String {
            return callbackKey
        }

        private val callbackKey = "EXTRA_KEY_CALLBACK"

    }


}
