/*
 * A rounded, bordered card whose inflated layout holds a ConfigurableTextView. That text view is
 * kept in contentView for callers to fill, and it gets a 50dp minimum height.
 */
package com.tencent.wework.retailpay.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseFrameLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ResourceIds
import unnamed.findViewByType

class ExternalCollectionDataUnbindView : BaseFrameLayout {
  lateinit var contentView: ConfigurableTextView

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    View.inflate(context, ResourceIds.external_collection_data_unbind_view, this)?.run {
      findViewByType(ConfigurableTextView::class.java)?.let {
        contentView = it
      }
    }

    // The inflated layout must contain a ConfigurableTextView. If it does not, contentView was
    // never assigned, and reading it here throws.
    contentView.minimumHeight = WwUtil.dip2px(50.0f)
    setClipType(5, false)
    setRoundCornerRadius(WwUtil.dip2px(6.0f))
    setRoundCornerBorder(WwUtil.dip2px(0.5f))
  }
}
