/*
 * Fills one storage row from a StorageInfoItem. Type 0 shows the remaining space, type 1 shows the
 * used space, and both are formatted by ContactChooser.formatSize.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

class SpaceStateViewHolder(parent: ViewGroup): BaseViewHolder5(LayoutInflater.from(parent.context).inflate(LayoutRes3.spaceStateLayout, parent, false))
{

    override fun bindData(data: BaseConversationPage)
    {
        // Any other data type leaves the row unchanged.
        val d = data as? StorageInfoItem ?: return
        when(d.type)
        {
            0 -> {
                // Remaining space is clamped at zero, so total 100 with used 120 shows 0 rather
                // than -20.
                val remain = if((d.total -d.used)>0) d.total -d.used else 0L
                itemView.findViewById<TextView>(ResourceIds5.space_state_content).text =
                    WwUtil.getString(StringRes3.spaceRemainingFormat, ContactChooser.formatSize(remain))
            }
            1 -> {
                itemView.findViewById<TextView>(ResourceIds5.space_state_content).text =
                    WwUtil.getString(StringRes3.spaceUsedFormat, ContactChooser.formatSize(d.used))
            }
        }
    }
}
