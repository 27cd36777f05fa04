/*
 * Builds a dark header bar whose layout binding is inflated straight into this ConstraintLayout.
 * The init block sets 12dp side padding, the background and a toolbar-height minimum, and widens
 * the touch areas of the three tappable children. Each public setter writes one child's listener,
 * text or visibility and returns this, so calls can be chained in any order.
 */
package com.tencent.wemeet.sdk.uikit.headerveiw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmBlackHeaderViewBinding
import unnamed.ColorCompat

class WmBlackHeaderView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as parent attaches the layout's views directly into the header, so the
     * binding's fields are live children from construction on.
     */
    private val binding =
        WmBlackHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(ColorCompat.getColor(context, R.color.wm_text_secondary_dark_60))
        // Only horizontal padding is applied, and vertical padding is zero, so the height comes
        // from the content and minHeight.
        val lr = DimenUtil.dp2px(12f)
        setPadding(lr, 0, lr, 0)
        setBackgroundColor(ColorCompat.getColor(context, R.color.wm_bg_dark))
        binding.ivLeft1.apply {
            expandTouchArea()
        }
        binding.ivLeft2.apply {
            expandTouchArea()
        }
        binding.tvRight.apply {
            expandTouchArea()
        }

        minHeight = DimenUtil.dp2px(R.dimen.wm_toolbar_height)
    }

    fun setFirstLeftImageClickLister(listener: OnClickListener?): WmBlackHeaderView {
        binding.ivLeft1.setOnClickListener(listener)
        return this
    }

    /**
     * Unlike the CharSequence overload, this one leaves the view's visibility unchanged, so a
     * bottom line hidden earlier stays hidden.
     */
    fun setMiddleBottomText(@StringRes stringId: Int): WmBlackHeaderView {
        binding.tvMiddleBottom.text = context.getString(stringId)
        return this
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    fun setMiddleBottomTextVisiblity(v: Int): WmBlackHeaderView {
        binding.tvMiddleBottom.visibility = v
        return this
    }

    fun setMiddleTopText(@StringRes stringId: Int): WmBlackHeaderView {
        binding.tvMiddleTop.text = context.getString(stringId)
        return this
    }

    fun setRightTextClickLister(listener: OnClickListener?): WmBlackHeaderView {
        binding.tvRight.setOnClickListener(listener)
        return this
    }

    fun setSecondLeftImageClickLister(listener: OnClickListener?): WmBlackHeaderView {
        binding.ivLeft2.setOnClickListener(listener)
        return this
    }

    fun setMiddleBottomText(text: CharSequence): WmBlackHeaderView {
        binding.tvMiddleBottom.visibility = View.VISIBLE
        binding.tvMiddleBottom.text = text
        return this
    }

    fun setMiddleTopText(text: CharSequence): WmBlackHeaderView {
        binding.tvMiddleTop.text = text
        return this
    }
}
