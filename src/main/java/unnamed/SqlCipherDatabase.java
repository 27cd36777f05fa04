/*
 * Adapts an SQLCipher database to the Database2 interface by forwarding each call to the wrapped
 * instance, wrapping compiled statements in SqlCipherStatement and exposing the raw database
 * through getDatabase. Transactions follow the usual SQLite rule: beginTransaction, then
 * setTransactionSuccessful, then endTransaction commits, while endTransaction without the success
 * call rolls back.
 */
package unnamed;

import android.database.Cursor;
import android.database.SQLException;

import net.sqlcipher.database.SQLiteDatabase;

public class SqlCipherDatabase implements Database2 {
    public final SQLiteDatabase database;

    public SqlCipherDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Object getDatabase() {
        // Returns the raw SQLCipher database as Object, so callers must cast it to use it.
        return this.database;
    }

    @Override
    public boolean isLockedByCurrentThread() {
        return this.database.isDbLockedByCurrentThread();
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        this.database.execSQL(sql);
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        // Each compiled statement is wrapped, so callers see only the SqlStatement interface.
        return new SqlCipherStatement(this.database.compileStatement(sql));
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return this.database.rawQuery(sql, selectionArgs);
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }
}
