/*
 * Routes database commands sent from a web page to a native storage manager for one host and
 * database, and reports each outcome through a four-argument callback. handleJsRequest reads
 * dbName, tableName and command from the payload, gets the manager from
 * WebNativeStorageEntityManagerFactory, and branches on the command. Table specs parsed by "init"
 * are cached in tableMaps, and the write commands look them up through findTableConfig. So "init"
 * must run for a host and database before set, update, updateField, delete, onlyDelete,
 * deleteAndWrite or updateMultiTableData can succeed. Each call ends with one statistics event
 * built from the eventParam map that is filled along the way.
 */
package unnamed

import android.os.SystemClock

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.TimeData
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector

import org.json.JSONException
import org.json.JSONObject

class WebDbHelper {
    /**
     * Cache of parsed table specs. The key is host, an underscore, then dbName, so host "a" with
     * dbName "b" gives "a_b". The value maps table names to specs. Only "init" writes to it, and a
     * repeated init replaces the whole inner map for that key.
     */
    private val tableMaps: MutableMap<String, Map<String, SqlTableSpec>> = HashMap()

    /**
     * 处理数据库操作请求
     *
     * @param payload jsRequest参数
     * @param host  访问域名
     * @param callback 回调函数
     * @return  总是返回true
     */
    fun handleJsRequest(payload: JSONObject, host: String, callback: (data: Any?, timeData: TimeData?, error: String?, errorStr: String?) -> Unit): Boolean {
        // Start time on the uptime clock, which is monotonic, so the duration reported at the end
        // does not jump with wall-clock changes.
        val calStart = SystemClock.uptimeMillis()
        val eventParam: MutableMap<String, String> = HashMap()
        // Declared outside the try block so the outer failure handler can put the command name
        // into its log message.
        var expectedCommand = ""
        runCatching<Unit> {
            eventParam["host"] = host
            // A missing or non-string dbName makes getString throw a JSONException. It is caught
            // here rather than by the outer handler, so the reply carries the fixed message
            // "无dbName" with code D10002.
            val result = runCatching {
                payload.getString("dbName")
            }
            result.onFailure {
                eventParam["error"] = it.javaClass.simpleName
                eventParam["errorDesc"] = "无dbName"
                try {
                    OfflineSDK.logger
                        .printErrStackTrace("tdocOfflineSdk_${getClassTag(this)}", it, "无dbName")
                } catch (_: Throwable) {
                    it.printStackTrace()
                }
                callback(null, null, "D10002", "无dbName")
                // onFailure is inline, so this label leaves the outer runCatching block. The
                // dispatch is skipped, but the statistics event still runs and records a failure
                // because "error" is set.
                return@runCatching
            }
            var dbName = result.getOrThrow()
            eventParam["dbName"] = dbName
            val tableName = payload.optString("tableName")
            eventParam["tableName"] = tableName
            val command = payload.optString("command")
            expectedCommand = command
            // The same dbName under different hosts gets separate cache entries, so one host's
            // init does not configure another host's tables.
            val dbKey = host + "_"+dbName

            OfflineSDK.logger
                .i(
                    "tdocOfflineSdk_${getClassTag(this)}",
                    "web_db_helper handleJsRequest command=$command, dbName=$dbName, tableName=${payload.optString("tableName")}"
                )

            // The manager is chosen by the SDK uid as well as host and dbName, while the spec
            // cache key has no uid in it.
            val manager = WebNativeStorageEntityManagerFactory.getManager(OfflineSDK.uid, host, dbName)
            // Read before the when. It stays null until an init has run for this host and
            // database. The "get" and "getAll" commands never consult it.
            val tableMap = tableMaps[dbKey]
            eventParam["command"] = command
            when (command) {
                "init" // 初始化表配置
                -> {
                    // A missing "table" array throws a JSONException before the cache is touched.
                    // The outer handler then answers with D10002.
                    val tableMap2 = manager.parseTableConfigs(payload.getJSONArray("table"))
                    tableMaps[dbKey] = tableMap2
                    callback(null, TimeData(), null, null)
                    // Runs on every init, so each init hands the manager to the routing manager
                    // again, after the page has already received its success callback.
                    registerListener2(manager)
                }

                "set" // 单条数据插入
                -> {
                    val setTableName = payload.getString("tableName")
                    // On null, findTableConfig has already called back with D10005 and logged. The
                    // lines below then overwrite its specific errorDesc with the generic "找不到配置".
                    val tableConfig = findTableConfig(tableMap, callback, setTableName, host, eventParam)
                    if (tableConfig == null) {
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "找不到配置")
                        eventParam["error"] = "D10005"
                        eventParam["errorDesc"] = "找不到配置"
                        return@runCatching
                    }
                    eventParam["tableName"] = setTableName
                    val data = payload.getJSONObject("data")
                    val insertDataRet = manager.insertData(tableConfig, data)
                    // insertData signals failure with -1. Any other value counts as success and is
                    // not passed on to the page.
                    if (insertDataRet == -1) {
                        callback(false, TimeData(), "D10003", "set失败")
                    } else {
                        callback(true, TimeData(), null, null)
                    }
                }

                "update" -> {
                    val updateTableName = payload.getString("tableName")
                    val tableConfig = findTableConfig(tableMap, callback, updateTableName, host, eventParam)
                    if (tableConfig == null) {
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "找不到配置")
                        eventParam["error"] = "D10005"
                        eventParam["errorDesc"] = "找不到配置"
                        return@runCatching
                    }
                    eventParam["tableName"] = payload.getString("tableName")
                    val data = payload.getJSONObject("data")
                    val insertDataRet = manager.updateData(tableConfig, data)
                    if (insertDataRet == -1) {
                        // Unlike set, a failed update sends null instead of a TimeData.
                        callback(false, null, "D10003", "update失败")
                    } else {
                        callback(true, TimeData(), null, null)
                    }
                }

                "get" // 通过条件符获取唯一数据
                -> {
                    val queryTableName = payload.getString("tableName")
                    val where = payload.getJSONObject("where")
                    // queryRows takes the table name rather than a spec, so this read path works
                    // even without init. The same false flag is passed in both get and getAll.
                    val results = manager.queryRows(queryTableName, where, false)
                    eventParam["tableName"] = payload.getString("tableName")
                    OfflineSDK.logger
                        .i("tdocOfflineSdk_" + getClassTag(this), "web_db_helper get:" + (results?.size ?: "null"))
                    if (results == null) {
                        eventParam["error"] = "D10003"
                        eventParam["errorDesc"] = "get失败: results=null"
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "get失败: results=null")
                        callback(null, null, "D10003", "get失败")
                        return@runCatching
                    }
                    // No match is not treated as an error. The callback gets all nulls, and since
                    // no "error" key is set, the statistics event counts the call as a success.
                    if (results.isEmpty()) {
                        callback(null, null, null, null)
                        return@runCatching
                    }
                    // Only the first row is returned, even when the where clause matches several
                    // rows. getAll returns all of them.
                    callback(results[0], TimeData(), null, null)
                }

                "getAll" // 通过条件符获取数据
                -> {
                    val getAllTableName = payload.getString("tableName")
                    val getAllWhere = payload.getJSONObject("where")
                    val getAllResults = manager.queryRows(getAllTableName, getAllWhere, false)
                    eventParam["tableName"] = payload.getString("tableName")
                    OfflineSDK.logger
                        .i(
                            "tdocOfflineSdk_" + getClassTag(this),
                            "web_db_helper getAll:" + (getAllResults?.size ?: "null")
                        )
                    if (getAllResults == null) {
                        eventParam["error"] = "D10003"
                        eventParam["errorDesc"] = "get失败: results=null"
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "get失败: results=null")
                        callback(null, null, "D10003", "getAll失败")
                        return@runCatching
                    }
                    // The whole result list is wrapped in a JSONArray, so an empty list reaches
                    // the page as an empty array rather than null.
                    callback(org.json.JSONArray(getAllResults), TimeData(), null, null)
                }

                "updateField" // 更新指定字段
                -> {
                    val updateFieldTableName = payload.getString("tableName")
                    val updateFieldTableConfig =
                        findTableConfig(tableMap, callback, updateFieldTableName, host, eventParam)
                    if (updateFieldTableConfig == null) {
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "找不到配置")
                        eventParam["error"] = "D10005"
                        eventParam["errorDesc"] = "找不到配置"
                        return@runCatching
                    }
                    eventParam["tableName"] = updateFieldTableName
                    val toBeUpdated = payload.getJSONObject("toBeUpdated")
                    val updateFieldWhere = payload.getJSONObject("where")
                    // updateField returns the updated rows, with null meaning failure. On success
                    // those rows go back to the page as a JSONArray.
                    val updatedRows = manager.updateField(updateFieldTableConfig, toBeUpdated, updateFieldWhere)
                    if (updatedRows == null) {
                        callback(null, null, "D10003", "updateField失败")
                    } else {
                        callback(org.json.JSONArray(updatedRows), TimeData(), null, null)
                    }
                }

                "delete" -> {
                    val deleteTableName = payload.getString("tableName")
                    val deleteTableConfig = findTableConfig(tableMap, callback, deleteTableName, host, eventParam)
                    if (deleteTableConfig == null) {
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "找不到配置")
                        eventParam["error"] = "D10005"
                        eventParam["errorDesc"] = "找不到配置"
                        return@runCatching
                    }
                    eventParam["tableName"] = deleteTableName
                    val deleteWhere = payload.getJSONObject("where")
                    // deleteMatchingRows returns -1 on failure. The count itself is not sent back,
                    // only true.
                    val deleteCount = manager.deleteMatchingRows(deleteTableConfig, deleteWhere)
                    if (deleteCount == -1) {
                        callback(false, null, "D10003", "delete失败")
                    } else {
                        callback(true, TimeData(), null, null)
                    }
                }

                "onlyDelete" // 只删除，不写入
                -> {
                    // Follows the same steps and the same manager call as "delete"; within this
                    // method the two commands differ only by name.
                    val deleteTableName = payload.getString("tableName")
                    val deleteTableConfig = findTableConfig(tableMap, callback, deleteTableName, host, eventParam)
                    if (deleteTableConfig == null) {
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), "找不到配置")
                        eventParam["error"] = "D10005"
                        eventParam["errorDesc"] = "找不到配置"
                        return@runCatching
                    }
                    eventParam["tableName"] = deleteTableName
                    val deleteWhere = payload.getJSONObject("where")
                    val deleteCount = manager.deleteMatchingRows(deleteTableConfig, deleteWhere)
                    if (deleteCount == -1) {
                        callback(false, null, "D10003", "delete失败")
                    } else {
                        callback(true, TimeData(), null, null)
                    }
                }

                "deleteAndWrite" // if find, replace
                -> {
                    val deleteAndWriteTableName = payload.getString("tableName")
                    // The elvis return relies on findTableConfig having already answered the
                    // callback and filled the error fields. Unlike the other commands, this branch
                    // keeps that specific errorDesc.
                    val deleteAndWriteTableConfig =
                        findTableConfig(tableMap, callback, deleteAndWriteTableName, host, eventParam)
                            ?: return@runCatching
                    eventParam["tableName"] = deleteAndWriteTableName
                    val deleteAndWriteWhere = payload.getJSONObject("where")
                    val deleteAndWriteNewData = payload.getJSONArray("newData")
                    val writeDeleteAndWriteRet =
                        manager.deleteAndWriteRows(deleteAndWriteTableConfig, deleteAndWriteWhere, deleteAndWriteNewData)
                    if (writeDeleteAndWriteRet == -1) {
                        callback(null, null, "D10003", "deleteAndWrite失败")
                    } else {
                        // {"deleteCount":xx, "writeCount":xx}
                        val deleteAndWriterResult = JSONObject()
                        deleteAndWriterResult.put("deleteCount", writeDeleteAndWriteRet)
                        // writeCount is the length of the requested newData, not a count reported
                        // by the manager. With 3 new rows and a manager return of 2, the page gets
                        // {"deleteCount":2,"writeCount":3}.
                        deleteAndWriterResult.put("writeCount", payload.getJSONArray("newData").length())
                        callback(deleteAndWriterResult, TimeData(), null, null)
                    }
                }

                "updateMultiTableData" // 更新多张表
                -> {
                    // This command checks the cache directly instead of calling findTableConfig.
                    // It needs the whole table map for the host and database, which it passes to
                    // updateMultipleData.
                    if (tableMap == null) {
                        val errorStr = "该域名表设置没有初始化, host:$host"
                        eventParam["error"] = "D10005"
                        eventParam["errorDesc"] = errorStr
                        callback(false, null, "D10005", errorStr)
                        OfflineSDK.logger
                            .e("tdocOfflineSdk_" + getClassTag(this), errorStr)
                        return@runCatching
                    }
                    val multiData = payload.getJSONArray("multiData")
                    // {"totalCount": 总数, "successCount": 成功数, "errorCount": 错误数}
                    val successCount = manager.updateMultipleData(tableMap, multiData)
                    // The return value is a Long, and -1L means failure. totalCount is the length
                    // of multiData and errorCount is fixed at 0, so 5 entries with a return of 5
                    // give {"totalCount":5,"successCount":5,"errorCount":0}.
                    if (successCount == -1L) {
                        callback(null, null, "D10003", "updateMultiTableData失败")
                    } else {
                        val resultObj = JSONObject()
                        resultObj.put("totalCount", payload.getJSONArray("multiData").length())
                        resultObj.put("successCount", successCount)
                        resultObj.put("errorCount", 0)
                        callback(resultObj, TimeData(), null, null)
                    }
                }
            }
        }.onFailure { t ->
            eventParam["error"] = t.javaClass.simpleName
            eventParam["errorDesc"] = t.message ?: ""
            val errorStr = "${expectedCommand}失败"
            // If logging itself throws, the stack trace is printed to standard error instead, so
            // the callback below still runs.
            try {
                OfflineSDK.logger
                    .printErrStackTrace("tdocOfflineSdk_" + getClassTag(this), t, errorStr)
            } catch (_: Throwable) {
                t.printStackTrace()
            }
            // JSON problems map to D10002 with null data, the same code as a missing dbName. Any
            // other exception maps to D10004 with false as the data.
            if (t is JSONException) {
                callback(null, null, "D10002", t.message)
            } else {
                callback(false, null, "D10004", t.message)
            }
        }
        // Runs once per call on every path. The map is copied so the collector receives a
        // snapshot. Success is judged only by the absence of an "error" key in eventParam, not by
        // what the callback received.
        WebStatisticsCollector
            .trackEvent(
                "tdoc_sdk_offline_native_db_op",
                HashMap(eventParam),
                !eventParam.containsKey("error"),
                SystemClock.uptimeMillis() - calStart
            )
        // Always true, even when the command failed. The outcome reaches the caller only through
        // the callback.
        return true
    }

    /**
     * Passes the manager, as an EventEmitter, to the OfflineRoutingManager obtained from
     * OfflineSDK.
     */
    private fun registerListener2(ik: EventEmitter) {
        OfflineSDK.getManager(OfflineRoutingManager::class.java).registerListener(ik)
    }

    // 查找对应的配置并返回
    private fun findTableConfig(
        tableMap: Map<String, SqlTableSpec>?, callback: (data: Any?, timeData: TimeData?, error: String?, errorStr: String?) -> Unit, tableName: String,
        host: String?,
        eventParam: MutableMap<String, String>,
    ): SqlTableSpec? {
        // No init has run yet for this host and database.
        if (tableMap == null) {
            val errorStr = "该域名表设置没有初始化, host:$host"
            callback(false, null, "D10005", errorStr)
            OfflineSDK.logger
                .e("tdocOfflineSdk_" + getClassTag(this), errorStr)
            eventParam["error"] = "D10005"
            eventParam["errorDesc"] = errorStr
            return null
        }
        // Table names must match exactly the keys that parseTableConfigs produced at init.
        val config = tableMap[tableName]
        if (config == null) {
            val errorStr = "表设置没有初始化, tableName:$tableName"
            callback(false, null, "D10005", errorStr)
            OfflineSDK.logger
                .e("tdocOfflineSdk_" + getClassTag(this), errorStr)
            eventParam["error"] = "D10005"
            eventParam["errorDesc"] = errorStr
        }
        // Returns null in both failure cases, after calling back with false and D10005 and setting
        // the error fields. Callers should simply stop on null, because the page has already been
        // answered.
        return config
    }
}
