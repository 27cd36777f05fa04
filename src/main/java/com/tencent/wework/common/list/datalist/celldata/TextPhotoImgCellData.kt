/*
 * Carries optional text, AvatarCell and ImageCellStyle configs for one list cell, with open
 * properties that subclasses may override, and supplies one sample cell.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import unnamed.AvatarCell
import unnamed.DividerItemDecoration3
import unnamed.DrawableRes3
import unnamed.ImageCellStyle
import unnamed.TextViewConfig
import unnamed.ToastUtil2

/**
 * 包含 文本、图像、头像 的 cell 数据
 */
open class TextPhotoImgCellData(
    dataId: String,
    open var textData: TextViewConfig? = null,//中间文本
    open var imageData: AvatarCell? = null,
    open var avatarData: ImageCellStyle? = null
) : BaseCellData(dataId) {

    /**
     * Runs for every instance, subclasses included, and sets a 16dp spacing divider on owner
     * during construction, before any subclass initializer runs.
     */
    init {
        owner.setDivider(DividerItemDecoration3.createSpacing(dpToPx(16)))
    }

    companion object {
        /**
         * The sample sets only textData and imageData, each with a click listener that shows its
         * own toast, and leaves avatarData null.
         */
        fun createDemos(): Array<BaseCellData> {
            return arrayOf(
                TextPhotoImgCellData("1",
                    textData = TextViewConfig("MidText1", 20,
                        onClickListener = View.OnClickListener {
                            ToastUtil2.show(" 点击文本")
                        }
                    ),
                    imageData = AvatarCell(resId = DrawableRes3.defaultAvatar,
                        onClickListener = View.OnClickListener {
                            ToastUtil2.show("点击头像")
                        }
                    )
                )
            )
        }

    }

}
