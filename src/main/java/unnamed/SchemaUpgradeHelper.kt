/*
 * Opens an SQLite database at version 14 whose tables come from a static registry. registerTable
 * stores SQL by table name, and onCreate runs every stored statement. Any upgrade drops each
 * registered table and recreates it, which discards existing rows. Tables must be registered
 * before the database is first created.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import java.util.HashMap

open class SchemaUpgradeHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) :
    SQLiteOpenHelper(context, name, factory, 14) {
    companion object {
        val tableSchemas = HashMap<String, String>()
        fun registerTable(tableName: String, sql: String) {
            // Empty names or SQL are ignored, and a repeated name replaces the earlier statement.
            if (tableName.isNotEmpty() && sql.isNotEmpty()) {
                tableSchemas[tableName] = sql
            }
        }

        /** The database events recorded so far (key to its latest attribute), for the monitor to read. */
        val events = HashMap<String, String>()

        @JvmStatic
        fun recordEvent(key: String, attribute: String) {
            synchronized(events) {
                events[key] = attribute
            }
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        for (tableSchema in tableSchemas) {
            db.execSQL(tableSchema.value)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        for (tableSchema in tableSchemas) {
            db.execSQL("Drop table if exists " + tableSchema.key)
        }

        onCreate(db)
    }
}
