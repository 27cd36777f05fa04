/*
 * Shows live categories in a RecyclerView, marks the chosen one with a selection icon and reports
 * taps to a listener. The selection lives in selectedId: bind reads it, and the click handler
 * overwrites it and then has every row rebound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.cloudlive.model.LiveCategoryType
import com.tencent.wework.common.utils.WwUtil

/**
 * selectedId defaults to -1. The mark appears only while fromType is 1, though taps update
 * selectedId for any fromType.
 */
class LiveCategoryAdapter(
    private var selectedId: Int = -1,
    private var fromType: Int = 1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts with four default categories until setCategories replaces them.
     */
    private val categories: ArrayList<LiveCategoryType> = arrayListOf(
        LiveCategoryType.UNIVERSAL_LIVE,
        LiveCategoryType.BIG_CLASS_LIVE,
        LiveCategoryType.SMALL_CLASS_LIVE,
        LiveCategoryType.PRODUCT_LIVE,
    )

    /**
     * Receives the tapped category's uniqueId first and its liveCategory second.
     */
    var onSelectionChanged: ((Int, Int) -> Unit)? = null
    /**
     * Replaces the list in place without notifying the adapter, so callers must trigger a refresh
     * themselves.
     */
    fun setCategories(liveCategoryDataList: List<LiveCategoryType>) {
        categories.clear()
        categories.addAll(liveCategoryDataList)
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // onCreateViewHolder always returns a CategoryViewHolder, so this check only guards the
        // cast.
        if (holder is CategoryViewHolder) {
            holder.bind(categories[i])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.live_category_item, parent, false)
        return CategoryViewHolder(view)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon = itemView.findViewById<ImageView>(R.id.view_icon)
        val title = itemView.findViewById<TextView>(R.id.view_title)
        val subTitle = itemView.findViewById<TextView>(R.id.view_sub_title)
        val selection = itemView.findViewById<ImageView>(R.id.view_selection)
        fun bind(e: LiveCategoryType) {
            icon.setImageResource(e.iconResId)
            title.text = WwUtil.getString(e.title)
            // A subTitle resource id of zero or less means there is no subtitle, and the view is
            // hidden.
            if (e.subTitle > 0) {
                subTitle.text = WwUtil.getString(e.subTitle)
                subTitle.visibility = View.VISIBLE
            } else {
                subTitle.visibility = View.GONE
            }
            // Visibility is set on every bind because recycled holders may still show a previous
            // row's state.
            selection.visibility =
                if (e.uniqueId == selectedId && fromType == 1)
                    View.VISIBLE else View.GONE
            // A tap stores the id, notifies the listener and rebinds all rows, so the mark moves
            // from the old row to the tapped one.
            itemView.setOnClickListener {
                selectedId = e.uniqueId
                onSelectionChanged?.invoke(e.uniqueId, e.liveCategory)
                notifyDataSetChanged()
            }
        }
    }
}
