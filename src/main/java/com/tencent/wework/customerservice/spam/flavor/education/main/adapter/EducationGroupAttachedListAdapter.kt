/*
 * Builds the rule list adapter with one tappable footer row whose title text and click action are
 * fixed at construction. The footer uses the LayoutIds.rule_list_footer layout and, per
 * isFooterEnabled, appears only while rows use PlainHolder.
 */
package com.tencent.wework.customerservice.spam.flavor.education.main.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.spam.main.adapter.RuleListAdapter
import com.tencent.wework.customerservice.spam.utils.resolveWwValue
import unnamed.LayoutIds
import unnamed.RuleListFooterAdapter
import unnamed.ViewIds

class EducationGroupAttachedListAdapter(footer: String, onFooterClickListener: () -> Unit) : RuleListFooterAdapter(LayoutIds.rule_list_footer, onFooterClickListener) {

    private val footerText: String = footer

    init {
        // The footer is switched on during construction, so every instance starts with a footer
        // slot.
        setHasFooter(true)
    }

    // The footer is only enabled while the rows use the plain view holder.
    override fun isFooterEnabled(): Boolean {
        return holderFactory == ::PlainHolder
    }

    override fun setupFooterClick(itemView: View) {
        // The base class wires the click first; only afterwards is the stored text written into
        // the footer's view_title TextView.
        super.setupFooterClick(itemView)
        val view = itemView.findViewById<TextView>(ViewIds.view_title)
        view.text = footerText
    }

    override fun createFooterLayoutParams(): ViewGroup.MarginLayoutParams {
        // -1 is MATCH_PARENT, so the footer spans the full width, with a height of 64dp converted
        // to pixels.
        val layoutParams = ViewGroup.MarginLayoutParams(-1, dpToPx(64))
        layoutParams.apply {
            // Each margin goes through resolveWwValue: 10 at the bottom and 20 on both the start
            // and end sides.
            bottomMargin = resolveWwValue(10)
            marginStart = resolveWwValue(20)
            marginEnd = resolveWwValue(20)
        }
        return layoutParams
    }
}
