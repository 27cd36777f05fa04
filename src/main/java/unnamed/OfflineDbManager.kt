/*
 * Holds one lazily created database connection for the offline document SDK, named after the SDK
 * uid, and releases it on close. getConnection and close are synchronized on the object, so the
 * first caller creates the connection and later callers share it until close clears it. The helper
 * upgrades schema version 1 to 2 by rewriting every row of one table through
 * SecurityKeyCache.process. It reports the duration and outcome to statistics whether the upgrade
 * succeeds or throws.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.DatabaseConnection
import com.tencent.tdocsdk.preload.storage.DatabaseUpgradeException
import com.tencent.tdocsdk.stats.WebStatisticsCollector

object OfflineDbManager {
    private val TAG = "AccountStorageEntityManagerFactory"
    /**
     * The field is public and volatile; getConnection sets it and close clears it.
     */
    @JvmField @Volatile var connection: DatabaseConnection? = null

    @Synchronized
    fun getConnection(): DatabaseConnection {
        // The uid is read only when the connection is built, so a later uid change has no effect
        // until close is called.
        if (connection == null) {
            val tail = OfflineSDK.getUid() + ".db"
            // Passing version 2 to the helper triggers onUpgrade for databases still at version 1.
            connection = DatabaseConnection(OfflineDbHelper(tail, 2))
        }
        return connection!!
    }

    @Synchronized
    fun close() {
        // Calling close with nothing open does nothing; the next getConnection builds a fresh
        // connection.
        connection?.let {
            it.close()
            connection = null
        }
    }

    class OfflineDbHelper(name: String, version: Int) : TunedSqliteOpenHelper(name, version) {

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            val log = "[DB]$databaseName onUpgrade oldVersion: $oldVersion newVersion: $newVersion"
            OfflineSDK.logger.i("tdocOfflineSdk_$log", TAG)
            // Only the 1-to-2 step is handled; any other version pair just logs the start and end.
            if (oldVersion == 1 && newVersion >= 2) {
                val statInfo = mutableMapOf<String, String>()
                statInfo["dbCurrentVersion"] = oldVersion.toString()
                statInfo["dbTargetVersion"] = newVersion.toString()
                val startTime = SystemClock.uptimeMillis()
                var isSuccess = true
                try {
                    upgradeFrom1To2(db, statInfo)
                } catch (th: Throwable) {
                    // Only Exceptions are recorded as failures with their class name; other
                    // Throwables are rethrown without being marked.
                    if (th is Exception) {
                        isSuccess = false
                        statInfo["error"] = th.javaClass.simpleName
                        // tableName is present only if upgradeFrom1To2 got past its table
                        // existence check.
                        val tableName = statInfo["tableName"]
                        val dbName = databaseName
                        val errorLog = "update db table failed table:$tableName, db:$dbName"
                        val tag = getClassTag(this)
                        // If the logger itself throws, the stack trace goes to standard error
                        // instead.
                        runCatching {
                            OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_$tag", th, errorLog)
                        }.onFailure { th.printStackTrace() }
                    }
                    // Rethrowing passes the failure on to the caller of onUpgrade, and the finally
                    // block still sends the report.
                    throw th
                } finally {
                    val cost = SystemClock.uptimeMillis() - startTime
                    WebStatisticsCollector.instance.report(
                        "tdoc_sdk_offline_native_db_update", statInfo, isSuccess, cost
                    )
                }
            }
            OfflineSDK.logger.i("tdocOfflineSdk_[DB] onUpgrade end", TAG)
        }

        /**
         * If the table is missing, this logs a warning and returns with no change, which counts as
         * success. All rows are read into memory first and updated only afterwards, so the cursor
         * is closed before any write.
         */
        fun upgradeFrom1To2(db: SQLiteDatabase, statInfo: MutableMap<String, String>) {
            val tableName = BidInfo().tableName
            val currentTables = TableNameReader.getAllTableNames(db)
            if (!currentTables.contains(tableName)) {
                val log = "$tableName has not created yet"
                OfflineSDK.logger.w("tdocOfflineSdk_" + getClassTag(this), log)
                return
            }
            statInfo["tableName"] = tableName
            val valuesList = mutableListOf<ContentValues>()
            db.query(tableName, null, null, null, null, null, null).use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        valuesList.add(rowToValues(cursor))
                    } while (cursor.moveToNext())
                }
            }
            for (values in valuesList) {
                val idStr = values.getAsString("_id")
                // Each row is written back onto itself by _id with its processed values; any
                // affected count other than 1 aborts with DatabaseUpgradeException.
                val affected = db.update(tableName, values, " _id=? ", arrayOf(idStr))
                if (affected != 1) {
                    val msg = "upgradeFrom1To2 update failed with $values"
                    OfflineSDK.logger.e("tdocOfflineSdk_$TAG", msg)
                    throw DatabaseUpgradeException(msg)
                }
            }
        }

        /**
         * _id and type are copied as integers; every other column is read as a string and passed
         * through SecurityKeyCache.process.
         */
        fun rowToValues(cursor: Cursor): ContentValues {
            val values = ContentValues()
            for (columnName in cursor.getColumnNames()) {
                if ("_id" == columnName || "type" == columnName) {
                    values.put(columnName, cursor.getInt(cursor.getColumnIndex(columnName)))
                } else {
                    val rawValue = cursor.getString(cursor.getColumnIndex(columnName))
                    values.put(columnName, SecurityKeyCache.process(rawValue))
                }
            }
            return values
        }
    }
}
