package com.tencent.wework.contact.cellData

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.AvatarCell
import unnamed.ClearableEditTextParams

//左侧图标和输入框
class ClearableSearchEditTextCellData(
    dataId: String = "ClearableSearchEditTextCellData",
    val leftIcon: AvatarCell,
    val inputText: ClearableEditTextParams,
) : BaseCellData(dataId)
