/*
 * Holds the display data for a list cell with left, middle and right text styles and an optional
 * icon, keyed by a data id through BaseCellData; construction sets a default divider, and the
 * companion builds one sample cell.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.getDrawableRes
import unnamed.Dividers
import unnamed.DrawableRes3
import unnamed.ImageCellStyle
import unnamed.TextStyle

/**
 * 三栏文字
 */
open class CommonThreeTextCellData(
    dataId: String,
    var leftText: TextStyle?,
    var midText: TextStyle?,
    var rightText: TextStyle?,
    var icon: ImageCellStyle?
) : BaseCellData(dataId) {
    /**
     * Because the class is open, this also runs for every subclass instance, so each starts with
     * the default divider.
     */
    init {
        this.owner.setDivider(Dividers.createDefault())
    }

    companion object SampleFactory {
        fun createSamples(): Array<BaseCellData> {
            // One sample: id 1, 26sp text in all three slots, and the sample icon resolved through
            // getDrawableRes.
            return arrayOf(
                CommonThreeTextCellData(
                    "1",
                    TextStyle(text = "leftText", textSizeSp = 26),
                    TextStyle(text = "midText", textSizeSp = 26),
                    TextStyle(text = "rightText", textSizeSp = 26),
                    ImageCellStyle(
                        getDrawableRes(DrawableRes3.sampleIcon)
                    )
                )
            )
        }
    }

}
