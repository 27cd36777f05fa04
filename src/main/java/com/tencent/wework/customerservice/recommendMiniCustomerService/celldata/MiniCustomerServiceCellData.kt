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
) : BaseCellData(dataId) {

    constructor(id: String) : this(dataId = id)

    // The parts under the names the page's view model sets and reads them: the avatar, the title,
    // the description line (subtitle), the action button (the right text), the delete image
    // (leading) and the right image (trailing).
    fun setAvatar(avatar: AvatarCell) {
        avatarCell = avatar
    }

    fun setTitle(title: TextViewConfig) {
        titleText = title
    }

    fun setDesc(desc: TextViewConfig) {
        subtitleText = desc
    }

    fun desc(): TextViewConfig? = subtitleText

    fun setActionButton(button: TextViewConfig) {
        extraText = button
    }

    fun actionButton(): TextViewConfig? = extraText

    fun setDeleteImage(image: ImageCellStyle) {
        leadingImage = image
    }

    fun deleteImage(): ImageCellStyle? = leadingImage

    fun setRightImage(image: ImageCellStyle) {
        trailingImage = image
    }
}
