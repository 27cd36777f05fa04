/*
 * Shows a popup bubble with invite and share buttons above an anchor view. Taps go to the listener
 * as codes 1 and 2. show measures the content and places the window and its arrow. update moves an
 * already shown window using that same measurement, so show must come first.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import com.tencent.wemeet.sdk.app.activityNotRunning
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtils
import com.tencent.wemeet.sdk.view.setMarginEnd
import unnamed.LayoutIds
import unnamed.ViewIds

open class ArrowInviteMemberBubbleGuide(private val context: Context) {
    private var window: PopupWindow? = null
    private var contentView: View? = null
    private var arrowView: View? = null
    private var btnInvite: View? = null
    private var btnShare: View? = null
    private var btnClickListener: OnBtnClickListener? = null
    private var globalLayoutListener:ViewTreeObserver.OnGlobalLayoutListener? = null
    private var onLayoutChangeListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        window = PopupWindow(context)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.isOutsideTouchable = false
        window?.isTouchable = true
        contentView = View.inflate(context, LayoutIds.arrow_invite_member_bubble_guide, null)
        arrowView = contentView?.findViewById(ViewIds.arrow)
        btnInvite = contentView?.findViewById(ViewIds.btn_invite)
        btnShare = contentView?.findViewById(ViewIds.btn_share)
        window?.contentView = contentView
        window?.width = DimenUtil.dp2px(315f)
        window?.height = DimenUtil.dp2px(86f)

        // The listener is read at tap time, so setBtnOnclickListener may be called after
        // construction.
        btnInvite?.setOnClickListener {
            btnClickListener?.onClick(1)
        }
        btnShare?.setOnClickListener {
            btnClickListener?.onClick(2)
        }
    }

    fun show(anchor: View, orientation: Int= 1) {

        if (activityNotRunning(context)) {  return }

        // Measure specs of 0 are UNSPECIFIED, so the content takes its own wanted size; update
        // reuses this measurement.
        contentView?.measure(0,0)
        val offsetDp = 26f
        val poPupWindowWidth = DimenUtil.dp2px(offsetDp)

        val contentWidth = contentView?.measuredWidth ?: 0
        arrowView?.let {
            // The arrow's end margin is half the content width for orientation 2, otherwise a
            // quarter, minus 13 dp. Example: 900 px content and 26 dp = 78 px gives 450 - 39 =
            // 411, or 225 - 39 = 186.
            it.setMarginEnd(((if (orientation== 2) contentWidth / 2 else contentWidth / 4) - poPupWindowWidth * 0.5f).toInt())
        }

//        弹出框相对宽度居中
        var xOff = (anchor.width - contentWidth) / 2
        // Example: a 120 px anchor and 900 px content give (120 - 900) / 2 = -390, then -615 after
        // the quarter shift.
        if (orientation!= 2) {
//            orientation 不为 2 时，左移内容宽度的四分之一
            xOff -= contentWidth / 4
        }
//        向上偏，距离anchorView一定距离
        val yOff = -(contentView!!.measuredHeight!! + anchor.height + DimenUtil.dp2px(13f))

        // showAsDropDown drops below the anchor, so the negative yOff lifts the window above it
        // with a 13 dp gap.
        window?.showAsDropDown(anchor, xOff, yOff, Gravity.START)
    }

    fun update(anchor: View, orientation: Int= 1) {
        if (activityNotRunning(context)) {  return }

        // Centers on a fifth of the screen's longer side for orientation 2, the shorter side
        // otherwise, not on the anchor width. Example: a 2400 × 1080 screen and 900 px content
        // give (480 - 900) / 2 = -210.
        val screenWidth =  if (orientation==2)  maxOf(ScreenUtils.getScreenHeight(context),ScreenUtils.getScreenWidth(context))
        else  minOf(ScreenUtils.getScreenHeight(context) , ScreenUtils.getScreenWidth(context))
        val maxWidth = screenWidth / 5
        val offsetDp = 26f
        val poPupWindowWidth = DimenUtil.dp2px(offsetDp)

        val contentWidth = contentView?.measuredWidth ?: 0
       arrowView?.let {
           it.setMarginEnd(((if (orientation== 2) contentWidth / 2 else contentWidth / 4) - poPupWindowWidth * 0.5f).toInt())
       }
//        弹出框相对于屏幕的宽度，对称居中
       var xOff = (maxWidth - contentWidth) / 2
       if (orientation!= 2) {
//       orientation 不为 2 时，左移内容宽度的四分之一
       xOff -= contentWidth / 4
       }
//        向上偏，距离anchorView一定距离
       val yOff = -(contentView!!.measuredHeight!! + anchor.height + DimenUtil.dp2px(13f))
       window?.let { it.update(anchor, xOff, yOff, it.width,  it.height)}
    }

    fun dismiss() {
        globalLayoutListener?.let { contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        try {
            // When the activity is not running it returns before dismissing and keeps window set.
            // After a real dismiss, window is null, so show, update and setOnDismissListener do
            // nothing.
            if (activityNotRunning(context)) { return }
            window?.dismiss()
            window = null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun isShowing(): Boolean {
        return window?.isShowing ?: false
    }

    fun setBtnOnclickListener(listener: OnBtnClickListener) {
        btnClickListener = listener
    }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener) {
        // Call this before dismiss, because dismiss clears the window.
        window?.setOnDismissListener { listener.onDismiss() }
    }
}
