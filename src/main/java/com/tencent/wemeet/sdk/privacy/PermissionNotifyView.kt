/*
 * Keeps permission notices in a non-focusable, transparent PopupWindow tied to the lifetime of
 * this view. showNotify creates the popup and container on first use and shows the popup at once
 * if this view is attached; otherwise onAttachedToWindow shows it later. Each notice is an item
 * view keyed by a token. When the last item removes itself after hiding, the hierarchy listener
 * dismisses the popup and clears both references. A dismiss from any source also clears them, so
 * the next notice builds a new popup.
 */
package com.tencent.wemeet.sdk.privacy

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.PopupWindowHelper

class PermissionNotifyView(context: Context) : View(context),
    ViewGroup.OnHierarchyChangeListener,
    PopupWindow.OnDismissListener {

    private var window: PopupWindow? = null
    private var container: PermissionNotifyContainerView? = null
    /**
     * View the popup is shown against on creation; when null, this view is used. Reattaching
     * always uses this view.
     */
    var anchor: View? = null

    private fun createNotifyContainer(): PermissionNotifyContainerView {
        val container = PermissionNotifyContainerView(context)
        // Lets this view see items leave the container, which is how an empty popup gets closed.
        container.setOnHierarchyChangeListener(this)
        val window = PopupWindow(context).apply {
            contentView = container
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Not focusable and not outside-touchable, so the popup does not take key focus from
            // the window below.
            isFocusable = false
            isOutsideTouchable = false
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            PopupWindowHelper.setWindowLayoutType(this, 1999)
            setOnDismissListener(this@PermissionNotifyView)
        }
        this.window = window
        this.container = container
        // When not attached, only the references are kept, and onAttachedToWindow shows the popup
        // later.
        if (isAttachedToWindow) show(window, anchor ?: this)
        return container
    }

    private fun doReset() {
        window = null
        container = null
    }

    private fun dismissSafe(window: PopupWindow) {
        // The IllegalArgumentException is caught and logged, so a failed dismiss still lets
        // callers reset state.
        try {
            window.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    private fun show(window: PopupWindow, anchor: View) {
        try {
            // The popup is placed at offset 0,0 with no gravity against the anchor's window. A
            // BadTokenException is logged, leaving the popup created but not showing.
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        } catch (e: WindowManager.BadTokenException) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }

    fun hide(token: Int) {
        // Does nothing when no popup exists or no item has this token.
        container?.findViewByToken(token)?.hideAnimated()
    }

    fun isAnyItemShowing(): Boolean {
        container?.let { c ->
            var i = 0
            val len = c.childCount - 1
            if (len < 0) {
                return@let
            }
            while (true) {
                val childAt = c.getChildAt(i)
                // isShown also requires every ancestor to be visible, so items in a popup that is
                // not showing count as hidden. With no container or no children this returns
                // false.
                if (childAt != null && childAt is PermissionNotifyItemView && childAt.isShown) {
                    return true
                }
                if (i == len) {
                    break
                } else {
                    i++
                }
            }
        }
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.takeIf { !it.isShowing }?.let {
            show(it, this)
        }
    }

    /**
     * Dismisses the popup and clears state, so the next showNotify builds a fresh popup.
     */
    override fun onDetachedFromWindow() {
        window?.let { dismissSafe(it) }
        doReset()
        super.onDetachedFromWindow()
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        val vg = parent as? ViewGroup ?: return
        // Only an empty container closes the popup; removing one of several items keeps it open.
        if (vg.childCount == 0) {
            window?.let { dismissSafe(it) }
            doReset()
        }
    }

    override fun onDismiss() {
        doReset()
    }

    fun showNotify(value: Pair<String, String>, token: Int) {
        // The popup is created lazily on the first notice after start or after a reset.
        val container = container ?: createNotifyContainer()
        val viewByToken = container.findViewByToken(token)
        // A visible notice with the same token is left unchanged and the new text is dropped.
        if (viewByToken != null && viewByToken.isShown) {
            LoggerHolder.log(
                4,
                LogTag.DEFAULT.name,
                "${value.first} is shown, waiting for hide",
                null,
                "unknown_file",
                "unknown_method",
                0
            )
            return
        }
        // Each new notice gets a new item view appended to the container.
        container.obtainItemView().apply {
            updateViews(value)
            showAnimated(token)
        }
    }
}
