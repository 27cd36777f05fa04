/*
 * Default callback for clearTable: it logs the table as dropped, whatever the response or error
 * code.
 */
package com.tencent.tdocsdk.database

import com.tencent.tdocsdk.OfflineSDK
import unnamed.getClassTag

class TableDropCallback(private val tableName: String) : DatabaseCallback {
    override fun onDatabaseResponse(response: String, reqId: Long, timeData: TimeData, errorCode: Int, errorDesc: String) {
        OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "$tableName dropped")
    }
}
