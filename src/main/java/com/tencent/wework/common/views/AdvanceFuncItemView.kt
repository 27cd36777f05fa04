/*
 * A list row that inflates its layout into itself, applies the theme's item background, and shows
 * a theme-tinted right-hand icon, an optional badge, an apply-count title and a strip of photos.
 * All three constructors run the same setup, so the view looks the same whether it is built from
 * code or from XML. The setters look up child views by id on every call instead of caching them,
 * so they depend on the inflate done in the constructor.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.AttrRes
import unnamed.DrawableRes
import unnamed.LayoutRes
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ViewUtil

class AdvanceFuncItemView : RelativeLayout {

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true makes the layout's views children of this
        // RelativeLayout, which every later findViewById in this class relies on.
        LayoutInflater.from(context).inflate(LayoutRes.advance_func_item_view, this, true)
        backgroundResId = WwUtil.getThemeResourceId(context, AttrRes.itemBackground)
        setBackgroundResource(backgroundResId)
        findViewById<ArrayPhotoView>(ResourceIds.photo_array).reverseOrder = false
        // The icon is tinted once, at construction, with the theme's rightIconColor, so changing
        // the theme afterwards doesn't re-tint it.
        findViewById<ImageView>(ResourceIds.right_icon).let { iv ->
            iv.setImageDrawable(
                WwUtil.getTintedDrawable(
                    DrawableRes.rightIcon,
                    WwUtil.getThemeColor(context, AttrRes.rightIconColor)
                )
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(LayoutRes.advance_func_item_view, this, true)
        backgroundResId = WwUtil.getThemeResourceId(context, AttrRes.itemBackground)
        setBackgroundResource(backgroundResId)
        findViewById<ArrayPhotoView>(ResourceIds.photo_array).reverseOrder = false
        findViewById<ImageView>(ResourceIds.right_icon).let { iv ->
            iv.setImageDrawable(
                WwUtil.getTintedDrawable(
                    DrawableRes.rightIcon,
                    WwUtil.getThemeColor(context, AttrRes.rightIconColor)
                )
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        LayoutInflater.from(context).inflate(LayoutRes.advance_func_item_view, this, true)
        backgroundResId = WwUtil.getThemeResourceId(context, AttrRes.itemBackground)
        setBackgroundResource(backgroundResId)
        findViewById<ArrayPhotoView>(ResourceIds.photo_array).reverseOrder = false
        findViewById<ImageView>(ResourceIds.right_icon).let { iv ->
            iv.setImageDrawable(
                WwUtil.getTintedDrawable(
                    DrawableRes.rightIcon,
                    WwUtil.getThemeColor(context, AttrRes.rightIconColor)
                )
            )
        }
    }

    fun setRightIconVisible(bVisible: Boolean) {
        ViewUtil.setVisibleOrGone(findViewById<ImageView>(ResourceIds.right_icon), bVisible)
    }

    /**
     * Only the show path touches the badge margin: the left margin is set to badgeMarginLeft and
     * -1 is passed for the other three sides, while hiding leaves the last margin in place.
     */
    fun setBadgeState(bShow: Boolean, badgeMarginLeft: Int) {
        if (bShow) {
            ViewUtil.setVisibleOrGone(findViewById<View>(ResourceIds.badge), true)
            ViewUtil.setMargins(findViewById<View>(ResourceIds.badge), badgeMarginLeft, -1, -1, -1)
        } else {
            ViewUtil.setVisibleOrGone(findViewById<View>(ResourceIds.badge), false)
        }
    }

    /**
     * Theme resource id resolved from the itemBackground attribute in each constructor and applied
     * with setBackgroundResource.
     */
    private val backgroundResId: Int

    val rightIcon: ImageView
        get() = this.findViewById(ResourceIds.right_icon)

    /**
     * Replaces the whole item_title text with the formatted string, passing nApplyCnt as the
     * format argument of applyCount.
     */
    fun setApplyCount(nApplyCnt: Long) {
        val textView: TextView = this.findViewById(ResourceIds.item_title)
        textView.text = WwUtil.getFormattedString(StringRes.applyCount, nApplyCnt)
    }

    /**
     * Hides the photo strip for an empty list and shows it otherwise, then sets the photo size (18
     * unless given) before passing the urls as an array; an empty list still reaches setHeaders.
     */
    fun setPhotoUrls(urls: List<String>, photoSize: Int = 18) {
        this.findViewById<ArrayPhotoView>(ResourceIds.photo_array).let {
            ViewUtil.setVisibleOrGone(it, !urls.isEmpty())
            it.photoSize = photoSize
            it.setHeaders(urls.toTypedArray())
        }
    }
}
