/*
 * Puts a limit-free icon with tip text from a Variant.Map at the end of a TextView, or clears the
 * view's compound drawables. Both methods follow the same path and differ only in the icon
 * resource and the fallback text color. When showLimitFree is false, all four drawable slots are
 * emptied.
 */
package com.tencent.wemeet.sdk.util

import android.widget.TextView
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LocaleDrawable
import unnamed.ColorCompat
import unnamed.CornerButtonDimens
import unnamed.DrawableRes

object LimitFreeIconUtil {

    fun updateForLimitFree(
        view: TextView,
        showLimitFree: Boolean,
        data: Variant.Map
    ) {
        if (showLimitFree) {
            // If the icon cannot be loaded, the method returns early and leaves the view's current
            // drawables untouched.
            val actionIcon =
                ColorCompat.getDrawable(view.context, DrawableRes.LIMIT_FREE_ICON) ?: return
            val iconDrawable = LocaleDrawable(actionIcon).apply {
                text = data.getString("limit_free_tips")
                // A color from the map is used when its key is present; otherwise the theme color
                // resource is the fallback.
                textColor = if (data.has("limit_free_tips_color")) {
                    data.getString("limit_free_tips_color").toColorOrDefault()
                } else {
                    view.resources.getColor(R.color.wm_text_light_dark)
                }
                textSize = DimenUtil.dp2px(8.0f).toFloat()
            }
            // The third relative slot is the end side, so the icon follows layout direction: right
            // in left-to-right text, left in right-to-left.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, iconDrawable, null
            )
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, iconDrawable, null
            )
            // Sets the gap between the text and the icon.
            view.compoundDrawablePadding =
                view.context.resources.getDimensionPixelSize(CornerButtonDimens.DRAWABLE_PADDING)
        } else {
            // Clearing all four slots also removes any start, top or bottom drawable the view had.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }
    }

    /**
     * Same flow as updateForLimitFree, but with the green icon and wm_k0 as the fallback tip
     * color.
     */
    fun updateForLimitFreeGreen(
        view: TextView,
        showLimitFree: Boolean,
        data: Variant.Map
    ) {
        if (showLimitFree) {
            val actionIcon =
                ColorCompat.getDrawable(view.context, DrawableRes.LIMIT_FREE_ICON_GREEN)
                    ?: return
            val iconDrawable = LocaleDrawable(actionIcon).apply {
                text = data.getString("limit_free_tips")
                textColor = if (data.has("limit_free_tips_color")) {
                    data.getString("limit_free_tips_color").toColorOrDefault()
                } else {
                    ColorCompat.getColor(view.context, R.color.wm_k0)
                }
                textSize = DimenUtil.dp2px(8.0f).toFloat()
            }
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, iconDrawable, null
            )
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, iconDrawable, null
            )
            view.compoundDrawablePadding =
                view.context.resources.getDimensionPixelSize(CornerButtonDimens.DRAWABLE_PADDING)
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, null, null
            )
        }
    }
}
