/*
 * Lists the distinct table names recorded in a SQLite database's schema table and logs how long
 * the query took.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import com.tencent.tdocsdk.OfflineSDK

object TableNameReader {
    fun getAllTableNames(readableDatabase: SQLiteDatabase): Array<String> {
        val t1 = SystemClock.uptimeMillis()
        val names = mutableListOf<String>()
        // DISTINCT collapses the index and trigger rows that share their table's tbl_name; the
        // mixed-case name works because SQLite identifiers are case-insensitive.
        val cursor = readableDatabase.rawQuery("select distinct tbl_name from Sqlite_master", null)
        // use closes the cursor even if reading throws.
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val tableName = it.getString(0)
                    names.add(tableName)
                } while (it.moveToNext())
            }
        }
        OfflineSDK.getLogger().d("tdocOfflineSdk_" + getClassTag(this),"getAllTableNameFromDB cost:${SystemClock.uptimeMillis() - t1}")
        return names.toTypedArray()
    }
}
