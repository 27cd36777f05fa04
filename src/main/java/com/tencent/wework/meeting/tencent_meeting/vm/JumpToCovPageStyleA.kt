/*
 * Singleton callback setting image resource 0 on each given cell style.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import unnamed.ImageCellStyle

internal object JumpToCovPageStyleA : (ImageCellStyle) -> Unit {
    override fun invoke(cellStyle: ImageCellStyle) {
        cellStyle.setImageResource(0)
    }
}
