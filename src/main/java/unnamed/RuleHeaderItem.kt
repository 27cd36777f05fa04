/*
 * List cell for the rule header display block that carries the header options it was built with.
 */
package unnamed

import com.tencent.wework.customerservice.spam.blocks.RuleHeaderBlock
import com.tencent.wework.customerservice.spam.data.BlockType

//规则全局设置
class RuleHeaderItem (val options:RuleHeaderBlock.Options,sort:Int=0): ViewCell(blockTypeId = BlockType.DISPLAY_HEADER.getBlockTypeId(),sort){
    /**
     * Pushes these options into the bound block, only if it is a RuleHeaderBlock, before the base
     * dispatch runs.
     */
    override fun dispatchInteraction(interaction: CustomerGroupListCallback) {
        (block as? RuleHeaderBlock)?.currentOptions = options
        super.dispatchInteraction(interaction)
    }
}
