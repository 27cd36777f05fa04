/*
 * Shows a VoiceRecordCover in a full-screen dialog and keeps two screen-space rects current: the
 * cover's bounds and its recorder touch area's, both remeasured by a layout-change listener on
 * every cover layout. That listener also passes large height jumps to the cover as a bubble state.
 * A global layout listener pads the decor view's bottom by the height the visible frame has lost.
 * Dismissal notifies an optional listener unless suppressed, then clears the cover, the rects and
 * the remembered tallest height.
 */
package com.tencent.wework.msg.views.voicerecord.cover

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatDialog
import kotlin.math.abs
import unnamed.Styles

class VoiceRecordWindow(
        context: Context
) : AppCompatDialog(context, Styles.FullScreenDialog), ViewTreeObserver.OnGlobalLayoutListener {

    // Read as properties by VoiceRecordController; getCover() and the rects' getters below stay for the rest.
    @get:JvmName("coverValue")
    val cover: VoiceRecordCover

    private var dismissListener: DismissListener? = null
    /**
     * True only during dismissSilently's dismiss call, which makes dismiss skip the listener.
     */
    private var suppressCallback = false

    @get:JvmName("viewRectValue")
    val viewRect = Rect()
    @get:JvmName("touchRectValue")
    val touchRect = Rect()

    private var visibleFrame: Rect = Rect()
    /**
     * Tallest visible frame height since the last reset; its difference from the current height
     * becomes the bottom padding.
     */
    private var maxHeight = 0

    init {
        cover = VoiceRecordCover(context)
        setContentView(cover)
        // The IntArray is reused as the getLocationOnScreen buffer on every layout change.
        cover.addOnLayoutChangeListener(LayoutChangeListener(cover, intArrayOf(0, 0), this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            decorView.apply {
                viewTreeObserver.addOnGlobalLayoutListener(this@VoiceRecordWindow)
            }
        }
    }

    override fun onDetachedFromWindow() {
        window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    // Pads the bottom of the decor view by the height the visible frame has lost (e.g. to a soft keyboard)
    override fun onGlobalLayout() {
        window?.decorView?.run {
            getWindowVisibleDisplayFrame(visibleFrame)
            val visibleHeight = visibleFrame.height()
            if (visibleHeight > maxHeight) {
                maxHeight = visibleHeight
            }
            // Example: maxHeight 2000 and a visible frame of 1200 give padding 800; back at 2000
            // it returns to 0. The check below skips setPadding when nothing changed.
            val padding = (maxHeight - visibleHeight).coerceAtLeast(0)
            if (padding != paddingBottom) {
                setPadding(paddingLeft, paddingTop, paddingRight, padding)
            }
        }
    }

    fun getCover() = cover
    fun getViewRect() = viewRect
    fun getTouchRect() = touchRect

    // Dismisses without notifying the dismiss listener
    fun dismissSilently() {
        suppressCallback = true
        dismiss()
        suppressCallback = false
    }

    fun resetState() {
        cover.reset()
        viewRect.setEmpty()
        touchRect.setEmpty()
        // Clearing maxHeight makes the next showing learn the tallest frame anew.
        maxHeight = 0
    }

    fun measureViewRect(view: View?, location: IntArray, rect: Rect) {
        view?.apply {
            // A detached view leaves the rect at its previous value, which is empty after a reset.
            if (isAttachedToWindow) {
                getLocationOnScreen(location)
                rect.set(location[0], location[1], location[0] + width, location[1] + height)
            }
        }
    }

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    override fun dismiss() {
        // The listener runs before the dialog closes and before resetState, so it still sees the
        // current rects and cover state.
        if (suppressCallback.not()) dismissListener?.onDismiss()
        super.dismiss()
        resetState()
    }

    interface DismissListener {
        fun onDismiss()
    }

    class LayoutChangeListener(
            private val cover: VoiceRecordCover,
            private val location: IntArray,
            private val window: VoiceRecordWindow
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
        ) {
            val oldHeight = oldBottom - oldTop
            val newHeight = bottom - top
            // Only height changes over 200 count; e.g. 1800 to 1000 gives down = true, 1000 to
            // 1800 gives false.
            if (abs(oldHeight - newHeight) > 200) {
                val down = oldHeight > newHeight
                cover.applyTouchBubbleState(down)
            }

            window.measureViewRect(view, location, window.getViewRect())
            window.measureViewRect(cover.getRecorderTouchAreaView(), location, window.getTouchRect())
        }
    }
}
