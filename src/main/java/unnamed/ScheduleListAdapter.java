/*
 * Lists calendar schedules from a ScheduleListCursor. When the cursor has no rows, the adapter
 * marks itself closed and shows two fixed rows, a blank row and then a placeholder. Otherwise each
 * row shows a schedule's time, color marker, category icon, subject and location. getCount sets
 * the closed state, so getItemViewType and getView depend on it having run first, as a list view
 * does. Data rows reuse views through a ViewHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqmail.calendar.data.QMSchedule;
import com.tencent.qqmail.calendar.data.ScheduleListCursor;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.commons.lang3.StringUtils;

public class ScheduleListAdapter extends BaseAdapter {
    /**
     * Shown in place of a time for all-day schedules; this class never sets it.
     */
    public static String allDayLabel;
    public static int blankViewType;
    /**
     * When closed, position 0 is blank and position 1 is the placeholder; every row is a data row
     * otherwise.
     */
    public static int placeholderViewType = 1;
    public static int dataViewType = 2;
    public LayoutInflater inflater;
    public Context context;
    public ScheduleListCursor cursor;
    /**
     * Set by close and recomputed by every getCount call from the cursor's row count.
     */
    public boolean closed;
    public int viewTypeCount;

    /**
     * While closed is set, a repeated call does nothing; otherwise the cursor is closed and the
     * list is told to refresh.
     */
    public void close() {
        if (!this.closed) {
            this.cursor.close();
            this.closed = true;
            this.notifyDataSetChanged();
        }
    }

    public QMSchedule getItem(int position) {
        return this.cursor.getItem(position);
    }

    public long getItemId(int position) {
        return 0L;
    }

    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Sets closed as a side effect: a cursor with 0 rows marks the adapter closed and gives 2
     * rows, while one with 5 rows clears it and gives 5.
     */
    public int getCount() {
        int count = this.cursor.getCount();
        if (count <= 0) {
            this.closed = true;
            return 2;
        }
        this.closed = false;
        return count;
    }

    /**
     * Depends on closed as getCount last set it.
     */
    public int getItemViewType(int position) {
        if (this.closed) {
            if (position == 1) {
                return placeholderViewType;
            }
            return blankViewType;
        }
        return dataViewType;
    }

    public int getViewTypeCount() {
        return this.viewTypeCount;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Empty-state rows are inflated fresh each time and never recycled.
        if (this.closed) {
            View baseView = this.inflater.inflate(LayoutIds15.blankItemLayoutId, parent, false);
            // The blank row hides its time label with INVISIBLE (4), which keeps its space; the
            // placeholder row keeps the label.
            if (this.getItemViewType(position) == blankViewType) {
                baseView.findViewById(IdRes12.timeLabelId).setVisibility(4);
            }
            // A null tag marks these views so the recycling check below does not reuse them as
            // data rows.
            baseView.setTag(null);
            return baseView;
        }
        ViewHolder viewHolder;
        // Only views that carry a ViewHolder are recycled; any other view is replaced by a freshly
        // inflated schedule row.
        if (convertView != null && convertView.getTag() != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = this.inflater.inflate(LayoutIds15.scheduleItemLayoutId, parent, false);
            viewHolder = new ViewHolder();
            ViewHolder.setTimeView(viewHolder, (TextView) convertView.findViewById(IdRes12.timeId));
            ViewHolder.setSubjectView(viewHolder, (TextView) convertView.findViewById(IdRes12.subjectId));
            ViewHolder.setLocationView(viewHolder, (TextView) convertView.findViewById(IdRes12.locationId));
            ViewHolder.setCategoryIcon(viewHolder, (ImageView) convertView.findViewById(IdRes12.categoryIconId));
            convertView.setTag(viewHolder);
        }
        QMSchedule schedule = this.getItem(position);
        String timeText;
        if (schedule.isAllDay()) {
            timeText = allDayLabel;
        } else {
            Calendar calendar = new GregorianCalendar();
            calendar.setTimeInMillis(schedule.getStartTime());
            timeText = CalendarDayUtils.formatDate(calendar);
            // the event starts exactly at 00:00:00
            if (calendar.get(11) + calendar.get(12) + calendar.get(13) == 0) {
                // A start at exactly midnight switches to the end time, but the text changes only
                // when compareEventDays reports different days. It then pairs the end date with
                // the midnight label; otherwise the start text stays.
                calendar.setTimeInMillis(schedule.getEndTime());
                if (CalendarDayUtils.compareEventDays(schedule.getEventStartTime(), schedule.getEventEndTime()) != 0) {
                    timeText = String.format(WwUtil.appContext.getString(StringResourceIds.formatDayTimeId), CalendarDayUtils.formatDate(calendar), WwUtil.appContext.getString(StringResourceIds.midnightTextId));
                }
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        ViewHolder.getTimeView(viewHolder).setVisibility(0);
        ViewHolder.getTimeView(viewHolder).setText(timeText);
        // A stroked marker in the schedule's color sits on the right side of the time text.
        Drawable drawable = ScheduleDrawables.createDrawable(this.context, schedule.getColor(), ScheduleDrawables.strokeWidth, Paint.Style.STROKE);
        ViewHolder.getTimeView(viewHolder).setCompoundDrawables(null, null, drawable, null);
        // The icon is shown only for category 3 and hidden otherwise, so a recycled row does not
        // keep it.
        if (schedule.getCategory() == 3) {
            ViewHolder.getCategoryIcon(viewHolder).setVisibility(0);
        } else {
            ViewHolder.getCategoryIcon(viewHolder).setVisibility(8);
        }
        ViewHolder.getSubjectView(viewHolder).setVisibility(0);
        ViewHolder.getSubjectView(viewHolder).setText(schedule.getSubject());
        // Blank or null locations remove the location line.
        if (!StringUtils.isBlank(schedule.getLocation())) {
            ViewHolder.getLocationView(viewHolder).setVisibility(0);
            ViewHolder.getLocationView(viewHolder).setText(schedule.getLocation());
        } else {
            ViewHolder.getLocationView(viewHolder).setVisibility(8);
        }
        // Keeps the bound schedule on the holder so it can be read back from the row's tag.
        ViewHolder.setSchedule(viewHolder, schedule);
        return convertView;
    }

    /**
     * Holds a data row's child views and the schedule last bound to it, reached through static
     * accessors.
     */
    public static class ViewHolder {
        public QMSchedule schedule;
        public TextView timeView;
        public TextView subjectView;
        public TextView locationView;
        public ImageView categoryIcon;

        public static TextView getTimeView(ViewHolder holder) {
            return holder.timeView;
        }

        public static TextView setTimeView(ViewHolder holder, TextView textView) {
            holder.timeView = textView;
            return textView;
        }

        public static TextView getSubjectView(ViewHolder holder) {
            return holder.subjectView;
        }

        public static TextView setSubjectView(ViewHolder holder, TextView textView) {
            holder.subjectView = textView;
            return textView;
        }

        public static TextView getLocationView(ViewHolder holder) {
            return holder.locationView;
        }

        public static TextView setLocationView(ViewHolder holder, TextView textView) {
            holder.locationView = textView;
            return textView;
        }

        public static ImageView getCategoryIcon(ViewHolder holder) {
            return holder.categoryIcon;
        }

        public static ImageView setCategoryIcon(ViewHolder holder, ImageView imageView) {
            holder.categoryIcon = imageView;
            return imageView;
        }

        public QMSchedule getSchedule() {
            return this.schedule;
        }

        public static QMSchedule setSchedule(ViewHolder holder, QMSchedule qMSchedule) {
            holder.schedule = qMSchedule;
            return qMSchedule;
        }
    }
}
