/*
 * Builds a horizontal tips card from an inflated layout that shows either a photo with a
 * description or a product with description, item text, price and an optional pay button. A caller
 * picks the mode with showPhotoLayout or showProductLayout, then fills the children through the
 * setters. Each setter finds its child view by id at call time, so the setters work only after
 * initLayout has inflated the layout, which both constructors do.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.ViewUtil

class CloudLiveSalesWxappTipsView : LinearLayout {
    constructor(context: Context?) : super(context) {
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initLayout()
    }

    fun initLayout() {
        View.inflate(context, LayoutRes5.cloud_live_sales_wxapp_tips_view, this)

        // Width is fixed at 114 dp converted to pixels, and height wraps the content.
        layoutParams = ViewGroup.LayoutParams(WwUtil.dip2px(114F), ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = HORIZONTAL
    }

    /* 显示图片的相关设置 */
    fun showPhotoLayout() {
        // The two mode methods set opposite visibility on photo_layout and product_layout, so only
        // one mode shows at a time.
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(IdRes3.photo_layout), true)
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(IdRes3.product_layout), false)
    }

    fun setImage(url: String) {
        findViewById<PhotoImageView>(IdRes3.iv_photo).setContact(url)
    }

    fun getPhotoImageView(): PhotoImageView {
        return findViewById(IdRes3.iv_photo)
    }

    fun setDesc(cs: CharSequence) {
        val cti: ConfigurableTextView = findViewById(IdRes3.tv_desc)
        cti.text = cs
    }


    fun showProductLayout() {
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(IdRes3.photo_layout), false)
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(IdRes3.product_layout), true)
    }

    fun setProductDesc(cs: CharSequence) {
        val cti: ConfigurableTextView = findViewById(IdRes3.product_desc)
        // The same text goes to both product_desc and product_desc2, as setProductPrice does for
        // its two price views.
        cti.text = cs

        val cti2: ConfigurableTextView = findViewById(IdRes3.product_desc2)
        cti2.text = cs
    }

    fun setProductItemDesc(cs: CharSequence) {
        val cti: ConfigurableTextView = findViewById(IdRes3.product_item_desc)
        cti.text = cs
    }

    fun setProductPrice(cs: CharSequence) {
        val cti: ConfigurableTextView = findViewById(IdRes3.product_price)
        cti.text = cs

        val cti1: ConfigurableTextView = findViewById(IdRes3.product_price2)
        cti1.text = cs
    }

    fun setProductImage(url: String) {
        findViewById<PhotoImageView>(IdRes3.product_img).setContact(url)
    }

    fun getProductPhotoImageView(): PhotoImageView {
        return findViewById(IdRes3.product_img)
    }

    fun setPayBtnShow(visibility: Boolean) {
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(IdRes3.pay_btn_layout), visibility)
    }

    fun setHasDetail(hasDetail: Boolean) {
        ViewUtil.setInvisibleOrVisible(findViewById<LinearLayout>(IdRes3.detail_layout), !hasDetail)
        ViewUtil.setVisibleOrGone(findViewById<LinearLayout>(IdRes3.no_detail_layout), !hasDetail)
    }
}
