/*
 * Lists ParcelItem block records. Each row is a BlockHistoryListItem that shows the record's count
 * and name, and tapping it opens UIBlockInfoPage for that record.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.apm.ui.UIBlockInfoPage
import com.tencent.wework.apm.ui.view.BlockHistoryListItem

/**
 * 普通卡顿列表
 */
class BlockHistoryAdapter(val context: Context, val blockData: List<ParcelItem>) : RecyclerView.Adapter<BlockHistoryAdapter.BlockHistoryViewHolder>() {

    override fun getItemCount() = blockData.size

    override fun onBindViewHolder(holder: BlockHistoryViewHolder, position: Int) {
        try {
            // The listener captures the position at bind time and reads blockData when it is
            // tapped.
            holder.blockHistoryListItem.setOnClickListener {
                UIBlockInfoPage.start(context, blockData[position])
            }
            holder.blockHistoryListItem.setBlockTimes(blockData[position].count.toString())
            // Names of 100 characters or more are cut to the first 100, so a 250-character name
            // shows 100. A null name leaves any earlier title on a recycled view. Errors while
            // binding are swallowed.
            if (blockData[position].name != null) {
                if (blockData[position].name!!.length >= 100) {
                    holder.blockHistoryListItem.setBlockTitle(blockData[position].name?.subSequence(0, 100).toString())
                } else {
                    holder.blockHistoryListItem.setBlockTitle(blockData[position].name.toString())
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Each holder gets a new item view built in code rather than inflated from a layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockHistoryViewHolder {
        val listItem = BlockHistoryListItem(context)
        return BlockHistoryViewHolder(listItem)
    }

    class BlockHistoryViewHolder(val blockHistoryListItem: BlockHistoryListItem) : RecyclerView.ViewHolder(blockHistoryListItem)
}
