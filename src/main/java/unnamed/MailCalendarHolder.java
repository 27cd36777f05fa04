/*
 * Binds a calendar item from a mail to a clickable view, showing its location and a time range
 * string. The constructor finds the two text views and sets the click listener. setCalendar builds
 * the text from start and end times given in seconds. It shortens the text when start and end fall
 * on the same day or the event lasts all day.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCalendarDefines;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class MailCalendarHolder {
    public View itemView;
    public TextView timeText;
    public TextView locationText;

    public MailCalendarHolder(View itemView, View.OnClickListener onClickListener) {
        this.itemView = itemView;
        timeText = (TextView) this.itemView.findViewById(ViewIds.mailCalendarTime);
        locationText = (TextView) this.itemView.findViewById(ViewIds.mailCalendarLocation);
        this.itemView.setOnClickListener(onClickListener);
    }

    public void setCalendar(WwCalendarDefines.Calendar calendar) {
        // An invalid calendar leaves the view's visibility and texts unchanged.
        if (!CalendarHelper.isValid(calendar)) {
            return;
        }
        Logger7.d("ReadMail", "setCalender", calendar.startTime, calendar.endTime, calendar.allDayEvent, calendar.reminder, calendar.timeZone);
        itemView.setVisibility(View.VISIBLE);
        locationText.setText(StringUtil3.toText(calendar.location));
        StringBuilder timeBuilder = new StringBuilder();
        // Times are in seconds; casting to long before multiplying by 1000 keeps the millisecond
        // value in 64 bits.
        boolean startToday = DateUtil3.isSameDay((long) calendar.startTime * 1000, System.currentTimeMillis());
        boolean startEndSameDay = DateUtil3.isSameDay((long) calendar.startTime * 1000, (long) calendar.endTime * 1000);
        Calendar timeCalendar = new GregorianCalendar();
        timeCalendar.setTimeInMillis((long) calendar.startTime * 1000);
        // The prefix format is added only when the start is not today.
        if (!startToday) {
            timeBuilder.append(DateFormat.format(WwUtil.getString(StringIds.calendarDatePrefixFormat), (long) calendar.startTime * 1000));
        }
        timeBuilder.append(DateFormat.format(WwUtil.getString(StringIds.calendarDateFormat), (long) calendar.startTime * 1000));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one gives 0 to 6 for
        // formatWeekday.
        timeBuilder.append(" ").append(NumberFormatter.formatWeekday(timeCalendar.get(Calendar.DAY_OF_WEEK) - 1)).append(" ");
        if (!calendar.allDayEvent) {
            timeBuilder.append(DateUtil3.formatTime((long) calendar.startTime * 1000)).append(" - ");
            // A timed event ending the same day shows the start date, weekday, then start time -
            // end time, and stops here.
            if (startEndSameDay) {
                timeBuilder.append(DateUtil3.formatTime((long) calendar.endTime * 1000));
                timeText.setText(timeBuilder);
                return;
            }
        } else {
            // A single-day all-day event shows only the start date and weekday.
            if (startEndSameDay) {
                timeText.setText(timeBuilder);
                return;
            }
        }
        // Multi-day events go on to the end date; this prefix again depends on whether the start,
        // not the end, is today.
        if (!startToday) {
            timeBuilder.append(DateFormat.format(WwUtil.getString(StringIds.calendarDatePrefixFormat), (long) calendar.endTime * 1000));
        }
        timeBuilder.append(DateFormat.format(WwUtil.getString(StringIds.calendarDateFormat), (long) calendar.endTime * 1000));
        timeBuilder.append(" ");
        timeCalendar.setTimeInMillis((long) calendar.endTime * 1000);
        timeBuilder.append(NumberFormatter.formatWeekday(timeCalendar.get(Calendar.DAY_OF_WEEK) - 1)).append(" ");
        // All-day events omit the end clock time.
        if (!calendar.allDayEvent) {
            timeBuilder.append(DateUtil3.formatTime((long) calendar.endTime * 1000));
        }
        timeText.setText(timeBuilder);
    }
}
