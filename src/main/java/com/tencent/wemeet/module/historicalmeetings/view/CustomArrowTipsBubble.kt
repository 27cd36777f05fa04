/*
 * Tip bubble with an arrow, shown above or below an anchor view in an ArrowBubblePopupWindow, with
 * a close icon and an optional auto-dismiss. The constructor inflates the bubble layout and checks
 * the gravity; for BOTTOM it also moves the arrow to the front and flips it. show() skips
 * finishing or destroyed activities, opens the popup and, when autoDismissDelay is nonzero,
 * schedules dismiss on a main-looper handler. dismiss() removes that pending callback before
 * closing, so the timer cannot fire again after a manual close.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewOnClickListenerProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import unnamed.LayoutIds
import unnamed.ResourceIds21

class CustomArrowTipsBubble(context: Context, private val gravity: Int) {

    private val popupWindow: ArrowBubblePopupWindow
    private val contentView: LinearLayout
    private val contentText: TextView
    private val arrowView: ImageView
    private val closeView: ImageView

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Milliseconds before show() closes the bubble, and 0 keeps it open until dismiss() is called.
     * show() reads it when called, so set it beforehand.
     */
    var autoDismissDelay: Long = 0

    var text: CharSequence by toDelegate(TextViewTextProp { contentText })

    private val dismissRunnable = Runnable {
        dismiss()
    }

    init {

        popupWindow = ArrowBubblePopupWindow(context)
        contentView = (View.inflate(context, LayoutIds.layout_arrow_bubble, null) as LinearLayout)
        contentText = contentView.findViewById(ResourceIds21.tvContent)
        arrowView = contentView.findViewById(ResourceIds21.arrow)
        closeView = contentView.findViewById(ResourceIds21.close)

        // Only TOP and BOTTOM are accepted, and any other gravity makes the constructor throw
        // IllegalArgumentException.
        require(gravity in intArrayOf(Gravity.TOP, Gravity.BOTTOM))
        require(autoDismissDelay >= 0)

        // Below the anchor the arrow goes first and points up
        if (gravity == Gravity.BOTTOM) {
            contentView.removeView(arrowView)
            contentView.addView(arrowView, 0)
            arrowView.rotation = 180f
        }

        popupWindow.setContentView(contentView, ResourceIds21.arrow)
        popupWindow.isOutsideTouchable = false
    }

    fun dismiss() {
        handler.removeCallbacks(dismissRunnable)
        popupWindow.dismiss()
    }

    fun setTopMargin(margin: Int) {
        popupWindow.setMargin(top = margin)
    }

    var onCloseListener: View.OnClickListener? by toDelegate(ViewOnClickListenerProp { closeView })

    var onClickListener: View.OnClickListener? by toDelegate(ViewOnClickListenerProp { contentView })

    fun show(activity: Activity, anchor: View) {
        // A popup is not opened on a finishing or destroyed activity, so this case only logs and
        // returns.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "ArrowTipsBubble not show, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}", null, "unknown_file", "unknown_method", 0)
            return
        }

        popupWindow.show(anchor, gravity)

        if (autoDismissDelay != 0L) {
            handler.postDelayed(dismissRunnable, autoDismissDelay)
        }
    }
}
