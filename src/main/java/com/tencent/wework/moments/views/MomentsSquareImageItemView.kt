/*
 * Shows one square image tile, inflated from its own layout by every constructor, with an optional
 * type icon and video mask. onMeasure forces the height to match the measured width. setTypeIcon
 * shows or hides the mask depending on whether a positive resource id is given.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import unnamed.LayoutIds9
import unnamed.ViewIds9

class MomentsSquareImageItemView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        inflate(context, LayoutIds9.moments_square_image_item_view, this)
    }

    /**
     * Looked up again on every access.
     */
    val imageView: PhotoImageView
        get() = findViewById<PhotoImageView>(ViewIds9.image)

    // Makes the item square: height follows the measured width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the size the parent offers as the tile's width, or 0 when the spec is unspecified.
        setMeasuredDimension(
                View.getDefaultSize(0, widthMeasureSpec),
                View.getDefaultSize(0, heightMeasureSpec));
        val childWidthSize = measuredWidth
        val newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY)
        // Measures again with both dimensions exact at that width, so the children are laid out in
        // the square; for example, a spec of at most 360 px gives 360 by 360.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY), newHeightMeasureSpec);
    }

    fun setImageUrl(vid: String, position: Int) {
        findViewById<PhotoImageView>(ViewIds9.image).setContact(vid, position)
    }

    fun setTypeIcon(resId: Int) {
        findViewById<ImageView>(ViewIds9.type_icon).setImageResource(resId)
        // The icon is set whatever resId is, but the mask shows only for a positive id, so 0 hides
        // it.
        findViewById<FrameLayout>(ViewIds9.video_mask).visibility = if (resId > 0) { View.VISIBLE } else { View.GONE }
    }

}
