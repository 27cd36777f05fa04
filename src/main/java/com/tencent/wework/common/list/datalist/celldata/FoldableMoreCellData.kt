/*
 * Holds a list of items that can be cut to a limit and shown with a trailing "more" cell that
 * toggles between folded and expanded. refreshList rebuilds visibleDataList from foldedDataList,
 * foldLimit and folded. refreshStatus updates the more cell's right-hand icon. The ListItem5
 * members forward to cellData. All lateinit fields must be assigned before the members that read
 * them are used.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import unnamed.DrawableRes3
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.DivideConfig2
import unnamed.ViewConfigData
import unnamed.update

open class FoldableMoreCellData : ListItem5 {
    lateinit var foldListeners: MutableSet<(Boolean) -> Unit>
    lateinit var visibleDataList: MutableList<ListItem5?>
    lateinit var statusInfo: ImageCellStyle
    lateinit var foldClickListener: View.OnClickListener
    lateinit var moreCell: ImgPhotoTextImgCellData
    lateinit var cellData: ListItem5
    lateinit var foldedDataList: List<ListItem5?>
    var folded: Boolean = false
    var foldLimit: Int = 0
    lateinit var expandText: String
    lateinit var collapseText: String

    fun addFoldListener(listener: (Boolean) -> Unit): FoldableMoreCellData {
        foldListeners.add(listener)
        return this
    }

    /**
     * Icon resource for the current state; refreshStatus and the fold click listener both read it.
     */
    val foldTextRes: Int get() = if (folded) DrawableRes3.foldedStatusIcon else DrawableRes3.expandedStatusIcon
    /**
     * While folded, the label offers expandText; while expanded, it offers collapseText.
     */
    val foldText: String get() = if (folded) expandText else collapseText


    fun hasHiddenItems(): Boolean {
        // True only when there are strictly more items than foldLimit, so an exact fit shows no
        // more cell.
        return foldedDataList.size > foldLimit
    }

    /**
     * Example with 5 items and foldLimit 3: folded gives items 0 to 2 plus moreCell (4 entries),
     * and expanded gives all 5 plus moreCell (6). With 3 items, all 3 are shown and no moreCell is
     * added.
     */
    fun refreshList() {
        // The list is cleared and refilled in place, so every holder of this same list sees the
        // new contents.
        visibleDataList.clear()
        when {
            // nothing to fold: show every item without the "more" cell
            !hasHiddenItems() -> {
                visibleDataList.addAll(foldedDataList)
                return
            }
            folded -> {
                // Indexing up to foldLimit stays in range here, because hasHiddenItems has already
                // shown the list is longer.
                for (i in 0 until foldLimit) {
                    visibleDataList.add(foldedDataList[i])
                }
            }
            else -> {
                visibleDataList.addAll(foldedDataList)
            }
        }

        visibleDataList.add(moreCell)
    }

    fun refreshStatus() {
        moreCell.rightImage?.update {
            setImageResource(foldTextRes)
        }
    }

    override val index: Int
        get() = cellData.index

    override var owner: DivideConfig2
        get() = cellData.owner
        set(value) {
            cellData.owner = value
        }

    override val contentView: ViewConfigData<View>
        get() = cellData.contentView

    override val id: String
        get() = cellData.id

}
