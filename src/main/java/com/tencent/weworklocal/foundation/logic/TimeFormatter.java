/*
 * Both static methods forward their arguments unchanged to
 * com.tencent.wework.foundation.logic.TimeFormatter and return its string, so the formatting rules
 * live entirely in that class.
 */
package com.tencent.weworklocal.foundation.logic;

public class TimeFormatter {
    public static String GetFormattedTime(String srcFormat, long time, int localmod) {
        return com.tencent.wework.foundation.logic.TimeFormatter.GetFormattedTime(srcFormat, time, localmod);
    }

    public static String GetFormattedTimeRange(String srcFormat, long begintime, long endtime, int localmod) {
        return com.tencent.wework.foundation.logic.TimeFormatter.GetFormattedTimeRange(srcFormat, begintime, endtime, localmod);
    }
}
