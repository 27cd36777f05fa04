/*
 * Builds and binds the view cells for one anti-spam rule. Subclasses supply cells through
 * createCells and getTitles. refreshCells replaces a list's contents with those cells, and expand
 * sets foldMode before refreshing so createCells can read the new mode. bindView pushes the rule
 * data and displayMode into a view according to the interfaces it implements, and the two list
 * checks inspect DataHolder cells matched by blockTypeId.
 */
package com.tencent.wework.customerservice.spam.data

import android.view.View
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import unnamed.AntiSpamRuleHolder
import unnamed.ContentBlockInterface as DataHolder
import unnamed.Switchable
import unnamed.ViewCell

open class BaseViewProcessor constructor(val data: AntiSpamRuleHolder, val displayMode: StateChangeable.DisplayMode) {

    enum class FoldMode {
        EXPANDED,   //展开
        FOLDED      //折叠
    }

    var foldMode = FoldMode.FOLDED  //默认为折叠状态

    var count: Int = 0

    companion object {
        /**
         * One shared instance backed by an empty AntiSpamRuleHolder in edit mode; its foldMode and
         * count are mutable, so a change made through getDefault is seen by every caller.
         */
        private val DEFAULT = BaseViewProcessor(AntiSpamRuleHolder(), StateChangeable.DisplayMode.EDIT_MODE)
        fun getDefault(): BaseViewProcessor {
            return DEFAULT
        }
    }

    open fun getTitles(originList: List<ViewCell>): List<String> {
        return emptyList()
    }

    open fun createCells(): List<ViewCell> {
        return listOf()
    }

    /**
     * The list is cleared in place, so with the base createCells it ends up empty.
     */
    fun refreshCells(originList: MutableList<ViewCell>) {
        originList.clear()
        originList.addAll(createCells())
    }

    /**
     * 源列表是否具有与新建列表相同 blockTypeId 的单元，
     * 如果有单元具有对应的[DataHolder],
     * 且对应的 block 具有内容，返回 false; 否则返回 true
     */
    fun hasDataHolder(originList: List<ViewCell>, target: List<ViewCell>): Boolean {
        val targetIds = target.map { it.blockTypeId }.toHashSet()
        val filtered = originList.filter { targetIds.contains(it.blockTypeId) && (it.block is DataHolder) }
        // When no origin cell shares an id with target and holds data, the result is true.
        filtered.ifEmpty { return true }

        for (it in filtered) {
            val dataHolder = it.block as DataHolder
            if (dataHolder.isContentBlock()) {
                return false
            }
        }
        return true
    }

    /**
     * 检查列表中的单元，如果列表中的元素出现以下情况，返回 true ；否则返回 false
     *  1、ITEM 具备开关
     *  2、ITEM 开启状态
     *  3、ITEM 是内容持有者
     *  4、内容没有数据
     */
    fun isSwitchOff(originList: List<ViewCell>, target: List<Int>): Boolean {
        val targetIds = target.toHashSet()
        val filtered = originList.filter {
            targetIds.contains(it.blockTypeId)
                    && (it.block is DataHolder)
                    && (it.block is Switchable)
        }
        filtered.ifEmpty { return false }

        // Example: two matching cells, one switched off and one switched on with no content; the
        // first is skipped and the second returns true, so disabled cells never decide the result.
        for (it in filtered) {
            val switch = it.block as Switchable
            if (!switch.isEnabled()) {
                continue
            }

            val dataHolder = it.block as DataHolder
            if (!dataHolder.isContentBlock()) { //开关打开，但是没有数据
                return true
            }
        }
        return false
    }

    open fun onCellChanged(originList: MutableList<ViewCell>, cell: ViewCell) {

    }

    fun expand(originList: MutableList<ViewCell>) {
        foldMode = FoldMode.EXPANDED
        refreshCells(originList)
    }

    /**
     * Steps run in order: setup, load the rule when the view holds it, set the switch from
     * containsRule, apply displayMode, then refresh if asked, so refresh runs after data and mode
     * are in place.
     */
    fun bindView(view: View, refresh: Boolean) {
        if (view is BaseBlock) {
            view.onSetup()
        }

        if (view is DataHolder) {
            if (view.containsRule(data)) {
                view.loadRule(data)
            }
        }

        if (view is DataHolder && (view is Switchable)) {
            (view as? Switchable)?.let {
                // The switch is turned off whenever containsRule is false, even if it was on
                // before.
                it.setEnabled(view.containsRule(data))
            }
        }

        if (view is StateChangeable) {
            view.setDisplayMode(displayMode)
        }

        if (view is DataHolder && refresh) {
            view.refresh()
        }
    }

}
