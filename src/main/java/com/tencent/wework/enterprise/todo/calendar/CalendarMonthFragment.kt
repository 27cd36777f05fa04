/*
 * Shows a month calendar grid (CalendarLayout) above a day-by-day schedule ViewPager, with a
 * DayShowView between them that shows the selected day's label and can be dragged to resize the
 * grid. Both widgets use the same day index: swiping the pager marks that day in the grid, and
 * picking a day in the grid moves the pager and updates the label. The chosen day is kept in
 * pendingIndex, and getStartTime reports it. Loaded occurrence maps go into the grid, and then the
 * pager adapter is refreshed.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.todo.calendar.adapter.SchedulePagerAdapter
import com.tencent.wework.enterprise.todo.calendar.views.CalendarLayout
import com.tencent.wework.enterprise.todo.calendar.views.DayShowView
import java.util.Date
import unnamed.CalendarDataManager
import unnamed.CalendarTimeUtil
import unnamed.DayItemData
import unnamed.KeyFrequencyChecker
import unnamed.LayoutConstants
import unnamed.ListDataObserver
import unnamed.ResourceIds17
import unnamed.ThreadUtil
import unnamed.ValueCallback4
import unnamed.ViewIds10
import unnamed.WrapCalOccurrence

class CalendarMonthFragment : AbsCalendarFragment() {
    private lateinit var scheduleViewPager: ViewPager
    private lateinit var schedulePagerAdapter: SchedulePagerAdapter

    private lateinit var calendarLayout: CalendarLayout
    private lateinit var calendarDayLayout: LinearLayout
    private lateinit var dataShowView: DayShowView

    override fun getCalendarKey(): Int = LayoutConstants.monthKey()

    override fun onOccurrencesLoaded(
        serverDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>,
        systemDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>
    ) {
        // The maps are set before notifyDataSetChanged so that rebuilt pages already see the new
        // occurrences.
        calendarLayout.setDayMaps(serverDayMap, systemDayMap)
        schedulePagerAdapter.notifyDataSetChanged()
    }

    override fun getStartTime(): Int = pendingIndex


    // Scrolls after a short delay; falls back to today when no day is given.
    fun scrollToDay(day: Int) {
        ThreadUtil.handler.postDelayed({
            if (day > 0) {
                calendarLayout.scrollToMonth(day)
            } else {
                calendarLayout.scrollToMonth(CalendarTimeUtil.getTodayDayIndex())
            }

        }, 50)
    }

    override fun refreshTopBarButton() {
        super.refreshTopBarButton()
        // A hidden fragment is not reset, so it keeps its current month.
        if (isVisible) {
            calendarLayout.resetToToday()
        }
    }

    override fun refreshData() {
        calendarLayout.reloadServerCalendar()
    }

    override fun onBeforeRefresh() {
        super.onBeforeRefresh()
        // The grid is expanded before it scrolls, so today is brought into the full month view.
        calendarLayout.resetToExpanded()
        calendarLayout.scrollToToday()
    }

    override fun loadCalendarData() {
        calendarLayout.refreshWeekStart()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ResourceIds17.fragment_month_calendar, null)
        calendarLayout = view.findViewById(ViewIds10.calendarLayout)
        calendarDayLayout = view.findViewById(ViewIds10.calendarDayLayout)
        top_bar_view = view.findViewById(ViewIds10.top_bar_view)
        dataShowView = view.findViewById(ViewIds10.dataShowView)
        scheduleViewPager = view.findViewById(ViewIds10.scheduleViewPager)

        // initPagerListeners creates schedulePagerAdapter, so it must run before
        // setScheduleAdapter or the lateinit read throws. It also reads the views bound above, so
        // it must run after they are found.
        initFragment()
        initPagerListeners()
        calendarLayout.setScheduleAdapter(schedulePagerAdapter)

        readTimeFromArguments()
        scrollToDay(dayIndex)
        // A day is marked pressed only when positive, which matches scrollToDay treating zero or
        // less as today.
        if (dayIndex > 0) {
            calendarLayout.setPressedPos(dayIndex)
        }
        return view
    }

    override fun onSwitchDay(day: Int) {
        scrollToDay(day)
    }

    override fun onTimeChanged(day: Int) {
        // The grid scrolls only when the day lies outside its shown range; with a range of 10..40,
        // day 45 scrolls and day 20 does nothing.
        if(day < calendarLayout.getFirstDayPos() || day > calendarLayout.getLastDayPos()) {
            calendarLayout.scrollToDayPos(day)
        }
    }

    fun initPagerListeners() {

        // Two pages on each side of the current one stay built.
        scheduleViewPager.offscreenPageLimit = 2

        scheduleViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }


            override fun onPageSelected(position: Int) {
                // Pager positions are day indexes, so the page number is passed straight on as the
                // grid's pressed day.
                calendarLayout.setPressedPos(position)
            }
        })

        schedulePagerAdapter = SchedulePagerAdapter()
        // A non-positive pendingIndex means no day was chosen, so the pager opens on today.
        val index = if (pendingIndex > 0) {
            pendingIndex
        } else {
            CalendarTimeUtil.getTodayDayIndex()
        }
        // The adapter goes first: a pager without one ignores setCurrentItem.
        scheduleViewPager.adapter = schedulePagerAdapter
        scheduleViewPager.setCurrentItem(index, false)

        calendarLayout.setCurrentMonthListener(object : KeyFrequencyChecker() {
            override fun onFrequentKey(currentMonth: String) {
                // Each month title from the grid becomes the text of the top bar navigation
                // button.
                top_bar_view.setButton(navButtonId, 0, currentMonth)
            }
        })
        calendarLayout.setCalendarListener(object : ListDataObserver() {
            override fun onStateChanged(newState: Int) {

            }

            override fun onItemsChanged(
                day: DayItemData,
                oldPosition: Int,
                newPosition: Int
            ) {
                // A repeated selection is skipped unless needSync forces a resync; with
                // pendingIndex 100, dayPos 100 and needSync false, nothing changes.
                if (pendingIndex != day.dayPos || needSync) {
                    pendingIndex = day.dayPos
                    // The label is computed from the selected day and today's index, taken from
                    // the current Date.
                    dataShowView.setDayDesc(
                        day.dayDescData.getRelativeDayLabel(
                            CalendarTimeUtil.getDayIndex(Date()).toInt(),
                            pendingIndex
                        ), day.dayDescData.festivalText
                    )
                    // The pager jumps without animation so it follows the grid's selection
                    // directly.
                    scheduleViewPager.setCurrentItem(pendingIndex, false)
                }
            }


        })

        dataShowView.setDatashowSlideListener(object : ValueCallback4 {
            // Drag offsets from the day view resize the grid as the drag goes on.
            override fun onFloatChanged(value: Float) {
                calendarLayout.adjustHeight(value)
            }

            override fun onBoolChanged(value: Boolean) {
                // True shrinks the grid with an animation and false expands it.
                if (value) {
                    calendarLayout.animateShrink()
                } else {
                    calendarLayout.animateExpand()
                }
            }
        })
    }

    override fun onDetach() {
        super.onDetach()
        // Shared calendar data is released when the fragment leaves its activity.
        CalendarDataManager.release()
    }

    companion object {
        fun newInstance(timeParam: TodoListFragment_ToDoListParam?): CalendarMonthFragment {

            return CalendarMonthFragment().apply {
                // Arguments are only attached for a non-null param, so a null param leaves the
                // fragment with no arguments bundle.
                timeParam?.let {
                    arguments = Bundle().apply {
                        putParcelable(AbsCalendarFragment.EXTRA_KEY, timeParam)
                    }
                }
            }
        }
    }

}
