/*
 * Public singleton callback setting image resource 0 on each cell style.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import unnamed.ImageCellStyle

object JumpToCovPageStyleB : (ImageCellStyle) -> Unit {
    override fun invoke(cellStyle: ImageCellStyle) {
        cellStyle.setImageResource(0)
    }
}
