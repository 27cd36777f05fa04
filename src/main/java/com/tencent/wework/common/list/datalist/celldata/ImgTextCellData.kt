/*
 * Holds the data for a list cell that pairs an optional image with a main and a secondary text,
 * plus a gravity and a clickable flag. Its id comes from the main text, else the image resource
 * id, else toString().
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.Gravity
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.getDrawableRes
import unnamed.DrawableRes3
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.TextViewConfig

open class ImgTextCellData(
    var imageData: ImageCellStyle? = null,

    var textData: TextViewConfig? = null,

    var subTextData: TextViewConfig? = null,

    var gravity: Int = Gravity.START,

    var clickable: Boolean = true
) :
    BaseCellData(dataId = "") {

    init {
        dataId = textData?.text?.toString() ?: imageData?.resId?.toString() ?: toString()
    }

    companion object {
        fun createSamples(): Array<ListItem5> {
            val resId = DrawableRes3.sampleImage
            // Three variants of the same image with "text" at size 20: default start gravity and
            // clickable, centred, and not clickable.
            return arrayOf(
                ImgTextCellData(ImageCellStyle(getDrawableRes(resId)), TextViewConfig("text", 20)),
                ImgTextCellData(ImageCellStyle(getDrawableRes(resId)), TextViewConfig("text", 20), gravity = Gravity.CENTER),
                ImgTextCellData(ImageCellStyle(getDrawableRes(resId)), TextViewConfig("text", 20), clickable = false)
            )
        }
    }

}
