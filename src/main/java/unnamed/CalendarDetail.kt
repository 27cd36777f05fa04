/*
 * Extension that decides whether a calendar detail response means the calendar is missing.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CalendarCgi

/**
 * Null data or a null list gives false; only an empty, non-null list counts as missing.
 */
fun ApiResult<CalendarCgi.GetCalendarDetailListRsp?>.isCalendarNotExist(): Boolean {
    // 分享链接或日历详情为空
    return data?.shareUrls?.isEmpty() == true || data?.details?.isEmpty() == true
}
