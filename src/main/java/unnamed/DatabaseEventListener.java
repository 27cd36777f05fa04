/*
 * Callbacks for events raised on a WCDB database: corruption, table changes and writes, and trace
 * reports that carry execution plans and stack traces.
 */
package unnamed;

import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.List;

public interface DatabaseEventListener {

    public static class ValueHolder<T> {
        public final T value;
        /**
         * Only the value is kept. The id and index are accepted but not stored.
         */
        public ValueHolder(T value, long id, int index) {
            this.value = value;
        }
    }

    void onDatabaseCorrupted(SQLiteDatabase database);

    void onTableChanged(SQLiteDatabase database, String dao, long second, boolean windowConfigInternal);

    void onTableWrite(SQLiteDatabase database, String dao, int Opcode, long rowCount);

    void onTraceReport(SQLiteDatabase database, String dao, long threadCount, boolean windowConfigInternal, List<ValueHolder<String>> executionPlan, List<ValueHolder<StackTraceElement[]>> executionStack);
}
