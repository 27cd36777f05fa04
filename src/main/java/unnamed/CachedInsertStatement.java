/*
 * Builds an INSERT statement over one table's columns and a SELECT text for the same columns,
 * making each on first request and reusing it after that. The statement is compiled outside the
 * lock, so several threads may compile one at once. Only the first one stored is kept, and the
 * others are closed.
 */
package unnamed;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.SqlUtils;

public class CachedInsertStatement {
    public final String[] columns;
    public final Database database;
    public volatile DatabaseStatement cachedStatement;
    public volatile String cachedSql;
    public final String tableName;

    public CachedInsertStatement(Database database, String tableName, String[] columns, String[] otherColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
    }

    public DatabaseStatement getStatement() {
        if (this.cachedStatement == null) {
            String sql = SqlUtils.createSqlInsert("INSERT INTO ", this.tableName, this.columns);
            DatabaseStatement statement = this.database.compileStatement(sql);
            synchronized (this) {
                if (this.cachedStatement == null) {
                    this.cachedStatement = statement;
                }
            }
            // another thread stored its statement first, so this one is not needed
            if (this.cachedStatement != statement) {
                statement.close();
            }
        }
        return this.cachedStatement;
    }

    /**
     * This is not synchronized, so two threads may both build the text. Both build the same string
     * from the same table and columns, so either write can stand. The select aliases the table as
     * T.
     */
    public String getSql() {
        if (this.cachedSql == null) {
            this.cachedSql = SqlUtils.createSqlSelect(this.tableName, "T", this.columns, false);
        }
        return this.cachedSql;
    }
}
