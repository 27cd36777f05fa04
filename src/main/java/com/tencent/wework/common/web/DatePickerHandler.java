/*
 * Handles the JS date-picker call. It normalizes the requested time, picker type and minute step,
 * then opens a picker whose helper is created once and kept on the fragment. The latest call's id
 * is stored here so the shared callback can answer it later.
 */
package com.tencent.wework.common.web;

import android.os.Bundle;

import java.util.Calendar;

import unnamed.ActivityHost;
import unnamed.DatePickerHelper;
import unnamed.JsInterfaceHandler;

public class DatePickerHandler implements JsInterfaceHandler {
    private String callbackId;
    private final JsWebFragment fragment;

    DatePickerHandler(JsWebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run(ActivityHost host, String callbackId, Bundle data) {
        if (null == this.fragment.mDatePickerHelper) {
            // The helper and its callback are built only on the first call, so the host captured
            // here stays in use for later calls on this fragment.
            this.fragment.mDatePickerHelper = new DatePickerHelper(this.fragment.getActivity(), new DatePickerCallback(this, host));
        }

        this.callbackId = callbackId;
        boolean useNow = false;
        long time = JsUtil.getLong(data, "time", -1L);
        // A missing, zero or negative time falls back to now, and useNow later changes how type 3
        // rounds the hour.
        if (0 >= time) {
            time = System.currentTimeMillis();
            useNow = true;
        }
        // Integer division drops the milliseconds, so 1234567 becomes 1234000.
        time = (time / 1000) * 1000;
        int dateType = JsUtil.getInt(data, "data_type", 3);
        int internal = JsUtil.getInt(data, "min_internal", 0);
        if (0 >= internal) {
            internal = 0;
        } else if (30 < internal) {
            internal = 30;
        } else {
            // snap to the nearest supported minute interval
            int[] values = {1, 2, 3, 4, 5, 6, 10, 12, 15, 20, 30};
            // A value between two steps goes to the closer one, and a tie goes to the larger: 7
            // becomes 6, 8 becomes 10 and 25 becomes 30.
            for (int i = 0; i < values.length; i++) {
                if (internal == values[i]) {
                    internal = values[i];
                    break;
                }
                if (i >= values.length - 1) {
                    internal = values[i];
                } else if (internal > values[i] && internal < values[i + 1]) {
                    if (internal - values[i] < values[i + 1] - internal) {
                        internal = values[i];
                    } else {
                        internal = values[i + 1];
                    }
                    break;
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Type 1 keeps only the date at midnight. Type 3 keeps a half day, 00:00 or 12:00, and
        // uses 00:00 whenever no time was given. Other types keep the time to the second.
        if (1 == dateType) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } else if (3 == dateType) {
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (useNow) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, (hour < 12) ? 0 : 12);
            }
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        this.fragment.mDatePickerHelper.showSimple(dateType, calendar.getTimeInMillis(), internal, false);
        // Minute wrapping is off only when the step is exactly 30.
        this.fragment.mDatePickerHelper.setMinuteWrap(internal < 30);
        boolean[] availables = {false, true, true, true};
        try {
            // Index 0 gives false and 1 to 3 give true. Any other type throws, and the picker mode
            // is left as it was.
            boolean available = availables[dateType];
            this.fragment.mDatePickerHelper.setPickerModeByFlag(available);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    static String getCallbackId(DatePickerHandler handler) {
        return handler.callbackId;
    }
}
