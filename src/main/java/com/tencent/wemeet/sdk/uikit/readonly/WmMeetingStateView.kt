/*
 * Shows a read-only meeting-state panel inflated through WmViewMeetingStateBinding into this
 * ConstraintLayout: a state text, the start date and time, the end date and time, and a
 * remaining-time text. Each setter writes one child TextView and returns the view for chaining.
 * The state, both times and the remaining time accept click listeners; the dates do not. There is
 * no delegated title here, but applyStyleableBinding still runs on the WMWmView styleable at the
 * end of init.
 */
package com.tencent.wemeet.sdk.uikit.readonly

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewMeetingStateBinding

/**
 * 只读展示控件
 */
class WmMeetingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), StyleableBindingContext by StyleableBindingContext.create() {
    private val binding =
        WmViewMeetingStateBinding.inflate(LayoutInflater.from(context), this)

    init {
        val horizontal = DimenUtil.dp2px(24f)
        val vertical = DimenUtil.dp2px(18f)
        // Uses wider padding than the list rows: 24dp left and right, 18dp top and bottom.
        setPadding(horizontal, vertical, horizontal, vertical)
        setBackgroundResource(R.drawable.wm_selector_bg)
        // The whole panel is clickable, so it takes presses that land outside the texts that carry
        // listeners.
        isClickable = true
        applyStyleableBinding(attrs, defStyle, R.styleable.WMWmView)
    }

    fun setStateText(text: CharSequence): WmMeetingStateView {
        binding.tvState.text = text
        return this
    }

    /**
     * A null listener clears any earlier one. The other listener setters in this class behave the
     * same way.
     */
    fun setStateClickLister(listener: OnClickListener?): WmMeetingStateView {
        binding.tvState.setOnClickListener(listener)
        return this
    }

    fun setFromDateText(text: CharSequence): WmMeetingStateView {
        binding.tvFromDate.text = text
        return this
    }

    fun setFromTimeText(text: CharSequence): WmMeetingStateView {
        binding.tvFromTime.text = text
        return this
    }

    fun setFromTimeTextClickLister(listener: OnClickListener?): WmMeetingStateView {
        binding.tvFromTime.setOnClickListener(listener)
        return this
    }

    fun setToDateText(text: CharSequence): WmMeetingStateView {
        binding.tvToDate.text = text
        return this
    }

    fun setToTimeText(text: CharSequence): WmMeetingStateView {
        binding.tvToTime.text = text
        return this
    }

    fun setToTimeTextClickLister(listener: OnClickListener?): WmMeetingStateView {
        binding.tvToTime.setOnClickListener(listener)
        return this
    }

    /**
     * Writes tvRemainTime with the text exactly as given; no formatting is applied here.
     */
    fun setRemainingText(text: CharSequence): WmMeetingStateView {
        binding.tvRemainTime.text = text
        return this
    }

    fun setRemainingTimeTextClickLister(listener: OnClickListener?): WmMeetingStateView {
        binding.tvRemainTime.setOnClickListener(listener)
        return this
    }
}
