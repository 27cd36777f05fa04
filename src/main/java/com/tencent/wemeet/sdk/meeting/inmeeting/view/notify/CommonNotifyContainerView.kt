/*
 * Hosts notification item views in a frame. Each item is inflated on request and added as a child,
 * and can later be found again by the token it carries. The horizontal padding depends on
 * orientation: it is set at construction and set again on every configuration change. Children are
 * inflated with this container as their layout parent but are not attached by the inflater; each
 * obtain method attaches the item explicitly with addView.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.notify

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class CommonNotifyContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) :
    FrameLayout(context, attrs, style) {

    init {
        // Items are not clipped at the padding edge, so an item translated upward by its slide
        // animation stays visible inside the padded area.
        this.clipToPadding = false
        applyPadding()
    }

    @Suppress("DEPRECATION")
    private fun applyPadding() {
        val res = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            R.dimen.wm_common_notify_horizontal_padding_portrait
        } else {
            R.dimen.wm_common_notify_horizontal_padding_landscape
        }
        // The same pixel offset goes on the left and right; top and bottom padding are always
        // zero.
        resources.getDimensionPixelOffset(res).let { padding ->
            this.setPadding(padding, 0, padding, 0)
        }
    }

    fun obtainItemView(): CommonNotifyItemView {
        // Inflating with attachToRoot false still builds this container's layout params from the
        // XML root; the next step then adds the item, so it has params before it is bound.
        val v = LayoutInflater.from(context).inflate(
            R.layout.wm_layout_common_notify_item_view,
            this,
            false
        ) as CommonNotifyItemView
        addView(v)
        return v
    }

    fun obtainItemView(type: Int): CommonNotifyItemView {
        // 类型4为商品通知
        if (type == 4) {
            val v = LayoutInflater.from(context).inflate(
                R.layout.wm_layout_common_notify_goods_item_view,
                this,
                false
            ) as CommonNotifyItemView
            addView(v)
            return v
        }
        return obtainItemView()
    }

    fun findViewByToken(token: Int): CommonNotifyItemView? {
        // Scans the children and returns the first item whose token matches; children that are not
        // items are skipped, and null means no match.
        for (i in 0..childCount) {
            val v = getChildAt(i)
            if (v is CommonNotifyItemView && v.token == token) {
                return v
            }
        }

        return null
    }

    /**
     * The padding dimension differs by orientation, so it is recomputed after rotation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        applyPadding()
    }
}
