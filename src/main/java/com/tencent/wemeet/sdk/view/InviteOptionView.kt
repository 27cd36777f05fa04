/*
 * Builds one invite row from an inflated binding and offers setters for its left text, right count
 * text, plus icon, help icon and new-tip badge. A click on the help icon flips its selected state
 * and passes the clicked view and the stored help text to a HelpTextCallback. It then registers a
 * dismiss listener that flips the state back. Call setHelpIconClickText before the click; with no
 * text set, the icon still toggles but the callback is never asked to show anything.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import unnamed.InviteOptionBinding

/**
 * 邀请项 根据参数配置有Icon， 左侧文本， 右侧文本
 */
open class InviteOptionView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, attrs, style) {
    /**
     * Inflated with this view as the parent, so the row's children exist when construction ends
     * and subclass init blocks can find them by id.
     */
    private val binding: InviteOptionBinding =
        InviteOptionBinding.inflate(LayoutInflater.from(context), this)

    private var helpText: String? = null

    interface HelpTextCallback {
        fun onShowHelpText(anchor: View, text: String)
        fun setDismissListener(listener: () -> Unit)
    }

    private fun setDismissClickListener(cb: HelpTextCallback) {
        cb.setDismissListener {
            binding.ivHelp.isSelected = !binding.ivHelp.isSelected
        }
    }

    fun setHelpIconClickListener(cb: HelpTextCallback) {
        binding.ivHelp.setOnClickListener { anchor ->
            // 首先切换状态
            binding.ivHelp.isSelected = !binding.ivHelp.isSelected
            helpText?.let {
                cb.onShowHelpText(anchor, it)
            }
            setDismissClickListener(cb)
        }
    }

    fun setHelpIconClickText(text: String) {
        helpText = text
    }

    fun setLeftTextContent(str: CharSequence?, color: Int) {
        binding.tvLeft.text = str
        binding.tvLeft.setTextColor(color)
    }

    fun setRightTextContent(str: CharSequence?, color: Int) {
        binding.tvInviteCount.text = str
        binding.tvInviteCount.setTextColor(color)
    }

    fun setRightTextVisible(visible: Boolean) {
        // The count text and descSpace are shown or hidden together.
        binding.tvInviteCount.setVisible(visible)
        binding.descSpace.setVisible(visible)
    }

    fun setPlusIconVisible(visible: Boolean) {
        binding.btAddMember.setVisible(visible)
    }

    fun setHelpIconVisible(visible: Boolean) {
        binding.ivHelp.setVisible(visible)
    }

    fun setNewTipVisible(visible: Boolean) {
        binding.ivNewTip.setVisible(visible)
    }
}
