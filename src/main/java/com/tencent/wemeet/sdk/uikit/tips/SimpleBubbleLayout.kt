/*
 * A bubble view that inflates a layout holding a content container and an arrow image, and hosts
 * caller-supplied views in the container. Callers place and flip the arrow, and read its size and
 * position to line it up with a target. Attach, detach and configuration-change callbacks are
 * passed on to at most one listener of each kind, set through the setters.
 */
package com.tencent.wemeet.sdk.uikit.tips

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.getMarginTop

class SimpleBubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable because findViewById may find nothing; every use goes through safe calls, so a
     * missing view makes setters do nothing and getters return 0.
     */
    private val flContainer: FrameLayout?
    private val mArrow: AppCompatImageView?
    private var mOnConfigurationChanged: OnConfigurationChangedListener? = null
    private var mOnWindowChangedListener: OnWindowChangedListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.wm_layout_simple_bubble, this, true)
        // inflate with attachToRoot true returns this layout itself, so this sets its own params
        // to full width and wrapped height.
        root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        flContainer = root.findViewById<FrameLayout>(R.id.flContainer)
        mArrow = root.findViewById<AppCompatImageView>(R.id.ivArrow)
    }

    /**
     * 内容区域的添加
     */
    fun addContentView(view: View) {
        flContainer?.addView(view)
    }

    /**
     * Measured size stays 0 until the first measure pass, so read it after layout.
     */
    val arrowHeight: Int
        get() = mArrow?.measuredHeight ?: 0

    val arrowMarginTop: Int
        get() = mArrow?.getMarginTop() ?: 0

    val arrowWidth: Int
        get() = mArrow?.measuredWidth ?: 0

    /**
     * View.y includes translation and is truncated here, so 12.7 becomes 12.
     */
    val arrowY: Int
        get() = mArrow?.y?.toInt() ?: 0

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mOnWindowChangedListener?.onAttachedToWindow()
    }

    public override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        mOnConfigurationChanged?.onConfigurationChanged(newConfig)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mOnWindowChangedListener?.onDetachedFromWindow()
    }

    /**
     * 箭头上下翻转
     */
    fun rotationArrow() {
        // Sets an absolute 180 degrees, so repeated calls keep it flipped; nothing here turns it
        // back.
        mArrow?.rotation = 180f
    }

    fun setArrowX(x: Int) {
        mArrow?.x = x.toFloat()
    }

    fun setArrowY(y: Int) {
        mArrow?.y = y.toFloat()
    }

    fun setOnConfigurationChangedListener(listener: OnConfigurationChangedListener?) {
        this.mOnConfigurationChanged = listener
    }

    fun setOnWindowChangedListener(onWindowChangedListener: OnWindowChangedListener?) {
        this.mOnWindowChangedListener = onWindowChangedListener
    }

    fun interface OnConfigurationChangedListener {
        fun onConfigurationChanged(newConfig: Configuration?)
    }

    interface OnWindowChangedListener {
        fun onAttachedToWindow()
        fun onDetachedFromWindow()
    }
}
