/*
 * Reuses the product album detail screen for previewing. After the parent builds its views, the
 * bottom layout is hidden and the visibility of top bar button 128 is changed.
 */
package com.tencent.wework.customerservice.controller

import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.views.TopBarView
import unnamed.IdRes6
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 预览商品详情
 */
class ProductAlbumDetailPreviewActivity : ProductAlbumDetailActivity() {

    override fun initViews() {
        super.initViews()
        ViewUtil.setGone(findViewById<ConstraintLayout>(ViewIds.bottom_layout))
        ViewUtil.setInvisibleOrVisible(findViewById<TopBarView>(IdRes6.top_bar_view).getButton(128), true)
    }
}
