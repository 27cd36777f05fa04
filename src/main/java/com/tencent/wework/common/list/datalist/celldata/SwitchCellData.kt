/*
 * Holds the configs for a list cell with an optional image, left and right text and a switch, and
 * supplies two sample cells. Each sample switch gets a click listener that flips one of the two
 * flags in the companion object, so those flags are process-wide state shared by all instances
 * rather than per-cell state.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.AvatarCell
import unnamed.CommonSwitchItem
import unnamed.ImageCellStyle
import unnamed.ListItem5
import unnamed.TextViewConfig

class SwitchCellData(
    dataId: String,
    val imageData: ImageCellStyle? = null,
    var leftTextData: TextViewConfig? = null,
    var rightTextData: TextViewConfig? = null,
    avatarData: AvatarCell? = null,
    var switchData: CommonSwitchItem? = null
) : BaseCellData(dataId) {

    companion object {
        /**
         * Both flags start true and flip on each click of the matching sample switch, so an even
         * number of clicks brings a flag back to true.
         */
        var leftOn = true
        var rightOn = true

        fun createDemos(): Array<ListItem5> {
            return arrayOf(
                SwitchCellData("SwitchCellDatatest1",
                    leftTextData = TextViewConfig(text = "leftTitle"),
                    rightTextData = TextViewConfig(
                        "leftSubTitleleftSubTitleleftSubTitleleftSubTitleleftSubTitleleftSubTitleleftSubTitle"
                    ),
                    switchData = CommonSwitchItem(true,
                        View.OnClickListener {
                            leftOn = !leftOn
                        }
                    )
                ),
                SwitchCellData("SwitchCellDatatest2",
                    leftTextData = TextViewConfig(text = "leftTitle2"),
                    switchData = CommonSwitchItem(true,
                        View.OnClickListener {
                            rightOn = !rightOn
                        }
                    )
                )
            )
        }
    }
}
