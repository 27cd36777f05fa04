/*
 * Callbacks for refreshing, clicking a group room item, and dismissing.
 */
package unnamed

interface MeetingView {
    fun onRefresh()
    fun onItemClick(groupRoomItem: GroupRoomItem)
    fun onDismiss()
}
