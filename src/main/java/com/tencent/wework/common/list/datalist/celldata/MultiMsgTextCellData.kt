/*
 * Describes a list cell with two optional MsgTextViewConfig texts and two integer settings,
 * leftPad and rightPad, both 0 by default. Construction also installs a 16dp spacing divider
 * through owner. The named companion's createDemos() returns four samples that differ only in
 * those two integers.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.Gravity
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import unnamed.Dividers
import unnamed.MsgTextViewConfig

/**
 * The class is open, and the init block below runs for subclass instances as well, so each of them
 * also gets the spacing divider.
 */
open class MultiMsgTextCellData(
    dataId: String,
    var text1: MsgTextViewConfig? = null,
    var text2: MsgTextViewConfig? = null,
    var leftPad: Int = 0,
    var rightPad: Int = 0
) : BaseCellData(dataId) {

    init {
        with(owner) {
            // dpToPx(16) is evaluated when each cell is constructed, and with(owner) makes
            // setDivider resolve against owner rather than against the cell itself.
            setDivider(Dividers.createSpacing(dpToPx(16)))
        }

    }

    companion object MultiMsgTextDemos {
        fun createDemos(): Array<BaseCellData?> {
            // All four samples share identical texts, text size 16 and margins of 16dp
            // horizontally and 8dp vertically. They form a grid over the two integers: set 1 keeps
            // both at 0, set 2 passes Gravity.CENTER as rightPad, set 3 sets leftPad to 1, and set
            // 4 combines both.
            return arrayOf(
                MultiMsgTextCellData(
                    "1",
                    text1 = MsgTextViewConfig(
                        text = "msgText1",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    text2 = MsgTextViewConfig(
                        text = "msgText2",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    )
                ),
                MultiMsgTextCellData(
                    "2",
                    text1 = MsgTextViewConfig(
                        text = "msgText1",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    text2 = MsgTextViewConfig(
                        text = "msgText2",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    rightPad = Gravity.CENTER
                ),
                MultiMsgTextCellData(
                    "3",
                    text1 = MsgTextViewConfig(
                        text = "msgText1",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    text2 = MsgTextViewConfig(
                        text = "msgText2",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    leftPad = 1
                ),
                MultiMsgTextCellData(
                    "4",
                    text1 = MsgTextViewConfig(
                        text = "msgText1",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    text2 = MsgTextViewConfig(
                        text = "msgText2",
                        size = 16,
                        margin = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
                    ),
                    leftPad = 1,
                    rightPad = Gravity.CENTER
                )
            )
        }
    }
}
