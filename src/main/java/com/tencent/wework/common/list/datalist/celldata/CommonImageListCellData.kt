/*
 * Describes an image-list row: optional left and right texts, a list of avatar cells, tags, and up
 * to three images (left, right and end), with the cell id taken from dataId. The companion builds
 * one sample row from createAvatars, which makes ten identical clickable avatars. All ten share
 * one listener that shows a debug toast.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.AvatarCell
import unnamed.DrawableRes
import unnamed.ImageCellStyle
import unnamed.TextViewConfig
import unnamed.ToastUtil2

/**
 * 图片列表
 * @property leftText TextViewConfig
 * @property items List<AvatarCell>
 * @property rightText TextViewConfig
 * @property leftImage ImageCellStyle
 * @property rightImage ImageCellStyle
 */
class CommonImageListCellData(
    dataId: String,
    var leftText: TextViewConfig? = null,
    var items: List<AvatarCell>? = null,
    var tags: List<String>? = null,
    var rightText: TextViewConfig? = null,
    var leftImage: ImageCellStyle? = null,
    var rightImage: ImageCellStyle? = null,
    /** A second image after the right one (hidden while null). */
    var endImage: ImageCellStyle? = null
) : BaseCellData(dataId) {

    companion object {
        fun create(): Array<BaseCellData> {
            // The sample leaves tags, rightImage and endImage null. leftImage loads its drawable
            // through WwUtil.getDrawable and has a 5dp left margin and a 9dp top margin.
            return arrayOf(
                CommonImageListCellData(
                    dataId = "1",
                    leftText = TextViewConfig(
                        text = "leftText", textSizeSp = 26
                    ),
                    items = createAvatars(),
                    rightText = TextViewConfig(
                        text = "rightText", textSizeSp = 16
                    ),
                    leftImage = ImageCellStyle(
                        drawable = WwUtil.getDrawable(DrawableRes.leftIcon),
                        leftMargin = 5.dpToPx(),
                        topMargin = 9.dpToPx(),
                    ),
                )
            )
        }

        fun createAvatars(): List<AvatarCell> {
            val avatarList =
                mutableListOf<AvatarCell>()
            // Loops ten times (0 through 9). Each avatar is 30dp wide and 30dp high, with 5dp
            // padding on the left and right and 10dp on the top and bottom, and gets its own new
            // Rect.
            for (i in 0 until 10) {
                avatarList.add(
                    AvatarCell(
                        resId = DrawableRes.avatarPlaceholder,
                        width = 30.dpToPx(),
                        height = 30.dpToPx(),
                        padding = Rect(5.dpToPx(), 10.dpToPx(), 5.dpToPx(), 10.dpToPx()),
                        onClickListener = ImageClick
                    )
                )
            }
            return avatarList
        }

        /**
         * Object declaration, so the one instance is attached to all ten avatars.
         */
        object ImageClick : View.OnClickListener {
            override fun onClick(v: View) {
                ToastUtil2.showDebug("点击头像")
            }
        }
    }
}
