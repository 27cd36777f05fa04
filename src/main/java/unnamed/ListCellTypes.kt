/*
 * Holds integer view-type ids for list cells: two come from cell classes' hash codes, and one is a
 * fixed placeholder.
 */
package unnamed

import com.tencent.wework.meeting.tencent_meeting.cell.MeetingHomeHistoryCell
import com.tencent.wework.meeting.tencent_meeting.cell.MeetingHomeListCell

object ListCellTypes {
    val listCellId: Int = MeetingHomeListCell::class.java.hashCode()
    val historyCellId: Int = MeetingHomeHistoryCell::class.java.hashCode()
    val placeholderId: Int = Int.MAX_VALUE - 1
}
