/*
 * Shows the schedule list for one chosen day position and turns taps into navigation. init wires a
 * LinearLayoutManager and a CalendarScheduleAdapter whose listener opens either a
 * meeting-scheduling screen or the calendar-create page for the chosen day, or the detail page of
 * a tapped occurrence. setChosedPos stores the position and calls refreshData. refreshData feeds
 * the adapter that day's system and server events, then scrolls. The first refresh jumps to a
 * location computed from the events, and every refresh then moves to the event matching
 * CalendarDataManager's target schedule id when openType is 9.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.enterprise.todo.calendar.CalendarActivity
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.statistics.SS
import unnamed.CalendarDataManager
import unnamed.CalendarListener
import unnamed.CalendarScheduleAdapter
import unnamed.CalendarTimeUtil
import unnamed.ConfigManager
import unnamed.MeetingManager
import unnamed.MeetingScheduleHelper
import unnamed.MeetingScheduleParams
import unnamed.R
import unnamed.ServerCalendarManager
import unnamed.SystemCalendarManager
import unnamed.findScrollLocation

class SchduleRv : RecyclerView {

    /**
     * Day position used as the key into both event caches and for the new item's start time; stays
     * -1 until setChosedPos is called.
     */
    private var chosedPos = -1
    private val scheduleAdapter = CalendarScheduleAdapter()
    private val layoutManager = LinearLayoutManager(context)
    /**
     * Guards the one-time initial scroll in refreshData; it is never reset, so later day changes
     * only move the list for the target-event scroll.
     */
    private var hasScrolled = false
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun getChosedPos() = chosedPos

    fun init() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        overScrollMode = View.OVER_SCROLL_NEVER
        setLayoutManager(layoutManager)
        adapter = scheduleAdapter
        setBackgroundColor(WwUtil.getColor(R.color.schedule_list_background))

        scheduleAdapter.setScheduleListener(object : CalendarListener {
            // The index argument is unused; the new item starts at the day start of chosedPos.
            override fun onIndexSelected(index: Int) {
                // The meeting-scheduling screen is used only when meetings are enabled and the
                // meeting entrance is not hidden; otherwise the plain calendar-create page opens.
                if (ConfigManager.getInstance().meetingEnabled() && !MeetingManager.getInstance().shouldHidenMeetingEntrance()) {
                    MeetingScheduleHelper.startActivity(context, MeetingScheduleParams().apply {
                        startTime = CalendarTimeUtil.getDayStartMillis(chosedPos)
                        sourceType = 4
                        calendarFromType = CalendarActivity.getFromType()
                    })
                } else {
                    CalendarCreateActivity.start(context, CalendarCreateActivity_Params().apply {
                        pageMode = "calendar_create_page"
                        calendarParams = CalendarCreateFragment_Params(null, false,
                                CalendarTimeUtil.getDayStartMillis(chosedPos), false, null, 4).apply {
                            calendarFromType = CalendarActivity.getFromType()
                            pageType = 1
                        }
                    })
                }

                // After either screen is started, a statistic is reported only for from types 7
                // and 8; other types report nothing.
                when (CalendarActivity.getFromType()) {
                    7 -> {
                        SS.report(79503251, "dj_im_list", 1)
                    }
                    8 -> {
                        SS.report(79503251, "dj_gzt_cal_view", 1)
                    }
                }
            }

            // Opens the occurrence's detail page and passes along the checked flag from the
            // adapter.
            override fun onOccurrenceChecked(checked: Boolean, occurrence: WwCalendar.CalOccurrence) {
                CalendarEventDetailActivity.start(context, CalendarEventDetailActivity_Params(occurrence, checked,null,true))
            }

        })
    }

    fun setChosedPos(chosedDayPos: Int) {
        chosedPos = chosedDayPos
        refreshData()
    }

    fun refreshData() {
        // Both caches are looked up by chosedPos, so a refresh before setChosedPos uses key -1.
        scheduleAdapter.setBaseEvents(SystemCalendarManager.cachedStartTime.get(chosedPos))
        scheduleAdapter.setExtraEvents(ServerCalendarManager.getOccurrencesMap().get(chosedPos))
        scheduleAdapter.setSelectedIndex(chosedPos)
        scheduleAdapter.refreshData()
        // The initial jump happens at most once per view; a computed location of 0 or less leaves
        // the list where it is.
        if(!hasScrolled){
            hasScrolled = true
            scheduleAdapter.events?.let {
                val number =it.findScrollLocation(chosedPos)
               if(number>0){
                   layoutManager.scrollToPositionWithOffset(number,0)
               }
            }
        }
        // Runs on every refresh after the initial jump, so a matching target event overrides that
        // position.
        scrollToSelectedEvent(scheduleAdapter)
    }

    /**
     * Each matching index triggers a scroll, so with several matches the last one in list order
     * wins; with no match, or openType other than 9, the list does not move.
     */
    fun scrollToSelectedEvent(adapter:CalendarScheduleAdapter){
        adapter.events?.let {
            for ((i,item) in it.withIndex()){
                with(CalendarDataManager){
                    if(openType == 9 && targetScheduleId == item.occurrence.event.scheduleId.toUtf8String()){//滚动到指定的日程
                        layoutManager.scrollToPositionWithOffset(i,0)
                    }
                }
            }
        }
    }
}
