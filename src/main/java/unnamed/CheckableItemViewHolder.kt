/*
 * Inflates the checkable item layout for a RecyclerView row without attaching it to the parent,
 * then looks up the content area, title and check box once for binding code.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 带勾选框和标题的 ViewHolder
 */
class CheckableItemViewHolder(parent: ViewGroup, context: Context) : RecyclerView.ViewHolder(
    LayoutInflater.from(context).inflate(LayoutIds15.checkableItem, parent, false)
) {
    val contentView: View = itemView.findViewById(IdRes12.content)
    val titleView: TextView = itemView.findViewById(IdRes12.title)
    val checkBox: CheckBox = itemView.findViewById(IdRes12.checkBox)
}
