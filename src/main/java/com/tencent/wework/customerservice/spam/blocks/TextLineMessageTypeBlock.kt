/*
 * Edits the message line-count limit with the single text input from
 * BaseSimpleTextInputMessageTypeBlock. This class picks the MSG_LINE layout from blockStyle, moves
 * the line count between the rule and the input through the rule reader and builder, and resizes
 * the input for each display mode.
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

class TextLineMessageTypeBlock : BaseSimpleTextInputMessageTypeBlock {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = blockStyle.getLayoutRes(BlockType.MSG_LINE)

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // Reads the same msgLen object as the length block but checks only its line field, so a
        // positive len alone does not count here. A null rule or null msgLen gives false.
        return data.rule?.msgLen?.run { line > 0 } ?: false
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // With a null rule the input keeps its text; otherwise the line count is shown as its
        // decimal string.
        data.rule?.asRuleReader()?.let {
            setInputText(it.getMsgLine().toString())
        }
    }

    override fun setDisplayMode2(mode: DisplayMode) {
        super.setDisplayMode2(mode)
        // Editable modes use 30dp and 8dp. VIEW_MODE shrinks the input to wrap content with 6dp,
        // matching the length block.
        if (mode != DisplayMode.VIEW_MODE) {
            textInputView.updateLayoutParams(30.dpToPx(), 8.dpToPx())
        } else {
            textInputView.updateLayoutParams(LayoutParams.WRAP_CONTENT, 6.dpToPx())
        }
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        // When modifyRequest is null, nothing is written. The input text is converted with
        // safeToInt before setMsgLine.
        data.modifyRequest?.asRuleBuilder()?.apply {
            setMsgLine(getInputText().safeToInt())
        }
    }

}
