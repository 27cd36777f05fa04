/*
 * Builds a product card with an image, two lines of text and two optional right-side texts.
 * setupViews gives the card a background, even padding on all sides, clipping and a rounded corner
 * radius. The two setters show their text view only when the text has visible characters. The
 * getters give direct access to the child views.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.ResourceIds
import unnamed.ViewUtil

class ExternalCollectionProductDisplayView : BaseRelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    override fun createContentView(inflater: LayoutInflater?): View? {
        return inflater?.inflate(ResourceIds.external_collection_product_display_view, this)
    }

    override fun setupViews() {
        super.setupViews()
        setBackgroundResource(DrawableRes.external_collection_product_display_bg)
        val padding = WwUtil.x(8f)
        setPadding(padding, padding, padding, padding)
        // The clip type and the corner radius set below together shape the card's clipped corners.
        setClipType(5, false)
        setRoundCornerRadius(WwUtil.x(4f))
    }

    /**
     * Null or blank text hides the view and leaves its old text in place. Text with visible
     * characters shows the view and sets it. Example: "  " hides the view, while "x2" shows it
     * with "x2".
     */
    fun setLint2RightText(text: CharSequence?) {
        ViewUtil.setVisibleOrGone(
            findViewById<TextView>(IdRes.external_collection_display_line2_right_text_view),
            text != null && text.isNotBlank()
        )?.takeIf { it }
            ?.run {
                findViewById<TextView>(IdRes.external_collection_display_line2_right_text_view)?.text = text
            }
    }

    /**
     * Follows the same rule as setLint2RightText, applied to the right text view.
     */
    fun setRightText(text: CharSequence?) {
        ViewUtil.setVisibleOrGone(
            findViewById<TextView>(IdRes.external_collection_display_right_text_view),
            text != null && text.isNotBlank()
        )?.takeIf { it }?.run {
            findViewById<TextView>(IdRes.external_collection_display_right_text_view)?.text = text
        }
    }

    fun getImageView(): PhotoImageView {
        return findViewById(IdRes.external_collection_display_image_view)
    }

    fun getLine1TextView(): TextView {
        return findViewById(IdRes.external_collection_display_line1_text_view)
    }
    
    fun getLine2TextView(): TextView {
        return findViewById(IdRes.external_collection_display_line2_text_view)
    }

    /**
     * Returns the same view that setRightText shows, hides and fills.
     */
    fun getRightTextView() : TextView {
        return findViewById(IdRes.external_collection_display_right_text_view)
    }
}
