/*
 * Immutable list cell data pairing one AvatarCell with one TextViewConfig; unlike its sibling
 * header cell data, it has no default dataId.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.AvatarCell
import unnamed.TextViewConfig

class CustomerAttributionBoardMineHeaderTextCellData constructor(
    dataId: String,
    val myAchievementIcon: AvatarCell,
    val myAchievementText: TextViewConfig
) : BaseCellData(dataId) {
}
