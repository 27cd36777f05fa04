/*
 * Picks a list item's text config: the middle text of a MultiTextPackedCellData, the left text of
 * a CommonImageListCellData, or null for any other item.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.list.datalist.celldata.CommonImageListCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import unnamed.ListItem5
import unnamed.TextViewConfig

object HeaderEqGroupMapper : (ListItem5) -> TextViewConfig? {
  /**
   * The type checks run in order, and each branch casts its field straight to TextViewConfig.
   */
  override fun invoke(item: ListItem5): TextViewConfig? =
    when (item) {
      is MultiTextPackedCellData -> item.mid1Text as TextViewConfig
      is CommonImageListCellData -> item.leftText as TextViewConfig
      else -> null
    }
}
