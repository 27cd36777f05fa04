/*
 * Holds a recurrence as an explicit list of date values with an optional time zone, and records
 * whether those values are dates or date-times.
 */
package unnamed;

import com.google.ical.values.IcalValueType;

import java.util.TimeZone;

public class RecurrenceDates extends BaseRecurrence {
    public TimeZone timeZone;
    public RecurrenceValue[] dateValues;

    public TimeZone getTimeZone() {
        return timeZone;
    }

    /**
     * Keeps a copy of the array. The value type follows only the first element: DATE_TIME for a
     * RecurrenceDateTime, otherwise DATE. An empty array skips setValueType.
     */
    public void setDates(RecurrenceValue[] dates) {
        this.dateValues = (RecurrenceValue[]) dates.clone();
        if (dates.length > 0) {
            setValueType(dates[0] instanceof RecurrenceDateTime ? IcalValueType.DATE_TIME : IcalValueType.DATE);
        }
    }

    public void setTimeZone(TimeZone tz) {
        timeZone = tz;
    }

    public void setValueType(IcalValueType type) {
    }
}
