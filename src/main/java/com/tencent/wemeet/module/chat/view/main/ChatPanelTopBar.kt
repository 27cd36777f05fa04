/*
 * A horizontal top bar for the chat panel that inflates its own layout and exposes its back,
 * close, notice and setting buttons. setBackMode changes which buttons show and moves them between
 * the start and end edges, depending on back mode and screen orientation, then asks for a new
 * layout. After every normal FrameLayout pass, onLayout shifts the notice button sideways. It ends
 * up next to the nearest visible, non-centred child on its own side of the midline, or against the
 * padding edge if there is none.
 */
package com.tencent.wemeet.module.chat.view.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import unnamed.ChatPanelTopBarBinding

@WemeetModule(name = "chat")
class ChatPanelTopBar @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : FrameLayout(ctx, attrs, style) {

    private val binding = ChatPanelTopBarBinding.inflate(LayoutInflater.from(context), this)

    val backButton: ImageView get() = binding.chatBack
    val closeButton: ImageView get() = binding.chatClose
    val noticeButton: FrameLayout get() = binding.chatNotice
    val settingButton: ImageView get() = binding.chatSetting

    @SuppressLint("RtlHardcoded")
    private fun isLeftAligned(view: View): Boolean {
        val gravity = layoutParamsOf(view).gravity
        val direction = Gravity.getAbsoluteGravity(gravity, layoutDirection)
        return direction and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.LEFT
    }

    private fun isPortrait(): Boolean {
        val orientation = resources.configuration.orientation
        return orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun updateNoticePosition() {
        val button = noticeButton
        val isLeft = isLeftAligned(button)

        val anchor = findNoticeAnchorView()
        val buttonTarget = if (anchor == null) {
            // With no anchor, a left-aligned button's left edge goes to the left padding;
            // otherwise its right edge goes to the inner right edge.
            if (isLeft) paddingLeft else measuredWidth - paddingRight
        } else if (isLeft) {
            anchor.right + layoutParamsOf(button).leftMargin
        } else {
            anchor.left - layoutParamsOf(button).rightMargin
        }

        // The offset is measured from the button's current edge, e.g. target 120 with button.left
        // 200 gives -80, a shift of 80 pixels left.
        val distance = buttonTarget - if (isLeft) button.left else button.right
        ViewCompat.offsetLeftAndRight(button, distance)
    }

    private fun findNoticeAnchorView(): View? {
        val button = noticeButton
        val direction = layoutDirection
        val isLeft = isLeftAligned(button)
        // A left-aligned button only considers children whose centre lies left of the midline; a
        // right-aligned one only considers children to the right.
        val comparator = if (isLeft) ::lessThan else ::greaterThan

        var anchor: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            // 忽略“居中”的对象、隐藏的对象和 notice 按钮
            val ignore = (button == child 
                || child.visibility == View.GONE
                || (Gravity.getAbsoluteGravity(layoutParamsOf(child).gravity, direction) and
                    Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.CENTER_HORIZONTAL))
            if (ignore) continue

            // 与本控件中线比较位置
            val halfWidth = measuredWidth / 2
            val center = getCenterX(child)
            val childComparedTo50prec = comparator(center, halfWidth)
            if (!childComparedTo50prec) continue

            // 取离中线距离更近的对象
            if (anchor != null) {
                // Keeps whichever candidate is nearer the midline. For example, with the midline
                // at 180 and centres at 40 and 100 on the left, 100 wins.
                val anchorComparedToChild = comparator(center, getCenterX(anchor))
                if (anchorComparedToChild) continue
            }
            anchor = child
        }
        return anchor
    }

    private fun getCenterX(view: View): Int = (view.left + view.right) / 2

    private fun lessThan(a: Int, b: Int) = a < b
    private fun greaterThan(a: Int, b: Int) = a > b
    private fun layoutParamsOf(view: View) = view.layoutParams as LayoutParams

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // super.onLayout places children by gravity again, which would undo the offset, so the
        // shift is reapplied after it.
        updateNoticePosition()
    }

    fun setNoticeRedDot(visible: Boolean) {
        binding.chatNoticeRedDot.setVisible(visible)
    }

    fun setTitleText(text: String?) {
        binding.chatTitle.text = text
    }

    fun setBackMode(backMode: Boolean) {
        // Back mode puts back at start and setting/notice at end. Portrait without back mode shows
        // close at end and puts setting/notice at start. Otherwise both back and close are hidden.
        if (backMode) {
            backButton.visible()
            closeButton.gone()
            alignLeft(backButton)
            alignRight(settingButton)
            alignRight(noticeButton)
        } else if (isPortrait()) {
            backButton.gone()
            closeButton.visible()
            alignLeft(settingButton)
            alignLeft(noticeButton)
            alignRight(closeButton)
        } else {
            backButton.gone()
            closeButton.gone()
            alignRight(settingButton)
            alignRight(noticeButton)
        }
        // Gravity was changed on the existing layout params without calling setLayoutParams, so an
        // explicit relayout is needed.
        requestLayout()
    }

    private fun alignLeft(view: View) = applyGravity(view, Gravity.START)
    private fun alignRight(view: View) = applyGravity(view, Gravity.END)
    private fun applyGravity(view: View, gravity: Int) {
        val params = layoutParamsOf(view)
        // Only the horizontal gravity bits are replaced; vertical gravity is kept.
        params.gravity = params.gravity and Gravity.HORIZONTAL_GRAVITY_MASK.inv() or gravity
    }

}
