/*
 * Abstract contract for a per-table data access object over rows of type T. Subclasses supply the
 * table name, table and index creation and dropping, a Cursor-to-T binder, and load, insert,
 * replace, delete and update operations. Every operation takes the SQLiteDatabase as a parameter,
 * so the base class holds no connection.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import com.tencent.moai.database.sqlite.SQLiteDatabase

abstract class TableDao<T> {

    abstract fun bind(cursor: Cursor): T

    abstract fun getTableName(): String

    abstract fun createIndex(db: SQLiteDatabase)

    abstract fun createTable(db: SQLiteDatabase)

    abstract fun dropTable(db: SQLiteDatabase)

    abstract fun load(db: SQLiteDatabase, sql: String, selectionArgs: Array<String>): T

    abstract fun loadByWhere(
        db: SQLiteDatabase,
        selection: String,
        selectionArgs: Array<String>
    ): T

    abstract fun loadList(db: SQLiteDatabase, sql: String, selectionArgs: Array<String>): List<T>

    abstract fun loadListByWhere(
        db: SQLiteDatabase,
        selection: String,
        selectionArgs: Array<String>
    ): List<T>

    abstract fun insert(db: SQLiteDatabase, data: T)

    abstract fun replace(db: SQLiteDatabase, data: T)

    /**
     * Both delete and update have an object overload and a where-clause overload, each returning
     * an Int.
     */
    abstract fun delete(db: SQLiteDatabase, data: T): Int

    abstract fun delete(db: SQLiteDatabase, whereClause: String, whereArgs: Array<String>): Int

    abstract fun update(db: SQLiteDatabase, data: T): Int

    abstract fun update(
        db: SQLiteDatabase,
        contentValues: ContentValues,
        whereClause: String,
        whereArgs: Array<String>
    ): Int
}
