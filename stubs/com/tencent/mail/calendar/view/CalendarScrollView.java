// Stand-in for the maker's mail calendar view library (com.tencent.mail.calendar.view), which no
// registry serves: so far only the listener of a tap on a day outside the allowed range, which
// DatePickerViewGroup reports.
package com.tencent.mail.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarScrollView extends FrameLayout {

    /** Told the day (epoch millis) that was picked outside the allowed range. */
    public interface InvalidDateClickListener {
        void onInvalidDateClick(long timestamp);
    }

    public interface OnInvalidDateClickListener extends InvalidDateClickListener {
    }

    public CalendarScrollView(Context context) {
        super(context);
    }

    public CalendarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
