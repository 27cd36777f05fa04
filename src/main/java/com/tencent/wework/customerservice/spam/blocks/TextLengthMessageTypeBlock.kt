/*
 * Edits the message-length limit with the single text input that
 * BaseSimpleTextInputMessageTypeBlock supplies. This class picks the MSG_LENGTH layout from
 * blockStyle, moves the length between the rule and the input through the rule reader and builder,
 * and resizes the input for each display mode.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.customerservice.spam.StateChangeable.DisplayMode
import com.tencent.wework.customerservice.spam.blocks.base.BaseSimpleTextInputMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.customerservice.spam.utils.safeToInt
import com.tencent.wework.customerservice.spam.utils.updateLayoutParams
import unnamed.AntiSpamRuleHolder

class TextLengthMessageTypeBlock : BaseSimpleTextInputMessageTypeBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = blockStyle.getLayoutRes(BlockType.MSG_LENGTH)

    /**
     * A rule exists only when msgLen.len is positive. A null rule or null msgLen gives false, and
     * the line value in the same msgLen is ignored.
     */
    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        return data.rule?.msgLen?.run { len > 0 } ?: false
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // With a null rule the input keeps its text; otherwise the length is shown as its decimal
        // string.
        data.rule?.asRuleReader()?.let {
            setInputText(it.getMsgLength().toString())
        }
    }

    override fun setDisplayMode2(mode: DisplayMode) {
        super.setDisplayMode2(mode)
        // Editable modes use 47dp and 8dp, wider than the 30dp line input. VIEW_MODE shrinks the
        // input to wrap content with 6dp.
        if (mode != DisplayMode.VIEW_MODE) {
            textInputView.updateLayoutParams(47.dpToPx(), 8.dpToPx())
        } else {
            textInputView.updateLayoutParams(LayoutParams.WRAP_CONTENT, 6.dpToPx())
        }
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        // When modifyRequest is null, nothing is written. The input text is converted with
        // safeToInt before setMsgLength.
        data.modifyRequest?.asRuleBuilder()?.apply {
            setMsgLength(getInputText().safeToInt())
        }
    }

}
