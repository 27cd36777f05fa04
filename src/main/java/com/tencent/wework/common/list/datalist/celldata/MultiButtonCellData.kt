/*
 * Describes a list cell holding up to three buttons, each a nullable DrawableTextModel, plus two
 * optional TextViewConfig texts. All five are mutable properties that default to null, and dataId
 * goes straight to BaseCellData. The companion's demos() builds seven sample cells that vary the
 * button count, margins, text colors, side texts and drawables. For three of them it also sets the
 * cell height through setCellHeight after construction.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.Gravity
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.setCellHeight
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.CommonConstants
import unnamed.DrawableRes3
import unnamed.DrawableTextModel
import unnamed.ListItem5
import unnamed.TextViewConfig
import unnamed.configure

/**
 * 多个按钮的Cell
 */
class MultiButtonCellData(
    dataId: String,
    var button1: DrawableTextModel? = null,
    var button2: DrawableTextModel? = null,
    var button3: DrawableTextModel? = null,
    /** 左侧文字View */
    var text1: TextViewConfig? = null,
    /** 右侧文字View */
    var text2: TextViewConfig? = null
) :
    BaseCellData(dataId) {

    companion object {
        /**
         * Returns the samples typed as ListItem5?, so each MultiButtonCellData must be assignable
         * to that type. None of the seven entries is null, and they carry dataIds "1" to "7" in
         * order.
         */
        fun demos(): Array<ListItem5?> {
            // Converted once per call and shared by every 10dp margin in sets 1, 2, 5, 6 and 7.
            // Sets 3 and 4 use zero margins or explicit dpToPx values instead.
            val w10 = dpToPx(10)

            // Buttons are passed by position and fill button1, button2 and button3 in order, so a
            // two-button set leaves button3 null. text1 and text2 are named arguments because sets
            // 3 and 4 skip button3; a positional TextViewConfig there would land in the button3
            // slot and not compile. In sets 1, 2 and 7 only button1 has a left margin of w10, and
            // the later buttons start at 0 on the left with w10 on the other three sides. Sets 5
            // and 6 give every button a zero left margin.
            return arrayOf(
                MultiButtonCellData(
                    "1",
                    DrawableTextModel(
                        text = "button1",
                        margin = Rect(w10, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorPrimary
                    ),
                    DrawableTextModel(
                        text = "button2",
                        margin = Rect(0, w10, w10, w10)
                    )
                ),
                MultiButtonCellData(
                    "2",
                    DrawableTextModel(
                        text = "button1",
                        margin = Rect(w10, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorPrimary
                    ),
                    DrawableTextModel(
                        text = "button2",
                        margin = Rect(0, w10, w10, w10)
                    ),
                    DrawableTextModel(
                        text = "button3",
                        margin = Rect(0, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorSecondary
                    )
                ),
                MultiButtonCellData(
                    "3",
                    DrawableTextModel(
                        text = "button1",
                        margin = Rect(0, 0, 0, 0),
                        textColor = 0
                    ),
                    DrawableTextModel(
                        text = "button2",
                        margin = Rect(0, 0, 0, 0),
                        textColor = 0
                    ),
                    text1 = TextViewConfig(
                        text = "时间",
                        textSizeSp = 17,
                        textColor = getColorRes(ColorIds.labelTextColor),
                        width = dpToPx(116),
                        padding = Rect(dpToPx(20), 0, dpToPx(16), 0)
                    )
                ).apply {
                    // apply runs on the freshly built cell and returns it, so the array receives
                    // the cell with its height already set. Set 3 is the only sample with a
                    // fixed-width text1 (116dp wide, with 20dp left and 16dp right padding) beside
                    // two zero-margin buttons, and it gets a 66dp height.
                    setCellHeight(this, dpToPx(66))
                },
                MultiButtonCellData(
                    "4",
                    DrawableTextModel(
                        text = "button1",
                        margin = Rect(0, 0, dpToPx(5), 0)
                    ),
                    DrawableTextModel(
                        text = "button2",
                        margin = Rect(dpToPx(5), 0, 0, 0)
                    ),
                    text2 = TextViewConfig(
                        text = "",
                        gravity = Gravity.CENTER,
                        margin = Rect(dpToPx(16), 0, dpToPx(16), 0),
                        endDrawable = WwUtil.getDrawableByIdWithColor(
                            DrawableRes3.endIcon, getColorRes(
                                ColorIds.iconTintColor
                            )
                        )
                    )
                ),
                MultiButtonCellData(
                    "5",
                    DrawableTextModel(
                        text = "bt1",
                        margin = Rect(0, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorPrimary
                    ),
                    DrawableTextModel(
                        text = "bt2",
                        margin = Rect(0, w10, w10, w10)
                    ),
                    DrawableTextModel(
                        text = "bt3",
                        margin = Rect(0, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorSecondary
                    ),
                    text1 = TextViewConfig(
                        text = "leftText",
                        margin = Rect(w10, w10, w10, w10)
                    ),
                    text2 = TextViewConfig(
                        text = "rightText",
                        margin = Rect(0, w10, w10, w10)
                    )
                ).apply {
                    // Sets 3, 5 and 6 are the only entries given the 66dp height. Sets 1, 2, 4 and
                    // 7 keep whatever height a cell has without setCellHeight. Set 5 fills all
                    // five slots, using plain texts for text1 and text2.
                    setCellHeight(this, dpToPx(66))
                },
                MultiButtonCellData(
                    "6",
                    DrawableTextModel(
                        text = "bt1",
                        margin = Rect(0, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorPrimary
                    ),
                    DrawableTextModel(
                        text = "bt2",
                        margin = Rect(0, w10, w10, w10)
                    ),
                    DrawableTextModel(
                        text = "bt3",
                        margin = Rect(0, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorSecondary
                    ),
                    text1 = TextViewConfig(
                        text = "",
                        gravity = Gravity.CENTER,
                        margin = Rect(dpToPx(16), 0, dpToPx(16), 0),
                        endDrawable = WwUtil.getDrawableByIdWithColor(
                            DrawableRes3.endIcon, getColorRes(
                                ColorIds.iconTintColor
                            )
                        )
                    ),
                    text2 = TextViewConfig(
                        text = "",
                        gravity = Gravity.CENTER,
                        margin = Rect(dpToPx(16), 0, dpToPx(16), 0),
                        endDrawable = WwUtil.getDrawableByIdWithColor(
                            DrawableRes3.endIcon, getColorRes(
                                ColorIds.iconTintColor
                            )
                        )
                    )
                ).apply {
                    // Set 6 also fills all five slots. Both of its texts use the same centered
                    // config with 16dp side margins and the tinted endIcon drawable that set 4
                    // uses for text2 alone. It is the only sample that also calls configure on its
                    // contentView.
                    setCellHeight(this, dpToPx(66))
                    configure(
                        this.contentView
                    ) {
                    }
                },
                MultiButtonCellData(
                    "7",
                    DrawableTextModel(
                        text = "button1",
                        margin = Rect(w10, w10, w10, w10),
                        textColor = CommonConstants.buttonTextColorPrimary,
                        gravity = 15,
                        startDrawable = WwUtil.getDrawableById(DrawableRes3.buttonIcon)
                    ),
                    DrawableTextModel(
                        text = "button2",
                        margin = Rect(0, w10, w10, w10),
                        gravity = 15,
                        endDrawable = WwUtil.getDrawableById(DrawableRes3.buttonIcon)
                    )
                )
            )
        }
    }
}
