/*
 * Holds the loaded settings result and a flag for showing avatars; the result's hash code text
 * goes to BaseCellData.
 */
package com.tencent.wework.meeting.tencent_meeting.cell.advance_func

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.MeetingSettingsLoader

class MeetingPlayAdvanceFuncCellData(
        val info: MeetingSettingsLoader.SettingsResult, val showHeaders: Boolean)
    : BaseCellData(info.hashCode().toString())
