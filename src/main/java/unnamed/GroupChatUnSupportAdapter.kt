/*
 * Shows a fixed list of GroupChatData in a RecyclerView with one GroupChatUnSupportViewHolder per
 * item, passing item clicks and their position to the listener held by ListenerAdapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.activity.groupchat.GroupChatUnSupportViewHolder

class GroupChatUnSupportAdapter(private val dataList: List<GroupChatData>): ListenerAdapter() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupChatUnSupportViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupChatUnSupportViewHolder) {
            holder.bind(dataList[position])
            // With no listener at bind time, no handler is set here, so a recycled itemView keeps
            // its earlier one.
            if (getListener() != null) {
                holder.itemView.setOnClickListener {
                    getListener()?.onClick(position, it)
                }
            }
        }
    }
}
