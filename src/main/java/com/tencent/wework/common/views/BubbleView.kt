/*
 * A tag chip that mirrors a BubbleItem: each updateView call reads the item's text and its
 * selected and top flags to choose one of five styles for the inner text view. The select and top
 * setters write through to the item and redraw at once. setTopFocus only stores a flag, which
 * takes effect on the next redraw. content must be assigned before updateView, select or setTop
 * are used, and the XML constructors skip the first redraw because content isn't set yet.
 */
package com.tencent.wework.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.AttrRes
import unnamed.BubbleItem
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.LayoutRes
import unnamed.ResourceIds
import unnamed.StringRes

class BubbleView : RelativeLayout {

    /**
     * Assigned first in every constructor because initViews inflates with it.
     */
    private lateinit var context: Context
    lateinit var content: BubbleItem<Any>
    private lateinit var titleView: ConfigurableTextView

    /**
     * When true, an unselected top item gets the focused background instead of the plain top
     * style.
     */
    private var topFocused = false

    /**
     * Set by setAsClearAllBubble or setClearAll and read only through isClearAll; it doesn't
     * affect updateView.
     */
    private var clearAll = false

    constructor(context: Context, content: BubbleItem<Any>) : super(context) {
        this.context = context
        this.content = content
        initViews()
        updateView()
    }

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs) {
        this.context = context
        initViews()
        // When the view is inflated from XML, content isn't assigned yet, so the first redraw
        // waits for a later assignment followed by updateView.
        if (::content.isInitialized) updateView()
    }

    constructor(context: Context, attrs: AttributeSet?, @androidx.annotation.AttrRes defStyle: Int) :
            super(context, attrs, defStyle) {
        this.context = context
        initViews()
        if (::content.isInitialized) updateView()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(LayoutRes.bubble_view, this)
        titleView = findViewById(ResourceIds.bubble_text)
    }

    private fun applyUnselectedStyle() {
        titleView.setBackgroundResource(DrawableRes.bubbleBackground)
        titleView.setTextColor(WwUtil.getColor(ColorRes.bubbleText))
    }

    private fun applyFallbackStyle() {
        titleView.setBackgroundResource(DrawableRes.bubbleBackground)
        titleView.setTextColor(WwUtil.getColor(ColorRes.bubbleText))
    }

    /**
     * Checks top first, then select: a top item that is selected gets the marked style; e.g. isTop
     * true, select false and topFocused true uses applyTopUnselectedStyle.
     */
    fun updateView() {
        titleView.text = content.getText()
        if (content.isTop()) {
            if (select) {
                applyTopSelectedStyle()
            } else {
                if (!topFocused) {
                    applyTopStyle()
                } else {
                    applyTopUnselectedStyle()
                }
            }
        } else {
            // For non-top items both branches set the same background and text color, so selection
            // doesn't change how they look.
            if (select) {
                applyUnselectedStyle()
            } else {
                applyFallbackStyle()
            }
        }
    }

    /**
     * Overwrites the item's own text with the clear-all string, so a later updateView restores a
     * normal background but keeps this text.
     */
    fun setAsClearAllBubble() {
        content.setText(WwUtil.getString(StringRes.clearAll))
        titleView.background = null
        titleView.setTextColor(WwUtil.getColor(ColorRes.bubbleText))
        clearAll = true
    }

    /**
     * Every assignment redraws, even when the value is unchanged.
     */
    var select: Boolean
        get() = content.isSelected()
        set(bSelect) {
            content.setSelected(bSelect)
            updateView()
        }

    fun setTop(bTop: Boolean) {
        content.setTop(bTop)
        updateView()
    }

    fun isTop(): Boolean {
        return content.isTop()
    }

    fun isClearAll(): Boolean {
        return clearAll
    }

    fun setClearAll(clearAll: Boolean) {
        this.clearAll = clearAll
    }


    /**
     * Doesn't redraw; the new focus shows only after updateView, select or setTop runs.
     */
    fun setTopFocus(bFocus: Boolean) {
        topFocused = bFocus
    }

    // 选中置顶标签的底色
    private fun applyTopSelectedStyle() {
        // Six dp between the text and the trailing mark; the other top styles clear the drawable
        // but leave this padding as set.
        titleView.compoundDrawablePadding = WwUtil.dip2px(6f)
        titleView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableRes.topSelectedMark,
            0
        )
        titleView.setBackgroundResource(DrawableRes.topSelectedBackground)
        titleView.setTextColor(WwUtil.getThemeColor(context, AttrRes.topSelectedTextColor))
    }

    // 普通置顶标签的底色
    private fun applyTopStyle() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        titleView.setBackgroundResource(DrawableRes.bubbleBackground)
        titleView.setTextColor(WwUtil.getColor(ColorRes.topBubbleText))
    }

    // 未选中的置顶标签
    private fun applyTopUnselectedStyle() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        titleView.setBackgroundResource(DrawableRes.topFocusedBackground)
        titleView.setTextColor(WwUtil.getColor(ColorRes.topBubbleText))
    }
}
