/*
 * Shows a list of public corp IDs taken from an anti-spam rule as one block of the spam settings
 * screen. loadRule reads the rule's corp whitelist into list items through addData, bindItem draws
 * each item as a row with only a title, and saveRule writes every current ID back through the
 * modify request's rule builder. The body stub is inflated but hidden, and the body container and
 * divider are hidden again on every display-mode change. Info and add taps go to the attached
 * interaction, and adding is refused once the list holds 100 items.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.base.BaseListBodyMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.base.BaseMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import unnamed.AntiSpamRuleHolder
import unnamed.BaseStringUtil
import unnamed.R
import unnamed.ToastUtil2
import unnamed.setGone
import unnamed.setVisible as setVisibleFlag

class ForbiddenCorpListMessageTypeBlock : BaseListBodyMessageTypeBlock<ForbiddenCorpListMessageTypeBlock.CorpListItem> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i)

    override fun onInfoClick(view: View) {
        // The hint text comes from the block style for the forbidden-corp block type, so this
        // block's info tap shows that type's hint.
        interaction?.onItemClick(view, blockStyle.getBlockHint(BlockType.MSG_TYPE_FORBIDDEN_CORP))
    }

    override fun bindItem(holder: BodyItemHolder<CorpListItem>, data: CorpListItem) {
        // Rows in this list have no icon, so the icon view is always hidden and the row shows only
        // the corp ID.
        holder.icon.setGone()
        holder.title.text = data.publicCorpID
    }

    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        // A holder with no rule, or a reader that returns null, counts as not containing the rule.
        return data.rule?.asRuleReader()?.hasTrustedCorp() ?: false
    }

    override fun loadRule(data: AntiSpamRuleHolder) {
        data.rule?.let { rule ->
            val crmRule = rule.asRuleReader()
            // Each whitelist entry is appended as its own item, and nothing is cleared first;
            // refresh is what empties the list.
            crmRule.getCorpWhitelist().forEach {
                addData(CorpListItem(it))
            }
        }
    }

    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        super.setDisplayMode2(mode)

        // This runs after the base class applies the mode, so the body container and divider stay
        // hidden whatever that mode is.
        findViewById<View>(R.id.container_body).setVisibleFlag(false)
        dividerView.setVisibleFlag(false)
    }

    override fun saveRule(data: AntiSpamRuleHolder) {
        data.modifyRequest?.let { request ->
            val builder = request.asRuleBuilder()
            // All IDs are sent in one call, in list order. If modifyRequest or its builder is
            // null, nothing is written.
            builder?.addCorpWhitelist(bodyDataList.map { it.value.publicCorpID })
        }
    }

    override fun refresh() {
        clearItems()
    }

    data class CorpListItem(val publicCorpID: String = "")

    override fun configureBodyStub(root: View) {
        // Inflate the stub, then keep the body hidden
        root.findViewById<ViewStub>(R.id.view_stub_body).apply {
            // The layout must be set before visibility changes, because the first change away from
            // GONE inflates the stub.
            layoutResource = R.layout.layout_forbidden_corp_list_body
            visibility = View.VISIBLE
            visibility = View.GONE
        }
    }

    override fun createBodyOptions(): BaseMessageTypeBlock.BodyOptions {
        return object : BaseMessageTypeBlock.BodyOptions {
            override val addClickAction: (View) -> Unit
                get() = {
                    if (bodyDataList.size < 100) {
                        interaction?.onDismiss()
                    } else {
                        ToastUtil2.show(BaseStringUtil.getString(R.string.list_item_count_limit, 100))
                    }
                }

            override fun title(): String {
                return BaseStringUtil.getString(R.string.forbidden_corp_list_body_title)
            }

            override val visibleFlags: Int get() {
                return 15
            }

        }
    }

    override fun createHeaderOptions(): BaseMessageTypeBlock.HeaderOptions {
        return object : BaseMessageTypeBlock.HeaderOptions {
            override fun title(): String {
                return blockStyle.getTitle(BlockType.MSG_TYPE_FORBIDDEN_CORP)
            }

        }
    }

    override fun applyCheckedState(checked: Boolean) {
    }

    override fun bindBodyView(root: View, displayMode: StateChangeable.DisplayMode) {
    }
}
