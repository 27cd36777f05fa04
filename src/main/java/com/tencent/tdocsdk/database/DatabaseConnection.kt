/*
 * Gives access to one SQLite database through an SQLiteOpenHelper and keeps a cache of its table
 * names and column types. The readable and writable handles are opened lazily on first use.
 * buildTableNameCache fills the cache once by listing every table and loading each one's columns,
 * and getColumnTypes fills one table on a cache miss. The cache-touching methods and close are
 * @Synchronized on the same instance, so they never interleave.
 */
package com.tencent.tdocsdk.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK
import java.util.Locale
import unnamed.TableColumnCache
import unnamed.TableNameReader
import unnamed.classTag

/**
 * @suppress
 */
class DatabaseConnection(
    private val helper: SQLiteOpenHelper
) {
    /**
     * Kotlin's default lazy is synchronized, so helper.writableDatabase is called at most once per
     * connection, and only on first access.
     */
    private val writableDatabaseLazy = lazy { helper.writableDatabase }
    private val readableDatabaseLazy = lazy { helper.readableDatabase }
    private val tableNameCache = TableColumnCache()

    fun cacheColumn(tableName: String, column: String, type: String) {
        tableNameCache.putColumn(tableName, column, type)
    }

    @Synchronized
    fun buildTableNameCache() {
        // 多线程环境下，如果初始化过就不需要再初始化下
        if (!tableNameCache.initialized) {
            // Any exception while listing tables or reading columns is caught and logged here. The
            // method then returns normally, leaving whatever was cached so far.
            runCatching {
                val begin = SystemClock.uptimeMillis()
                val tables = getTableNames()
                tableNameCache.initTables(tables)
                // getColumnTypes is also @Synchronized on this object, and Java monitors are
                // reentrant, so this nested call does not block.
                tables.forEach {
                    getColumnTypes(it)
                }
                OfflineSDK.logger.d(
                    "tdocOfflineSdk_${classTag}",
                    "init tableName cache cost:${SystemClock.uptimeMillis() - begin}"
                )
            }.onFailure { error ->
                val tag = classTag
                // 日志记录失败时退回到标准错误输出
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_$tag", error, "buildTableNameCache exception")
                }.onFailure {
                    error.printStackTrace()
                }
            }
        }
    }

    @Synchronized
    fun getColumnTypes(tableName: String): Map<String, String> {
        // The table is queried again when it is unknown or its cached column map is empty. For
        // example, a table cached with no columns is re-read on every call.
        if (!tableNameCache.hasTable(tableName) ||
            tableNameCache.getTableColumns(tableName).isEmpty()
        ) {
            val begin = SystemClock.uptimeMillis()
            val colMap = readableDatabase.rawQuery("PRAGMA table_info($tableName)", null).use {
                val columnMap = mutableMapOf<String, String>()
                // An empty cursor, for example for a table that does not exist, yields an empty
                // map.
                if (!it.moveToFirst()) {
                    return@use columnMap
                }
                do {
                    val columnName: String = it.getString(it.getColumnIndex("name"))
                    var type: String = it.getString(it.getColumnIndex("type"))
                    // Locale.ROOT keeps the lowering independent of the device locale, so
                    // "INTEGER" always becomes "integer".
                    type = type.lowercase(Locale.ROOT)
                    columnMap[columnName] = type
                } while (it.moveToNext())
                columnMap
            }
            OfflineSDK.logger.d(
                "tdocOfflineSdk_${classTag}",
                "addToTableNameCache table: $tableName columns:$colMap cost:${SystemClock.uptimeMillis() - begin}"
            )
            // The map is stored even when it is empty, which is why the empty check above triggers
            // a reload.
            tableNameCache.putTable(tableName, colMap)
        }
        return tableNameCache.getTableColumns(tableName)
    }

    fun containsTable(tableName: String): Boolean {
        // This is called on every lookup. Once the cache is initialized it only checks the flag
        // under the lock.
        buildTableNameCache()
        return tableNameCache.hasTable(tableName)
    }

    fun containsColumn(tableName: String, columnName: String): Boolean {
        val columns = getColumnTypes(tableName)
        return columns.containsKey(columnName)
    }

    fun getTableNames(): Array<String> {
        return TableNameReader.getAllTableNames(readableDatabase)
    }

    fun isColumnExists(tableName: String?, columnName: String?): Boolean {
        // Null names return false without touching the cache or the database.
        if (tableName == null || columnName == null) return false

        val isExist = containsColumn(tableName, columnName)
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${classTag}",
            " TABLECACHE isColumnExists : tableName:$tableName columnName:$columnName isExist: $isExist"
        )
        return isExist
    }

    fun removeTableCache(tableName: String) {
        tableNameCache.removeTable(tableName)
    }

    fun isTableExists(tableName: String?): Boolean {
        if (tableName == null) return false
        // The name is matched ignoring case, so "SQLITE_MASTER" is reported present without
        // consulting the cache.
        if (tableName.equals("Sqlite_master", true)) {
            return true
        }
        val isExist = containsTable(tableName)
        OfflineSDK.logger.d(
            "tdocOfflineSdk_${classTag}",
            " TABLECACHE isColumnExists : tableName:$tableName isExist: $isExist"
        )
        return isExist
    }

    val readableDatabase: SQLiteDatabase
        get() = readableDatabaseLazy.value
    val writableDatabase: SQLiteDatabase
        get() = writableDatabaseLazy.value

    // The call forms that WebNativeStorageEntityManager uses.
    fun getReadableDatabase2(): SQLiteDatabase = readableDatabase
    fun getWritableDatabase2(): SQLiteDatabase = writableDatabase
    // The one handle that OfflineRoutingManager and the debug page read and write through.
    fun getDatabase(): SQLiteDatabase = writableDatabase


    /**
     * Shares the lock with the cache methods, so closing never runs in the middle of a cache
     * build.
     */
    @Synchronized
    fun close() {
        helper.close()
    }
}
