// Stand-in for the maker's mail calendar library (com.tencent.mail.calendar.model), which no
// registry serves: the status of each day of one month (index day - 1), as the app's month
// calendar (unnamed.MonthAdapter) marks it.
package com.tencent.mail.calendar.model;

public class MonthStatus {

    public enum Status {
        NONE, OK, EXCEPTION
    }

    public final int year;
    /** 1-12. */
    public final int month;
    public final Status[] statuses = new Status[31];

    public MonthStatus(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /** The status of a day of the month (1-31); NONE when not set. */
    public Status statusOf(int day) {
        if (day < 1 || day > statuses.length || statuses[day - 1] == null) {
            return Status.NONE;
        }
        return statuses[day - 1];
    }
}
