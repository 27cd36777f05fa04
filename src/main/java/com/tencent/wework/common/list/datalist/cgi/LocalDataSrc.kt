/*
 * Serves hard-coded rows through the paged data source without sending any request: requestData
 * answers at once by calling the success callback with a new Any and never calls the error
 * callback. convertResponse ignores that response and returns createItems.
 */
package com.tencent.wework.common.list.datalist.cgi

import android.os.Bundle

import unnamed.ListItem5

/************************************************
 * 本地数据源 例如一开始就写死的数据
 ***********************************************/
abstract class LocalDataSrc : DataSrc<Any, Any>(
    // requests are answered by requestData below, so this function is never called
    { _, _, _ -> }
) {
    /**
     * 生成cell信息
     */
    final override fun convertResponse(data: Any): List<ListItem5> = createItems()
    abstract fun createItems(): List<ListItem5>

    final override fun requestData(
        req: Any,
        callback: (Any) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        callback.invoke(Any())
    }

    final override fun createRequest(bundle: Bundle?): Any = Any()
    final override fun buildNextRequest(lastRsp: Any, bundle: Bundle?): Any? = super.buildNextRequest(lastRsp, bundle)
}
