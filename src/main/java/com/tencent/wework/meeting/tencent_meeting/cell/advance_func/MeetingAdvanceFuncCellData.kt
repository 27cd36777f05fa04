/*
 * Holds the application response and the arrow's end padding; the response's hash code, as text,
 * goes to BaseCellData.
 */
package com.tencent.wework.meeting.tencent_meeting.cell.advance_func

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.foundation.model.pb.AdvanceFuncApi

class MeetingAdvanceFuncCellData(
        val rsp: AdvanceFuncApi.GetAdvancedFuncApplicationRsp, val paddingEnd: Float)
    : BaseCellData(rsp.hashCode().toString())
