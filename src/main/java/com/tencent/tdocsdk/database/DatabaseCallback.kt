package com.tencent.tdocsdk.database

import androidx.annotation.Keep
import org.json.JSONException

/**
 * @suppress
 */
@Keep
interface DatabaseCallback {
    /**
     * Native -> JS，响应结果
     * @param response JSON字符串
     * @param reqId 请求 ID
     * @param timeData 任务执行时间
     * @param code 错误码，0 表示成功，非0表示失败
     * @param error 错误信息
     */
    @Throws(JSONException::class)
    fun onDatabaseResponse(response: String, reqId: Long, timeData: TimeData, code: Int, error: String)
}
