/*
 * Wraps a native database handle that takes JSON command requests, and first converts any older
 * SQLite file into the form the native side opens. open() migrates if needed, gets the native
 * reference and registers the default callbacks. Every later request goes through dispatchRequest,
 * which runs the request callbacks, calls the native layer, then passes the answer to the caller's
 * callback and then to the response callbacks. A params map made for each request is the state
 * shared between that request's request and response callbacks, and it feeds statistics.
 * Successful write commands become onUpdate or onSet calls to listeners registered by table name.
 */
package com.tencent.tdocsdk.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.wework.soload.SoLoadProxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONObject
import unnamed.EventEmitter
import unnamed.StorageChangeListener
import unnamed.TableNameReader
import unnamed.TunedSqliteOpenHelper
import unnamed.ValueTable
import unnamed.getClassTag

/**
 * host and dbName are copied into every request's statistics params; dbFileName is the base name
 * for both the old SQLite file and the migrated one.
 */
class OfflineDatabase(private val dbFileName: String, uid: String, val host: String, val dbName: String) : EventEmitter {

    companion object {
        /**
         * Shared by all instances, so request ids are unique across every database in the process;
         * the first id is 0.
         */
        val requestIdCounter = AtomicLong(0)

        /**
         * Read only in open(), so a change affects databases opened afterwards, not handles
         * already open.
         */
        private var debugLogging = false
        fun setDebugLogging(debug: Boolean) {
            debugLogging = debug
        }

        /**
         * Runs when the class is first initialized, so the native library is loaded before any
         * external function here can run.
         */
        init {
            val TAG = "tdocOfflineSdk_${getClassTag()}"

            OfflineSDK.logger.i(TAG, "loading OfflineDatabaseSDK")
            SoLoadProxy.loadLibrary("OfflineDatabaseSDK")
            OfflineSDK.logger.i(TAG, "OfflineDatabaseSDK loaded")
        }
    }

    /**
     * Native handle from initDatabase; it is -1 until open() runs and is not reset by close(), so
     * only the closed flag guards against use of a stale handle.
     */
    private var dbRef: Long = -1

    private var defaultCallbacksRegistered = false

    /**
     * Starts true, so a request before open() throws DatabaseException; volatile so a close on one
     * thread is seen by requests on other threads.
     */
    @Volatile
    private var closed: Boolean = true

    external fun initDatabase(path: String): Long
    private external fun setLogger(ref: Long, logger: IDatabaseLoggerCallback)
    external fun closeDatabase(ref: Long)

    external fun databaseRequest(ref: Long, reqId: Long, request: String, callback: DatabaseCallback?)

    /**
     * 外部或其他 db 的监听器
     */
    private val tableListeners: MutableMap<String, MutableSet<StorageChangeListener>> = HashMap()
    /**
     * Removes only from a set that already exists; a null listener or unknown table does nothing,
     * and an emptied set stays in the map.
     */
    override fun removeListener(tableName: String, listener: StorageChangeListener?) {
        tableListeners[tableName]?.run {
            if (listener != null) {
                remove(listener)
            }
        }
    }

    override fun addListener(tableName: String, listener: StorageChangeListener) {
        // Each table's listeners are a set, so adding the same listener twice for one table
        // notifies it only once.
        tableListeners.getOrPut(tableName) { HashSet() }.add(listener)
    }

    /**
     * 数据库请求的回调函数，params 用来给 response 回调传递参数
     */
    val requestCallbacks: CopyOnWriteArrayList<((JSONObject, String, MutableMap<String, Any?>) -> Unit)> =
        CopyOnWriteArrayList()

    /**
     * 数据库响应的回调函数，params 用来接收 request 回调设置的参数
     */
    val responseCallbacks: CopyOnWriteArrayList<((JSONObject, String, String, TimeData, Int, String, MutableMap<String, Any?>) -> Unit)> =
        CopyOnWriteArrayList()

    /**
     * 向各个 Database 注册多个监听器
     */
    fun addCallbacks(
        onDatabaseRequest: ((JSONObject, String, MutableMap<String, Any?>) -> Unit)? = null,
        onDatabaseResponse: ((JSONObject, String, String, TimeData, Int, String, MutableMap<String, Any?>) -> Unit)? = null,
    ) {
        // Both lists are copy-on-write, so adding during a dispatch does not disturb an iteration
        // already in progress.
        onDatabaseRequest?.let { requestCallbacks.add(it) }
        onDatabaseResponse?.let { responseCallbacks.add(it) }
    }

    fun removeCallbacks(
        onDatabaseRequest: ((JSONObject, String, MutableMap<String, Any?>) -> Unit)? = null,
        onDatabaseResponse: ((JSONObject, String, String, TimeData, Int, String, MutableMap<String, Any?>) -> Unit)? = null,
    ) {
        // Removal matches by equality, so the same function instance that was added must be
        // passed.
        onDatabaseRequest?.let { requestCallbacks.remove(it) }
        onDatabaseResponse?.let { responseCallbacks.remove(it) }
    }


    /**
     * if db file exists just open, if not create database
     */
    fun open(context: Context) {
        // Migration has to run before initDatabase because the native layer is always given the
        // migrated path; for example, dbFileName "abc" opens "migrated_abc.db" after an existing
        // "abc.db" is converted and renamed to it.
        upgradeDatabase(context, dbFileName)
        val migratedName = context.getDatabasePath(getMigratedDbFileName(dbFileName))
        dbRef = initDatabase(migratedName.absolutePath)
        closed = false
        OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "create db connection ref:$dbRef, name:$dbFileName")

        // register db callbacks
        if (!defaultCallbacksRegistered) {
            registerDefaultCallbacks()
            defaultCallbacksRegistered = true
        }

        // The logger bridge is attached per native handle, so only handles created while debug
        // logging is on get it.
        if (debugLogging) {
            setLogger(dbRef, LoggerBridge())
        }
    }

    /**
     * 注册默认回调（打点、通知）
     */
    fun registerDefaultCallbacks() {
        // Stores timing and identity fields in the shared params so the statistics response
        // callback can compute the cost and report the same fields.
        requestCallbacks.add { requestJson, _, params ->
            val startTime = SystemClock.uptimeMillis()
            params["host"] = host
            params["startTime"] = startTime

            val command = requestJson.optString("command")
            params["command"] = command
            params["dbName"] = dbName
            val tableName = requestJson.optString("tableName")
            params["tableName"] = tableName

            // Each "init" command registers this database with the routing manager.
            if (command == "init") {
                OfflineSDK.getManager(OfflineRoutingManager::class.java)
                    .registerListener(this)
            }
            OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "web_db_helper handleJsRequest command=${command}")
        }
        // Statistics callback: it depends on the request callback having stored startTime,
        // otherwise the Long cast throws and dispatchRequest only logs the failure.
        responseCallbacks.add { _, _, response, _, errorCode, error, params ->
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${getClassTag()}",
                "web_db_helper onDatabaseResponse command:${params["command"]} code:$errorCode, error:$error response:$response"
            )

            // 通信失败打印日志
            if (errorCode != 0) {
                params["error"] = errorCode.toString()
                params["errorDesc"] = error
                OfflineSDK.logger.e(
                    "tdocOfflineSdk_${getClassTag()}",
                    "web_db_helper ${params["command"]}失败 code:$errorCode msg:$error"
                )
            }

            // 下面是打点逻辑
            val startTime = params.remove("startTime") as Long
            val endTime = SystemClock.uptimeMillis()
            WebStatisticsCollector.instance.trackEvent(
                eventName = "tdoc_sdk_offline_native_db_op",
                params = HashMap(params),
                success = !params.containsKey("error"),
                cost = endTime - startTime
            )
        }
        // Notification callback: only successful requests notify, and only for the commands
        // matched below; any other command, such as getAlltable or clearTable, notifies nobody.
        responseCallbacks.add { requestJson, _, _, _, errorCode, _, _ ->
            val command = requestJson.optString("command")
            val tableName = requestJson.optString("tableName")
            // 除去 get 请求外全部通知
            if (errorCode == 0) {
                when (command) {
                    "updateMultiTableData" -> {
                        // Each multiData entry names its own table, so one request can notify
                        // listeners of several tables, each with its own item.
                        val updatedArray = requestJson.getJSONArray("multiData")
                        for (index in 0 until updatedArray.length()) {
                            val updatedItem = updatedArray.getJSONObject(index)
                            val updateTableName = updatedItem.optString("tableName")
                            // 从 w 端设置多表数据，通知到原生组件
                            tableListeners[updateTableName]?.forEach {
                                it.onUpdate(updateTableName, updatedItem)
                            }
                        }
                    }

                    // 都视为 update 处理
                    "update", "updateField" -> {
                        tableListeners[tableName]?.forEach {
                            it.onUpdate(
                                tableName,
                                requestJson.getJSONObject(if (command == "updateField") "toBeUpdated" else "data"),
                            )
                        }
                    }

                    "set" -> {
                        tableListeners[tableName]?.forEach {
                            it.onSet(tableName, requestJson.getJSONObject("data"))
                        }
                    }

                    "deleteAndWrite" -> {
                        // Every element of newData becomes a separate onUpdate to each listener of
                        // the table; the deletion itself is not reported.
                        val updated = requestJson.getJSONArray("newData")
                        for (i in 0 until updated.length()) {
                            tableListeners[tableName]?.forEach {
                                it.onUpdate(tableName, updated.getJSONObject(i))
                            }
                        }
                    }
                }
            }
        }
    }

    fun close() {
        OfflineSDK.logger.i(
            "tdocOfflineSdk_${getClassTag()}", "closeDatabase ref:$dbRef name:$dbFileName"
        )
        // After this, every request method throws until open() is called again.
        closeDatabase(dbRef)
        closed = true
    }

    fun clearTable(tableName: String, callback: DatabaseCallback?) {
        if (closed) throw DatabaseException("database closed")

        val msg = JSONObject()
        msg.put("command", "clearTable")
        msg.put("tableName", tableName)
        val request = msg.toString()
        // Without a caller callback, TableDropCallback is used so the result is at least logged.
        dispatchRequest(msg, request, callback ?: TableDropCallback(tableName))
    }

    fun getAllTables(callback: DatabaseCallback?) {
        if (closed) throw DatabaseException("database closed")
        val msg = JSONObject()
        msg.put("command", "getAlltable")
        val request = msg.toString()
        dispatchRequest(msg, request, callback)
    }

    /**
     * Callbacks read fields from the JSON object, while the string form is what the native layer
     * receives, so both must describe the same request.
     */
    fun dispatchRequest(requestJson: JSONObject, request: String, callback: DatabaseCallback?) {
        if (closed) throw DatabaseException("database closed")
        // The native callback below captures this map, which links the response callbacks to
        // whatever the request callbacks stored.
        val params = mutableMapOf<String, Any?>()
        val reqId = requestIdCounter.getAndIncrement()
        try {
            // Each request callback is isolated: a throw is logged, with printStackTrace as the
            // fallback if logging itself fails, and the request is still sent.
            requestCallbacks.forEach {
                try {
                    it.invoke(requestJson, request, params)
                } catch (err: Throwable) {
                    kotlin.runCatching {
                        OfflineSDK.logger.printErrStackTrace(
                            "tdocOfflineSdk_${getClassTag()}",
                            err,
                            "onRequestCallback failed"
                        )
                    }.getOrElse {
                        err.printStackTrace()
                    }
                }
            }
            databaseRequest(
                dbRef,
                reqId,
                request,
                object : DatabaseCallback {
                    override fun onDatabaseResponse(
                        response: String,
                        reqId: Long,
                        timeData: TimeData,
                        errorCode: Int,
                        errorDesc: String
                    ) {
                        // Native timing is logged only when the native side reports a positive
                        // start time.
                        if (timeData.startTime > 0) OfflineSDK.logger.nativeLog(
                            4,
                            "OFFLINE_DB_DEBUG, reqId[$reqId], command:${requestJson.getString("command")}, ScheduleGyTransferTask, start_time:${timeData.startTime}, wait_time:${timeData.waitTime}, command_time:${timeData.commandTime}"
                        )

                        // The caller's callback runs first, so statistics and listener
                        // notifications happen after the caller has seen the result.
                        callback?.onDatabaseResponse(
                            response,
                            reqId,
                            timeData,
                            errorCode,
                            errorDesc
                        )
                        responseCallbacks.forEach {
                            try {
                                it.invoke(
                                    requestJson,
                                    request,
                                    response,
                                    timeData,
                                    errorCode,
                                    errorDesc,
                                    params
                                )
                            } catch (err: Throwable) {
                                kotlin.runCatching {
                                    OfflineSDK.logger.printErrStackTrace(
                                        "tdocOfflineSdk_${getClassTag()}",
                                        err,
                                        "onResponseCallback failed"
                                    )
                                }.getOrElse {
                                    err.printStackTrace()
                                }
                            }
                        }
                    }
                },
            )
        } catch (err: Throwable) {
            // Reached when databaseRequest throws; the caller and every response callback get an
            // empty response, a fresh TimeData and code -1000 with the exception message, so the
            // statistics event records a failure.
            val errMsg = err.message ?: "javaClass"
            callback?.onDatabaseResponse(
                "",
                reqId,
                TimeData(),
                -1000,
                errMsg
            )
            responseCallbacks.forEach {
                try {
                    it.invoke(
                        requestJson,
                        request,
                        "",
                        TimeData(),
                        -1000,
                        errMsg,
                        params
                    )
                } catch (err: Throwable) {
                    kotlin.runCatching {
                        OfflineSDK.logger.printErrStackTrace(
                            "tdocOfflineSdk_${getClassTag()}", err, "onResponseCallback failed"
                        )
                    }.getOrElse {
                        err.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * For example, "abc" becomes "migrated_abc.db".
     */
    fun getMigratedDbFileName(oldName: String) = "migrated_${oldName}.db"

    /**
     * upgrade previous kotlin sqlite based database to c++
     */
    fun upgradeDatabase(context: Context, oldName: String) {
        val migratedDbFileName = getMigratedDbFileName(oldName)
        val migratedDbFile = context.getDatabasePath(migratedDbFileName)
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "upgradeDatabase for $oldName, check if $migratedDbFileName exists")

        // An existing migrated file means migration already finished, and any old file is left
        // untouched.
        if (migratedDbFile.exists()) {
            OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "migrated db exists: $migratedDbFileName, no need to upgrade")
            return
        }

        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "$migratedDbFileName does not exist, check if old db file $oldName.db exists")

        val oldDbFile = context.getDatabasePath("$oldName.db")

        // With no old file there is nothing to convert, and the native layer is simply given the
        // migrated path.
        if (!oldDbFile.exists()) {
            OfflineSDK.logger.i("tdocOfflineSdk_${getClassTag()}", "old db does not exist: $oldName, no need to upgrade")
            return
        }

        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "$oldName.db exists, start migration from $oldName to $migratedDbFileName")

        SQLiteDatabase.openOrCreateDatabase(
            oldDbFile, TunedSqliteOpenHelper.WindowCursorFactory()
        ).run {
            // The migration runs as one transaction. If migrateTables throws,
            // setTransactionSuccessful is skipped, endTransaction rolls back, the database is
            // closed and the exception propagates, so the rename below does not happen and the
            // next open tries again.
            beginTransaction()
            try {
                migrateTables(oldName, this)
                setTransactionSuccessful()
            } finally {
                try {
                    endTransaction()
                } finally {
                    this.close()
                }
            }
        }

        // Renaming only after a committed migration makes the migrated file's existence the marker
        // checked at the top of this method.
        oldDbFile.renameTo(migratedDbFile)
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "migrated from $oldName to $migratedDbFileName")
    }


    /**
     * Rebuilds every user table with the ValueTable schema, copying only the _id and _value
     * columns, then reports one statistics event whether it succeeds or fails.
     */
    private fun migrateTables(databaseName: String, database: SQLiteDatabase) {
        val allTables = TableNameReader.getAllTableNames(database)
        val start = SystemClock.uptimeMillis()
        // Host and dbName come from the fourth and fifth underscore-separated parts, e.g.
        // "a_b_c_docs_main" gives host "docs" and dbName "main"; shorter names give empty strings.
        val splits = databaseName.split("_")
        val host = if (splits.size > 3) {
            splits[3] ?: ""
        } else ""
        val dbName = if (splits.size > 4) {
            splits[4] ?: ""
        } else ""
        val migrateDbStartAt = SystemClock.uptimeMillis()

        val params = mutableMapOf<String, Any>()
        var success = true
        params["dbName"] = dbName
        params["host"] = host
        var err: Throwable? = null
        try {
            allTables.forEach { tableName ->
                val start = SystemClock.uptimeMillis()
                // android_metadata and sqlite_sequence are left as they are.
                if (tableName != "android_metadata" && tableName != "sqlite_sequence") {
                    // For each table: create "<name>_new", copy _id and _value into it, drop the
                    // original, then rename the copy back, so the table keeps its name under the
                    // new schema.
                    ValueTable("${tableName}_new")
                        .also { table ->
                            database.execSQL(table.createTableSql())
                            OfflineSDK.logger.d("tdocOfflineSdk_migrateToC++Database", "create table ${table.tableName} SQL:" + table.createTableSql())
                            database.execSQL("INSERT INTO ${table.tableName} SELECT _id,_value FROM $tableName")

                            OfflineSDK.logger.d("tdocOfflineSdk_migrateToC++Database", "copy data to from $tableName to ${table.tableName}")
                            database.execSQL("DROP TABLE $tableName")
                            OfflineSDK.logger.d("tdocOfflineSdk_migrateToC++Database", "DROP TABLE $tableName")
                            database.execSQL("ALTER TABLE ${table.tableName} RENAME TO $tableName")

                            OfflineSDK.logger.d(
                                "tdocOfflineSdk_migrateToC++Database",
                                "rename ${table.tableName} to $tableName"
                            )
                            OfflineSDK.logger.d(
                                "tdocOfflineSdk_migrateToC++Database",
                                "migrated table $tableName cost: " + (SystemClock.uptimeMillis() - start)
                            )
                        }
                }
            }
            // Set only after every table has been rebuilt.
            database.version = 1
        } catch (e: Exception) {
            // An Exception marks the event as failed with the exception's class name and is
            // rethrown wrapped in DatabaseMigrationFailedException; any other Throwable is
            // rethrown unchanged, with no error entry in the params.
            success = false
            params["error"] = e::class.java.simpleName
            kotlin.runCatching {
                OfflineSDK.logger.printErrStackTrace(
                    "tdocOfflineSdk_${getClassTag()}",
                    e,
                    "migrate db failed, db:$databaseName"
                )
            }.getOrElse {
                e.printStackTrace()
            }
            err = DatabaseMigrationFailedException(databaseName, e)
        } catch (t: Throwable) {
            err = t
        }
        // Tracked before any rethrow, so failed migrations are reported too.
        WebStatisticsCollector.instance.trackEvent(
            "tdoc_sdk_offline_native_db_migrate_to_native",
            params,
            success,
            SystemClock.uptimeMillis() - migrateDbStartAt
        )
        err?.let {
            throw it
        }
        OfflineSDK.logger.d(
            "tdocOfflineSdk_migrateToC++Database", "migrated all table count:${allTables.size} cost: " + (SystemClock.uptimeMillis() - start)
        )
    }
}
