/*
 * A list-style block of text keywords for a rule, built on the list-header base, where each item
 * holds a string shown in its own text input. Loading clears the list and adds one item per
 * keyword read from the rule, saving collects every item's current text into the modify request,
 * and refresh goes back to initItems. The header title comes from blockStyle for
 * BlockType.MSG_TYPE_TEXT_CONTENT, and the summary joins the strings with a localized comma.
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
import unnamed.StringRes

class TextContentMessageTypeBlock :BaseListHeaderMessageTypeBlock<String> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun bindItem(holder: BaseListHeaderMessageTypeBlock.HeaderItemHolder<String>, data: String) {
        super.bindItem(holder, data)
        // The base binding runs first, then the input shows the item's value; items made from
        // newItemValue start blank.
        holder.textInput.setText(data)
    }

    override fun isContentBlock(): Boolean {
        // Needs both the base check and at least one non-empty input, so an empty list gives
        // false.
        return super.isContentBlock() && dataList.any { !TextUtils.isEmpty(it.textInput.text.toString()) }
    }

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // False when the rule, msgKeyword or items is null, or when items is empty.
        return data.rule?.msgKeyword?.items?.isNotEmpty() ?: false
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        // Cleared first so a reload does not append to earlier items; a null rule leaves the list
        // empty.
        clearItems()
        data.rule?.let {
            it.asRuleReader()?.keyWords?.forEach {keyword ->
                addItem(createItem(keyword))
            }
        }
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        data.modifyRequest?.asRuleBuilder()?.let {
            // Every item's text goes in, in list order, blank entries included; a null builder
            // skips the save.
            it.addKeywords(dataList.map { it.textInput.text.toString() })
        }
    }

    override fun refresh() {
        initItems()
    }

    override fun newItemValue(): String {
        return ""
    }

    override fun getHeaderTitle(): String {
        return WwUtil.getString(StringRes.content_text_key_word)
    }

    override fun getItemHint(): String = WwUtil.getString(StringRes.content_text_add_keywords)

    override fun createHeaderOptions(): BaseMessageTypeBlock.HeaderOptions {
        return object : BaseMessageTypeBlock.HeaderOptions {
            override fun title(): String {
                return blockStyle.titleOf(BlockType.MSG_TYPE_TEXT_CONTENT)
            }

        }
    }

    override fun formatSummary(dataList: List<String>): String {
        // For items "a" and "b" with a comma string ",", the template receives the single argument
        // "a,b".
        return WwUtil.getString(StringRes.content_text_summary, arrayOf(dataList.joinToString(WwUtil.getString(StringRes.common_comma))))
    }

}
