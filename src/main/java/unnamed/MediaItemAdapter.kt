/*
 * Binds a list of ChatStatEvent items into MediaFolderViewHolder rows. Each row also gets the
 * covCounts entry at the same position, whether it is the last item, and currFolder. covCounts
 * must have at least as many entries as the list, or binding throws.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class MediaItemAdapter(
    mediaItemInfoList: ArrayList<ChatStatEvent>,
    covCounts: IntArray,
    currFolder: String,
    onDataReadyListener: OnDataReadyListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to every view holder this adapter creates.
     */
    val listener: OnDataReadyListener?

    var mediaItemInfoList: ArrayList<ChatStatEvent>
    /**
     * The fields are plain vars, so assigning new values does not notify the adapter.
     */
    var covCounts: IntArray
    var currFolder: String
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MediaFolderViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mf = (holder as MediaFolderViewHolder)
        val mediaInfo: ChatStatEvent = mediaItemInfoList[position]
        val covCount = covCounts[position]
        // True only for the final index; with 3 items, only position 2.
        val last = position == mediaItemInfoList.size - 1
        val folder = currFolder
        mf.bind(MediaFolderData(mediaInfo, covCount, last, folder))
    }

    override fun getItemCount(): Int {
        return mediaItemInfoList.size
    }

    init {
        this.mediaItemInfoList = mediaItemInfoList
        this.covCounts = covCounts
        this.currFolder = currFolder
        listener = onDataReadyListener
    }
}
