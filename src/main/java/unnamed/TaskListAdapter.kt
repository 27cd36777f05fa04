/*
 * Shows password items in a RecyclerView, with each row bound by PasswordViewHolder. An optional
 * listener is told when a row's result detail button is tapped. setData replaces the whole list
 * and refreshes every row.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView

class TaskListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<SpecializedPasswordItem>()

    private var dataLoaded = false

    private var listener: ResultListener? = null
    override fun getItemCount(): Int {
        // Until the first setData the adapter reports zero rows.
        return if (dataLoaded) items.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PasswordViewHolder) {
            holder.bindPasswordItem(items[position])
            // With no listener no click handler is attached, so a listener set later only works
            // for rows bound after that.
            if (listener == null) return
            holder.itemView.findViewById<ImageButton>(R.id.resultDetailButton).setOnClickListener {
                // Passes back the position captured at bind time and the item at that index in the
                // current list.
                listener?.onResult(position, items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PasswordViewHolder(parent)
    }

    fun setData(mPasswordList: List<SpecializedPasswordItem>) {
        this.items = mPasswordList
        dataLoaded = true
        notifyDataSetChanged()
    }

    fun setResultListener(listener: ResultListener) {
        this.listener = listener
    }

}
