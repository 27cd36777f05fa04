/*
 * On interaction, copies this cell's options into its block when that block is an UnFoldRuleBlock,
 * then runs the normal dispatch.
 */
package unnamed

import com.tencent.wework.customerservice.spam.blocks.UnFoldRuleBlock
import com.tencent.wework.customerservice.spam.data.BlockType

/**
 * 展开规则项
 */
class UnFoldRuleCell(
    val options: UnFoldRuleBlock.UnFoldOptions,
) : ViewCell(BlockType.DISPLAY_UNFOLD.blockTypeId) {

    override fun dispatchInteraction(customerGroupListCallback: CustomerGroupListCallback) {
        // Reading the property once into a local lets the smart cast to UnFoldRuleBlock hold.
        val block = block
        if (block is UnFoldRuleBlock) {
            block.currentOptions = this@UnFoldRuleCell.options
        }
        super.dispatchInteraction(customerGroupListCallback)
    }

}
