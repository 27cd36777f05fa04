/*
 * Hosts a CalendarTridLayout inside an AbsCalendarFragment and forwards most base-class callbacks
 * to it: loaded occurrences, refreshes, day switches and time changes become calls on the layout.
 * onCreateView inflates the view, wires the layout's listener so the top bar shows the current
 * month, and jumps to a given time when launched with fromType 9. The launch parameter travels as
 * a Parcelable stored under EXTRA_KEY by newInstance. Detaching clears CalendarDataManager.
 */
package com.tencent.wework.enterprise.todo.trid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.todo.calendar.AbsCalendarFragment
import unnamed.CalendarConfig
import unnamed.CalendarDataManager
import unnamed.ErrorReporter2
import unnamed.CalendarTimeUtil
import unnamed.Logger3
import unnamed.R
import unnamed.ThreadUtil
import unnamed.WrapCalOccurrence

class CalendarTridFragment : AbsCalendarFragment() {
    private val tag = "CalendarTridFragment"

    lateinit var calendarTridLayout: CalendarTridLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_trid_calendar, null)

        val param = getArguments()?.get(AbsCalendarFragment.EXTRA_KEY) as? TodoListFragment_ToDoListParam

        top_bar_view = view.findViewById<TopBarView>(R.id.top_bar_view)
        calendarTridLayout = view.findViewById<CalendarTridLayout>(R.id.calendarTridLayout)
        // The listener's callback carries a month label and a position; the label becomes the text
        // of the top bar's navigation button.
        calendarTridLayout.setCalendarListener(object : ErrorReporter2 {
            override fun onError(month: String, position: Int) {
                top_bar_view.setButton(navButtonId, 0, month)
                Logger3.log(tag, " - $month  -  $position ")
            }
        })

        param?.let {

            // it.time is in seconds; the day index passed on is for the moment one day before it,
            // and onTimeChanged only scrolls if that index is outside the visible range.
            if (it.fromType == 9) {
                // Jump to the day of the given time and scroll to four hours before it
                onTimeChanged(CalendarTimeUtil.getDayIndexOfMillis(it.time * 1000 - CalendarTimeUtil.dayMillis).toInt())
                ThreadUtil.runOnMainThread {
                    // For time 36000 s this scrolls to 36,000,000 − 14,400,000 = 21,600,000 ms.
                    calendarTridLayout.scrollToTime(it.time * 1000 - 4 * CalendarTimeUtil.hourMillis)
                }
            }
        }

        // These run after calendarTridLayout is assigned; any override here reached earlier, such
        // as getStartTime, would throw on the uninitialized lateinit property.
        initFragment()
        readTimeFromArguments()

        return view
    }

    override fun onOccurrencesLoaded(serverDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>,
                                     systemDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        calendarTridLayout.updateDayMaps(serverDayMap, systemDayMap)
    }

    override fun getCalendarKey(): Int {
        return CalendarConfig.daysNum
    }

    override fun refreshData() {
        calendarTridLayout.refresh()
    }

    override fun loadCalendarData() {
        calendarTridLayout.refreshAll(true)
    }

    override fun getStartTime(): Int {
        return firstDayPos
    }

    override fun onSwitchDay(day: Int) {
        // Scrolling waits 50 ms; a day above zero scrolls to that day, while zero or a negative
        // value falls back to today.
        ThreadUtil.mainHandler.postDelayed({
            if(day > 0){
                calendarTridLayout.scrollToDay(day)
            }else {
                calendarTridLayout.scrollToToday()
            }
        }, 50)
    }

    override fun refreshTopBarButton() {
        super.refreshTopBarButton()
        // Scrolls back to today only while the fragment is visible.
        if(isVisible) {
            calendarTridLayout.scrollToToday()
        }
    }

    override fun onTimeChanged(pos: Int) {
        // Scrolls only when pos lies outside the layout's first..last day range: with 10..12, pos
        // 11 does nothing and pos 13 scrolls.
        if(pos < calendarTridLayout.getFirstDayPos() || pos > calendarTridLayout.getLastDayPos()) {
            calendarTridLayout.scrollToDay(pos)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears CalendarDataManager on every detach, so its data is empty until loaded
        // again.
        CalendarDataManager.clear()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Read from the layout on every access, so it throws before onCreateView has assigned
     * calendarTridLayout.
     */
    val firstDayPos: Int
        get() = calendarTridLayout.getFirstDayPos()

    companion object {

        fun newInstance(param: TodoListFragment_ToDoListParam?): CalendarTridFragment {
            val fragment = CalendarTridFragment()

            // A null param leaves the arguments unset, so onCreateView finds no param and skips
            // the jump.
            param?.let {
                val args = Bundle()
                args.putParcelable(AbsCalendarFragment.EXTRA_KEY, param)
                fragment.setArguments(args)
            }

            return fragment
        }
    }
}
