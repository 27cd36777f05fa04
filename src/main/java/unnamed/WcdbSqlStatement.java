/*
 * Runs one non-query SQL statement with its bind args through the database session. executeInsert
 * returns the last inserted row id and executeUpdateDelete returns the changed row count; each
 * passes a null binding callback to its callback form. Each run holds a program reference for its
 * duration. On a corruption error it calls onCorruption and then rethrows.
 */
package unnamed;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteDatabaseCorruptException;

public final class WcdbSqlStatement extends WcdbSqlProgram {

    public WcdbSqlStatement(SQLiteDatabase db, String sql, Object[] bindArgs) {
        super(db, sql, bindArgs, null);
    }

    public long executeInsert() {
        return insertWithCallback(null);
    }

    public int executeUpdateDelete() {
        return updateDeleteWithCallback(null);
    }

    @Override
    public String toString() {
        return "SQLiteProgram: " + getSql();
    }

    public long insertWithCallback(BindingCallback bindingCallback) {
        // Holds a reference while the session runs the statement; the finally block releases it
        // even when execution throws.
        acquireReference();
        try {
            return getSession().executeForLastInsertedRowId(getSql(), getBindArgs(), getConnectionFlags(),
                    bindingCallback);
        } catch (SQLiteDatabaseCorruptException ex) {
            // onCorruption gets the error first, and the rethrow still reports the failure to the
            // caller.
            onCorruption(ex);
            throw ex;
        } finally {
            releaseReference();
        }
    }

    public int updateDeleteWithCallback(BindingCallback bindingCallback) {
        // Same pattern as insertWithCallback, but returns the number of rows changed.
        acquireReference();
        try {
            return getSession().executeForChangedRowCount(getSql(), getBindArgs(), getConnectionFlags(),
                    bindingCallback);
        } catch (SQLiteDatabaseCorruptException ex) {
            onCorruption(ex);
            throw ex;
        } finally {
            releaseReference();
        }
    }
}
