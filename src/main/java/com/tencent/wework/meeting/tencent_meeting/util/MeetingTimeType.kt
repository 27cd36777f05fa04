package com.tencent.wework.meeting.tencent_meeting.util

/**
 * NONE comes first, so it has ordinal 0.
 */
enum class MeetingTimeType {
    NONE,
    HISTORY_OUT_YEAR,   //历史日期 非今年
    HISTORY_IN_YEAR,    //今年历史日期
    YESTERDAY,          //昨天
    TODAY,              //今天
    TOMORROW,           //明天
    THE_DAY_AFTER_TOMORROW,//后天
    THIS_WEEK,          //本周
    NEXT_WEEK,          //下周
    OTHER_DATE_IN_YEAR, //其他日期 今年
    OTHER_DATE_OUT_YEAR,//其他日期 非今年
}
