/*
 * List cell for one meeting room. It builds a room list item view and binds the room, the shared
 * intent data and an optional listener to it.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingIntentData
import com.tencent.wework.enterprise.bookmeeting.bean.BookMeetingRoomInfo
import com.tencent.wework.enterprise.bookmeeting.views.BookMeetingRoomListItem

class BookMeetingRoomItem(data: BookMeetingRoomInfo, private val intentData: BookMeetingIntentData, private val listener: ActivityCallback?) :
    BaseCell<BookMeetingRoomInfo>(data) {

    /**
     * Two cells of this class count as the same item when their room ids match, whatever else
     * differs; other cell kinds fall back to the base rule.
     */
    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        if (other is BookMeetingRoomItem) {
            return data.roomId == other.data.roomId
        }
        return super.areItemsTheSame(other)
    }

    /**
     * The cast relies on the holder's view having been built by createViewHolder below; any other
     * view type throws ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        (viewHolder.itemView as BookMeetingRoomListItem).bindRoom(data, intentData, listener)
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val context = parent.context
        return ViewCacheHolder(BookMeetingRoomListItem(context))
    }
}
