/*
 * Lays out an anti-spam rule's cells in fixed sections and names the kinds of settings that the
 * current cells hold. `createCells` joins the section lists in order. Whether the expandable
 * section appears, or a "more settings" unfold cell is shown in its place, depends on the fold
 * mode. `onCellChanged` moves a changed cell into the expandable section and rebuilds the cell
 * list.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.UnFoldRuleBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.BlockType

open class RuleViewProcessor(data: AntiSpamRuleHolder, displayMode: StateChangeable.DisplayMode) : BaseViewProcessor(data, displayMode)
{
  val basicCells : MutableList<ViewCell> = ArrayList()
  val expandableCells : MutableList<ViewCell> = ArrayList()
  val tagCells : MutableList<ViewCell> = ArrayList()
  val ruleCells : MutableList<ViewCell> = ArrayList()
  val keywordCells : MutableList<ViewCell> = ArrayList()
  val customCells : MutableList<ViewCell> = ArrayList()
  val otherCells : MutableList<ViewCell> = ArrayList()
  
  /**
   * The sections always come in this order: basic, optional unfold or expandable, tag, rule,
   * keyword, custom, other.
   */
  override fun createCells() : MutableList<ViewCell>
  {
    val list = ArrayList<ViewCell>()
    
    list += basicCells
    
    // When folded, the unfold cell is added only if there are basic cells, and the expandable
    // cells stay hidden. A mode that is neither folded nor expanded shows neither.
    if(this.foldMode == BaseViewProcessor.FoldMode.FOLDED && basicCells.isNotEmpty())
    {
      val options = UnFoldRuleBlock.UnFoldOptions(WwUtil.getString(StringRes8.adapter_more_settings))
      list += UnFoldRuleCell(options)
    }
    if(this.foldMode == BaseViewProcessor.FoldMode.EXPANDED)
    {
      list += expandableCells
    }

    list += tagCells
    list += ruleCells
    list += keywordCells
    list += customCells
    list += otherCells
    
    return list
  }
  
  /**
   * Titles come back in a fixed order: switch, rule, keyword, custom. Each is added when its check
   * on `originList` passes.
   */
  override fun getTitles(originList: List<ViewCell>) : List<String>
  {
    val shouldFill = arrayListOf<String>()
    
    if(isSwitchOff(originList, ArrayList()))
    {
      shouldFill += WwUtil.getString(StringRes8.species_switch)
    }
    // Basic, expandable, tag and rule cells all count toward the one rule title.
    if(hasDataHolder(originList, basicCells + expandableCells + tagCells + ruleCells))
    {
      shouldFill += StringHelper.getString(StringRes8.species_rule)
    }
    if(hasDataHolder(originList, keywordCells))
    {
      shouldFill += StringHelper.getString(StringRes8.species_keyword)
    }
    if(hasDataHolder(originList, customCells))
    {
      shouldFill += WwUtil.getString(StringRes8.species_custom)
    }
    LogHelper.log("BaseViewProcessor", "not filled species: $shouldFill, cells: ${originList.map { BlockType.convert(it.blockTypeId).name } }")
    return shouldFill
  }
  
  override fun onCellChanged(originList: MutableList<ViewCell>, cell: ViewCell)
  {
    // Every changed cell is appended to `expandableCells` with no check for duplicates, so
    // changing the same cell twice adds it twice.
    expandableCells += cell
    refreshCells(originList)
  }
}
