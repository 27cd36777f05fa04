/*
 * Builds the rule list shown in edit mode. It starts with a header item whose title and formatted
 * subtitle come from string resources. One cell follows for each checked message type, in the
 * fixed order text, image, web link and mini program. displayMode reports EDIT_MODE.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.RuleHeaderBlock
import com.tencent.wework.customerservice.spam.data.BlockType

//编辑模式的话术定义规则
class EditModeRuleBlocks : RuleDefinitionBase() {
    override fun getContentRuleBlocks(): MutableList<ViewCell> {
        val blocks = mutableListOf<ViewCell>()
        val header = WwUtil.getString(R.string.spam_edit_rule_blocks_sub_header_title)
        val subHeader = StringFormatter.getString(R.string.spam_edit_rule_blocks_sub_header_format)
        blocks.add(RuleHeaderItem(RuleHeaderBlock.Options(header, subHeader)))
        //添加需要检测的内容类型 - 文本
        blocks.add(ViewCell(BlockType.MSG_TYPE_TEXT_CONTENT.getBlockTypeId()))
        //添加需要检测的内容类型 - 图片
        blocks.add(ViewCell(BlockType.MSG_TYPE_IMAGE.getBlockTypeId()))
        //添加需要检测的内容类型 - 网页链接
        blocks.add(ViewCell(BlockType.MSG_TYPE_WEB_URL.getBlockTypeId()))
        //添加需要检测的内容类型 - 小程序
        blocks.add(ViewCell(BlockType.MSG_TYPE_MINI_PROGRAM.getBlockTypeId()))
        // A new list is built on every call, so a caller may change it without affecting later
        // calls.
        return blocks
    }

    override val displayMode: StateChangeable.DisplayMode
        get() = StateChangeable.DisplayMode.EDIT_MODE
}
