/*
 * Holds the display data for one meeting home list cell: date parts, the meeting record item and
 * an optional search keyword. isContentEqual compares a chosen set of record fields with an older
 * cell. dumpDebugInfo exports the item's debug text.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.meeting.tencent_meeting.model.MeetingHomeCellDateType

/**
 * 描述：Cell视图的数据
 */
data class MeetingHomeListCellData(
    val dateType: MeetingHomeCellDateType,
    val date: String?,
    val month: String?,
    val day: String?,
    val itemData: MeetingRecordItem,
    val keyword: String? = null,
    val isSearchMode: Boolean = false
) {

    /**
     * Returns false for null and true for the same instance. Otherwise it compares the listed
     * fields, checking array fields element by element with contentEquals. dateType and
     * isSearchMode are not compared, so cells that differ only in those count as equal.
     */
    fun isContentEqual(oldData: MeetingHomeListCellData?): Boolean {

        if (null == oldData) {
            return false
        }

        if (this === oldData) {
            return true
        }

        return itemData.seq == oldData.itemData.seq &&
            date == oldData.date &&
            month == oldData.month &&
            day == oldData.day &&
            itemData.hasUnreadLast() == oldData.itemData.hasUnreadLast() &&
            itemData.record.beginTime == oldData.itemData.record.beginTime &&
            itemData.record.endTime == oldData.itemData.record.endTime &&
            itemData.record.meetingState == oldData.itemData.record.meetingState &&
            itemData.record.subject == oldData.itemData.record.subject &&
            itemData.record.lastModifyTime == oldData.itemData.record.lastModifyTime &&
            itemData.record.weworkMeetingStatus == oldData.itemData.record.weworkMeetingStatus &&
            itemData.record.mediaInfo contentEquals oldData.itemData.record.mediaInfo &&
            itemData.record.attach contentEquals oldData.itemData.record.attach &&
            itemData.record.content == oldData.itemData.record.content &&
            itemData.record.scheduleBookRoom contentEquals oldData.itemData.record.scheduleBookRoom &&
            (keyword == oldData.keyword) &&
            itemData.record.currentSubMeetingId == oldData.itemData.record.currentSubMeetingId
    }

    /**
     * Writes the debug string to the log and the clipboard, then shows a toast.
     */
    fun dumpDebugInfo() {
        val debugString = itemData.toDebugString()
        LogUtil.log("MeetingHomeListCellData", "dump", debugString)
        WwUtil.copyToClipboard("debugString", debugString)
        ToastUtil.show(StringIds.dumpTip, 0)
    }
}
