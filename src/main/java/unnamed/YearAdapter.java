/*
 * Fills a MaterialCalendar's year list with one TextView per year, taking the count and first year
 * from the calendar's p2() values. Each bound year gets its text, a content description, a style
 * picked from the calendar's q2() set, and a click listener. The click moves the calendar to a
 * month of that year and switches it to the day selector. getYearAt and getPositionOfYear convert
 * between adapter positions and years.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;

import java.util.Calendar;
import java.util.Locale;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    @NonNull
    public final MaterialCalendar<?> calendar;

    public static class YearViewHolder extends RecyclerView.ViewHolder {
        public final TextView yearText;

        public YearViewHolder(@NonNull TextView itemView) {
            super(itemView);
            this.yearText = itemView;
        }
    }

    public YearAdapter(@NonNull MaterialCalendar<?> materialCalendar) {
        this.calendar = materialCalendar;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The inflated root is cast to TextView and becomes the whole item view, so the
        // LayoutIds.yearItem layout must have a TextView root, or this fails with a
        // ClassCastException.
        TextView textView = (TextView) inflater.inflate(LayoutIds.yearItem, parent, false);
        return new YearViewHolder(textView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        int year = getYearAt(position);
        String yearContDescFormat = holder.yearText.getContext().getString(StringIds.yearDescription);
        // Formats the number with the default locale's digit symbols. The content description
        // below uses String.format without a locale, which also falls back to the default locale.
        String yearText = String.format(Locale.getDefault(), "%d", Integer.valueOf(year));
        holder.yearText.setText(yearText);
        holder.yearText.setContentDescription(String.format(yearContDescFormat, Integer.valueOf(year)));
        CalendarStyleSet styles = this.calendar.q2();
        Calendar today = DateHelper.getTodayCalendar();
        // Calendar.get(1) reads the YEAR field. The style starts as yearStyle, becomes
        // todayYearStyle for the current year, and then selectedYearStyle if any time in s2().B0()
        // falls in that year, so a selection overrides today's styling.
        ItemStyle style = today.get(1) == year ? styles.todayYearStyle : styles.yearStyle;
        // a year holding a selected day takes the selected style
        for (Long item : this.calendar.s2().B0()) {
            // today is reused as scratch to read each selected time's year, since its current-date
            // value is not needed after the comparison above.
            today.setTimeInMillis(item);
            if (today.get(1) == year) {
                style = styles.selectedYearStyle;
            }
        }
        style.applyTo(holder.yearText);
        holder.yearText.setOnClickListener(createMonthClickListener(year));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Positions from 0 up to this count minus one are turned into years by getYearAt.
        return this.calendar.p2().r();
    }

    public int getYearAt(int position) {
        // Example: if p2().q().e is 2000, position 0 is 2000 and position 5 is 2005, and
        // getPositionOfYear(2005) returns 5.
        return this.calendar.p2().q().e + position;
    }

    @NonNull
    public final View.OnClickListener createMonthClickListener(final int year) {
        return new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Builds a Month from the tapped year and r2().d, passes it through p2().h and
                // hands the result to B2. Only after that does C2 switch the selector to DAY.
                Month month = Month.b(year, YearAdapter.getCalendar(YearAdapter.this).r2().d);
                Month oldMonth = YearAdapter.getCalendar(YearAdapter.this).p2().h(month);
                YearAdapter.getCalendar(YearAdapter.this).B2(oldMonth);
                YearAdapter.getCalendar(YearAdapter.this).C2(MaterialCalendar.CalendarSelector.DAY);
            }
        };
    }

    /**
     * Static accessor the click listener uses to reach the calendar field of its outer adapter.
     */
    public static MaterialCalendar getCalendar(YearAdapter adapter) {
        return adapter.calendar;
    }

    public int getPositionOfYear(int year) {
        return year - this.calendar.p2().q().e;
    }
}
