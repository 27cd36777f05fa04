/*
 * Hands out one WebNativeStorageEntityManager per uid, host and database name. Each manager is
 * backed by its own SQLite file at schema version 2 and is cached in memory. The open helper
 * upgrades version 1 files by rebuilding each user table into the ValueTable layout and copying
 * its _id and _value columns. It reports one statistics event per table.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.DatabaseConnection
import com.tencent.tdocsdk.preload.WebNativeStorageEntityManager
import com.tencent.tdocsdk.stats.WebStatisticsCollector

object WebNativeStorageEntityManagerFactory {
    /**
     * Cache keyed by buildKey and guarded by the synchronized getManager; no entry is ever removed
     * here.
     */
    private val managers = HashMap<String, WebNativeStorageEntityManager>()

    /**
     * Parts are joined with underscores, so uid 42, host h and dbName d give 42_h_d.
     */
    fun buildKey(uid: String, host: String, dbName: String): String = "${uid}_${host}_${dbName}"

    private fun createManager(key: String): WebNativeStorageEntityManager {
        // The key 42_h_d becomes the file web_native_42_h_d.db, opened at version 2 so that
        // version 1 files pass through onUpgrade.
        val databaseName = "web_native_$key.db"
        val helper = WebNativeStorageOpenHelper(databaseName, 2)
        val dbConnection = DatabaseConnection(helper)
        return WebNativeStorageEntityManager(dbConnection)
    }

    /**
     * 数据库名格式 web_native_uid_host_dbName.db
     */
    @Synchronized
    fun getManager(uid: String, host: String, dbName: String): WebNativeStorageEntityManager {
        // The uid is the first part of the file name, so an empty one is rejected before any
        // database is named.
        if (uid.isEmpty()) throw IllegalStateException("uid is empty, please login")
        val key = buildKey(uid, host, dbName)
        return managers[key] ?: createManager(key).also { managers[key] = it }
    }

    class WebNativeStorageOpenHelper(name: String, version: Int) : TunedSqliteOpenHelper(name, version) {
        private fun migrateTables(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            val allTables = TableNameReader.getAllTableNames(db)

            val startTime = SystemClock.uptimeMillis()
            // For web_native_42_h_d.db the split gives web, native, 42, h and d.db, so index 3
            // holds the host and index 4 holds the dbName with its .db suffix; an underscore
            // inside uid or host shifts these positions.
            val dbNameSplit = databaseName.split("_")
            val host = if (dbNameSplit.size >= 3) dbNameSplit[3] else ""
            val dbName = if (dbNameSplit.size >= 4) dbNameSplit[4] else ""
            allTables.forEach { tableName ->
                val commonAttr = LinkedHashMap<String, String>().apply {
                    put("dbCurrentVersion", oldVersion.toString())
                    put("dbTargetVersion", newVersion.toString())
                    put("host", newVersion.toString())
                    put("dbName", dbName)
                    put("host", host)
                }
                val itemStart = SystemClock.uptimeMillis()
                var isSuccess = true
                try {
                    val tableStart = SystemClock.uptimeMillis()
                    // SQLite's own bookkeeping tables are left untouched, and their event is still
                    // tracked as a success.
                    if (!tableName.equals("android_metadata") && !tableName.equals("sqlite_sequence")) {
                        val newTable = ValueTable(tableName + "_new")
                        db.execSQL(newTable.createTableSql())
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_upgradeFrom1To2",
                            "create table ${newTable.tableName} SQL:${newTable.createTableSql()}"
                        )
                        // Without a column list, the new table must have exactly these two columns
                        // in this order, or the insert fails.
                        db.execSQL("INSERT INTO ${newTable.tableName} SELECT _id,_value FROM $tableName")
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_upgradeFrom1To2",
                            "copy data to from $tableName to ${newTable.tableName}"
                        )
                        // The old table is dropped only after the copy, and the new table then
                        // takes its name, so later readers find the original table name.
                        db.execSQL("DROP TABLE $tableName")
                        OfflineSDK.logger.d("tdocOfflineSdk_upgradeFrom1To2", "DROP TABLE $tableName")
                        db.execSQL("ALTER TABLE ${newTable.tableName} RENAME TO $tableName")
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_upgradeFrom1To2",
                            "rename ${newTable.tableName} to $tableName"
                        )
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_upgradeFrom1To2",
                            "migrated table $tableName cost: ${SystemClock.uptimeMillis() - tableStart}"
                        )
                    }
                } catch (e: Exception) {
                    // Records the exception class for the event, logs it and rethrows, which stops
                    // the loop, so later tables are not migrated.
                    isSuccess = false
                    commonAttr["error"] = e::class.java.simpleName
                    val message = "update db table failed table:$tableName, db:$databaseName"
                    val tag = getClassTag(this)
                    runCatching {
                        OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_$tag", e, message)
                    }.onFailure { e.printStackTrace() }
                    throw e
                } finally {
                    // Runs for every table, whether it failed or was skipped, and reports that
                    // table's success and elapsed time.
                    WebStatisticsCollector.trackEvent(
                        "tdoc_sdk_offline_native_db_update",
                        commonAttr,
                        isSuccess,
                        SystemClock.uptimeMillis() - itemStart
                    )
                }
            }
            OfflineSDK.logger.d(
                "tdocOfflineSdk_upgradeFrom1To2",
                "migrated all table count:${allTables.size} cost: ${SystemClock.uptimeMillis() - startTime}"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            val message = "[DB]$databaseName onUpgrade oldVersion: $oldVersion newVersion: $newVersion"
            OfflineSDK.logger.i("tdocOfflineSdk_WebNativeStorageEntityManagerFactory", message)
            // Only a version 1 file is migrated; any other upgrade just logs its start and end.
            if (oldVersion == 1 && newVersion >= 2) {
                migrateTables(db, oldVersion, newVersion)
            }
            OfflineSDK.logger.i("tdocOfflineSdk_WebNativeStorageEntityManagerFactory", "[DB] onUpgrade end")
        }
    }
}
