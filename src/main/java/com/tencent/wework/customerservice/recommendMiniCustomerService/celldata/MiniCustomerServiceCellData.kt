package com.tencent.wework.customerservice.recommendMiniCustomerService.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData

import unnamed.AvatarCell
import unnamed.ImageCellStyle
import unnamed.TextViewConfig

/**
 * Every visual part is optional and defaults to null. dataId is passed unchanged to BaseCellData.
 */
class MiniCustomerServiceCellData(
        dataId: String,
        var avatarCell: AvatarCell? = null,
        var titleText: TextViewConfig? = null,
        var subtitleText: TextViewConfig? = null,
        var summaryText: TextViewConfig? = null,
        var extraText: TextViewConfig? = null,
        var leadingImage: ImageCellStyle? = null,
        var trailingImage: ImageCellStyle? = null
) : BaseCellData(dataId)
