/*
 * A pressable row that shows the title from currentOptions and calls onLoadMore on the attached
 * interaction when tapped. Each constructor inflates the row layout directly into this block and
 * enables its pressed state. The title and the click handler are set only when an interaction is
 * attached.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import com.tencent.wework.customerservice.spam.utils.enablePressed
import unnamed.CustomerGroupListCallback
import unnamed.ResIds
import unnamed.ResLayouts
import unnamed.ResStrings

class UnFoldRuleBlock : BaseBlock {

    private val rootView: View
    private val titleView: TextView

    /**
     * Defaults to the "more settings" string. Assign it before attachInteraction, because the
     * title is only copied into the view there.
     */
    var currentOptions = UnFoldOptions(WwUtil.getString(ResStrings.more_settings))

    constructor(context: Context) : super(context) {
        rootView = LayoutInflater.from(context).inflate(ResLayouts.unfold_view_block, this, true)
        titleView = rootView.findViewById(ResIds.view_title)
        rootView.enablePressed()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        rootView = LayoutInflater.from(context).inflate(ResLayouts.unfold_view_block, this, true)
        titleView = rootView.findViewById(ResIds.view_title)
        rootView.enablePressed()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(ResLayouts.unfold_view_block, this, true)
        titleView = rootView.findViewById(ResIds.view_title)
        rootView.enablePressed()
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)
        titleView.text = currentOptions.title
        // Each attach replaces the click listener, so taps go to the most recently attached
        // interaction.
        rootView.setOnClickListener {
            interaction.onLoadMore()
        }
    }

    /**
     * The title defaults to an empty string when none is given.
     */
    data class UnFoldOptions(val title: String = "")
}
