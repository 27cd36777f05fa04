/*
 * Recycler cell that shows a section title, optionally with a count, and an optional clickable
 * logo. Diffing matches cells by title and refreshes a matched cell in place.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.multitalk.controller.meeting.cells.MeetingCell

class MemberCountCell(
    data: SectionInfo
) : MeetingCell<SectionInfo>(data) {

    /**
     * For another MemberCountCell this always reports equal contents. It takes over the other
     * cell's data and calls updateData only when isNonClickable or sortOrder differ, so a change
     * to anything else is stored without an updateData call.
     */
    override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        return if (other is MemberCountCell) {
            val changed = data.isNonClickable != other.data.isNonClickable || data.sortOrder != other.data.sortOrder
            data = other.data
            if (changed) updateData(data)
            true
        } else super.areContentsTheSame(other)
    }

    /**
     * Two cells of this type count as the same item when their titles match.
     */
    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        return if (other is MemberCountCell) other.data.title == data.title else super.areItemsTheSame(other)
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutIds2.BasemeetingCountCellView, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // A positive sortOrder is formatted together with the title, for example a title with 5;
        // zero or a negative value shows the title alone.
        if (data.sortOrder > 0) {
            viewHolder.itemView.findViewById<ConfigurableTextView?>(ViewIds17.wwsharemeeting_connect_tips_text)
                ?.setText(WwUtil.getFormattedString(StringRes2.meeting_number_count, data.title, data.sortOrder))
        } else {
            viewHolder.itemView.findViewById<ConfigurableTextView?>(ViewIds17.wwsharemeeting_connect_tips_text)
                ?.setText(data.title)
        }
        // Without a listener the logo view is hidden; with one it is shown and the listener is
        // attached.
        if (data.clickListener == null) {
            viewHolder.itemView.findViewById<ConfigurableTextView?>(ViewIds17.sharemeeting_quality_status_logo)?.visibility =
                View.GONE
        } else {
            viewHolder.itemView.findViewById<ConfigurableTextView?>(ViewIds17.sharemeeting_quality_status_logo)?.visibility =
                View.VISIBLE
            viewHolder.itemView.findViewById<ConfigurableTextView?>(ViewIds17.sharemeeting_quality_status_logo)
                ?.setOnClickListener(data.clickListener)
        }
    }

    companion object Builder {
        /**
         * Creates a fresh SectionInfo, lets the dsl fill it, then wraps it in a cell; callers
         * reach it as MemberCountCell.build.
         */
        fun build(dsl: (SectionInfo) -> Unit): MemberCountCell {
            return MemberCountCell(SectionInfo().also(dsl))
        }
    }
}
