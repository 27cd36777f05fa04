/*
 * Shows a fixed title row with an icon and passes taps to an optional ActionInteraction listener.
 * All content is set in createViewHolder.
 */
package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView

class TitleActionCell : BaseCell<String>("") {

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return CommonItemView(parent.context)
                .apply {
                    setBlackTitleWithIcon(BaseStringUtil.getString(R.string.title_action_cell_title), R.drawable.title_action_cell_icon)
                    setOnClickListener {
                        // interaction is read when the tap happens, so a listener set after the
                        // view is created still gets taps; with none set, the tap does nothing.
                        interaction?.onItemClick()
                    }
                    ViewUtil.setSize(this, ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.getDimensionPixelSize(R.dimen.title_action_cell_height))
                    ViewUtil.setMargins(this, 0, 0, 0, 10.dpToPx())
                }
                .run(::ViewCacheHolder)
    }


    /**
     * Nothing to bind: title, icon, size and margin are fixed at creation, and the string data is
     * never read.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    }

    /**************************************
     *            外部交互
     * *************************************/
    private var interaction: ActionInteraction? = null

    interface ActionInteraction {
        fun onItemClick()
    }

    fun setInteraction(interaction: ActionInteraction) {
        this.interaction = interaction
    }
}
