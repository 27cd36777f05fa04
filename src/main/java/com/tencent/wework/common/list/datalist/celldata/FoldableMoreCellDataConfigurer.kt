/*
 * Sets up the more cell's view. Its click goes to foldableMoreCellData's foldClickListener, its
 * background gets a fixed color, and the status icon is refreshed.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.ViewConfigData
import unnamed.configure

class FoldableMoreCellDataConfigurer(private val foldableMoreCellData: FoldableMoreCellData) : (ViewConfigData<View>) -> Unit {


    override fun invoke(viewConfig: ViewConfigData<View>) {
        viewConfig.configure {
            setOnClickListener {
                // this is the configured view, passed on as the clicked view. The listener is
                // looked up at click time, so reassigning foldClickListener later takes effect.
                foldableMoreCellData.foldClickListener.onClick(this)
            }
            setBackgroundColor(getColorRes(ColorIds.foldMoreBackground))
            foldableMoreCellData.refreshStatus()
        }
    }
}
