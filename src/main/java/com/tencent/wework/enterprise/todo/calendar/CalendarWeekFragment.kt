/*
 * Shows a scrollable week of days inside a CalendarWeekLayout and wires it to the hooks of
 * AbsCalendarFragment. Loaded occurrences go to the layout as server and system day maps, and
 * refresh, load and day-switch calls become layout refreshes or scrolls. onCreateView finds the
 * views, calls initFragment, installs the layout listeners, reads the time arguments and picks the
 * first day to show. Tapping a day opens either a meeting scheduler or the calendar create page,
 * and tapping an occurrence opens its detail. onDetach releases CalendarDataManager.
 */
package com.tencent.wework.enterprise.todo.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.api.TodoListFragment_ToDoListParam
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.enterprise.todo.calendar.views.CalendarWeekLayout
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.statistics.SS
import unnamed.CalendarDataManager
import unnamed.CalendarListener
import unnamed.CalendarTimeUtil
import unnamed.ConfigManager2
import unnamed.ErrorReporter2
import unnamed.LayoutConstants
import unnamed.MeetingScheduleHelper
import unnamed.MeetingScheduleParams
import unnamed.ResourceIds17
import unnamed.ThreadUtil
import unnamed.ViewIds10
import unnamed.WrapCalOccurrence

/**
 * 周日历管理类
 */
class CalendarWeekFragment : AbsCalendarFragment() {
    private lateinit var calendarWeekLayout: CalendarWeekLayout
    override fun getCalendarKey(): Int = LayoutConstants.one

    /**
     * The two maps are keyed by day index and passed on together.
     */
    override fun onOccurrencesLoaded(serverDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>, systemDayMap: HashMap<Int, ArrayList<WrapCalOccurrence>>) {
        calendarWeekLayout.setDayMaps(serverDayMap, systemDayMap)
    }

    override fun refreshTopBarButton() {
        super.refreshTopBarButton()
        if (isVisible) {
            // Done only while the fragment is visible, so a hidden week page keeps its scroll
            // position.
            calendarWeekLayout.scrollToToday()
        }
    }

    override fun refreshData() {
        calendarWeekLayout.refreshDays(true, false)
    }

    override fun loadCalendarData() {
        calendarWeekLayout.refreshDays(true)
    }

    /**
     * @param targetDay 传0代表去当天
     */
    override fun onSwitchDay(targetDay: Int) {
        // The 50 ms delay lets the layout settle before scrolling; a targetDay of 0 or below
        // scrolls to today instead.
        ThreadUtil.handler.postDelayed({
            if (targetDay > 0) {
                calendarWeekLayout.scrollToDayIndex(targetDay)
            } else {
                calendarWeekLayout.scrollToDayIndex(CalendarTimeUtil.getTodayDayIndex())
            }
        }, 50)
    }

    override fun onTimeChanged(day: Int) {
        // Scrolls only when the day is outside the visible range; with days 100 to 106 on screen,
        // day 103 stays put and day 110 scrolls.
        if (day >= calendarWeekLayout.getFirstDayPos() && day <= calendarWeekLayout.getLastDayPos()) {
        } else {
            calendarWeekLayout.scrollToDayIndex(day)
        }
    }

    private fun initCalendarListeners() {
        val onErrorListener: ErrorReporter2 = object : ErrorReporter2 {
            override fun onError(month: String, index: Int) {
                // Writes the month text as the label of the nav button; the index argument is not
                // used.
                top_bar_view.setButton(navButtonId, 0, month)
            }
        }
        val callBackListener = object : CalendarListener {
            override fun onIndexSelected(index: Int) {
                // The meeting scheduler is used only when both switches are on; otherwise the
                // calendar create page opens.
                if (ConfigManager2.getInstance().meetingEnabled() && ConfigManager2.getInstance().tencentMeetingEnable()) {
                    val params = MeetingScheduleParams()
                    // Both paths start the new event at the start of the tapped day.
                    params.startMillis = CalendarTimeUtil.getDayStartMillis(index)
                    params.type = 8
                    params.fromType = CalendarActivity.getFromType()
                    MeetingScheduleHelper.startActivity(context, params)
                } else {
                    val p = CalendarCreateActivity_Params()
                    p.pageMode = "calendar_create_page"
                    val calendarParams = CalendarCreateFragment_Params(null, false, CalendarTimeUtil.getDayStartMillis(index), false, null, 8)
                    p.calendarParams = calendarParams
                    calendarParams.pageType = 1
                    calendarParams.calendarFromType = CalendarActivity.getFromType()
                    CalendarCreateActivity.start(context, p)
                }
                // Only fromType 7 and 8 reach SS.report, each with its own string; other values
                // report nothing.
                if (CalendarActivity.getFromType() == 7) {
                    SS.report(79503251, "dj_im_list", 1)
                } else if (CalendarActivity.getFromType() == 8) {
                    SS.report(79503251, "dj_gzt_cal_view", 1)
                }
            }

            //点击日程
            override fun onOccurrenceChecked(isSuite: Boolean, event: WwCalendar.CalOccurrence) {
                CalendarEventDetailActivity.start(context, CalendarEventDetailActivity_Params(event, isSuite, null, true))
            }
        }
        calendarWeekLayout.setCalendarListener(onErrorListener, callBackListener)
    }

    /**
     * Same delayed scroll as onSwitchDay: a positive day scrolls to that index, anything else
     * scrolls to today.
     */
    fun setHighlightJumpCell(day: Int) {
        ThreadUtil.handler.postDelayed({
            if (day > 0) {
                calendarWeekLayout.scrollToDayIndex(day)
            } else {
                calendarWeekLayout.scrollToDayIndex(CalendarTimeUtil.getTodayDayIndex())
            }
        }, 50)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(ResourceIds17.fragment_week_calendar, null)
        val args = arguments
        var p: TodoListFragment_ToDoListParam? = null
        if (args != null) {
            // as? gives null when the extra is missing or of another type, so the fromType 9 path
            // is skipped.
            p = args.get(EXTRA_KEY) as? TodoListFragment_ToDoListParam
        }
        top_bar_view = view.findViewById(ViewIds10.top_bar_view)
        calendarWeekLayout = view.findViewById(ViewIds10.calendarWeekLayout)

        //加载逻辑
        initFragment()
        // Must run after both views are found, because the listeners use top_bar_view and
        // calendarWeekLayout.
        initCalendarListeners()

        //根据参数调整
        readTimeFromArguments()
        // dayIndex is read after readTimeFromArguments, so it reflects whatever that call set.
        calendarWeekLayout.setBaseIndex(dayIndex)
        if (dayIndex > 0) {
            if (p != null && p.fromType == 9) {
                // p.time is in seconds; times 1000 gives milliseconds, and three dayMillis are
                // taken off, so the target is the day three days before that time. This local
                // dayIndex shadows the inherited one.
                val dayIndex = CalendarTimeUtil.getDayIndexOfMillis(p.time * 1000 - 3 * CalendarTimeUtil.dayMillis)
                setHighlightJumpCell(dayIndex.toInt())
            } else {
                setHighlightJumpCell(dayIndex)
            }
        } else {
            // With no positive dayIndex the week opens on today right away, without the delayed
            // post.
            calendarWeekLayout.scrollToDayIndex(CalendarTimeUtil.getTodayDayIndex())
        }
        return view
    }

    override fun getStartTime(): Int {
        // Returns the first visible day index, not a time of day.
        return calendarWeekLayout.getFirstDayPos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        CalendarDataManager.release()
    }

    companion object {
        fun newInstance(p: TodoListFragment_ToDoListParam?): CalendarWeekFragment {
            val fragment = CalendarWeekFragment()
            if (p != null) {
                val bundle = Bundle()
                // With a null param no bundle is set, so arguments stays null and onCreateView
                // skips parsing it.
                bundle.putParcelable(EXTRA_KEY, p)
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
