/*
 * Adapts Android's SQLiteOpenHelper to greenDAO's Database interface. Each lifecycle callback
 * wraps the raw SQLiteDatabase in a StandardDatabase and forwards it to createTables, onOpened or
 * upgradeTables. Subclasses must supply table creation and upgrade, while onOpened is optional.
 * openWritable gives callers the same wrapped view of getWritableDatabase.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public abstract class AbstractDatabaseHelper extends SQLiteOpenHelper {

    public AbstractDatabaseHelper(final Context context, final String name, final int version) {
        this(context, name, null, version);
    }

    public AbstractDatabaseHelper(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version) {
        super(context, name, factory, version);
    }
    
    public Database openWritable() {
        return wrap(this.getWritableDatabase());
    }
    
    /**
     * Builds a new wrapper on each call and caches nothing, so each callback and each openWritable
     * call gets its own StandardDatabase over the given connection.
     */
    public Database wrap(final SQLiteDatabase sqLiteDatabaseWritable) {
        return new StandardDatabase(sqLiteDatabaseWritable);
    }
    
    @Override
    public void onCreate(final SQLiteDatabase db) {
        createTables(wrap(db));
    }
    
    @Override
    public void onOpen(final SQLiteDatabase db) {
        onOpened(wrap(db));
    }
    
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        upgradeTables(wrap(db), oldVersion, newVersion);
    }
    
    public abstract void createTables(final Database database);
    
    /**
     * Empty by default. SQLiteOpenHelper calls onOpen after any onCreate or onUpgrade, so an
     * override sees the finished schema.
     */
    public void onOpened(final Database database) {
    }
    
    public abstract void upgradeTables(final Database database, int oldVersion, int newVersion);
}
