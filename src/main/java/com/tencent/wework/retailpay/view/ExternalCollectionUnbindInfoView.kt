/*
 * A rounded, bordered card with its own background colour that wraps one CommonItemView from its
 * inflated layout. The constructor restyles that item so the card's look comes from the container
 * rather than the item. The item is kept in contentView so callers can fill in its content.
 */
package com.tencent.wework.retailpay.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.CommonItemView
import unnamed.BaseColorRes
import unnamed.ResourceIds
import unnamed.TextColorRes
import unnamed.findViewByType

open class ExternalCollectionUnbindInfoView : BaseRelativeLayout {
  lateinit var contentView: CommonItemView

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    View.inflate(context, ResourceIds.external_collection_unbind_info_view, this)?.run {
      findViewByType(CommonItemView::class.java)?.let {
        contentView = it
        // The item is made transparent and loses its divider, so the container's background and
        // rounded border show as the card's only frame.
        it.setBackgroundColor(Color.TRANSPARENT)
        it.contentInfoTv?.compoundDrawablePadding = WwUtil.dip2px(4.0f)
        it.setContentTextColor(WwUtil.getColor(TextColorRes.item_content_text))
        it.setDividerVisible(false)
      }
    }

    // The minimum height goes on the container here, not on the inner item, so the whole card is
    // at least 50dp tall.
    minimumHeight = WwUtil.dip2px(50.0f)
    setBackgroundColor(WwUtil.getContextColor(context, BaseColorRes.unbind_info_background))
    setClipType(5, false)
    setRoundCornerRadius(WwUtil.dip2px(6.0f))
    setRoundCornerBorder(WwUtil.dip2px(0.5f))
  }
}
