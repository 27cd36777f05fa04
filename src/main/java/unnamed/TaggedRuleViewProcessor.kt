/*
 * Builds a tagged rule's cell list from the base sections in a fixed order. In folded mode, lists
 * with more than three counted blocks are cut to the first three and then get a "view all" unfold
 * cell. Tail cells always follow. The first rule header then shows the tag name.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.UnFoldRuleBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor

class TaggedRuleViewProcessor(data : AntiSpamRuleHolder, displayMode: StateChangeable.DisplayMode, private val tagName : String) : SpamViewProcessor(data, displayMode)
{
  override fun createCells() : MutableList<ViewCell>
  {
    val list = ArrayList<ViewCell>()
    // `cells` refers to the same list until folding replaces it with the shortened one.
    var cells : MutableList<ViewCell> = list

    list += this.warningCells
    list += this.primaryCells
    list += this.secondaryCells
    list += this.expandedCells
    list += this.footerCells
    list += this.optionCells
    
    val max = BlockListHelper.count(cells)
    
    // The threshold uses the count from `BlockListHelper`, not the list size. With a count of 5 in
    // folded mode, the first 3 are kept and the unfold cell is added.
    if(foldMode == BaseViewProcessor.FoldMode.FOLDED && max > 3)
    {
      cells = BlockListHelper.takeFirst(cells, 3)
      val options = UnFoldRuleBlock.UnFoldOptions(WwUtil.getString(StringRes8.view_rule_view_all))
      cells.add(UnFoldRuleCell(options))
    }
    
    // Tail cells are added after the unfold cell, so folding never hides them.
    cells.addAll(this.tailCells)
    cells.firstOrNull { it is RuleHeaderItem }?.let { (it as RuleHeaderItem).options.tagTitle = tagName }
    
    return cells
  }
}
