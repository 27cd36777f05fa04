/*
 * Shows the mini program whitelist of an anti-spam rule as a list of rows and writes it back.
 * loadRule turns each whitelisted appId into a MiniProgramData row. bindItem fetches that appId's
 * header record in a coroutine on scope and fills the row's title and icon. saveRule maps the rows
 * back to appIds on the modify request's builder. containsRule checks the rule's message-type list
 * for the mini program type, and refresh empties the list.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.blocks.base.BaseListBodyMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.base.BaseMessageTypeBlock
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.data.MessageType
import com.tencent.wework.customerservice.spam.selection.MiniProgramData
import com.tencent.wework.customerservice.spam.utils.MiniProgramHeaderLoader
import com.tencent.wework.customerservice.spam.utils.asRuleBuilder
import com.tencent.wework.customerservice.spam.utils.asRuleReader
import kotlinx.coroutines.launch
import unnamed.AntiSpamRuleHolder
import unnamed.StringRes8

class MiniProgramListMessageTypeBlock : BaseListBodyMessageTypeBlock<MiniProgramData> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    /**
     * Passes the style's hint for the mini program block type to the interaction listener, and
     * does nothing when interaction is null.
     */
    override fun onInfoClick(view: View) {
        interaction?.onItemClick(view, blockStyle.getBlockHint(BlockType.MSG_TYPE_MINI_PROGRAM))
    }

    override fun bindItem(holder: BodyItemHolder<MiniProgramData>, data: MiniProgramData) {
        // The header is loaded inside scope.launch, so the title and icon are set after
        // MiniProgramHeaderLoader.load returns, not during bindItem itself.
        scope.launch {
            val headerRecord = MiniProgramHeaderLoader.load(data.appId)
            holder.title.text = headerRecord.name
            // An empty or null icon falls back to the record's defaultIcon resource; otherwise
            // defaultIcon is also passed to setImage alongside the icon.
            if (TextUtils.isEmpty(headerRecord.icon)) {
                holder.icon.setImageResource(headerRecord.defaultIcon)
            } else {
                holder.icon.setImage(
                    headerRecord.icon,
                    headerRecord.defaultIcon,
                    true,
                    null
                )
            }
        }
    }

    /**
     * A null rule, msgType or msgtype list gives false, as does a list with no entry equal to
     * MessageType.MINI_PROGRAM.typeId.
     */
    override fun containsRule(data: AntiSpamRuleHolder): Boolean {
        return data.rule?.msgType?.msgtype?.any {
            it.msgtype == MessageType.MINI_PROGRAM.typeId
        } ?: false
    }

    /**
     * Adds one row per appId from getMiniProgramWhitelist, in that order; a null rule adds
     * nothing.
     */
    override fun loadRule(data: AntiSpamRuleHolder) {
        data.rule?.also {
            asRuleReader(it).getMiniProgramWhitelist().forEach {
                addData(MiniProgramData(appId = it))
            }
        }
    }

    /**
     * Writes nothing when modifyRequest is null or asRuleBuilder returns null; otherwise all rows'
     * appIds go to addMiniProgramWhitelist as one list.
     */
    override fun saveRule(data: AntiSpamRuleHolder) {
        data.modifyRequest?.also {
            asRuleBuilder(it)?.also {
                it.addMiniProgramWhitelist(bodyDataList.map { it.value.appId })
            }
        }
    }

    override fun refresh() {
        clearItems()
    }

    override fun createBodyOptions(): BaseMessageTypeBlock.BodyOptions {
        return object : BaseMessageTypeBlock.BodyOptions {
            override fun title(): String {
                return WwUtil.getString(StringRes8.block_content_add_mini_program)
            }

            /**
             * Tapping add only calls onHide on the interaction listener; no row is added here.
             */
            override val addClickAction: (View) -> Unit
                get() = {
                    interaction?.onHide()
                }
            override val visibleFlags: Int
                get() = 15
        }
    }

    override fun createHeaderOptions(): BaseMessageTypeBlock.HeaderOptions {
        return object : BaseMessageTypeBlock.HeaderOptions {
            override fun title(): String {
                return blockStyle.titleOf(BlockType.MSG_TYPE_MINI_PROGRAM)
            }
        }
    }
}
