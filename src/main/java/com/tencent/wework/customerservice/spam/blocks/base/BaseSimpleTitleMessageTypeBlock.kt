/*
 * Base for a block tied to one message type, shown with a visible header titled by getTitleText.
 * containsRule checks whether a rule already lists this block's type id, and saveRule adds that id
 * to the modify request.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import com.tencent.wework.customerservice.spam.data.MessageType
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import unnamed.AntiSpamRuleHolder

/**
 * 表示简单标题的Message Type Block
 *
 */
abstract class BaseSimpleTitleMessageTypeBlock : BaseMessageTypeBlock {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    abstract fun getMessageType(): MessageType
    abstract fun getTitleText(): String

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // Any null along rule, msgType or its list gives false, as does a list without this type
        // id.
        data.rule?.msgType?.msgtype?.forEach {
            if (it.msgtype == getMessageType().typeId) {
                return true
            }
        }
        return false
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        // Does nothing when modifyRequest is null.
        data.modifyRequest?.asRuleBuilder()?.addMsgType(this.getMessageType().typeId)
    }

    override fun createHeaderOptions(): HeaderOptions = object : HeaderOptions {
        override fun title(): String {
            return getTitleText()
        }

        // A visible header gets the switch listener, and bindViews applies its checked state.
        override fun visible() = true
    }
}
