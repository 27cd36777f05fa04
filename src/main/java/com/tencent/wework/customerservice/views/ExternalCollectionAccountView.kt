/*
 * Builds a horizontal row, centred vertically, from its layout resource and a drawable background.
 * The row starts out GONE, so code that shows it must set it visible.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes
import unnamed.ResourceIds

class ExternalCollectionAccountView : LinearLayout {
    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context, attributeSet
    ) {
        setupView()
    }

    private fun setupView() {
        LayoutInflater.from(context).inflate(
            ResourceIds.external_collection_account_view, this, true
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        background = WwUtil.j0(DrawableRes.external_collection_account_bg)
        // It stays hidden until a caller changes its visibility, because both constructors end
        // here.
        visibility = View.GONE
    }
}
