package com.tencent.wemeet.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void dateTextAndTimestampConvertBothWays() {
        Long time = DateUtils.Companion.transToTimeStamp("2024-02-29 13:45:10");
        assertEquals("2024-02-29 13:45:10", DateUtils.Companion.transToString(time));
        assertNull(DateUtils.Companion.transToTimeStamp(null));
    }

    @Test
    public void onlyWholeDaysPastTenCount() {
        assertFalse(DateUtils.Companion.formatDateDifference(10 * DAY + DAY - 1));
        assertTrue(DateUtils.Companion.formatDateDifference(11 * DAY));
    }
}
