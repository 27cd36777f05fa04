/*
 * Carries the display configs for one message box list row, identified by dataId through
 * BaseCellData. MsgBoxListDataCell binds each field to its matching view, and the var fields may
 * be swapped for new configs.
 */
package com.tencent.wework.enterprise.todo.calEventDetail.views.boxlist

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.AvatarCell
import unnamed.TextViewConfig
import unnamed.ViewStyle2

class MsgBoxListCellData(
    dataId: String,
    val containerData: ViewStyle2,// 根view
    val circleSelectedData: TextViewConfig,
    var titleItemData: TextViewConfig,// 标题
    val timeSelectedData: TextViewConfig,// 时间
    var agreeBtnItemData: TextViewConfig,// 操作文案
    var agreeStateItemData: TextViewConfig,// 状态文案
    var photoData: AvatarCell,// 头像
    var detailItemData: TextViewConfig // 详情
) : BaseCellData(dataId)
