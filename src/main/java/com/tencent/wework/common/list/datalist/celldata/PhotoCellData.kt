/*
 * Describes a list cell showing one required AvatarCell, with a gravity value that defaults to
 * Gravity.CENTER. Construction installs the default divider through owner.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.Gravity
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.AvatarCell
import unnamed.Dividers
import unnamed.DrawableRes3

/**
 * @Fields photo : 显示头像的View
 * @position -> gravity:控制View对齐规则
 */
open class PhotoCellData(
    dataId: String,
    var photo: AvatarCell,
    var gravity: Int = Gravity.CENTER
) :
    BaseCellData(dataId) {

    init {
        with(owner) {
            setDivider(Dividers.createDefault())
        }
    }

    companion object PhotoDemos {
        fun createDemos(): Array<BaseCellData?> {
            // Both samples use the avatarPlaceholder default resource and share dataId "1". The
            // first keeps Gravity.CENTER, and the second passes Gravity.START positionally.
            return arrayOf(
                PhotoCellData(
                    "1",
                    AvatarCell(
                        defaultResId = DrawableRes3.avatarPlaceholder
                    )
                ),
                PhotoCellData(
                    "1",
                    AvatarCell(
                        defaultResId = DrawableRes3.avatarPlaceholder
                    ),
                    Gravity.START
                )
            )
        }
    }
}
