/*
 * RecyclerView adapter that shows one externally supplied mic list layout at position 0, followed
 * by one LiveRoomWatcherView per watcher. setData and the public watchers property only swap the
 * list and trigger no refresh. micListLayout must be set before the mic row's holder is created. A
 * click on a watcher row converts that watcher to a MICMember and passes it to clickListener
 * together with its id string.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.audience.views.CustomizeCloudVideoView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.widget.videolayout.LiveRoomMicListLayout
import com.tencent.wework.trtc.widget.videolayout.LiveRoomWatcherView

internal class WatcherListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * getItemViewType and onCreateViewHolder must agree on these two values.
         */
        private val TYPE_MIC = 0
        private val TYPE_WATCHER = 1
    }

    /**
     * Starts empty, so the item count is 1 and only the mic row shows.
     */
    var watchers: List<GroupliveCgi.Watcher> = mutableListOf()
    private val tag = "WatcherListAdapter"
    var micListLayout: LiveRoomMicListLayout? = null
    var clickListener: CustomizeCloudVideoView.VideoLayoutListener? = null
    override fun getItemCount(): Int {
        // position 0 holds the mic list, watchers follow
        return watchers.size + 1

    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_MIC else TYPE_WATCHER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Position 0 is the mic row, which needs no per-bind data.
        if (i <= 0) {
            return
        }
        // Shifts past the mic row: adapter position 2 maps to watchers[1].
        val position = i - 1
        // Skips binding when the list shrank without a refresh and the position no longer exists.
        if (position >= watchers.size) {
            return
        }
        val watcher = watchers[position]
        holder.itemView.setOnClickListener { v ->
            clickListener?.onVideoClick(
                    convertWatcher(watcher),
                    watcher.id.toString(),
                    CustomizeCloudVideoView.getWatcherClickSource())
        }
        ((holder as LiveRoomWatcherViewHolder).itemView as LiveRoomWatcherView).setData(watcher)
    }

    /**
     * Copies id, type, corpid and profile; sdkUserid is the decimal text of id encoded as UTF-8
     * bytes, e.g. id 42 becomes the bytes of "42".
     */
    private fun convertWatcher(watcher: GroupliveCgi.Watcher): GroupliveCgi.MICMember {
        val micMember: GroupliveCgi.MICMember = GroupliveCgi.MICMember()
        micMember.id = watcher.id
        micMember.type = watcher.type
        micMember.sdkUserid = watcher.id.toString().toByteArray()
        micMember.corpid = watcher.corpid
        micMember.profile = watcher.profile
        return micMember
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == TYPE_MIC) {
            Logger3.log(tag, "onCreateViewHolder:  TYPE_MIC")
            // micListLayout must be non-null here, since the !! below throws otherwise.
            micListLayout?.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // A 1dp minimum keeps the mic row from measuring to zero height when it has no
            // content.
            micListLayout?.minimumHeight = WwUtil.dip2px(1f)
            val holder: RecyclerView.ViewHolder = LiveRoomMicViewHolder(micListLayout!!)
            // The single shared micListLayout instance is kept out of the recycled view pool.
            holder.setIsRecyclable(false)
            holder
        } else {
            val view: LiveRoomWatcherView = LiveRoomWatcherView(viewGroup.context)
            // Watcher rows are full width and 100dp tall with a 6dp top margin.
            val layoutParams: RecyclerView.LayoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dip2px(100f))
            layoutParams.topMargin = WwUtil.dip2px(6f)
            view.setLayoutParams(layoutParams)
            LiveRoomWatcherViewHolder(view)
        }
    }

    fun setData(list: List<GroupliveCgi.Watcher>) {
        this.watchers = list
    }
}
