/*
 * A recycler cell for a two-line banner. The first line is formatted into an info string. The
 * second is shown as a tag or, when blank, as a highlighted placeholder. Only the tag responds to
 * taps, reporting ActionId.SECOND_LINE to the listener. Any two banner cells count as the same
 * item, so only their text decides whether the row has changed.
 */
package com.tencent.wework.customerservice.workresignation.cells

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TopHeaderBannerItemData as TopHeaderBannerItem
import unnamed.ViewCacheHolder

class TopHeaderBannerCell(data: TopHeaderBannerItem) : BaseCell<TopHeaderBannerItem>(data) {
    
    /**
     * Null until setOnActionClickListener is called; until then, taps on the tag do nothing.
     */
    private var clickListener: OnActionClickListener? = null

    override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        return if (other?.data?.javaClass == data.javaClass && other is TopHeaderBannerCell) {
            // Both lines are compared, so a change to either counts as changed content.
            StringUtils3.isEqual(data.firstLine, other.data.firstLine) &&
                StringUtils3.isEqual(data.secondLine, other.data.secondLine)
        } else {
            super.areContentsTheSame(other)
        }
    }

    override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
        // Every banner cell matches every other one whatever its text; text changes are left to
        // areContentsTheSame.
        return if (other?.data?.javaClass == data.javaClass && other is TopHeaderBannerCell) {
            true
        } else {
            super.areItemsTheSame(other)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(ResourceIds13.top_header_banner_cell, parent)
    }

    fun setOnActionClickListener(listerner: OnActionClickListener) {
        clickListener = listerner
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val tvFirst = viewHolder.itemView.findViewById<TextView>(IdRes6.info_tv)
        val tvSecond = viewHolder.itemView.findViewById<TextView>(IdRes6.tag_tv)

        tvFirst.text = BaseStringUtil.format(StringRes8.top_header_banner_info, data.firstLine)
        // Both branches set the colour because a recycled view would otherwise keep the colour
        // from its previous binding.
        if (StringUtils3.isBlankString(data.secondLine)) {
            tvSecond.text = WwUtil.getString(StringRes8.top_header_banner_empty_tag)
            tvSecond.setTextColor(WwUtil.getColor(ColorRes9.highlight_text))
        } else {
            tvSecond.text = data.secondLine
            tvSecond.setTextColor(WwUtil.getColor(ColorRes9.secondary_text))
        }

        // The listener is looked up on each tap, so one set after binding still receives it.
        tvSecond.setOnClickListener {
            clickListener?.onActionClick(it, ActionId.SECOND_LINE) }
    }

    interface OnActionClickListener {
        fun onActionClick(view: View, actionId: ActionId)
    }

    /**
     * Each constant carries a number for callers that need an integer instead of the enum.
     */
    enum class ActionId(val actionId: Int) {
        FIRST_LINE(1),
        SECOND_LINE(2)
    }
}
