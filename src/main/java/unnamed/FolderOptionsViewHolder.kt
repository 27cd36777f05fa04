/*
 * Inflates a folder-options row and, on each bind, sets the divider, label, lock entry and
 * empty-state tip from four flags. A tap on the lock entry calls onCancel on the listener when one
 * was given. Views are looked up by id on every bind rather than held, so each bind sets
 * visibility for all four areas and fully resets a recycled row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class FolderOptionsViewHolder(
    parent: ViewGroup,
    private val listener: AttachPickListener?
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_compose_folderoptions, parent, false)
) {
    fun getListener(): AttachPickListener? {
        return listener
    }

    fun bindOptions(
        showLock: Boolean,
        showEmptyTips: Boolean,
        showDivider: Boolean,
        hideLabel: Boolean
    ) {
        if (!showDivider) {
            itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        }
        if (!hideLabel) {
            itemView.findViewById<TextView>(R.id.label).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.label).visibility = View.GONE
        }
        // The report call runs on every bind that shows the lock row, so rebinding the same row
        // reports again; the click listener is also replaced on each such bind.
        if (showLock) {
            ReportHelper.report(0)
            itemView.findViewById<LinearLayout>(R.id.folder_lock_item)
                .visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(R.id.folder_lock_item)
                .setOnClickListener {
                    if (listener != null) {
                        listener.onCancel()
                    }
                }
        } else {
            itemView.findViewById<LinearLayout>(R.id.folder_lock_item)
                .visibility = View.GONE
        }
        if (showEmptyTips) {
            itemView.findViewById<TextView>(R.id.empty_tips).visibility = View.VISIBLE
            // A hidden label selects the compose variant of the tip text; otherwise the general
            // tip is shown.
            itemView.findViewById<TextView>(R.id.empty_tips).text = if (hideLabel) itemView.resources.getString(
                R.string.folder_options_tip_compose
            ) else itemView.resources.getString(R.string.folder_options_tip)
        } else {
            itemView.findViewById<TextView>(R.id.empty_tips).visibility = View.GONE
        }
    }
}
