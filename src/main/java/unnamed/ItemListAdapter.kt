/*
 * Shows a list of GroupChatData in a RecyclerView, building every row as a PersonViewHolder
 * whatever the view type and forwarding row clicks to the adapter's listener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(val dataList: List<GroupChatData>) : ListenerAdapter() {

    override fun getItemCount(): Int {
        return dataList.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonViewHolder) {
            holder.bindData(dataList.get(position))
            // A click handler is attached only if a listener exists at bind time. The position
            // captured at bind is the one passed on click.
            if (getListener() != null) {
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        getListener()?.onClick(position, view)
                    }
                });
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PersonViewHolder(parent)
    }

}
