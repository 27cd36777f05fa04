/*
 * Handles a choice in a copy dialog for a meeting record. Index 0 copies the meeting URL in SIMPLE
 * form, and any other index copies it in FULL form. Each copy is followed by a statistics report
 * tagged with the meeting id. When the record is null, neither branch does anything.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.DialogInterface
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.statistics.SS
import unnamed.toUnsignedStringOrFallback

class CopyRecordClickListener(private val item: TencentMeetingProtocol.TmMeetingRecordItem?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only index 0 picks the short copy. Every other value of which, including negative dialog
        // button constants, falls through to the full copy.
        when (which) {
            0 -> {
                item?.let {
                    TmMeetingShareUtil.copyMeetingUrl(it, TmMeetingShareUtil.CopyType.SIMPLE)
                    var id: String? = ""
                    try {
                        // If the id conversion throws, the report still runs with an empty id.
                        id = it.meetingId.toUnsignedStringOrFallback()
                    } catch (e: Exception) {
                    }
                    // The two branches differ only in copy type and event name.
                    SS.report(
                        79506198,
                        "nmeeting_detail_xl_litecopy",
                        id,
                        1
                    )
                }
            }
            else -> {
                item?.let {
                    TmMeetingShareUtil.copyMeetingUrl(it, TmMeetingShareUtil.CopyType.FULL)
                    var id: String? = ""
                    try {
                        id = it.meetingId.toUnsignedStringOrFallback()
                    } catch (e: Exception) {
                    }
                    SS.report(
                        79506198,
                        "nmeeting_detail_xl_allcopy",
                        id,
                        1
                    )
                }
            }
        }
    }
}
