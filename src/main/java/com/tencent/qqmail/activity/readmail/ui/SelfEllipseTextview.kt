/*
 * TextView that trims its own text after layout, so the last visible line ends with a custom
 * marker instead of the system ellipsis. A global layout listener is registered while the view is
 * attached. On the first layout where the last line is ellipsized, it cuts the text and calls
 * setText once. After that it stays idle until reenableEllipsis is called.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.TextView
import kotlin.jvm.JvmOverloads

/**
 * Replaces the ellipsized end of the last visible line with [endEliipse] ("..." by default).
 */
class SelfEllipseTextview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    var endEliipse:String = "..."
    /**
     * Cleared after one trim, so the layout that setText triggers doesn't trim again. Call
     * reenableEllipsis to allow another trim, for example after setting new text.
     */
    private var ellipsisPending:Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the listener never outlives the view's window.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    fun reenableEllipsis() {
        ellipsisPending = true
    }

    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (!ellipsisPending) {
                return
            }
            if (layout == null) {
                return
            }
            val layout: Layout = layout
            val linesCount: Int = layout.getLineCount()
            // The trim runs only when the line count reaches maxLines.
            if (linesCount >= maxLines) {
                if (layout.getEllipsisCount(linesCount - 1) == 0) { // no need to ellipsize
                    return
                }
                var text: String = text.toString()
                // The trim assumes the ellipsized characters sit at the end of the text. For
                // example, 20 characters with 5 ellipsized and the marker "..." keep 20-5-3 = 12
                // characters, and appending the marker gives 15.
                text = text.substring(0, text.length - layout.getEllipsisCount(linesCount - 1) - endEliipse.length)
                text += endEliipse
                ellipsisPending = false
                setText(text)
            }
        }
    }
}
