/*
 * Wraps a LiveRoomWatcherView as a RecyclerView view holder and adds no state or behaviour.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.trtc.widget.videolayout.LiveRoomWatcherView

class LiveRoomWatcherViewHolder(itemView: LiveRoomWatcherView) : RecyclerView.ViewHolder(itemView) {}
