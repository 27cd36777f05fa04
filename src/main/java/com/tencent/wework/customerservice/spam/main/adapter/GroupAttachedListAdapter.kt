/*
 * Sets up the rows of a group's second-level rule list. Rows are 64dp tall, with a 10-unit bottom
 * gap and 20-unit side margins. The footer has the same height and side margins, and is turned on
 * only while the adapter uses its plain, non-selectable row style. The footer layout and click
 * callback go to the parent adapter.
 */
package com.tencent.wework.customerservice.spam.main.adapter

import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.spam.utils.resolveWwValue
import unnamed.LayoutIds
import unnamed.RuleListFooterAdapter

/**
 * 群二级列表的适配器，添加footer区域
 */
class GroupAttachedListAdapter(onFooterClickListener: () -> Unit) :
  RuleListFooterAdapter(
    LayoutIds.group_attached_list_footer,
    onFooterClickListener) {

  override fun createItemLayoutParams(): ViewGroup.MarginLayoutParams {
    val result =
      MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(64))
    result.bottomMargin = resolveWwValue(10)
    result.setMarginStart(resolveWwValue(20))
    result.setMarginEnd(resolveWwValue(20))
    return result
  }

  override fun isFooterEnabled(): Boolean = holderFactory == ::PlainHolder

  override fun createFooterLayoutParams(): MarginLayoutParams {
    val result =
      MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(64))
    result.setMarginStart(resolveWwValue(20))
    result.setMarginEnd(resolveWwValue(20))
    return result
  }
}
