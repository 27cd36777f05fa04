/*
 * Reducer for the load result: marks the state initialized and records the response message, or an
 * empty one when it is null.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.ApiResult

internal object CalendarResponseReducer : (CalendarBookDetailState, ApiResult<CalendarCgi.CalendarDetail>) -> CalendarBookDetailState {
    override fun invoke(state: CalendarBookDetailState, response: ApiResult<CalendarCgi.CalendarDetail>): CalendarBookDetailState {
        return state.copyAndModify {
            // 表示初始化数据已经完成
            initialized = true
            // Only the first response can set the error. A failure before initialization gives
            // true; any later response, even a failed one, gives false.
            networkException = !state.initialized && !response.isSuccess
            networkExceptionMessage = response.message?:""
        }
    }
}
