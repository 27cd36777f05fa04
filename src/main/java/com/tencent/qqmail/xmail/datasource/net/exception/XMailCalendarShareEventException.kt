/*
 * Wraps an XMailCgiException as an XMailException by passing on its code, description and message.
 * The companion turns calendar-share error codes into localized text using the caller's Context.
 * Codes -70010, -70011 and -70009 get their own strings; any other code gets the generic
 * follow-failure string.
 */
package com.tencent.qqmail.xmail.datasource.net.exception

import android.content.Context
import kotlin.jvm.JvmStatic
import unnamed.StringResourceIds

class XMailCalendarShareEventException(xMailCgiException: XMailCgiException) :
    XMailException(xMailCgiException.errCode, xMailCgiException.description, xMailCgiException.message) {

    companion object {

        const val ERROR_ALREADY_ADD = -70009 // 已经订阅

        const val ERROR_SHARE_NUM_LIMIT = -70010 // 日历订阅数量已达上限

        const val ERROR_SHARE_URL_INVALID = -70011 // 该链接无权限或已失效

        @JvmStatic
        fun getErrorMsg(context: Context, errCode: Int): String {
            return when (errCode) {
                ERROR_SHARE_NUM_LIMIT -> context.getString(StringResourceIds.calendar_share_event_follow_num_limit)
                ERROR_SHARE_URL_INVALID -> context.getString(StringResourceIds.calendar_share_event_expired)
                // An already-subscribed calendar is reported with the follow-success text, not as
                // a failure.
                ERROR_ALREADY_ADD -> context.getString(StringResourceIds.calendar_share_event_follow_success)
                else -> context.getString(StringResourceIds.calendar_share_event_follow_fail)
            }
        }
    }
}
