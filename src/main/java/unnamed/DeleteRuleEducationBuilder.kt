/*
 * Sets up an education view builder in edit mode and puts a delete-rule cell ahead of the cells
 * the base builder supplies.
 */
package unnamed

import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.flavor.education.edit.builder.BaseEducationViewProcessorBuilder

open class DeleteRuleEducationBuilder : BaseEducationViewProcessorBuilder() {

    /**
     * plus builds a new list, so the delete-rule cell always comes first and the parent's list is
     * not modified.
     */
    override fun getProcessorList(): MutableList<ViewCell> {
        return arrayListOf(
            ViewCell(BlockType.ACTION_DELETE_RULE.blockTypeId) //删除规则
        ).plus(super.getProcessorList()).toMutableList()
    }

    override fun getDisplayMode(): StateChangeable.DisplayMode = StateChangeable.DisplayMode.EDIT_MODE

}
