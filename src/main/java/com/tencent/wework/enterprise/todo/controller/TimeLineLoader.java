/*
 * Adds the occurrences from a list load to the fragment's occurrence list, skipping those whose
 * event flag has bit 1 set. It then asks CalendarService for occurrences in inputRange, divided by
 * 1000 from milliseconds to seconds, and hands the result to OccurrencesCallback. That callback
 * writes the computed slot into outputRange.
 */
package com.tencent.wework.enterprise.todo.controller;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.CalendarService;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import unnamed.ListCallback2;
import unnamed.WrapCalOccurrence;

public class TimeLineLoader implements ListCallback2 {

    public final CalendarCreateFragment fragment;
    public final long[] inputRange;
    public final long[] outputRange;

    public TimeLineLoader(CalendarCreateFragment fragment, long[] inputRange, long[] outputRange) {
        this.fragment = fragment;
        this.inputRange = inputRange;
        this.outputRange = outputRange;
    }

    @Override
    public void onListLoaded(int i, @NotNull ArrayList<WrapCalOccurrence> arrayList) {
        if (!WwUtil.isEmpty(arrayList)) {
            for (WrapCalOccurrence wrap : arrayList) {
                if (WwUtil.hasFlag(wrap.getOccurrence().event.flag, 1L)) {
                    continue;
                }
                CalendarCreateFragment.getOccurrenceList(this.fragment).add(wrap.getOccurrence());
            }
        }
        CalendarService.getService().getOccurrences(this.inputRange[0] / 1000, this.inputRange[1] / 1000, new OccurrencesCallback(this));
    }

}
