/*
 * Shows an editable rule as a vertical stack of block views, one for each ViewCell in dataList,
 * and gathers titles and rule data back from those blocks. Callers change the list through addCell
 * or expandAll, which pass it to the processor and then call notifyDataSetChanged. That launches a
 * coroutine that refreshes the cells, creates their blocks, clears the layout and re-adds the
 * blocks in list order with margins set by each cell and the cell after it. The update methods
 * push picked data into every block whose cell has the matching type, and saveRules writes each
 * enabled content block into a holder. The scope is cancelled when the view leaves the window.
 */
package com.tencent.wework.customerservice.spam.edit

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.WorkerThread

import com.tencent.wework.customerservice.spam.blocks.CustomerGroupSelectionBlock
import com.tencent.wework.customerservice.spam.blocks.ForbiddenCorpListMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.MiniProgramListMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.TriggerActionBlock
import com.tencent.wework.customerservice.spam.blocks.UrlListMessageTypeBlock
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import com.tencent.wework.customerservice.spam.data.BaseViewProcessor
import com.tencent.wework.customerservice.spam.data.BlockType
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.wework.customerservice.spam.selection.MiniProgramData
import com.tencent.wework.customerservice.spam.utils.wwVal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

import unnamed.AntiSpamRuleHolder
import unnamed.ContentBlockInterface
import unnamed.CustomerGroupListCallback
import unnamed.RuleHeaderItem
import unnamed.Switchable
import unnamed.ViewCell

class RuleEditContainerView : LinearLayout {
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so every launched rebuild runs on
     * the UI thread. The name only labels these coroutines.
     */
    private val scope = MainScope() + CoroutineName("RuleEditContainerView")
    /**
     * Each cell receives this value during every rebuild, so a new value takes effect only at the
     * next notifyDataSetChanged.
     */
    var interaction: CustomerGroupListCallback = CustomerGroupListCallback.DEFAULT
    var processor: BaseViewProcessor = BaseViewProcessor.getDefault()
    /**
     * After a rebuild, the order of this list is the order of the child views. The list is public,
     * so edits made from outside show only after a refresh.
     */
    val dataList = mutableListOf<ViewCell>()

    /**
     * Every constructor sets vertical orientation so that the blocks stack from top to bottom.
     */
    constructor(context: Context) : super(context) {
        this.orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        this.orientation = VERTICAL
    }

    /**
     * Header cells get 20 units of space above them and every other cell gets 10, converted
     * through wwVal.
     */
    private fun topMargin(prev: ViewCell?, cur: ViewCell, next: ViewCell?): Int = when {
        cur.blockTypeId != BlockType.DISPLAY_HEADER.blockTypeId -> 10.wwVal
        else -> 20.wwVal
    }

    /**
     * Only a header cell gets space below it: 5 units, or 0 when the next cell is a
     * RuleHeaderItem. For example, a header followed by a plain cell gets 20 above and 5 below,
     * and a plain cell gets 10 above and 0 below.
     */
    private fun bottomMargin(prev: ViewCell?, cur: ViewCell, next: ViewCell?): Int = when {
        cur.blockTypeId != BlockType.DISPLAY_HEADER.blockTypeId -> 0.wwVal
        next is RuleHeaderItem -> 0.wwVal
        else -> 5.wwVal
    }

    @WorkerThread
    fun collectTitles(): List<String> {
        return processor.getTitles(dataList)
    }

    /**
     * The new cell starts empty, and the processor decides where it goes in dataList. The screen
     * changes only once the launched rebuild runs.
     */
    fun addCell(blockTypeId: Int) {
        val cell = ViewCell(blockTypeId = blockTypeId)
        processor.onCellChanged(dataList, cell)
        notifyDataSetChanged()
    }

    /**
     * Returns at once. Each call launches its own full rebuild of every child view.
     */
    fun notifyDataSetChanged() {
        scope.launch {
            notifyDataSetChangedInternal()
        }
    }

    private suspend fun notifyDataSetChangedInternal() {
        // The processor step runs on the main thread too, where addCell and expandAll change the
        // same list; block creation and view changes below must run there as well.
        withContext(Dispatchers.Main) {
            processor.refreshCells(dataList)
        }
        // Blocks are created before the loop below because unselectCell and attachCellView both
        // read cell.block.
        dataList.forEachIndexed { _, cell ->
            createCellBlock(cell = cell)
        }
        // Clearing first re-adds the views strictly in list order and drops the views of cells
        // that are gone from dataList.
        this.removeAllViews()
        dataList.forEachIndexed { index, cell ->
            unselectCell(cell = cell)
            attachCellView(cell = cell, params = createLayoutParams(
                prev = cellAt(index - 1),
                cur = cell,
                next = cellAt(index + 1)
            ))
            dispatchCellInteraction(cell = cell)
        }
    }

    private fun attachCellView(cell: ViewCell, params: ViewGroup.LayoutParams) {
        // A view can have only one parent, so the block is detached before it is added again.
        this.removeView(cell.block)
        this.addView(cell.block, params)
    }

    private fun dispatchCellInteraction(cell: ViewCell) {
        cell.dispatchInteraction(interaction = interaction)
    }

    private fun createLayoutParams(prev: ViewCell?, cur: ViewCell, next: ViewCell?): LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = topMargin(prev = prev, cur = cur, next = next)
            bottomMargin = bottomMargin(prev = prev, cur = cur, next = next)
            marginStart = 15.wwVal
            marginEnd = 15.wwVal
        }

    private fun createCellBlock(cell: ViewCell) {
        cell.createBlock(context)
    }

    private fun unselectCell(cell: ViewCell) {
        // Cells that have no block yet, or that are not selected, are left alone.
        val viewImpl = cell.block ?: return
        if (!cell.isSelected) {
            return
        }
        processor.bindView(viewImpl, false)
        cell.isSelected = false
    }

    @WorkerThread
    fun saveRules(data: AntiSpamRuleHolder): AntiSpamRuleHolder {
        for (cell in dataList) {
            val block = cell.block
            // Disabled switchable blocks contribute nothing
            if (block is Switchable && !block.isEnabled) {
                continue
            }
            when (block) {
                is ContentBlockInterface -> block.saveRule(data)
            }
        }
        return data
    }

    /**
     * Returns null for -1 and for dataList.size, so the first cell has no prev and the last cell
     * has no next.
     */
    private fun cellAt(i: Int): ViewCell? = dataList.getOrNull(i)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After cancel, notifyDataSetChanged launches nothing on this scope.
        scope.cancel()
    }

    /**
     * The processor changes dataList on the calling thread before the rebuild is queued.
     */
    fun expandAll() {
        processor.expand(dataList)
        notifyDataSetChanged()
    }

    /**
     * Adds the corp ID to every forbidden-corp block. No rebuild is queued here.
     */
    fun updateForbiddenCorp(publicCorpID: String) {
        updateBlocks<ForbiddenCorpListMessageTypeBlock>(BlockType.MSG_TYPE_FORBIDDEN_CORP) { blockImpl ->
            blockImpl.addData(
                ForbiddenCorpListMessageTypeBlock.CorpListItem(publicCorpID)
            )
        }
    }

    fun updateCustomerGroup(data: CustomerGroupListSerializableData) {
        updateBlocks<CustomerGroupSelectionBlock>(BlockType.ACTION_CUSTOMER_GROUP_SELECTION) { blockImpl ->
            blockImpl.updateSelectedList(data)
        }
    }

    fun updateMiniProgram(data: MiniProgramData) {
        updateBlocks<MiniProgramListMessageTypeBlock>(BlockType.MSG_TYPE_MINI_PROGRAM) { blockImpl ->
            blockImpl.addData(data)
        }
    }

    /**
     * With no trigger-action cell in dataList, this does nothing.
     */
    fun updateTriggerAction(selectedId: Int) {
        updateBlocks<TriggerActionBlock>(BlockType.ACTION_TRIGGER) { blockImpl ->
            blockImpl.setActionType(selectedId)
        }
    }

    fun updateWebsiteUrl(url: String) {
        updateBlocks<UrlListMessageTypeBlock>(BlockType.MSG_TYPE_WEB_URL) { blockImpl ->
            blockImpl.addData(
                UrlListMessageTypeBlock.UrlListItem(url)
            )
        }
    }

    // Applies the callback to the block of every cell of the given type
    private fun <T : BaseBlock> updateBlocks(
        blockType: BlockType,
        callback: (T) -> Unit
    ) {
        // Matching is by type id alone, so every cell with that id gets the callback, in list
        // order.
        for (cell in dataList) {
            if (cell.blockTypeId != blockType.blockTypeId) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            callback.invoke(cell.block as T)
        }
    }
}
