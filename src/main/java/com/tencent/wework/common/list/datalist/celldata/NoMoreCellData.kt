package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import unnamed.ColorIds
import unnamed.StringRes5
import unnamed.TextViewConfig

/**
 * 列表尾部View
 */
open class NoMoreCellData(
    val text: TextViewConfig = TextViewConfig(
        text = getStringRes(StringRes5.noMoreText),
        textSizeSp = 12, textColor = getColorRes(ColorIds.footerTextColor)
    )
) : BaseCellData("NoMoreCellData")
