/*
 * Handles a click on the more cell by flipping the fold state and then updating the list, icon,
 * label and listeners.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import unnamed.update

class FoldableMoreCellDataFoldClickListener(var foldable: FoldableMoreCellData) : View.OnClickListener {
    override fun onClick(v: View?) {
        foldable.folded = !foldable.folded
        // The list is rebuilt before the listeners run, so they see visibleDataList for the new
        // state.
        foldable.refreshList()
        foldable.statusInfo.update {
            setImageResource(foldable.foldTextRes)
        }
        foldable.moreCell.leftText?.update {
            text = foldable.foldText
        }
        foldable.foldListeners.forEach {
            it.invoke(foldable.folded)
        }
    }
}
