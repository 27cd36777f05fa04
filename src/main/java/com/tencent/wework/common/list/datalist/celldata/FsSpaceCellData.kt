/*
 * Cell data with a fixed data id, a minimum height defaulting to 0 and a layout-manager flag
 * defaulting to false; every instance calls setNoDivider during construction.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.setNoDivider

/**
 * 专门添加Fs Space的数据
 */
open class FsSpaceCellData(
    val minHeight: Int = 0,
    val useFsSpaceLinearLayoutManager: Boolean = false
) :
    BaseCellData("FsSpaceCellData") {

    init {
        setNoDivider()
    }

    companion object {
        /**
         * Returns an instance built with both defaults, typed as BaseCellData.
         */
        fun create(): BaseCellData {
            return FsSpaceCellData()
        }
    }
}
