/*
 * A list cell that shows a fixed title-and-icon row; a click on it calls onRefresh on the
 * MeetingView given through setInteraction. The row is built entirely in createViewHolder and
 * onBindViewHolder adds nothing, so the data string is not shown.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView

class InteractionItem(data: String) : BaseCell<String>(data) {
    /**
     * Read when the click happens, so setInteraction may come after the view is created.
     */
    private var interaction: MeetingView? = null

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val view = CommonItemView(parent.context)
        ViewUtil.setSize(view, ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(DimenRes.item_height))
        view.setBlackTitleWithIcon(WwUtil.getString(CrmStringRes.item_title), CrmDrawableRes.item_icon)
        view.setTitleColor(WwUtil.getColor(CrmColorRes.item_title_color))
        view.setBackgroundColor(Color.TRANSPARENT)

        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Before setInteraction is called, the click does nothing.
                interaction?.onRefresh()
            }
        })

        return ViewCacheHolder(view)
    }

    fun setInteraction(interaction: MeetingView) {
        this.interaction = interaction
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    }

}
