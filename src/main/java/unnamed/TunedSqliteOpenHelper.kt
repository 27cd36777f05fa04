/*
 * Base SQLite helper that, on every database open, uses reflection on private framework fields to
 * enlarge the cursor window size and the statement cache size. Creation and downgrade are no-ops,
 * so subclasses supply their own onUpgrade. Unless another factory is passed, cursors come from
 * WindowCursorFactory, which gives each one a window of the same size value. Every reflection
 * failure is logged and swallowed, so opening continues regardless.
 */
package unnamed

import android.database.Cursor
import android.database.CursorWindow
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteQuery
import android.text.TextUtils

import com.tencent.tdocsdk.OfflineSDK

import java.lang.reflect.Method

abstract class TunedSqliteOpenHelper(
    databaseName: String,
    version: Int,
    factory: SQLiteDatabase.CursorFactory? = WindowCursorFactory()
) : SQLiteOpenHelper(OfflineSDK.getApplicationContext(), databaseName, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        var msg = "[DB]" + databaseName + " onOpen"
        OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(this), msg)
        // Enlarge the cursor window size via reflection
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            // This is a static field, so null is the receiver and the value applies to the whole
            // process rather than to this database.
            field[null] = 10485760
        } catch (t: Throwable) {
            val classTag = getClassTag(this)
            // If logging itself throws, the error falls back to printStackTrace, so nothing
            // escapes onOpen.
            try {
                OfflineSDK.getLogger()
                    .printErrStackTrace("tdocOfflineSdk_" + classTag, t, "cannot hack sCursorWindowSize")
            } catch (logFailure: Throwable) {
                t.printStackTrace()
            }
        }
        // Raise the SQL statement cache size and reconfigure the connection pool via reflection
        try {
            val f = SQLiteDatabase::class.java.getDeclaredField("mConfigurationLocked")
            f.isAccessible = true
            // This is the database's configuration object; changing maxSqlCacheSize here does not
            // by itself reach the open connections.
            val config = f[db]
            val field = config.javaClass.getDeclaredField("maxSqlCacheSize")
            field.isAccessible = true
            field[config] = 150
            val f2 = SQLiteDatabase::class.java.getDeclaredField("mConnectionPoolLocked")
            f2.isAccessible = true
            val pool = f2[db]
            var method: Method? = null
            // The first declared method named reconfigure is used, whatever its parameter list;
            // invoke passes only the config.
            for (item in pool.javaClass.declaredMethods) {
                if (TextUtils.equals(item.name, "reconfigure")) {
                    method = item
                    break
                }
            }
            if (method != null) {
                method.isAccessible = true
                // Reconfiguring the pool with the edited config is what applies the new cache
                // size.
                method.invoke(pool, config)
                msg = "[DB]" + databaseName + " LRU MAX SIZE = 150"
                OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(this), msg)
            } else {
                msg = "[DB]" + databaseName + " not find reconfigure()"
                OfflineSDK.getLogger().i("tdocOfflineSdk_" + getClassTag(this), msg)
            }
        } catch (t: Throwable) {
            val op = "[DB]" + databaseName + " onOpen"
            try {
                OfflineSDK.getLogger()
                    .printErrStackTrace("tdocOfflineSdk_" + getClassTag(this), t, op)
            } catch (logFailure: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * This empty override replaces SQLiteOpenHelper's default, which throws on a version
     * downgrade.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    open class WindowCursorFactory : SQLiteDatabase.CursorFactory {
        override fun newCursor(
            db: SQLiteDatabase?,
            masterQuery: SQLiteCursorDriver?,
            editTable: String?,
            query: SQLiteQuery?
        ): Cursor {
            val cursor = SQLiteCursor(masterQuery, editTable, query)
            // Each cursor gets its own window from CursorWindowFactory, given the database path
            // (null when db is null) and the same size value that onOpen writes.
            cursor.setWindow(CursorWindowFactory.create(db?.path, 10485760))
            return cursor
        }
    }
}
