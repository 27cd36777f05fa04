/*
 * Shows a transparent popup with an arrow above or below an anchor view. The popup's x is clamped
 * to stay inside the screen minus screenPadding, and the arrow is shifted so it points at the
 * anchor's center. Callers must set the content through setContentViewWithArrow, because the
 * one-argument setContentView throws and the arrow view is needed before showAnchored. After the
 * popup is shown, a global-layout listener recomputes its position and the arrow offset on each
 * layout pass. dismiss removes that listener so no further updates run.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EmojiBubblePopupWindow(context: Context) : MVVMPopupWindow(context) {

    /**
     * Set only by setContentViewWithArrow. alignArrow throws if this was never set.
     */
    private lateinit var arrowView: View
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Gaps kept from the screen edges. It defaults to all zeros and is read at each position
     * computation, so changes apply on the next layout pass.
     */
    var screenPadding = Rect()

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the non-null background, this lets a touch outside the popup dismiss it.
        isOutsideTouchable = true
    }

    /**
     * Example: anchor at window x 300 with width 100, popup at x 200. The anchor's center is 150
     * inside the popup. With an arrow 20 wide, leftMargin is 140.
     */
    private fun alignArrow(anchorView: View, contentViewX: Int) {
        val anchorViewLocation = anchorView.locationInWindow

        // 以contentView左上角为起点，计算出锚点view中心坐标
        val anchorViewCenterInContentView = anchorViewLocation.x - contentViewX + (anchorView.width / 2)
        // 计算箭头居中偏移量
        val arrowLeftMargin = anchorViewCenterInContentView - (arrowView.measuredWidth / 2)
        (arrowView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = arrowLeftMargin
        // A new margin only takes effect after a layout pass, so this requests one.
        arrowView.requestLayout()
    }

    /**
     * The x range keeps the popup inside screenPadding horizontally, so the popup's left edge sits
     * at the anchor's left edge when that fits. For TOP: anchor y=800, height 200, top 50, bottom 20
     * gives range [50, 580]. The wanted 600 is clamped to 580, leaving a screenPadding.bottom gap
     * above the anchor.
     */
    private fun computePosition(anchorView: View, contentView: View, gravity: Int): Point {
        val displayMetrics = anchorView.resources.displayMetrics
        val anchorViewLocation = anchorView.locationInWindow

        // 弹框水平区间: [screenPadding.left, 屏幕宽-弹框宽-screenPadding.right]
        val horizontalRange = IntRange(
            start = screenPadding.left,
            endInclusive = displayMetrics.widthPixels - contentView.measuredWidth - screenPadding.right
        )
        // 弹框垂直区间: 锚点view之上 [screenPadding.top, anchorY-弹框高-screenPadding.bottom]
        val verticalRange = if (gravity == Gravity.TOP) {
            IntRange(
                start = screenPadding.top,
                endInclusive = anchorViewLocation.y - contentView.measuredHeight - screenPadding.bottom
            )
        } else {
            // For gravities other than TOP, contentViewY is set directly below the anchor and is
            // not clamped.
            IntRange(
                start = screenPadding.top,
                endInclusive = displayMetrics.heightPixels - contentView.measuredHeight
            )
        }

        // 弹框位置尽可能靠近锚点，但是范围也不能肯定超出屏幕
        val contentViewX = if (horizontalRange.isEmpty()) {
            // Empty range means the popup is wider than the padded screen, so the popup falls back
            // to window x 0.
            0
        } else {
            // Example: screen 1080 wide, popup 350 wide, zero padding, so the range is [0, 730].
            // An anchor at x 900 gives x 730, and one at x 100 stays at 100.
            anchorViewLocation.x.coerceIn(horizontalRange)
        }
        val contentViewY = if (gravity == Gravity.TOP) {
            if (verticalRange.isEmpty()) {
                // An empty range means the popup is taller than the room above the anchor, so it
                // falls back to window y 0.
                0
            } else {
                (anchorViewLocation.y - contentView.measuredHeight).coerceIn(verticalRange)
            }
        } else {
            // The popup's top sits on the anchor's bottom edge.
            anchorViewLocation.y + anchorView.height
        }
        return Point(contentViewX, contentViewY)
    }

    fun setContentViewWithArrow(contentView: View, @IdRes viewId: Int) {
        super.setContentView(contentView)
        // The id must point to a view inside contentView whose layout params are
        // MarginLayoutParams, because alignArrow casts them.
        arrowView = contentView.findViewById(viewId)
    }

    @Deprecated(
        "use setContentView(View, Int)instead",
        ReplaceWith("setContentView(contentView: View, arrowViewId: Int)")
    )
    override fun setContentView(contentView: View?) {
        // Always throws, so this popup's content can only be set together with its arrow.
        throw UnsupportedOperationException("use setContentView(contentView: View, @IdRes arrowViewId: Int) instead")
    }

    override fun dismiss() {
        // The listener is removed first so no later layout pass calls update on a dismissed popup.
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from dismissing is logged here rather than thrown to the
            // caller.
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }

    fun showAnchored(anchorView: View, position: Int) {
        // 测量contentView的真实尺寸
        val contentView = this.contentView
        // Throws IllegalStateException if no content was set.
        check(contentView != null)
        // AT_MOST caps the popup at 350dp by 250dp while letting smaller content keep its own
        // size. Positioning depends on these measured values.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(350f), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(250f), View.MeasureSpec.AT_MOST)
        )

        val contentViewWidth = contentView.measuredWidth
        val contentViewHeight = contentView.measuredHeight

        // The width and height captured here come from the first measurement and are reused on
        // every layout pass. Only the position and the arrow are recomputed.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val point = computePosition(anchorView, contentView, position)
            alignArrow(anchorView, point.x)
            update(point.x, point.y, contentViewWidth, contentViewHeight)
        }
        // The listener is added before showing, so the first layout of the shown popup already
        // runs it.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val point = computePosition(anchorView, contentView, position)
        alignArrow(anchorView, point.x)
        // The x and y are window coordinates from the top-left, matching locationInWindow.
        showAtLocation(anchorView, Gravity.START or Gravity.TOP, point.x, point.y)
        // 设置弹框的宽高
        update(point.x, point.y, contentViewWidth, contentViewHeight)
    }

    override val allowReAttachRootView: AllowReAttachRootView
        get() {
            // This fails if the context does not resolve to an Activity or the Activity is not a
            // LifecycleOwner.
            val activity = context.asActivity()!!
            return AllowReAttachRootView((activity as LifecycleOwner).lifecycle)
        }

}
