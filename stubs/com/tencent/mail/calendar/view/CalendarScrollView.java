// Stand-in for the maker's mail calendar view library (com.tencent.mail.calendar.view), which no
// registry serves: a vertical list of months, one month page at a time. Its adapter (the app's
// unnamed.MonthAdapter) gives one java.util.Calendar per month from getItem(position), in
// ascending monthly order, and draws the days; this view snaps to whole months, reports the
// month shown and checks taps against the allowed range. The listener of a tap on a day outside
// that range is also what DatePickerViewGroup reports.
package com.tencent.mail.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Calendar;

import unnamed.CalendarDay;

public class CalendarScrollView extends ListView {

    /** Told the day (epoch millis) that was picked outside the allowed range. */
    public interface InvalidDateClickListener {
        void onInvalidDateClick(long timestamp);
    }

    public interface OnInvalidDateClickListener extends InvalidDateClickListener {
    }

    /** Taps on the days of the grid and the month that the view settles on; months are 1-12. */
    public interface DateActionListener {
        /** Any tap on a day's cell, allowed or not. */
        void onDateClick(CalendarDay date, View view);

        /** A tap on an allowed day. */
        void onDayClick(int year, int month, CalendarDay date, View view);

        void onDayLongClick(int year, int month, CalendarDay date, View view);

        /** The view settled on another month. */
        void onMonthChanged(int year, int month);
    }

    /** Told where the day's time line was moved to (the view has no time line of its own). */
    public interface TimeLineViewListener {
        void onTimeLinePositionChanged(int position);
    }

    /** An adapter whose calendar has a selected day (the app's MonthAdapter). */
    public interface SelectedDaySource {
        /** The selected day, or null when none is. */
        Calendar getSelectedDay();
    }

    private DateActionListener dateActionListener;
    private TimeLineViewListener timeLineViewListener;
    private InvalidDateClickListener invalidDateClickListener;
    private boolean enableInvalidSelectDate;
    private long invalidStartTimeStamp;
    private long invalidEndTimeStamp;
    private boolean selectedDayChangeAuto = true;
    private int reportedPosition = -1;

    public CalendarScrollView(Context context) {
        super(context);
        init();
    }

    public CalendarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToMonth();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /** Shows the adapter's current month first. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        reportedPosition = -1;
        scrollToMonth(0);
    }

    public void setDateActionListener(DateActionListener listener) {
        dateActionListener = listener;
    }

    public DateActionListener getDateActionListener() {
        return dateActionListener;
    }

    public void setTimeLineViewListener(TimeLineViewListener listener) {
        timeLineViewListener = listener;
    }

    public void setInvalidDateClickListener(InvalidDateClickListener listener) {
        invalidDateClickListener = listener;
    }

    /** With true, days before the start or after the end time stamp can't be picked. */
    public void setEnableInVaildSelectDate(boolean enable) {
        enableInvalidSelectDate = enable;
    }

    /** The first allowed day (any time of it; 0 = no start). */
    public void setInVaildStartTimeStamp(long timestamp) {
        invalidStartTimeStamp = timestamp;
    }

    /** The last allowed day (any time of it; 0 = no end). */
    public void setInVaildEndTimeStamp(long timestamp) {
        invalidEndTimeStamp = timestamp;
    }

    /** With true (the default) a tap on an allowed day selects it in the adapter. */
    public void setSeletedDayChangeAuto(boolean auto) {
        selectedDayChangeAuto = auto;
    }

    public boolean isSeletedDayChangeAuto() {
        return selectedDayChangeAuto;
    }

    /** Whether the day that starts at dayStart can't be picked. */
    public boolean isInvalidDate(long dayStart) {
        if (!enableInvalidSelectDate) {
            return false;
        }
        if (invalidStartTimeStamp > 0 && dayStart < startOfDay(invalidStartTimeStamp)) {
            return true;
        }
        return invalidEndTimeStamp > 0 && dayStart > invalidEndTimeStamp;
    }

    /**
     * A tap on a day cell (dayStart: the day's first millisecond). Returns whether the day was
     * allowed, which is when the adapter may select it.
     */
    public boolean performDayClick(int year, int month, CalendarDay date, long dayStart, View view) {
        if (dateActionListener != null) {
            dateActionListener.onDateClick(date, view);
        }
        if (isInvalidDate(dayStart)) {
            if (invalidDateClickListener != null) {
                invalidDateClickListener.onInvalidDateClick(dayStart);
            }
            return false;
        }
        if (dateActionListener != null) {
            dateActionListener.onDayClick(year, month, date, view);
        }
        return true;
    }

    public void performDayLongClick(int year, int month, CalendarDay date, View view) {
        if (dateActionListener != null) {
            dateActionListener.onDayLongClick(year, month, date, view);
        }
    }

    /** The height of the month page shown (0 before the first layout). */
    public int getCurrentMonthHeight() {
        View first = getChildAt(0);
        return first == null ? 0 : first.getHeight();
    }

    /** Shows the month that lies offset months from the current one (negative: earlier). */
    public void scrollToMonth(int offset) {
        int position = positionOfMonth(offset);
        if (position >= 0) {
            setSelection(position);
            post(this::notifyMonthChanged);
        }
    }

    /** Shows the current month. */
    public void scrollToToday() {
        scrollToMonth(0);
    }

    /** Shows the month of the day that lies offset days from today. */
    public void scrollToDayOffset(int offset) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, offset);
        scrollToMonth((day.get(Calendar.YEAR) - today.get(Calendar.YEAR)) * 12
                + day.get(Calendar.MONTH) - today.get(Calendar.MONTH));
    }

    /** Shows the month of the adapter's selected day, if it has one. */
    public void scrollToSelectedDay() {
        ListAdapter adapter = getAdapter();
        Calendar day = adapter instanceof SelectedDaySource ? ((SelectedDaySource) adapter).getSelectedDay() : null;
        if (day != null) {
            Calendar now = Calendar.getInstance();
            scrollToMonth((day.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12
                    + day.get(Calendar.MONTH) - now.get(Calendar.MONTH));
        }
    }

    /** Tells the listener the month shown, whether or not it changed since the last report. */
    public void notifyMonthChanged() {
        reportedPosition = -1;
        reportMonth(getFirstVisiblePosition());
    }

    private void snapToMonth() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int position = getFirstVisiblePosition();
        if (first.getTop() != 0) {
            if (first.getBottom() < first.getHeight() / 2 && position + 1 < getCount()) {
                position++;
            }
            smoothScrollToPositionFromTop(position, 0, 200);
            return;
        }
        reportMonth(position);
    }

    private void reportMonth(int position) {
        Calendar month = monthAt(position);
        if (month == null || position == reportedPosition) {
            return;
        }
        reportedPosition = position;
        if (dateActionListener != null) {
            dateActionListener.onMonthChanged(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
    }

    private Calendar monthAt(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        Object item = adapter.getItem(position);
        return item instanceof Calendar ? (Calendar) item : null;
    }

    private int positionOfMonth(int offset) {
        Calendar first = monthAt(0);
        if (first == null) {
            return -1;
        }
        Calendar now = Calendar.getInstance();
        int position = (now.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - first.get(Calendar.MONTH) + offset;
        return Math.max(0, Math.min(position, getAdapter().getCount() - 1));
    }

    private static long startOfDay(long timestamp) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
