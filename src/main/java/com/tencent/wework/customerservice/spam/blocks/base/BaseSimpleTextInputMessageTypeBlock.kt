/*
 * Base for a block whose header is hidden and whose own view, holding a text field and a second
 * switch, sits inside the header container. onSetup fills that view's inner container from
 * getLayoutId and places it in the header container. The inner switch, not the header switch,
 * drives isSwitchChecked, setSwitchChecked and isContentBlock, and it toggles on click only once
 * attachInteraction has set its listener. setDisplayMode makes the text field and inner switch
 * editable only outside view mode.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.customerservice.spam.StateChangeable.DisplayMode
import com.tencent.wework.customerservice.spam.utils.safeToInt
import com.tencent.wework.customerservice.spam.utils.updateEditable
import com.tencent.wework.customerservice.spam.views.FocusNumberEditText
import unnamed.CustomerGroupListCallback
import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * 表示简单文字输入的Message Type Block
 *
 */
abstract class BaseSimpleTextInputMessageTypeBlock : BaseMessageTypeBlock {

    /**
     * Inflated without attaching; onSetup attaches it to the header container.
     */
    private val selfViewLazy = lazy { LayoutInflater.from(context).inflate(LayoutIds.view_simple_text_input_block, this, false) }
    private val selfView by selfViewLazy

    private val textInputViewLazy = lazy { selfViewLazy.value.findViewById<FocusNumberEditText>(ViewIds.simple_text_input_edit) }

    private val simpleTextInputSwitchViewLazy = lazy { selfViewLazy.value.findViewById<CommonSwitchView>(ViewIds.simple_text_input_switch) }

    val textInputView by textInputViewLazy

    fun getInputText(): String = textInputView.text.toString()

    fun setInputText(value: String) = textInputView.setText(value)

    abstract fun getLayoutId(): Int

    private val simpleTextInputSwitchView by simpleTextInputSwitchViewLazy

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isContentBlock(): Boolean {
        // True only when the inner switch is checked and safeToInt gives a positive number for the
        // text; a value of 0 gives false.
        val simpleType = simpleTextInputSwitchView.isChecked && getInputText().safeToInt() > 0
        return simpleType
    }

    override fun isSwitchChecked(): Boolean {
        return simpleTextInputSwitchView.isChecked
    }

    @CallSuper
    override fun setDisplayMode(mode: DisplayMode) {
        super.setDisplayMode(mode)

        textInputView.applyFocusState(mode != DisplayMode.VIEW_MODE)
        textInputView.updateEditable(mode != DisplayMode.VIEW_MODE)
        simpleTextInputSwitchView.visibility = if (mode == DisplayMode.VIEW_MODE) View.GONE else View.VISIBLE
    }

    override fun setSwitchChecked(checked: Boolean) {
        // Sets only the inner switch; the header switch and applyCheckedState are left as they
        // are.
        simpleTextInputSwitchView.setChecked(checked, false)
    }

    override fun refresh() {
        // Clears text and focus but leaves the inner switch as it was.
        textInputView.setText("")
        textInputView.clearFocus()
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)

        simpleTextInputSwitchView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val newValue = !simpleTextInputSwitchView.isChecked
                simpleTextInputSwitchView.setChecked(newValue, true)
            }
        })
    }

    override fun onSetup() {
        selfView.findViewById<ViewGroup>(ViewIds.simple_text_input_container).run {
            // Emptying the container first keeps a repeated onSetup from stacking a second copy of
            // the layout.
            removeAllViews()
            LayoutInflater.from(this@BaseSimpleTextInputMessageTypeBlock.context).inflate(getLayoutId(), this, true)
        }

        // 添加到header container上
        BaseMessageTypeBlock.findHeaderContainer(this).run {
            // Detaching first keeps addView from failing on a view that already has this parent
            // when onSetup runs again.
            removeView(selfView)
            addView(selfView)
        }
    }

    /**
     * With a hidden header the base class sets no header switch listener and skips
     * applyCheckedState.
     */
    override fun createHeaderOptions(): HeaderOptions = HiddenHeaderOptions()

    private class HiddenHeaderOptions : HeaderOptions {
        override fun visible() = false
    }
}
