/*
 * Describes one member cell in a grid list: an optional avatar, a name line, a secondary line and
 * a gravity for placing them, carried as a BaseCellData so list code can find it by dataId. The id
 * is fixed once at construction, and the companion supplies one centred sample with a 24dp avatar.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.AvatarCell
import unnamed.ColorIds
import unnamed.DrawableRes3
import unnamed.ListItem5
import unnamed.TextViewConfig

open class GridCellMemberData(
    var avatarData: AvatarCell? = null,

    var nameData: TextViewConfig? = null,

    var subData: TextViewConfig? = null,

    extraValue: Int? = null,

    var gravity: Int = Gravity.START
) :
    BaseCellData(dataId = "") {

    init {
        // Replaces the empty id given to BaseCellData: the name text wins, then the avatar
        // resource id as a string, then the object's own toString(). Two cells with the same name
        // text therefore share an id, and later edits to nameData do not change it.
        dataId = nameData?.text?.toString() ?: avatarData?.resId?.toString() ?: toString()
    }

    companion object {

        fun createSamples(): Array<ListItem5> {
            val res = DrawableRes3.sampleAvatar
            val w = 24.dpToPx()
            val h = 24.dpToPx()

            // Rect takes left, top, right, bottom, so the avatar gets 12dp on the left, top and
            // bottom and 8dp on the right.
            val margin = Rect(12.dpToPx(), 12.dpToPx(), 8.dpToPx(), 12.dpToPx())
            val padding = Rect(0, 0, 0, 0)

            return arrayOf(
                GridCellMemberData(
                    AvatarCell(resId = res, width = w, height = h, margin = margin, padding = padding),
                    nameData = TextViewConfig(
                        "ppppabcdefghijk",
                        textSizeSp = 12,
                        textColor = WwUtil.getColor(ColorIds.memberNameColor),
                        maxLine = 1,
                        ellipsize = TextUtils.TruncateAt.END
                    ),
                    extraValue = 0,
                    gravity = Gravity.CENTER
                )
            )
        }
    }
}
