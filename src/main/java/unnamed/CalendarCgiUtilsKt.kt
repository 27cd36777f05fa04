/*
 * Extension helpers for the calendar protobuf messages: an emptiness test keyed on the calendar
 * id, a color lookup that passes the raw color through CalendarBookManager.normalizeColor, and
 * toStr builders that render message fields as readable multi-line text, converting byte fields
 * with toUtf8String.
 */
package unnamed

import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.CalendarCgi.GetFollowCalendarListReq

/**
 * True only when calId has no bytes; other fields are not checked.
 */
val CalendarDetail.isEmptyCalendar: Boolean get() = calId.isEmpty()

fun CalendarDetail.getCalendarColor(): Int = CalendarBookManager.normalizeColor(color)

/**
 * Each group goes on its own line; any absent nested message or field prints as the text null
 * instead of throwing.
 */
fun CalendarDetail.toStr(): String = buildString {
    append("calId:${calId.toUtf8String()}")
    append(" createVid:${createVid} flag:${flag}")
    append(" title:${title?.toUtf8String()}")
    append(" color:${color}")
    append(" desc:${describe?.toUtf8String()}")
    appendLine()
    append("usrCal:{")
    append("${usrCal?.calId?.toUtf8String()}} ")
    append("${usrCal?.id} ")
    append("${usrCal?.type} ")
    append("${usrCal?.flag}}")
    appendLine()
    // Share vids are joined with ", ", so two shares give, for example, vids:1, 2.
    append("shares:{vids:${shares?.map { it.vid }?.joinToString()}")
    appendLine()
    // contentToString prints the arrays in bracket form such as [5, 6].
    append("publicRange:{vids:${publicRange?.vids?.contentToString()}")
    append(" partyids:${publicRange?.partyids?.contentToString()}}")
    appendLine()
    append("thirdCalendarInfo:{")
    append("calId:${thirdCalendarInfo?.calId?.toUtf8String()}")
    append(" emailAccount:${thirdCalendarInfo?.emailAccount?.toUtf8String()}")
    append(" folderId:${thirdCalendarInfo?.folderId?.toUtf8String()}}")
}

fun GetFollowCalendarListReq.toStr(): String = buildString {
    append("GetFollowCalendarListReq:{")
    append("start:${start}")
    append(" keywords:${keywords?.toUtf8String()}")
    append(" }")
}
