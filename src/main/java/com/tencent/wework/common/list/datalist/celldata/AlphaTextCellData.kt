package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewConfig

/**
 * The id comes from the text, so two cells with equal text share one id.
 */
open class AlphaTextCellData(
    val textData: TextViewConfig,
    override val index: Int = 0
) : BaseCellData(textData.text.toString())
