/*
 * Builds one row of a multiple-choice list: a ConstraintLayout that inflates its child views
 * through WmViewToListChoiceBinding and exposes setters that write straight into those children
 * (title, description, arrow description and lab image). The title is also bound to the wm_title
 * attribute of the WMWmView styleable, and applyStyleableBinding reads the XML attributes as the
 * last step of construction. Most setters return the view itself so calls can be chained, but the
 * click-listener setters return nothing. The row is made clickable and given a selector
 * background, so it takes presses even when no child listener is set.
 */
package com.tencent.wemeet.sdk.uikit.multiply

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setLeftCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewToListChoiceBinding
import com.tencent.wemeet.sdk.view.setMarginRight

/**
 * 多项选择列表里面的 item
 *
 */
class WmMultiplyChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), StyleableBindingContext by StyleableBindingContext.create() {
    /**
     * Inflated with this view as parent. It is declared before title and init because the title
     * delegate's TextView lambda and every setter below reach the child views through it.
     */
    private val binding = WmViewToListChoiceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Delegated property that ties the wm_title attribute to tvTitle's text. Reads and writes of
     * title go through the delegate, while setTitle writes the TextView directly.
     */
    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    init {
        // 左边 16dp，其余三边 10dp
        val leftPadding = DimenUtil.dp2px(16f)
        val otherPadding = DimenUtil.dp2px(10f)
        setPadding(leftPadding, otherPadding, otherPadding, otherPadding)
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        // Runs after the title delegate exists, since Kotlin runs initializers in declaration
        // order. attrs is null when the view is built in code.
        applyStyleableBinding(attrs, defStyle, R.styleable.WMWmView)
    }

    fun setTitle(text: CharSequence): WmMultiplyChoiceView {
        binding.tvTitle.text = text
        return this
    }

    /**
     * The string resource is resolved at call time, so an unknown id throws from getString.
     */
    fun setTitle(@StringRes stringId: Int): WmMultiplyChoiceView {
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    /**
     * Takes a View visibility constant such as View.GONE, unlike setLabVisibility, which takes a
     * Boolean.
     */
    fun setTitleVisibility(visible: Int): WmMultiplyChoiceView {
        binding.tvTitle.visibility = visible
        return this
    }

    /**
     * Gives direct access to the title for styling that the setters here do not cover.
     */
    fun getTitleView(): TextView = binding.tvTitle

    fun setDescText(text: CharSequence): WmMultiplyChoiceView {
        binding.tvDes.text = text
        return this
    }

    fun setDescText(@StringRes strId: Int): WmMultiplyChoiceView {
        binding.tvDes.text = context.getString(strId)
        return this
    }

    /**
     * Unlike the text setters, this returns Unit and so cannot be chained.
     */
    fun setDescTextClickListener(listener: OnClickListener) {
        binding.tvDes.setOnClickListener(listener)
    }

    fun setDescTextColor(@ColorInt color: Int): WmMultiplyChoiceView {
        binding.tvDes.setTextColor(color)
        return this
    }

    fun setDescTextLeftDrawable(@DrawableRes drawableId: Int): WmMultiplyChoiceView {
        binding.tvDes.setLeftCompoundDrawablesWithIntrinsicBounds(drawableId)
        return this
    }

    /**
     * Sets the right compound drawable first and then the right margin of tvDes. marginRight is
     * passed unchanged to setMarginRight.
     */
    fun setDescTextRightDrawable(@DrawableRes drawableId: Int, marginRight: Int): WmMultiplyChoiceView {
        binding.tvDes.setRightCompoundDrawablesWithIntrinsicBounds(drawableId)
        binding.tvDes.setMarginRight(marginRight)
        return this
    }

    fun setArrowDescTxt(text: CharSequence): WmMultiplyChoiceView {
        binding.tvArrowDes.text = text
        return this
    }

    fun setArrowDescClickListener(listener: OnClickListener) {
        binding.tvArrowDes.setOnClickListener(listener)
    }

    /**
     * Overload for a Kotlin lambda. The clicked View that onClick receives is dropped.
     */
    fun setArrowDescClickListener(listener: () -> Unit) {
        binding.tvArrowDes.setOnClickListener { listener.invoke() }
    }

    fun setArrowDescTxt(@StringRes strId: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.text = context.getString(strId)
        return this
    }

    fun setArrowDescTextColor(@ColorInt color: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.setTextColor(color)
        return this
    }

    fun setLab(@DrawableRes resId: Int): WmMultiplyChoiceView {
        binding.ivLab.setImageResource(resId)
        return this
    }

    fun setLabVisibility(visibility: Boolean): WmMultiplyChoiceView {
        // false maps to GONE rather than INVISIBLE, so the image gives up its space in the layout.
        binding.ivLab.visibility = if (visibility) View.VISIBLE else View.GONE
        return this
    }

    fun setArrowDescRightDrawable(@DrawableRes resId: Int): WmMultiplyChoiceView {
        binding.tvArrowDes.setRightCompoundDrawablesWithIntrinsicBounds(resId)
        return this
    }

    fun setTitleBoldText(): WmMultiplyChoiceView {
        // Replaces the whole typeface with the default bold one, so any custom font family on the
        // title is lost.
        binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        return this
    }
}
