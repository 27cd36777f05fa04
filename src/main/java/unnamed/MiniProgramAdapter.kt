/*
 * Shows mini program entries in a RecyclerView, each row with a name and an icon, and reports row
 * taps through an optional callback. setData replaces the whole list and refreshes every row.
 * Binding reads from that internal copy by position. Every row uses one layout and one view holder
 * type.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.spam.selection.MiniProgramData

class MiniProgramAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only through setData, which copies the given items in.
     */
    private val dataList = ArrayList<MiniProgramData>()

    /**
     * Read at tap time, so setting it after binding still takes effect; while null, taps do
     * nothing.
     */
    var onItemClickListener: ((data: MiniProgramData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_mini_program, parent, false)
        return MiniProgramViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // Holders of any other type are left unbound, but only MiniProgramViewHolder is ever
        // created.
        when (holder) {
            is MiniProgramViewHolder -> {
                holder.bind(dataList[index])
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MiniProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.view_title)
        private val iconView: PhotoImageView = itemView.findViewById(R.id.view_icon)
        fun bind(programData: MiniProgramData) {
            titleView.text = programData.name
            // An empty or null icon URL sets the default resource directly instead of loading an
            // image.
            if (TextUtils.isEmpty(programData.icon)) {
                iconView.setImageResource(programData.defaultIcon)
            } else {
                iconView.setImage(
                    programData.icon, programData.defaultIcon,
                    true, null
                )
            }
            // The listener is replaced on each bind, so a recycled row reports its current item.
            itemView.setOnClickListener {
                onItemClickListener?.invoke(programData)
            }
        }
    }

    fun setData(data: List<MiniProgramData>) {
        dataList.clear()
        dataList.addAll(data)
        // A full refresh, with no diffing of old and new items.
        notifyDataSetChanged()
    }
}
