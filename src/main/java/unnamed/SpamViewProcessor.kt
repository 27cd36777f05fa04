/*
 * Builds the cell list for an anti-spam rule view from seven buckets filled from outside.
 * createCells joins them in a fixed order and hides the expanded bucket behind one unfold cell
 * while folded. getTitles checks which bucket groups the given cells belong to and collects a
 * title for each. Any cell change rebuilds the list through refreshCells.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.UnFoldRuleBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.BlockType

open class SpamViewProcessor(
    data: AntiSpamRuleHolder,
    displayMode: StateChangeable.DisplayMode
) : BaseViewProcessor(data, displayMode) {

    /**
     * Bucket order here matches the order createCells uses, so a cell's position follows which
     * list it is put in.
     */
    val primaryCells = mutableListOf<ViewCell>()
    val secondaryCells = mutableListOf<ViewCell>()
    val expandedCells = mutableListOf<ViewCell>()
    val footerCells = mutableListOf<ViewCell>()
    val optionCells = mutableListOf<ViewCell>()
    val warningCells = mutableListOf<ViewCell>()
    val tailCells = mutableListOf<ViewCell>()

    /**
     * Example: 2 primary, 1 secondary and 3 expanded cells while FOLDED give primary, primary,
     * secondary, one unfold cell, then footer, option, warning and tail cells. When folded with no
     * expanded cells, no unfold cell is added. In any fold mode other than FOLDED or EXPANDED, the
     * expanded cells and the unfold cell are both left out.
     */
    override fun createCells(): List<ViewCell> {
        val cells = mutableListOf<ViewCell>()

        cells.addAll(primaryCells)
        cells.addAll(secondaryCells)
        // While folded, the expanded cells are replaced by a single entry that unfolds them
        if (foldMode == BaseViewProcessor.FoldMode.FOLDED && expandedCells.isNotEmpty()) {
            val unFoldCell = UnFoldRuleCell(
                UnFoldRuleBlock.UnFoldOptions(WwUtil.getString(StringRes.moreSettings))
            )
            cells.add(unFoldCell)
        }

        if (foldMode == BaseViewProcessor.FoldMode.EXPANDED) {
            cells.addAll(expandedCells)
        }

        cells.addAll(footerCells)
        cells.addAll(optionCells)
        cells.addAll(warningCells)
        cells.addAll(tailCells)
        return cells

    }


    /**
     * Titles come out in check order, switch, rule, option, then warning, so the returned list
     * keeps that sequence.
     */
    override fun getTitles(originList: List<ViewCell>): List<String> {
        val species = mutableListOf<String>()

        val switchCellList = mutableListOf<ViewCell>()
        if (isSwitchOff(originList, switchCellList.map { it.blockTypeId })) {
            species.add(WwUtil.getString(StringRes.switchSpeciesTitle))
        }

        // Primary, secondary, expanded and footer cells share a single title, so several matches
        // still add it once.
        if (hasDataHolder(
                originList,
                primaryCells + secondaryCells + expandedCells + footerCells
            )
        ) {
            species.add(WwUtil.getString(StringRes.ruleSpeciesTitle))
        }

        if (hasDataHolder(originList, optionCells)) {
            // A count of exactly 1 picks the singular option title; zero or more than one picks
            // the plural one.
            if (count == 1) {
                species.add(WwUtil.getString(StringRes.singleOptionSpeciesTitle))
            } else {
                species.add(WwUtil.getString(StringRes.optionSpeciesTitle))
            }
        }

        if (hasDataHolder(originList, warningCells)) {
            species.add(WwUtil.getString(StringRes.warningSpeciesTitle))
        }

        // The log line shows the collected titles together with the block type name of every cell
        // in originList.
        Logger.info(
            "BaseViewProcessor",
            "not filled species: $species, cells: ${originList.map { BlockType.convert(it.blockTypeId).name }}"
        )
        return species

    }

    override fun onCellChanged(originList: MutableList<ViewCell>, cell: ViewCell) {
        refreshCells(originList)
    }

}
