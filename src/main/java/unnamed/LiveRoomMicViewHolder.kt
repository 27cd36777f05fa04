package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.trtc.widget.videolayout.LiveRoomMicListLayout

/**
 * RecyclerView.ViewHolder holding a LiveRoomMicListLayout.
 */
class LiveRoomMicViewHolder(itemView: LiveRoomMicListLayout) : RecyclerView.ViewHolder(itemView)
