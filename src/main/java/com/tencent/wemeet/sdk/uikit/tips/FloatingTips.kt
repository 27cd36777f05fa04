/*
 * Shows dismissible tip bubbles over an activity's content layout, next to an anchor view. Each
 * tip reuses a TipsContainer already in that layout for the same anchor and gravity, or builds a
 * new one placed at the anchor's offset. show adds the inflated tip to the vertical container and
 * attaches the container on first use. dismiss removes the tip, detaches the container once it is
 * empty, and then notifies the listener.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.children
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmLayoutFloatingTipsBinding

class FloatingTips(private val anchor: View, gravity: Int = Gravity.START or Gravity.TOP) {
    private val parent = findSuitableParent(anchor)
    private val container = findOrCreateTipsContainer(parent, anchor, gravity)
    private val contentView = LayoutInflater.from(context).inflate(R.layout.wm_layout_floating_tips, parent, false)
    private val binding = WmLayoutFloatingTipsBinding.bind(contentView)

    private val context: Context get() = anchor.context

    private val textView = binding.tvTipsText
    private val button = binding.btnTipsButton
    private val buttonDismiss = binding.ivTipsDismissBtn

    private fun attachContainerIfNeeded() {
        if (container.parent == null) {
            parent.addView(container)
        }
    }

    private fun createTipsContainer(parent: ViewGroup, anchor: View, gravity: Int): TipsContainer {
        val tipsContainer = TipsContainer(parent.context, anchor)
        tipsContainer.orientation = LinearLayout.VERTICAL
        tipsContainer.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            this.gravity = gravity
        }
        // The offset is the anchor's window position minus the parent's. For example, an anchor at
        // (300, 500) and a parent at (0, 80) give (300, 420). It is computed only when a container
        // is created, so a reused container keeps its first position.
        val p = anchor.locationTo(parent)
        tipsContainer.setPosition(p.x, p.y)
        return tipsContainer
    }

    private fun detachContainerIfNeeded() {
        // The container stays attached while other tips still use it.
        if (container.childCount == 0 && container.parent != null) {
            parent.removeView(container)
        }
    }

    private fun findOrCreateTipsContainer(parent: ViewGroup, anchor: View, gravity: Int): TipsContainer {
        val tipsContainerFound = parent.children
            .filterIsInstance<TipsContainer>()
            .firstOrNull { it.anchor == anchor && it.layoutGravity == gravity }
        return tipsContainerFound ?: createTipsContainer(parent, anchor, gravity)
    }

    private fun findSuitableParent(anchor: View): ViewGroup {
        // find activity contentView
        val activity = anchor.context.asActivity()
        // The anchor's context must resolve to an activity, because the result is cast to a
        // non-null ViewGroup.
        return activity?.findViewById(android.R.id.content) as ViewGroup
    }


    private fun View.locationTo(root: ViewGroup): Point {
        val p1 = this.locationInWindow
        val p2 = root.locationInWindow
        val x = p1.x - p2.x
        val y = p1.y - p2.y
        return Point(x, y)
    }

    init {
        textView.text = textView.text.toString()
        buttonDismiss.setOnClickListener {
            dismiss()
        }
        button.setOnClickListener {
            // The listener is read at click time, so it can be assigned after construction.
            buttonOnClickListener?.invoke(it)
        }
    }

    fun dismiss() {
        container.removeView(contentView)
        detachContainerIfNeeded()
        // Runs on every call, even if the tip was not showing.
        onDismiss()
    }

    fun show(): FloatingTips {
        show(-1)
        return this
    }

    fun showAtFirst(): FloatingTips {
        show(0)
        return this
    }

    var buttonText: String
        get() = button.text.toString()
        set(text) {
            // This is the only code here that makes the button visible.
            button.visibility = View.VISIBLE
            button.text = text
        }

    var text: String
        get() = textView.text.toString()
        set(text) {
            textView.text = text
        }

    /**
     * Index -1 appends below the existing tips, and 0 puts this tip on top. Showing a tip that is
     * already attached throws, because contentView still has a parent.
     */
    private fun show(index: Int) {
        attachContainerIfNeeded()
        if (index == -1) {
            container.addView(contentView)
        } else {
            container.addView(contentView, index)
        }
        onShow()
    }

    var onShowListener: ((FloatingTips) -> Unit)? = null
    var onDismissListener: ((FloatingTips) -> Unit)? = null
    var buttonOnClickListener: ((View) -> Unit)? = null

    private fun onDismiss() {
        onDismissListener?.invoke(this)
    }

    private fun onShow() {
        onShowListener?.invoke(this)
    }

    private fun View.setPosition(x: Int, y: Int) {
        // With margin m, the container sits at the anchor offset plus m on the left and top, with
        // m on the right and bottom. The cast relies on the FrameLayout params set in
        // createTipsContainer.
        val margin = DimenUtil.dp2px(20f)
        (layoutParams as FrameLayout.LayoutParams).setMargins(x + margin, y + margin, margin, margin)
    }
}
