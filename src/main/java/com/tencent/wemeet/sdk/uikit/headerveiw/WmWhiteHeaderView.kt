/*
 * Builds a light header bar with a left icon or text, a middle title, up to two right icons and a
 * right text, all inflated into this ConstraintLayout. setViewMode records a HeaderViewMode and
 * runs one private helper that switches which left and right children are visible and may reset
 * their images. The other setters fill in text, images and listeners and return this for chaining.
 * Some mode helpers reset the left image with an empty click handler, so call setViewMode before
 * attaching left-image listeners.
 */
package com.tencent.wemeet.sdk.uikit.headerveiw

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmWhiteHeaderViewBinding
import unnamed.ColorCompat

class WmWhiteHeaderView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Assigning this directly only records the mode, because visibility changes happen in
     * setViewMode. The init block applies no mode, so the layout's own visibilities hold until
     * setViewMode is called.
     */
    var mode: HeaderViewMode = HeaderViewMode.TEXT_TEXT

    private val binding =
        WmWhiteHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ColorCompat.getColor(context, R.color.wm_k0))
        minHeight = DimenUtil.dp2px(R.dimen.wm_toolbar_height)
    }

    /**
     *   左图显示图标,右图显示图标的view模式
     */
    private fun changeIconIconModeVisibility(): WmWhiteHeaderView {
        setLeftImageVisibility(View.VISIBLE)
        setLeftTextVisibility(View.GONE)
        setRightSecondIconVisibility(View.VISIBLE)
        setRightFirstIconVisibility(View.GONE)
        // Goes through setLeftImage with no callback, which replaces any listener already on
        // ivLeft with one that does nothing.
        setLeftImage(R.drawable.wm_back_normal)
        return this
    }

    /**
     *   左图显示模式
     */
    private fun changeIconModeVisibility(): WmWhiteHeaderView {
        setLeftImageVisibility(View.VISIBLE)
        setLeftTextVisibility(View.GONE)
        setRightSecondIconVisibility(View.GONE)
        setRightFirstIconVisibility(View.GONE)
        setLeftImage(R.drawable.wm_back_normal)
        return this
    }

    /**
     *   左文本,右图标的view模式
     */
    private fun changeTextIconModeVisibility(): WmWhiteHeaderView {
        setLeftImageVisibility(View.GONE)
        setLeftTextVisibility(View.VISIBLE)
        setRightSecondIconVisibility(View.GONE)
        setRightFirstIconVisibility(View.VISIBLE)
        // Overwrites whatever image setRightFirstImage put on ivRight1 but keeps its click
        // listener.
        binding.ivRight1.setImageResource(R.drawable.wm_close_normal)
        return this
    }

    /**
     *   改变模式为 左文本, 右文本模式
     */
    private fun changeToTextTextModeVisibility(): WmWhiteHeaderView {
        // Has the same visibilities as TEXT_ICON but sets no image, so ivRight1 keeps whatever
        // image it already had. No mode touches tvRight.
        setLeftImageVisibility(View.GONE)
        setLeftTextVisibility(View.VISIBLE)
        setRightSecondIconVisibility(View.GONE)
        setRightFirstIconVisibility(View.VISIBLE)
        return this
    }

    /**
     *   改变模式为 左图,右图右图
     */
    private fun changeTripleIconModeVisibility(): WmWhiteHeaderView {
        setLeftImageVisibility(View.VISIBLE)
        setLeftTextVisibility(View.GONE)
        setRightSecondIconVisibility(View.VISIBLE)
        setRightFirstIconVisibility(View.VISIBLE)
        setLeftImage(R.drawable.wm_back_normal)
        return this
    }

    /**
     * 设置左边 图标按钮 的可见性
     */
    private fun setLeftImageVisibility(v: Int): WmWhiteHeaderView {
        binding.ivLeft.visibility = v
        return this
    }

    /**
     * 设置左边 文字按钮 的可见性
     */
    private fun setLeftTextVisibility(v: Int): WmWhiteHeaderView {
        binding.tvLeft.visibility = v
        return this
    }

    private fun setRightFirstIconVisibility(v: Int): WmWhiteHeaderView {
        binding.ivRight1.visibility = v
        return this
    }

    private fun setRightSecondIconVisibility(v: Int): WmWhiteHeaderView {
        binding.ivRight2.visibility = v
        return this
    }

    fun leftText(text: CharSequence = "", function: ((View) -> Unit)? = null): WmWhiteHeaderView {
        binding.tvLeft.text = text
        // The listener is installed even when function is null, replacing any earlier listener on
        // tvLeft with a no-op.
        binding.tvLeft.setOnClickListener {
            function?.invoke(it)
        }

        return this
    }

    fun leftText(@StringRes i: Int, function: ((View) -> Unit)? = null): WmWhiteHeaderView {
        val text = context.getString(i)
        return leftText(text, function)
    }

    fun setDividerVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not shift the
        // layout. Unlike the other setters, this returns nothing and cannot be chained.
        findViewById<View>(R.id.wmHeaderdivider).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setLeftImage(
        @DrawableRes resId: Int,
        function: ((View) -> Unit)? = null
    ): WmWhiteHeaderView {
        binding.ivLeft.setImageResource(resId)
        binding.ivLeft.setOnClickListener {
            function?.invoke(it)
        }
        return this
    }

    fun setLeftImageClickLister(listener: OnClickListener?): WmWhiteHeaderView {
        binding.ivLeft.setOnClickListener(listener)
        return this
    }

    fun setLeftText(text: CharSequence?): WmWhiteHeaderView {
        binding.tvLeft.text = text ?: ""
        return this
    }

    fun setLeftText(@StringRes i: Int): WmWhiteHeaderView {
        binding.tvLeft.text = context.getString(i)
        return this
    }

    /**
     *   是否加粗
     */
    fun setLeftTextBold(bold: Boolean): WmWhiteHeaderView {
        if (bold)
            // Passing false leaves the current typeface as it is rather than restoring normal
            // weight.
            binding.tvLeft.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        return this
    }

    fun setLeftTextClickLister(listener: OnClickListener?): WmWhiteHeaderView {
        binding.tvLeft.setOnClickListener(listener)
        return this
    }

    /**
     *   设置左边文字大小,并取消最大宽度限制
     */
    fun setLeftTextSize(size: Float): WmWhiteHeaderView {
        // TextView.setTextSize(float) takes scaled pixels, so 16f means 16sp. Setting maxWidth to
        // Int.MAX_VALUE removes the width cap.
        binding.tvLeft.textSize = size
        binding.tvLeft.maxWidth = Int.MAX_VALUE
        return this
    }

    fun setMiddleText(text: CharSequence): WmWhiteHeaderView {
        binding.tvMiddle.text = text
        return this
    }

    fun setMiddleText(@StringRes stringId: Int): WmWhiteHeaderView {
        binding.tvMiddle.text = context.getString(stringId)
        return this
    }

    fun setRightFirstImage(
        @DrawableRes resId: Int, function: ((View) -> Unit)? = null
    ): WmWhiteHeaderView {
        // Forces ivRight1 visible regardless of the current mode. Like the other callback setters,
        // it installs a listener even when function is null.
        binding.ivRight1.visibility = View.VISIBLE
        binding.ivRight1.setImageResource(resId)
        binding.ivRight1.setOnClickListener {
            function?.invoke(it)
        }
        return this
    }

    fun setRightFirstImageScale(scale: Float): WmWhiteHeaderView {
        binding.ivRight1.apply {
            // Scaling changes only how the icon is drawn, not the measured size the layout uses,
            // so 0.8f draws it at 80% inside its unchanged slot.
            scaleX = scale
            scaleY = scale
        }
        return this
    }

    fun setRightFirstText(
        text: CharSequence, function: ((View) -> Unit)? = null
    ): WmWhiteHeaderView {
        // No mode helper shows or hides tvRight, so this setter is what makes the right text
        // appear.
        binding.tvRight.visibility = View.VISIBLE
        binding.tvRight.text = text
        binding.tvRight.setOnClickListener {
            function?.invoke(it)
        }
        return this
    }

    fun setRightFirstText(@StringRes stringId: Int, function: ((View) -> Unit)? = null): WmWhiteHeaderView {
        val text = context.getString(stringId)
        return setRightFirstText(text, function)
    }

    fun setRightFirstTextColor(@ColorRes i: Int): WmWhiteHeaderView {
        binding.tvRight.setTextColor(ColorCompat.getColor(context, i))
        return this
    }

    fun setRightFirstTextEnable(enable: Boolean): WmWhiteHeaderView {
        // A disabled TextView delivers no click, so this also silences the listener set by
        // setRightFirstText.
        binding.tvRight.isEnabled = enable
        return this
    }

    fun setRightSecondIconClickLister(listener: OnClickListener?): WmWhiteHeaderView {
        binding.ivRight2.setOnClickListener(listener)
        return this
    }

    fun setRightSecondImage(@DrawableRes resId: Int): WmWhiteHeaderView {
        // Only the image changes, since ivRight2 becomes visible only through ICON_ICON or
        // TRIPLE_ICON mode.
        binding.ivRight2.setImageResource(resId)
        return this
    }

    /**
     *   显示模式
     */
    fun setViewMode(mode: HeaderViewMode = HeaderViewMode.TEXT_TEXT): WmWhiteHeaderView {
        this.mode = mode
        // The when is exhaustive over the enum, so adding a HeaderViewMode value requires a new
        // branch here.
        when (mode) {
            HeaderViewMode.TEXT_TEXT -> changeToTextTextModeVisibility()
            HeaderViewMode.ICON_ -> changeIconModeVisibility()
            HeaderViewMode.TRIPLE_ICON -> changeTripleIconModeVisibility()
            HeaderViewMode.ICON_ICON -> changeIconIconModeVisibility()
            HeaderViewMode.TEXT_ICON -> changeTextIconModeVisibility()
        }
        return this
    }

    companion object {
        /**
         * Each name lists the visible slots from left to right: ICON_ shows only the left icon,
         * and TRIPLE_ICON shows the left icon and both right icons.
         */
        enum class HeaderViewMode {
            TEXT_TEXT,//文本 文本
            ICON_,//图标
            TRIPLE_ICON,//三个图标
            ICON_ICON,//图标 图标
            TEXT_ICON//文本 图标
        }
    }
}
