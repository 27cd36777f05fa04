/*
 * ViewAnimator that holds panels inflated from a layout and moves through them like a stack. push
 * moves a later child into the slot after the displayed one and slides to it; pop slides back one
 * step, and popping the first panel dismisses the owning fragment. Children that implement
 * IPanelStackView get back and close listeners when added. Their close button follows orientation
 * unless the panel resolves its own button states. setDisplayedChild hides the keyboard and fires
 * hidden and shown callbacks around each change.
 */
package com.tencent.wemeet.sdk.base.widget.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible
import unnamed.AnimationRes
import unnamed.KeyboardUtil

/**
 * 支持切换子面板的内容 View.
 */
@SuppressLint("ViewConstructor")
class PanelStackContainer(
    ctx: Context,
    layoutId: Int,
    val fragment: PanelStackBottomSheetFragment
) : ViewAnimator(ctx),
    IPanelStackController {

    private val animationLeftIn = AnimationUtils.loadAnimation(ctx, AnimationRes.left_in)
    private val animationRightIn = AnimationUtils.loadAnimation(ctx, AnimationRes.right_in)
    private val animationLeftOut = AnimationUtils.loadAnimation(ctx, AnimationRes.left_out)
    private val animationRightOut = AnimationUtils.loadAnimation(ctx, AnimationRes.right_out)

    /**
     * Walks up from the clicked button to its top-level panel, so a back button nested anywhere
     * inside a panel pops that whole panel.
     */
    private val backListener =
        OnClickListener { view ->
            val panelView = findPanelParent(view)
            if (panelView != null) {
                pop(panelView)
            }
        }

    private val closeListener =
        OnClickListener {
            doClose()
        }

    init {
        inflate(ctx, layoutId, this)
        updatePanelButtons()
    }

    /**
     * Returns the ancestor that is a direct child of this container, or panelView itself if it is
     * one; returns null when no such container is above it.
     */
    private fun findPanelParent(panelView: View): View? {
        var v = panelView
        var p = panelView.parent
        while (p !is PanelStackContainer) {
            v = p as View? ?: return null
            p = v.parent
        }
        return v
    }

    /**
     * Returns true when the pop is handled, which covers an invalid panel (logged), a panel that
     * is not displayed, and a displayed panel past index 0 that slides back. Only the displayed
     * panel at index 0 returns false, which callers treat as a request to close.
     */
    private fun doPop(panel: View): Boolean {
        val position = indexOfChild(panel)
        if (position < 0) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid panel view", null, "unknown_file", "unknown_method", 0)
            return true
        }

        var consumed = true
        if (position == displayedChild) {
            // 子面板
            if (displayedChild > 0) {
                doPrevAnimated()
            } else {
                consumed = false
            }
        }

        return consumed
    }

    private fun doNextAnimated() {
        // Forward moves slide the new panel in from the right and the old one out to the left;
        // doPrevAnimated mirrors this.
        outAnimation = animationLeftOut
        inAnimation = animationRightIn
        showNext()
    }

    private fun doPrevAnimated() {
        outAnimation = animationRightOut
        inAnimation = animationLeftIn
        showPrevious()
    }

    private fun doClose() {
        fragment.dismissWithCloseButton()
    }

    /**
     * 把 [fromIdx] 位置的子 View 移动到 [toIdx] 位置处.
     */
    private fun moveChild(
        fromIdx: Int,
        toIdx: Int
    ) {
        if (fromIdx == toIdx) {
            return
        }

        // Detaching and re-attaching reorders the view without a full remove and re-add, and
        // visible() clears any earlier hiding so it can be shown.
        val child = getChildAt(fromIdx)
        child.visible()
        detachViewFromParent(fromIdx)
        attachViewToParent(child, toIdx, child.layoutParams)
    }

    private fun asPanel(view: View?): IPanelStackView? {
        return view as? IPanelStackView
    }

    /**
     * Also runs for the views inflated in init, so panels from the layout get their listeners.
     */
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        // 绑定回调
        asPanel(child)?.apply {
            panelBackButton?.setOnClickListener(backListener)
        }
        asPanel(child)?.apply {
            panelCloseButton?.setOnClickListener(closeListener)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 竖屏时需要讲控制按钮展示出来
        updatePanelButtons()
    }

    private fun updatePanelButtons() {
        // Close buttons show only in portrait, and only on panels whose
        // resolvePanelButtonVisibleStates returns false.
        val showClose = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        for (i in 0..childCount) {
            val view = asPanel(getChildAt(i)) ?: continue
            val closeButton = view.panelCloseButton
            if (!view.resolvePanelButtonVisibleStates()) {
                // 根据屏幕方向显示关闭按钮
                closeButton?.setVisible(showClose)
            }
        }
    }

    /**
     * Hidden fires on the outgoing view before super switches, and shown fires on the new current
     * view after it. Nothing fires when the index is unchanged.
     */
    override fun setDisplayedChild(whichChild: Int) {
        val changed =
            whichChild >= 0 &&
                whichChild <= childCount &&
                whichChild != displayedChild
        if (changed) {
            KeyboardUtil.hideSoftInput(this)
        }
        if (changed) {
            asPanel(currentView)?.onPanelHidden()
        }

        super.setDisplayedChild(whichChild)

        if (changed) {
            asPanel(currentView)?.onPanelShown()
        }
    }

    fun firePanelFirstShownCallback() {
        asPanel(currentView)?.onPanelShown()
    }

    fun firePanelHiddenCallbacks() {
        // Fires hidden on the displayed panel and every panel below it, topmost first.
        for (i in displayedChild downTo 0) {
            asPanel(getChildAt(i))?.onPanelHidden()
        }
    }

    fun onBackPressed(): Boolean {
        // 子 View 优先处理
        if (asPanel(currentView)?.onBackPressed() == true) {
            return true
        }

        val currentChild = getChildAt(displayedChild)
        return currentChild?.let {
            doPop(it)
        } == true
    }

    override fun push(
        @IdRes viewId: Int
    ) {
        // 找到该 view 对应索引
        val target = displayedChild + 1
        // Only children after the displayed one are searched. With A, B and C showing A, push of
        // C's id moves C to index 1 and slides to it, leaving B at 2. An id that is not found does
        // nothing.
        for (i in target until childCount) {
            if (getChildAt(i)?.id == viewId) {
                moveChild(i, target)
                doNextAnimated()
                break
            }
        }
    }

    override fun pop(panel: View) {
        // False means the first panel was popped, so the whole sheet is dismissed.
        if (!doPop(panel)) {
            fragment.dismissAllowingStateLoss()
        }
    }
}
