/*
 * List variant of the image feature item: it inflates the list layout into itself, looks up the
 * image and title views by id, and turns off grid display on the title after the base class wires
 * its click listeners.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes2
import unnamed.LayoutIds5

class EnterpriseAppFeatureImgListItemView : EnterpriseAppFeatureImgBaseItemView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Each access calls findViewById again, so the view is found only after initLayout has
     * inflated it.
     */
    override val imageViewItem: PhotoImageView
        get() = findViewById(IdRes2.feature_img)

    override val titleViewItem: EnterpriseAppFeatureTitleItem
        get() = findViewById(IdRes2.feature_title)

    override fun initLayout(inflater: LayoutInflater?): View {
        // Inflates into this view, making it the layout's parent; a null inflater throws a
        // NullPointerException.
        return inflater!!.inflate(LayoutIds5.feature_img_list_warp, this)
    }

    override fun initView() {
        super.initView()

        // Runs after super.initView, which needs titleViewItem to resolve, so the layout must
        // already be inflated.
        titleViewItem.setIsGrid(false)
    }
}
