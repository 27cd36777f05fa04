/*
 * Shows a chat message menu in a popup just above an anchor view, with an arrow whose horizontal
 * offset follows where the menu was placed. showMenu measures the content view and hands off to
 * showAtAnchor. showAtAnchor estimates the menu width from the item titles, picks an x position
 * and an arrow position from the orientation and the anchor's location, shows the window, then
 * calls updateArrowMargin. contentWidth and arrowPosition are the state these steps share, so
 * showAtAnchor must write them before the arrow margin is computed.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.lifecycle.LifecycleOwner
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.ktextensions.locationOnScreen
// The framework's hidden no-argument View.getLocationOnScreen() (an int[]) shadows the Point
// extension under its own name, so the extension is also reached under this alias.
import com.tencent.wemeet.ktextensions.locationOnScreen as screenLocation
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.AllowReAttachRootView
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMPopupWindow
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.ChatDimens
import unnamed.ResourceIds26

class ChatMessageMenuPopupWindow(context: Context) : MVVMPopupWindow(context) {
    private lateinit var arrowView: View
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Inset in pixels kept between the arrow and the menu edge when the arrow sits at a corner.
     */
    private val arrowWidth: Int = DimenUtil.dp2px(ChatDimens.chat_menu_arrow_width)
    private var arrowPosition: Int = POSITION_LEFT_BOTTOM_CORNER
    private var windowRect = Rect()
    /**
     * Stays 0 until showAtAnchor stores the estimated width that updateArrowMargin reads.
     */
    private var contentWidth: Int? = 0

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
    }

    fun setContentViewWithArrow(contentView: View, @IdRes arrowViewId: Int) {
        super.setContentView(contentView)
        arrowView = contentView.findViewById(arrowViewId)
    }


    private fun updateArrowMargin(contentView: View) {
        val arrowView: ImageView = contentView.findViewById(ResourceIds26.arrow)
        val arrowMargin: Int = when (arrowPosition) {
            // Example with contentWidth 300, an arrow measured 20 wide and arrowWidth 12: centred
            // positions give (300 - 20) / 2 = 140, left corners give 12, and right corners give
            // 300 - 20 - 12 = 268.
            POSITION_TOP_CENTER, POSITION_BOTTOM_CENTER, POSITION_CENTER_RIGHT, POSITION_CENTER_LEFT -> (contentWidth!! - arrowView.measuredWidth) / 2
            POSITION_LEFT_BOTTOM_CORNER, POSITION_LEFT_TOP_CORNER -> arrowWidth
            POSITION_RIGHT_BOTTOM_CORNER, POSITION_RIGHT_TOP_CORNER -> contentWidth!! - arrowView.measuredWidth - arrowWidth
            else -> 0
        }
        (arrowView.layoutParams as LinearLayout.LayoutParams).leftMargin = arrowMargin
        // The cast above requires the arrow's parent to be a LinearLayout, and the new margin
        // takes effect once this layout request runs.
        arrowView.requestLayout()
    }


    fun showMenu(anchor: View, data: Variant.List) {


        val contentView: View = contentView
        // Measures with no constraints before showing, so that measured sizes exist before the
        // window is laid out; this includes the arrow's measuredWidth, which updateArrowMargin
        // reads.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateArrowMargin(contentView) }
        setBackgroundDrawable(ColorDrawable())
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        showAtAnchor(anchor, data) // 绑定显示PopupWindow
    }

    override val allowReAttachRootView: AllowReAttachRootView
        get() = AllowReAttachRootView((context.asActivity()!! as LifecycleOwner).lifecycle)

    override fun dismiss() {
        // Removes any layout listener created by showMenu from the content view's tree observer
        // before the window closes.
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }
        // An IllegalArgumentException from the superclass dismiss is logged at level 3 and does
        // not reach the caller.
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "unknown_file", "unknown_method", 0)
        }
    }

    private fun showAtAnchor(anchor: View, data: Variant.List) {
        val screenWidth = anchor.resources.displayMetrics.widthPixels
        val orientation = anchor.resources.configuration.orientation
        val screenHeight = anchor.resources.displayMetrics.heightPixels
        val startPadding = DimenUtil.dp2px(ChatDimens.chat_dialog_horizontal_padding)
        contentWidth = getContentWidth(screenWidth, data)
        var x = anchor.locationInWindow.x + (anchor.width - contentWidth!!) / 2

        // In any orientation other than these two, x keeps the centred default and arrowPosition
        // keeps its value from the previous showing.
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> { // 竖屏 1
                // Portrait uses the anchor's position in its window. Near the left edge, the menu
                // is centred on a wider anchor or else left-aligned with it; elsewhere it is
                // centred or right-aligned.
                if (anchor.locationInWindow.x < startPadding) { // 如果anchor离左边的距离小于 startPadding , 对其到使用anchor的leftEdge
                    if (anchor.measuredWidth > contentWidth!!) {
                        x =
                            anchor.locationInWindow.x + (anchor.measuredWidth - contentWidth!!) / 2 // menu和anchor中点对齐
                        arrowPosition = POSITION_TOP_CENTER
                    } else {
                        x = anchor.locationInWindow.x // menu  和 anchor left边对齐
                        arrowPosition = POSITION_LEFT_BOTTOM_CORNER
                    }
                } else {
                    if (anchor.measuredWidth > contentWidth!!) {
                        x =
                            anchor.locationInWindow.x + (anchor.measuredWidth - contentWidth!!) / 2
                        arrowPosition = POSITION_CENTER_RIGHT
                    } else {
                        // Example: an anchor at x 200 that is 100 wide, with a menu 180 wide,
                        // gives x = 200 + 100 - 180 = 120, so the menu extends to the left of the
                        // anchor.
                        x = anchor.locationInWindow.x +
                                anchor.measuredWidth - contentWidth!!
                        arrowPosition = POSITION_RIGHT_BOTTOM_CORNER
                    }
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> { // 横屏 2
                // Landscape uses the anchor's position on screen and picks the branch by comparing
                // the anchor's right edge with screenHeight minus startPadding.
                if (anchor.screenLocation.x + anchor.measuredWidth < screenHeight - startPadding) {
                    if (anchor.measuredWidth > contentWidth!!) {
                        x =
                            anchor.screenLocation.x + (anchor.measuredWidth - contentWidth!!) / 2 // menu和anchor中心对齐
                        arrowPosition = POSITION_BOTTOM_CENTER
                    } else {
                        x = anchor.screenLocation.x // menu  和 anchor left边对齐
                        arrowPosition = POSITION_LEFT_TOP_CORNER
                    }
                } else {
                    if (anchor.measuredWidth > contentWidth!!) {
                        x =
                            anchor.screenLocation.x + (anchor.measuredWidth - contentWidth!!) / 2 // menu和anchor中心对齐
                        arrowPosition = POSITION_CENTER_LEFT
                    } else {
                        x = anchor.screenLocation.x + anchor.measuredWidth - contentWidth!!
                        arrowPosition = POSITION_RIGHT_TOP_CORNER
                    }
                }
            }
            else -> LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "the device can not judge current orientation!", null, "unknown_file", "unknown_method", 0
            )
        }
        // Puts the menu's top one menu height above the anchor's top, so the menu sits directly
        // over the anchor.
        val y = anchor.locationInWindow.y - getMenuHeight()

        try {
            showAtLocation(anchor, Gravity.START or Gravity.TOP, x, y)
            // The margin is computed right after showing, from the contentWidth and arrowPosition
            // just chosen; an exception from either call is printed and logged at level 4 rather
            // than rethrown.
            updateArrowMargin(contentView)
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Sums the menu, vertical padding, arrow height and arrow top padding dimensions, each
     * converted from dp to pixels.
     */
    private fun getMenuHeight() = DimenUtil.dp2px(ChatDimens.chat_menu_height) +
            DimenUtil.dp2px(ChatDimens.chat_dialog_vertical_padding) +
            (DimenUtil.dp2px(ChatDimens.chat_menu_arrow_height) +
            DimenUtil.dp2px(ChatDimens.chat_menu_arrow_view_padding_top))


    private fun getContentWidth(maxWidth: Int, data: Variant.List): Int {
        val tempSB = StringBuilder()
        // Joins every title so that one measureText call gives the total text width.
        for (index in 0 until data.size) {
            val map = data.get(index).asMap()
            if (map.has("title")) tempSB.append(map.getString("title"))
        }
        val titleText = tempSB.toString()
        val paint = Paint()
        paint.textSize = DimenUtil.dp2px(ChatDimens.chat_menu_text_size).toFloat()
        val tempWidth = paint.measureText(titleText)
        // Each item adds the start padding twice. Three titles measuring 120 px with 10 px padding
        // give 120 + 30 + 30 = 180; with a maxWidth of 150, the result is capped to 150.
        val tempContentWidth = (tempWidth + (data.sizeDeprecated()
            .times(DimenUtil.dp2px(ChatDimens.chat_menu_padding_start))
                + data.sizeDeprecated().times(
            DimenUtil.dp2px(ChatDimens.chat_menu_padding_start)
        )))
        return if (tempContentWidth > maxWidth) {
            maxWidth
        } else tempContentWidth.toInt()
    }

    override fun initViewModel(view: MVVMView<*>, viewModel: StatefulViewModel) {
        super.initViewModel(view, viewModel)
        // The view model is also registered with the host, but only when the host is a
        // BaseActivity; any other context skips this step.
        val activity = context.asActivity() as? BaseActivity
        if (activity != null) {
            BaseActivity.initViewModel(activity, viewModel)
        }
    }

    companion object {
        /**
         * Arrow positions chosen by showAtAnchor: the portrait branches produce values 1 to 4 and
         * the landscape branches produce 5 to 8.
         */
        private const val POSITION_LEFT_BOTTOM_CORNER: Int = 1
        private const val POSITION_TOP_CENTER: Int = 2
        private const val POSITION_RIGHT_BOTTOM_CORNER: Int = 3
        private const val POSITION_CENTER_RIGHT: Int = 4
        private const val POSITION_LEFT_TOP_CORNER: Int = 5
        private const val POSITION_BOTTOM_CENTER: Int = 6
        private const val POSITION_RIGHT_TOP_CORNER: Int = 7
        private const val POSITION_CENTER_LEFT: Int = 8
    }
}
