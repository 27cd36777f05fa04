/*
 * Configures a rule view in edit mode that puts a delete-rule cell first, ahead of the inherited
 * customer-group cells. The view starts expanded only when a message-type block matches the rule's
 * data.
 */
package unnamed

import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.BlockType

open class RuleDeleteViewProcessor : RuleDefinitionBase() {

    override val displayMode: StateChangeable.DisplayMode
        get() = StateChangeable.DisplayMode.EDIT_MODE

    override fun getCustomerGroupBlocks(): MutableList<ViewCell> {
        return arrayListOf(ViewCell(BlockType.ACTION_DELETE_RULE.blockTypeId))
            .plus(super.getCustomerGroupBlocks()).toMutableList()
    }

    override fun getFoldMode(): BaseViewProcessor.FoldMode {
        // One matching block is enough; with no message-type blocks the view stays folded.
        val haveMsgTypeBlock = getMsgTypeBlocks().any { SpamBlockMatcher.matchesBlockType(data, BlockType.convert(it.blockTypeId)) }
        if (haveMsgTypeBlock) {
            return BaseViewProcessor.FoldMode.EXPANDED
        } else {
            return BaseViewProcessor.FoldMode.FOLDED
        }
    }
}
