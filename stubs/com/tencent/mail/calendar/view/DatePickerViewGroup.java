// Stand-in for the maker's mail calendar view library (com.tencent.mail.calendar.view), which no
// registry serves: a date and time picker on the platform's DatePicker and TimePicker, shown as the
// content of the app's PopupFrame. It reports picks to one listener; the several listener names
// that the callers implement are the same listener.
package com.tencent.mail.calendar.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.tencent.wework.common.controller.base.PopupFrame;

import java.util.Calendar;

public class DatePickerViewGroup extends LinearLayout implements PopupFrame.PopupContent {

    /** The picker types: the time alone, the date alone, or the date and the time. */
    public static final int TYPE_TIME = 0;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_DATE_TIME = 2;

    /** The pages of the date-and-time type. */
    public static final int PAGE_DATE = 0;
    public static final int PAGE_TIME = 1;

    private static final int COLOR_SELECTED = 0xFF1E6FD9;
    private static final int COLOR_NORMAL = 0xFF666666;

    /** Told of each change, of the confirmed value, and of a cancel (with the value shown first). */
    public interface DatePickerListener {
        default void onSelectDate(int year, int month, int day, Calendar picked) {
        }

        default void onTimeChanged(int hourOfDay, int minute, Calendar picked) {
        }

        default void onPickConfirm(Calendar picked) {
        }

        default void onPickCancle(Calendar original) {
        }

        default void onDatePickerTabClicked(int index) {
        }
    }

    public interface OnDatePickListener extends DatePickerListener {
    }

    public interface Callback extends DatePickerListener {
    }

    public interface OnPickListener extends DatePickerListener {
    }

    public interface DatePickListener extends DatePickerListener {
    }

    public interface DatePickerViewCallback extends DatePickerListener {
    }

    public interface PickListener extends DatePickerListener {
    }

    public interface d extends DatePickerListener {
    }

    public abstract static class PickCallback implements DatePickerListener {
    }

    private final TextView titleView;
    private final TextView tipView;
    private final TextView dateTab;
    private final TextView timeTab;
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final TextView doneButton;

    private final Calendar picked = Calendar.getInstance();
    private Calendar original = Calendar.getInstance();
    private DatePickerListener listener;
    private CalendarScrollView.InvalidDateClickListener invalidDateClickListener;
    private PopupFrame popupFrame;
    private int type = TYPE_DATE_TIME;
    private int pickerMode = PAGE_DATE;
    private int minuteSpan = 1;
    private long invalidStartTimeStamp;
    private long invalidEndTimeStamp;
    private boolean invalidDateCheckEnabled;
    private boolean dismissWhenDone = true;
    private boolean hideDone;
    private boolean doneVisible = true;
    private boolean fixedSize;
    private String fixedDatePrefix = "";
    private int minHour = 0;
    private int maxHour = 23;
    /** Set while the pickers are moved by code, so their listeners don't report it as a pick. */
    private boolean updating;

    public static DatePickerViewGroup create(Activity activity) {
        return new DatePickerViewGroup(activity);
    }

    public DatePickerViewGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Taps on the picker stay here instead of reaching the frame, which closes on outside taps.
        setClickable(true);
        int padding = dp(16);

        titleView = newText(context, 17, Color.BLACK);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(GONE);
        addView(titleView);

        tipView = newText(context, 13, COLOR_NORMAL);
        tipView.setPadding(padding, dp(4), padding, 0);
        tipView.setVisibility(GONE);
        addView(tipView);

        LinearLayout tabs = new LinearLayout(context);
        tabs.setPadding(padding, dp(8), padding, dp(8));
        dateTab = newText(context, 15, COLOR_SELECTED);
        timeTab = newText(context, 15, COLOR_NORMAL);
        dateTab.setGravity(Gravity.CENTER);
        timeTab.setGravity(Gravity.CENTER);
        dateTab.setOnClickListener(v -> onTabClicked(PAGE_DATE));
        timeTab.setOnClickListener(v -> onTabClicked(PAGE_TIME));
        tabs.addView(dateTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.addView(timeTab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Both pickers share one frame, so with a fixed size the hidden one still holds the height.
        FrameLayout pages = new FrameLayout(context);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        pages.addView(datePicker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        pages.addView(timePicker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        doneButton = newText(context, 16, Color.WHITE);
        doneButton.setText(android.R.string.ok);
        doneButton.setGravity(Gravity.CENTER);
        doneButton.setBackgroundColor(COLOR_SELECTED);
        doneButton.setPadding(padding, dp(12), padding, dp(12));
        doneButton.setOnClickListener(v -> onDone());
        addView(doneButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        datePicker.init(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH),
                (view, year, month, day) -> onDatePicked(year, month, day));
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> onTimePicked(hourOfDay, minute));
        showPickedValue();
        applyType();
    }

    public void setDatePickerListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public void setInvalidDateClickListener(CalendarScrollView.InvalidDateClickListener listener) {
        this.invalidDateClickListener = listener;
    }

    /** The type, and the page to open when it is zero or more (the date-and-time type's pages). */
    public void setDatePickerType(int type, int page) {
        this.type = type;
        if (page >= 0) {
            pickerMode = page == PAGE_TIME ? PAGE_TIME : PAGE_DATE;
        }
        applyType();
    }

    /** The page of the date-and-time type that shows: PAGE_DATE or PAGE_TIME. */
    public void setPickerMode(int mode) {
        pickerMode = mode == PAGE_TIME ? PAGE_TIME : PAGE_DATE;
        applyType();
    }

    /** With a fixed size the pickers' area keeps its height when the page changes. */
    public void setIsFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
        applyType();
    }

    /** The day (and month) shown, keeping the picked time of day. */
    public void setStartPageMonth(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        picked.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        showPickedValue();
    }

    public void setTime(int hourOfDay, int minute) {
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
        picked.set(Calendar.MINUTE, minute);
        showPickedValue();
    }

    /** Confirmed minutes are rounded down to a multiple of the span (15 gives 0, 15, 30, 45). */
    public void setMinuteSpan(int minuteSpan) {
        this.minuteSpan = Math.max(1, minuteSpan);
    }

    /** The platform's minute wheel always wraps, so there is nothing to change. */
    public void setMinuteWrapSelectorWheel(boolean wrap) {
    }

    /** The hours the caller allows, which it reads back with getLimitHour to keep picks inside. */
    public void limitTimeHour(int minHour, int maxHour) {
        this.minHour = minHour;
        this.maxHour = maxHour;
    }

    public int getLimitHour(boolean max) {
        return max ? maxHour : minHour;
    }

    /** Days before the start's day are outside the allowed range (once the check is enabled). */
    public void setInVaildStartTimeStamp(long timeStamp) {
        invalidStartTimeStamp = timeStamp;
    }

    /** Days after the end's day are outside the allowed range (once the check is enabled). */
    public void setInVaildEndTimeStamp(long timeStamp) {
        invalidEndTimeStamp = timeStamp;
    }

    public void setEnableInVaildSelectDate(boolean enabled) {
        invalidDateCheckEnabled = enabled;
    }

    public void setTitle(String title, boolean bold) {
        titleView.setText(title);
        titleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    /** A text shown before the picked date. */
    public void setFixedDatePrefix(String prefix) {
        fixedDatePrefix = prefix == null ? "" : prefix;
        showPickedValue();
    }

    public void setDismissWhenDone(boolean dismissWhenDone) {
        this.dismissWhenDone = dismissWhenDone;
    }

    public void setHideDoneBottom(boolean hide) {
        hideDone = hide;
        doneButton.setVisibility(doneVisible && !hideDone ? VISIBLE : GONE);
    }

    @Override
    public void setDoneButtonVisible(boolean visible) {
        doneVisible = visible;
        doneButton.setVisibility(doneVisible && !hideDone ? VISIBLE : GONE);
    }

    @Override
    public void setPopupFrame(PopupFrame frame) {
        popupFrame = frame;
    }

    /** Confirms the picked value (minutes rounded to the span); closes the frame when asked to. */
    @Override
    public void onDone() {
        Calendar result = copy(picked);
        result.set(Calendar.MINUTE, result.get(Calendar.MINUTE) / minuteSpan * minuteSpan);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.onPickConfirm(result);
        }
        if (dismissWhenDone && popupFrame != null && popupFrame.isPopupShowing()) {
            popupFrame.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    public void onOutsideTouch() {
        cancel();
    }

    @Override
    public void animate(boolean show, Animation.AnimationListener animationListener) {
        if (show) {
            // The value shown when the picker opens is what a cancel reports.
            original = copy(picked);
            setVisibility(VISIBLE);
        }
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, show ? 1f : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : 1f);
        animation.setDuration(200);
        animation.setAnimationListener(animationListener);
        startAnimation(animation);
    }

    @Override
    public void hideContent(boolean immediately) {
        if (immediately) {
            clearAnimation();
            setVisibility(GONE);
        } else {
            animate(false, null);
        }
    }

    private void cancel() {
        if (listener != null) {
            listener.onPickCancle(copy(original));
        }
    }

    private void onTabClicked(int page) {
        if (type == TYPE_DATE_TIME) {
            setPickerMode(page);
        }
        if (listener != null) {
            listener.onDatePickerTabClicked(page);
        }
    }

    private void onDatePicked(int year, int month, int day) {
        if (updating) {
            return;
        }
        Calendar candidate = copy(picked);
        candidate.set(year, month, day);
        if (isOutsideAllowedDays(candidate)) {
            // The picker goes back to the last allowed day, and the caller is told of the tap.
            showPickedValue();
            if (invalidDateClickListener != null) {
                invalidDateClickListener.onInvalidDateClick(candidate.getTimeInMillis());
            }
            return;
        }
        picked.set(year, month, day);
        showPickedValue();
        if (listener != null) {
            listener.onSelectDate(year, month, day, copy(picked));
        }
    }

    private void onTimePicked(int hourOfDay, int minute) {
        if (updating) {
            return;
        }
        picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
        picked.set(Calendar.MINUTE, minute);
        showPickedValue();
        if (listener != null) {
            listener.onTimeChanged(hourOfDay, minute, copy(picked));
        }
    }

    private boolean isOutsideAllowedDays(Calendar day) {
        if (!invalidDateCheckEnabled) {
            return false;
        }
        long dayStart = startOfDay(day.getTimeInMillis());
        return (invalidStartTimeStamp > 0 && dayStart < startOfDay(invalidStartTimeStamp))
                || (invalidEndTimeStamp > 0 && dayStart > startOfDay(invalidEndTimeStamp));
    }

    private void showPickedValue() {
        updating = true;
        try {
            datePicker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (Build.VERSION.SDK_INT >= 23) {
                timePicker.setHour(picked.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(picked.get(Calendar.MINUTE));
            } else {
                timePicker.setCurrentHour(picked.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(picked.get(Calendar.MINUTE));
            }
        } finally {
            updating = false;
        }
        Context context = getContext();
        dateTab.setText(fixedDatePrefix + DateFormat.getDateFormat(context).format(picked.getTime()));
        timeTab.setText(DateFormat.getTimeFormat(context).format(picked.getTime()));
    }

    private void applyType() {
        boolean showDate = type == TYPE_DATE || (type == TYPE_DATE_TIME && pickerMode == PAGE_DATE);
        boolean showTime = type == TYPE_TIME || (type == TYPE_DATE_TIME && pickerMode == PAGE_TIME);
        int hidden = fixedSize ? INVISIBLE : GONE;
        datePicker.setVisibility(showDate ? VISIBLE : hidden);
        timePicker.setVisibility(showTime ? VISIBLE : hidden);
        dateTab.setVisibility(type == TYPE_TIME ? GONE : VISIBLE);
        timeTab.setVisibility(type == TYPE_DATE ? GONE : VISIBLE);
        dateTab.setTextColor(showDate ? COLOR_SELECTED : COLOR_NORMAL);
        timeTab.setTextColor(showTime ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static Calendar copy(Calendar calendar) {
        return (Calendar) calendar.clone();
    }

    private TextView newText(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
