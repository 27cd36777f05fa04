/*
 * Builds the rule view's cell list. Cell groups are joined in a fixed order, cut to three plus an
 * unfold cell when folded, extended with otherCells, and then the first RuleHeaderItem gets
 * tagName as its title.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable.DisplayMode
import com.tencent.wework.customerservice.spam.blocks.UnFoldRuleBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor

/**
 * 规则子view的处理
 * 1，折叠后只显示3条，并添加展开按钮
 * 2，标签的名字替换
 */
class SpamRuleCellsProcessor(
    data: AntiSpamRuleHolder,
    displayMode: DisplayMode,
    val tagName: String,
) : RuleViewProcessor(data, displayMode) {
    override fun createCells(): MutableList<ViewCell> {

        val cells = mutableListOf<ViewCell>()
        cells += customCells // 自定义cell
        cells += basicCells
        cells += expandableCells
        cells += tagCells // 标签
        cells += ruleCells // 智能规则cell
        cells += keywordCells // 敏感词

        // 折叠状态下数量超过3条的，只保留前3条，并且设置展开按钮
        var result = cells
        val cellCount = BlockListHelper.count(cells)
        // Both conditions must hold; an unfolded list, or one counting three or fewer, keeps every
        // cell and gets no button.
        if (foldMode == BaseViewProcessor.FoldMode.FOLDED && cellCount > 3) {
            result = BlockListHelper.takeFirst(cells, 3)
            val actionLabel = WwUtil.getString(R.string.anti_spam_view_rule_view_all)
            val btn = UnFoldRuleBlock.UnFoldOptions(actionLabel)
            result.add(UnFoldRuleCell(btn))
        }

        // otherCells are appended after the trim, so folding never cuts them.
        val otherExtendCells = otherCells // 其他cell
        result.addAll(otherExtendCells)

        // 标签名字替换
        val tag = result.firstOrNull { it is RuleHeaderItem }
        // Renaming runs on the trimmed result, so a header dropped by folding is never renamed.
        if (tag != null) (tag as RuleHeaderItem).options.tagTitle = tagName

        return result
    }
}
