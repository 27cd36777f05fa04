/*
 * Builds demo list rows for a button widget: createCells returns four new WButtonCellData cells on
 * each call. All four share one padding and width but differ in style, subtitle, icon, text color
 * and click handler. Each click handler is a stateless singleton object that shows a toast.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.Gravity
import android.view.ViewGroup

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes

import unnamed.ColorIds
import unnamed.CommonConstants
import unnamed.DrawableRes3
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.TextViewConfig
import unnamed.WButtonItem

/**
 * The key passed to BaseCellData is the title text as a string, or "-1" when that text is null;
 * all four demo cells here use the same title, so they pass the same key.
 */
class WButtonCellData(val wbuttonData: WButtonItem) : BaseCellData(wbuttonData.titleData.text?.toString() ?: "-1") {
    companion object FACTORY {
        fun createCells(): Array<ListItem5> {
            // Rect takes left, top, right and bottom, so each button gets 20 dp at the sides and 8
            // dp above and below, converted to pixels once per call and shared by all four items.
            val padding = Rect(20.dpToPx(), 8.dpToPx(), 20.dpToPx(), 8.dpToPx())
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            // The cells come in this order: subtitle style, then a centered icon style with a left
            // drawable, then an alternate subtitle style, then a color style with its own title
            // color; only the first and fourth set enabled, and the others keep WButtonItem's
            // default.
            return arrayOf<ListItem5>(
                WButtonCellData(
                    wbuttonData = WButtonItem(
                        styleRes = CommonConstants.subtitleButtonStyle,
                        titleData = TextViewConfig("标题"),
                        subTitleData = TextViewConfig("副标题"),
                        enabled = true,
                        width = width,
                        padding = padding,
                        callback = WButtonClickListener1
                    )
                ),
                WButtonCellData(
                    wbuttonData = WButtonItem(
                        styleRes = CommonConstants.iconButtonStyle,
                        gravity = Gravity.CENTER_HORIZONTAL,
                        titleData = TextViewConfig("标题"),
                        leftButton = ImageCellStyle(DrawableRes3.buttonIcon.getDrawableRes()),
                        width = width,
                        padding = padding,
                        callback = WButtonClickListener2
                    )
                ),
                WButtonCellData(
                    wbuttonData = WButtonItem(
                        styleRes = CommonConstants.altSubtitleButtonStyle,
                        titleData = TextViewConfig("标题"),
                        subTitleData = TextViewConfig("副标题"),

                        width = width,
                        padding = padding,
                        callback = WButtonClickListener3
                    )
                ),
                WButtonCellData(
                    wbuttonData = WButtonItem(
                        styleRes = CommonConstants.colorButtonStyle,
                        titleData = TextViewConfig("标题", textColor = ColorIds.buttonTextColor.getColorRes()),
                        enabled = true,

                        width = width,
                        padding = padding,
                        callback = WButtonClickListener4
                    )
                )
            )
        }
    }
}
