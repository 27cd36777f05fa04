/*
 * Hosts the permission notice item views in a row-wide frame and gives them horizontal padding
 * picked by orientation. Padding is read at construction and read again on each configuration
 * change, so rotating swaps between the portrait and landscape dimensions. New items are inflated
 * from a layout resource and appended. Lookups scan the children for an item view whose token
 * matches.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import unnamed.CornerButtonDimens
import unnamed.LayoutIds7

class PermissionNotifyContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    FrameLayout(context, attrs, style) {

    init {
        // Lets children draw into the padding area, so a sliding item is not cut at the padded
        // edges.
        clipToPadding = false
        applyPadding()
    }

    private fun applyPadding() {
        val id =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) CornerButtonDimens.portraitPadding else CornerButtonDimens.landscapePadding
        val value = resources.getDimensionPixelOffset(id)
        // Only left and right are padded; top and bottom stay zero.
        setPadding(value, 0, value, 0)
    }

    fun findViewByToken(token: Int): PermissionNotifyItemView? {
        for (i in 0..childCount) {
            val child = getChildAt(i)
            // Non-item children and items with another token are skipped; the first match wins.
            if (child is PermissionNotifyItemView && child.token == token) {
                return child
            }
        }
        return null
    }

    fun obtainItemView(): PermissionNotifyItemView =
        (LayoutInflater.from(context).inflate(LayoutIds7.notifyItem, this, false) as PermissionNotifyItemView).also {
            addView(it)
        }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        applyPadding()
    }
}
