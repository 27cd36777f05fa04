package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.setNoDivider

/**
 * 自定义视图
 */
open class CustomViewCellData(var view: View?) : BaseCellData(view.toString()) {
    /**
     * dataId comes from view.toString(), so every null-view instance, including the one from
     * create(), gets the id "null".
     */
    init {
        setNoDivider(this)
        // The sub type follows the view's hashCode, and a null view gives 0.
        subType = this.view?.hashCode() ?: 0
    }

    /** The cell's view, under the name the meeting member list reads it. */
    val inflatedView: View?
        get() = view

    companion object CellFactory {
        fun create(): CustomViewCellData {
            return CustomViewCellData(null)
        }
    }
}
