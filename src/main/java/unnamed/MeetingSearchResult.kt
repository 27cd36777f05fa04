/*
 * Holds one meeting search response: matched items, the record to locate first, the keyword, and
 * whether paging up or paging down has reached its end.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import java.util.LinkedList

data class MeetingSearchResult(
        val items: MutableList<MeetingRecordItem> = LinkedList(),
        val firstLocateItem: TencentMeetingProtocol.TmMeetingRecordItem? = null,
        val keyword : String = "",
        val pageUpEndFlag: Boolean = false,
        val pageDownEndFlag: Boolean = false) {
    override fun toString(): String {
        return "MeetingSearchRsp(items=$items, firstLocateItem=$firstLocateItem, keyword=$keyword, pageUpEndFlag=$pageUpEndFlag, pageDownEndFlag=$pageDownEndFlag)"
    }
}
