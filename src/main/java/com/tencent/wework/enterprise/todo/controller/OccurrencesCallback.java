/*
 * Receives occurrences from CalendarService for the range a TimeLineLoader asked for, keeps the
 * relevant ones in the fragment's occurrence list and picks a default time slot from them. It runs
 * after TimeLineLoader has filled that list, so both sources count toward the latest end time. The
 * start goes to outputRange[0] and the end to outputRange[1], and the fragment is then given the
 * new range.
 */
package com.tencent.wework.enterprise.todo.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCalendar;
import com.tencent.weworklocal.foundation.logic.CalendarService;

import unnamed.CalendarConfig3;
import unnamed.CalendarHolder;
import unnamed.DateUtil3;
import unnamed.Logger3;
import unnamed.StringUtil3;

public class OccurrencesCallback implements CalendarService.ICalendarOccurrencesCallback {

    private final TimeLineLoader timeLineLoader;

    public OccurrencesCallback(TimeLineLoader timeLineLoader) {
        this.timeLineLoader = timeLineLoader;
    }

    @Override
    public void onGetOccurrences(WwCalendar.CalOccurrence[] in_list) {
        Logger3.logDebug(TAG, "onGetOccurrences", WwUtil.sizeOf(in_list));

        WwCalendar.CalOccurrence[] list = in_list;
        // When a CalendarHolder instance exists, the whole incoming list is dropped unless the
        // config flag keyed by that calendar's id reads true (default false).
        if (CalendarHolder.sInstance != null) {
            if (!CalendarConfig3.sInstance.readBoolean(StringUtil3.toText(CalendarHolder.sInstance.getCalendar().calId), false)) {
                list = new WwCalendar.CalOccurrence[0];
            }
        }
        for (WwCalendar.CalOccurrence o : list) {
            if (o.event == null) { // 没有ScheduleDetail 属于非法数据
                continue;
            }
            // Skips events with flag bit 1 or 4096 set, and occurrences whose start and end, given
            // in seconds and scaled to milliseconds, fail DateUtil3.inRange.
            boolean isDefault = WwUtil.hasFlag(o.event.flag, 1L);
            boolean isMeetSystem = WwUtil.hasFlag(o.event.flag, 4096L);
            boolean isInvisible = !DateUtil3.inRange(o.starttime * 1000L, o.endtime * 1000L);

            if (isDefault || isMeetSystem || isInvisible) {
                continue;
            }
            CalendarCreateFragment.getOccurrenceList(this.timeLineLoader.fragment).add(o);
        }
        // For page types 10, 11 or 13, or a locked fragment, the fragment's own start time is used
        // whatever the occurrences are.
        if (this.timeLineLoader.fragment.pageType == 10
                || this.timeLineLoader.fragment.pageType == 11
                || this.timeLineLoader.fragment.pageType == 13
                || this.timeLineLoader.fragment.isLocked) {
            // 设置时间范围
            this.timeLineLoader.outputRange[0] = this.timeLineLoader.fragment.startTime;
        } else if (CalendarCreateFragment.getOccurrenceList(this.timeLineLoader.fragment).size() == 0) {
            // 当日无日程时取默认时间逻辑
            if (DateUtil3.inRange(this.timeLineLoader.fragment.startTime, System.currentTimeMillis())) {
                Logger3.logDebug(TAG, "generateTimeLineByRule1");
                this.timeLineLoader.outputRange[0] = CalendarCreateFragment.buildTimeLine(this.timeLineLoader.fragment, System.currentTimeMillis());
            } else {
                this.timeLineLoader.outputRange[0] = this.timeLineLoader.inputRange[0] + CalendarCreateFragment.getFallbackOffset(this.timeLineLoader.fragment);
            }
        } else {
            // End times are in seconds, so latestTime stays in seconds until scaled by 1000; e.g.
            // an endtime of 36000 is compared against the clock as 36,000,000 ms.
            long latestTime = 0;
            // 找到当日日程最晚时间偏移
            for (WwCalendar.CalOccurrence occur : CalendarCreateFragment.getOccurrenceList(this.timeLineLoader.fragment)) {
                if (occur.endtime > latestTime) {
                    latestTime = occur.endtime;
                }
            }
            // 如果是当日并且当前时间已经晚于当日最晚时间 取当前时间
            if (DateUtil3.inRange(this.timeLineLoader.fragment.startTime, System.currentTimeMillis()) && (System.currentTimeMillis() > (latestTime * 1000))) {
                latestTime = (System.currentTimeMillis() / 1000);
            }
            Logger3.logDebug(TAG, "generateTimeLineByRule2", latestTime);
            this.timeLineLoader.outputRange[0] = CalendarCreateFragment.buildTimeLine(this.timeLineLoader.fragment, latestTime * 1000);
        }
        // The end always equals the chosen start plus the fragment's slot length.
        this.timeLineLoader.outputRange[1] = this.timeLineLoader.outputRange[0] + CalendarCreateFragment.getSlotLength(this.timeLineLoader.fragment);
        this.timeLineLoader.fragment.updateTimeRange(this.timeLineLoader.outputRange[0], this.timeLineLoader.outputRange[1]);
    }

    private static final String TAG = "CalendarCreateFragment";

}
