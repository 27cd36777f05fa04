/*
 * Shows Variant.Map rows as two view types: schedule rows, plus a loading row for any map that has
 * a "more" key. A row starts a new section when its title plus subtitle differs from the row
 * above. setContext, setListener and enabled should be set before views are created, because
 * createViewHolder passes their current values into each holder.
 */
package unnamed

import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter

class MemberListAdapter : MultiTypeBindableAdapter<Variant.Map>() {
    private var context: Context? = null
    private var listener: MemberListAdapter.ItemClickListener? = null
    var enabled = false
    private val itemCallback = object : ScheduleItemViewHolder.ItemCallback {
        override fun onItemClick(position: Int, item: Variant.Map) {
            listener?.onItemClick(position, item)
        }

        override fun getItem(position: Int): Variant.Map? {
            // Returns the row after position, or null when position is the last; with 3 items,
            // position 1 gives item 2 and position 2 gives null.
            return if (position + 1 >= itemCount) {
                null
            } else {
                this@MemberListAdapter.getItem(position + 1)
            }
        }
    }

    fun isNewSection(position: Int): Boolean {
        // Position 0 always starts a section; later rows compare the joined title and subtitle of
        // the previous row with their own.
        return if (position == 0) return true else getTitle(position - 1).plus(
            getSubtitle(
                position - 1
            )
        ) != getTitle(position).plus(getSubtitle(position))
    }

    fun setContext(ctx: Context) {
        context = ctx
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun createViewHolder(
        inflater: MultiTypeBindableAdapter.SimpleLayoutInflater,
        viewType: Int
    ): BindableViewHolder<Variant.Map> {
        return when (viewType) {
            0 ->
                ScheduleItemViewHolder(
                    context,
                    inflater.inflate(LayoutIds17.scheduleItem),
                    itemCallback,
                    enabled
                )
            else -> LoadingViewHolder(context, inflater.inflate(LayoutIds17.loadingItem))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any map with a "more" key gets type 1 and is built as a LoadingViewHolder; all other
        // rows get type 0.
        return if (data[position].has("more")) 1 else 0
    }

    fun getTitle(position: Int): String {
        return getItem(position).getString("title")
    }

    fun getSubtitle(position: Int): String {
        return getItem(position).getString("subtitle")
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, item: Variant.Map)
    }
}
