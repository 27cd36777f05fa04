/*
 * Renders one anti-spam rule template as a list card for an education group type. Binding reads
 * the rule through asRuleReader, then fills the title, a tag shown only when keyword matching is
 * open, a description built by buildRuleDescription from the rule's conditions, and an action line
 * from buildActionText. eduType supplies the group wording for both labels. A tap hands the bound
 * rule to listener, which callers set after construction.
 */
package com.tencent.wework.customerservice.spam.flavor.education.create.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.action.TriggerActionType
import com.tencent.wework.customerservice.spam.data.MessageType
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamRule
import unnamed.AntiSpamListener
import unnamed.ColorRes
import unnamed.DecoratedSectionItem
import unnamed.EduTypeNames
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.SpamRuleWrapper
import unnamed.StringRes
import unnamed.ViewCacheHolder

class TemplateCell(template: CRMAntiSpamRule, var eduType: Int) : DecoratedSectionItem<CRMAntiSpamRule>(template) {
    override fun createContentView(parent: ViewGroup): View {
        // Passing false for attachToRoot inflates the view with the parent's layout params but
        // does not attach it to parent; the text is filled later in onBindViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.template_cell, parent, false)
        return view
    }

    private fun buildActionText(ruleWrapper: SpamRuleWrapper<CRMAntiSpamRule>): String {
        // Only the first element of the action info pair picks the action. The three exit variants
        // embed the group name for eduType, warning-only does not, and any other action yields an
        // empty string, which leaves the action line blank.
        val triggerAction = TriggerActionType.fromUniqueId(ruleWrapper.getActionInfo().first)
        return when (triggerAction) {
            TriggerActionType.EXIT_ONLY -> {
                WwUtil.getString(StringRes.rule_action_exit, EduTypeNames.groupNameString(eduType))
            }
            TriggerActionType.EXIT_AND_WARNING -> {
                WwUtil.getString(StringRes.rule_action_exit_and_warning, EduTypeNames.groupNameString(eduType))
            }
            TriggerActionType.WARNING_ONLY -> {
                WwUtil.getString(StringRes.rule_template_send_warning)
            }
            TriggerActionType.EXIT_AFTER_WARNING_TIMES -> {
                WwUtil.getString(StringRes.rule_action_exit_after_warning_times, EduTypeNames.groupNameString(eduType))
            }
            else -> ""
        }
    }

    private fun getMessageTypeLabel(t: Int): String {
        // The when has no else branch, so every MessageType value needs a label here; adding a new
        // value stops compilation until a branch is added.
        return when (MessageType.fromTypeId(t)) {
            MessageType.WEB_URL -> {
                WwUtil.getString(StringRes.rule_template_webpage)
            }
            MessageType.MINI_PROGRAM -> {
                WwUtil.getString(StringRes.rule_template_applets)
            }
            MessageType.FILE -> {
                WwUtil.getString(StringRes.rule_template_file)
            }
            MessageType.VIDEO -> {
                WwUtil.getString(StringRes.rule_template_video)
            }
            MessageType.BUSINESS_CARD -> {
                WwUtil.getString(StringRes.rule_template_business_card)
            }
            MessageType.IMAGE -> {
                WwUtil.getString(StringRes.rule_template_picture)
            }
        }
    }

    private fun buildRuleDescription(ruleWrapper: SpamRuleWrapper<CRMAntiSpamRule>): String {
        // Clauses are collected in a fixed order (keyword, message types, length, lines,
        // frequency) and joined with the localized comma, so a rule with no conditions produces an
        // empty string.
        val items = mutableListOf<String>()
        val hasWrittenKeyWord = ruleWrapper.isKeyWordOpen()
        if (hasWrittenKeyWord) {
            items.add(WwUtil.getString(StringRes.rule_desc_keyword_open))
        }


        val keyWordsList = ruleWrapper.getKeyWords()
        // Keywords are listed only when the keyword-open flag is off, so the two keyword clauses
        // never appear together.
        if (!hasWrittenKeyWord && keyWordsList.isNotEmpty()) {
            items.add(WwUtil.getString(StringRes.rule_desc_keywords, keyWordsList.joinToString(WwUtil.getString(StringRes.common_comma))))
        }

        //消息格式
        val messageTypeList = ruleWrapper.getMsgTypes()
        if (messageTypeList.isNotEmpty()) {
            items.add(
                WwUtil.getString(
                    StringRes.rule_desc_message_types,
                    messageTypeList.joinToString(
                        WwUtil.getString(StringRes.rule_template_or),
                        transform = this@TemplateCell::getMessageTypeLabel
                    )
                )
            )
        }

        // A zero or negative limit counts as no condition, so no clause is added for it.
        ruleWrapper.getMsgLen().takeIf { t -> t > 0 }?.let {
            items.add(WwUtil.getString(StringRes.rule_desc_message_length, it))
        }


        ruleWrapper.getMsgLine().takeIf { t -> t > 0 }?.let {
            items.add(WwUtil.getString(StringRes.rule_desc_message_lines, it))
        }

        //发送频率
        val sendCountAndDuration = ruleWrapper.getFrequency()
        val sendCount = sendCountAndDuration.first
        val sendDuration = sendCountAndDuration.second
        // Either value being positive is enough, so count 3 with duration 0 still adds the clause
        // and shows duration 0. The format string takes duration first, then count.
        if (sendCount > 0 || sendDuration > 0) {
            items.add(WwUtil.getString(StringRes.rule_desc_send_frequency, sendDuration, sendCount))
        }
        return items.joinToString(WwUtil.getString(StringRes.common_comma))
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        super.onBindViewHolder(viewHolder)
        val ruleWrapper = asRuleReader(data)
        viewHolder.itemView.findViewById<TextView>(IdRes.title_tv).text = ruleWrapper.getSpamText()
        // GONE rather than INVISIBLE, so the hidden tag takes no layout space.
        viewHolder.itemView.findViewById<TextView>(IdRes.title_tag).visibility = if (ruleWrapper.isKeyWordOpen()) View.VISIBLE else View.GONE
        viewHolder.itemView.findViewById<TextView>(IdRes.rule_desc_label).text = WwUtil.getString(StringRes.rule_desc_label, EduTypeNames.nameString(eduType))
        viewHolder.itemView.findViewById<TextView>(IdRes.rule_desc_tv).text = buildRuleDescription(ruleWrapper)
        viewHolder.itemView.findViewById<TextView>(IdRes.rule_action_label).text = WwUtil.getString(StringRes.rule_action_label)
        viewHolder.itemView.findViewById<TextView>(IdRes.rule_action_tv).text = buildActionText(ruleWrapper)
        viewHolder.itemView.setOnClickListener {
            // data is read when the tap happens. If no listener has been set, the tap does
            // nothing.
            listener?.onAntiSpamRuleChanged(data)
        }
    }

    init {
        //设置section-item间的间距，和样式
        this.paddingLeft = DecoratedSectionItem.getSectionMargin()
        this.paddingTop = DecoratedSectionItem.getSectionMargin()
        this.paddingRight = DecoratedSectionItem.getSectionMargin()
        this.paddingBottom = DecoratedSectionItem.getSectionMargin()
        this.decorationSize = WwUtil.getColor(ColorRes.section_decoration)
    }

    /**
     * This initializer runs after the init block above, so any value assigned to listener inside
     * that block would be reset to null.
     */
    var listener: AntiSpamListener? = null
}
