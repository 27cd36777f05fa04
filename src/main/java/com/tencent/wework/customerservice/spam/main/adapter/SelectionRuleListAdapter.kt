/*
 * Rule list adapter whose footer appears only in the selectable row style and shows the caller's
 * text. The footer layout and click callback go to the parent adapter.
 */
package com.tencent.wework.customerservice.spam.main.adapter

import android.view.View
import android.widget.TextView
import unnamed.LayoutIds
import unnamed.RuleListFooterAdapter
import unnamed.ViewIds

/**
 * 选择规则列表的适配器
 */
class SelectionRuleListAdapter(
  private val footer: String,
  onFooterClickListener: () -> Unit) :
  RuleListFooterAdapter(LayoutIds.selection_rule_list_footer,
                        onFooterClickListener) {

  // 仅在可选择的列表项样式下启用footer
  override fun isFooterEnabled() = holderFactory == ::SelectableHolder

  // 给footer设置文本
  override fun setupFooterClick(itemView: View) {
    super.setupFooterClick(itemView)
    // The text is set after the parent has set up the footer's click.
    val footerTxtView: TextView = itemView.findViewById(ViewIds.view_bottom_title)
    footerTxtView.text = footer
  }
}
