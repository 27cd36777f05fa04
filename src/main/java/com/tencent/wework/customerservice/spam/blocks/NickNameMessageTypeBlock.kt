/*
 * Edits the nickname keywords of an anti-spam rule, one text-input row per keyword. loadRule
 * clears the rows and creates one per keyword from the rule reader. bindItem copies each value
 * into its row's input, and saveRule reads the inputs back as strings into the modify request's
 * builder. formatSummary joins the values into a summary line. isContentBlock treats the block as
 * holding content only when some row has text.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.blocks.base.BaseListHeaderMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.base.BaseMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import unnamed.AntiSpamRuleHolder
import unnamed.BaseStringUtil
import unnamed.StringRes8

class NickNameMessageTypeBlock : BaseListHeaderMessageTypeBlock<String> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun createHeaderOptions(): BaseMessageTypeBlock.HeaderOptions {
        return object : BaseMessageTypeBlock.HeaderOptions {
            override fun title(): String {
                return blockStyle.titleOf(BlockType.MSG_SENDER_NICK_NAME)
            }
        }
    }

    override fun newItemValue(): String {
        return ""
    }

    override fun bindItem(holder: HeaderItemHolder<String>, data: String) {
        super.bindItem(holder, data)
        holder.textInput.setText(data)
    }

    /**
     * For values [x, y] the format argument is x, the localized comma, then y; an empty list gives
     * an empty argument.
     */
    override fun formatSummary(dataList: List<String>): String {
        return BaseStringUtil.getString(
            StringRes8.block_content_nickname_summary,
            dataList.joinToString(separator = WwUtil.getString(StringRes8.common_comma))
        )
    }

    override fun isContentBlock(): Boolean {
        if (super.isContentBlock()) {
            // Both the base check and at least one input with length above zero are needed; a row
            // holding only spaces still counts.
            return dataList.any { !TextUtils.isEmpty(it.textInput.text.toString()) }
        }
        return false
    }

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // True only when a nickname keyword list exists and has an item; any null in the chain
        // gives false.
        return data.rule?.nicknameKeyword?.items?.isNotEmpty() ?: false
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        data.rule?.also {
            // Clearing first makes a reload replace the rows instead of appending to them.
            clearItems()
            asRuleReader(it).nicknameKeywords().forEach {
                addItem(
                    createItem(it)
                )
            }
        }
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        data.modifyRequest?.also {
            asRuleBuilder(it)?.also {
                // Every row's current text is saved in row order, blank rows included.
                it.addNicknameKeywords(dataList.map { it.textInput.text.toString() })
            }
        }
    }

    override fun refresh() {
        clearItems()
    }

    override fun getItemHint(): String = WwUtil.getString(StringRes8.block_content_add_nickname)

    override fun getHeaderTitle(): String {
        return BaseStringUtil.getString(StringRes8.block_content_customer_nickname)
    }
}
