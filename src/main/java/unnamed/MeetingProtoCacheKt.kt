/*
 * Extension helpers that cache Base64 string decoding and protobuf parsing in LruCaches held by
 * ProtoCacheHolder, plus small list and record predicates. Each parse helper looks up its receiver
 * in a cache and returns the hit if it has the expected message type. Otherwise it parses the
 * bytes and stores the result under the same key. Keys are ByteArray objects, which compare by
 * identity, so a hit needs the same array instance and not just equal bytes. MeetingRoomParam uses
 * backupProtoCache, and the three MeetingTab helpers share protoCache.
 */
package unnamed

import android.util.LruCache
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.repo.ResponseFlag

/**
 * Base64-decodes the receiver, reads the bytes as UTF-8 and caches the text under the encoded
 * string, so repeated calls skip decoding.
 */
fun String?.translate(): String {
    var v = ProtoCacheHolder.stringCache[this]
    if (v == null) {
        v = toUtf8String(Base64Utils.decode(this))
        ProtoCacheHolder.stringCache[this] = v
    }
    return v
}

fun ByteArray?.parseMeetingRoomParam() : CalendarCgi.MeetingRoomParam {
    // 这里用原始的字节数据
    var meetingRoomParam = ProtoCacheHolder.backupProtoCache[this]
    // The type check matters because one byte array could already have been cached as a different
    // message type.
    if (meetingRoomParam != null && meetingRoomParam is CalendarCgi.MeetingRoomParam)
        return meetingRoomParam
    return CalendarCgi.MeetingRoomParam.parseFrom(this).apply { ProtoCacheHolder.backupProtoCache[this@parseMeetingRoomParam] = this }
}

fun ByteArray?.parseMeetingTabNotifyDetail(): TencentMeetingProtocol.MeetingTabNotifyDetail {
    var value = ProtoCacheHolder.protoCache[this]
    var result : TencentMeetingProtocol.MeetingTabNotifyDetail
    // protoCache is shared by several message types, so a hit of another type is parsed again and
    // overwrites that entry.
    result = if (value != null && value is TencentMeetingProtocol.MeetingTabNotifyDetail)
        value else
        TencentMeetingProtocol.MeetingTabNotifyDetail.parseFrom(this).apply { ProtoCacheHolder.protoCache[this@parseMeetingTabNotifyDetail] = this }
    return result
}

fun ByteArray?.parseMeetingTabNotifyRecordingApply(): TencentMeetingProtocol.MeetingTabNotifyRecordingApply {
    var value = ProtoCacheHolder.protoCache[this]
    var result : TencentMeetingProtocol.MeetingTabNotifyRecordingApply
    result = if (value != null && value is TencentMeetingProtocol.MeetingTabNotifyRecordingApply)
        value else
        TencentMeetingProtocol.MeetingTabNotifyRecordingApply.parseFrom(this).apply { ProtoCacheHolder.protoCache[this@parseMeetingTabNotifyRecordingApply] = this }
    return result
}

fun ByteArray?.parseMeetingTabNotifyText(): TencentMeetingProtocol.MeetingTabNotifyText {
    var value = ProtoCacheHolder.protoCache[this]
    var result : TencentMeetingProtocol.MeetingTabNotifyText
    result = if (value != null && value is TencentMeetingProtocol.MeetingTabNotifyText)
        value else
        TencentMeetingProtocol.MeetingTabNotifyText.parseFrom(this).apply { ProtoCacheHolder.protoCache[this@parseMeetingTabNotifyText] = this }
    return result
}

/**
 * Both asSingle overloads erase to the same JVM signature on List, so distinct JVM names are
 * required; each returns the first element or null when the list is empty.
 */
@JvmName("asSingleMeetingTabNotify")
fun List<TencentMeetingProtocol.MeetingTabNotify>.asSingle() = firstOrNull()

@JvmName("asSingleMessageNotifyPair")
fun List<MessageNotifyPair>.asSingle() = firstOrNull()

/**
 * Returns true when the list contains the flag, otherwise default; for example, a null list with
 * default true gives true.
 */
fun List<ResponseFlag>?.containsFlag(flag: ResponseFlag, default : Boolean = false): Boolean = if (this?.contains(flag) == true) true else default

fun TencentMeetingProtocol.TmMeetingRecordItem.isCancel() = meetingState == 1

fun TencentMeetingProtocol.TmMeetingRecordItem.isHistory() = weworkMeetingStatus == 3

/** Index assignment on the caches puts the entry. */
private operator fun <K, V> LruCache<K, V>.set(key: K, value: V) {
    put(key, value)
}
