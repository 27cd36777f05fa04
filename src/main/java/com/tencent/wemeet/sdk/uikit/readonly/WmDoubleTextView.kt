/*
 * Shows a read-only row with a title and an operation text, inflated through
 * WmViewDoubleTextBinding into this ConstraintLayout. The title can be set in code or from the
 * wm_title attribute of the WMWmView styleable, which applyStyleableBinding reads at the end of
 * init. The operation text has setters for its text, a two-value colour choice, visibility and a
 * click listener. Each setter returns the view for chaining.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewDoubleTextBinding
import unnamed.ColorCompat

/**
 * 只读展示控件
 *
 */
class WmDoubleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), StyleableBindingContext by StyleableBindingContext.create() {
    /**
     * Declared before title and init because both reach the child views through it.
     */
    private val binding = WmViewDoubleTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Binds wm_title to tvTitle's text. setTitle writes the same TextView directly.
     */
    var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this,
        R.styleable.WMWmView_wm_title,
        TextViewTextProp { binding.tvTitle },
        CharSequence::class.java,
        StyleableType.UNKNOWN
    )

    init {
        val horizontal = DimenUtil.dp2px(16f)
        val vertical = DimenUtil.dp2px(10f)
        setPadding(horizontal, vertical, horizontal, vertical)
        setBackgroundResource(R.drawable.wm_selector_bg)
        isClickable = true
        // Called last so the title delegate, created in declaration order, already exists. attrs
        // may be null.
        applyStyleableBinding(attrs, defStyle, R.styleable.WMWmView)
    }

    fun setTitle(text: CharSequence): WmDoubleTextView {
        binding.tvTitle.text = text
        return this
    }

    fun setTitle(@StringRes stringId: Int): WmDoubleTextView {
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    fun setTitleColor(@ColorInt color: Int): WmDoubleTextView {
        binding.tvTitle.setTextColor(color)
        return this
    }

    fun setOperationText(text: CharSequence): WmDoubleTextView {
        binding.tvOperation.text = text
        return this
    }

    /**
     * Colour choices for the operation text. The setOperationText overload that takes a TextColor
     * maps them to colour resources.
     */
    companion object {
        enum class TextColor {
            BLUE, GRAY
        }
    }

    /**
     * Despite its name, this changes only the text colour. GRAY picks wm_k6 and any other value,
     * which is only BLUE, picks wm_b1. Both are resolved against this view's context.
     */
    fun setOperationText(textColor: TextColor): WmDoubleTextView {
        if (textColor == TextColor.GRAY) {
            binding.tvOperation.setTextColor(ColorCompat.getColor(context, R.color.wm_k6))
        } else {
            binding.tvOperation.setTextColor(ColorCompat.getColor(context, R.color.wm_b1))
        }
        return this
    }

    /**
     * Takes a View visibility constant. GONE also frees the text's space in the layout.
     */
    fun setOperationTextVisiblity(visibility: Int): WmDoubleTextView {
        binding.tvOperation.visibility = visibility
        return this
    }

    fun setOperationOnClickListener(listener: OnClickListener): WmDoubleTextView {
        binding.tvOperation.setOnClickListener(listener)
        return this
    }
}
