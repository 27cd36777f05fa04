/*
 * Provides one shared helper for the step database, which has a single table of step counts keyed
 * by an autoincrement id, with a client date that defaults to 0. The schema version is 1,
 * onUpgrade does nothing, and statements run through executeSql.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.wework.common.utils.WwUtil;

public class StepCounterDbHelper extends DatabaseHelper {
    public static volatile StepCounterDbHelper instance;

    public StepCounterDbHelper() {
        super(WwUtil.appContext, getPath(), null, 1);
    }

    public static StepCounterDbHelper getInstance() {
        // Double-checked locking on a volatile field, so only one instance is created even when
        // threads race.
        if (instance == null) {
            synchronized (StepCounterDbHelper.class) {
                if (instance == null) {
                    instance = new StepCounterDbHelper();
                }
            }
        }
        return instance;
    }

    public static String getPath() {
        return "step.db";
    }

    @Override
    public void createTables(SQLiteDatabase database) {
        // IF NOT EXISTS keeps a repeated create from failing when the table already exists.
        executeSql(database, "CREATE TABLE IF NOT EXISTS tb_step(id INTEGER PRIMARY KEY AUTOINCREMENT,client_date INTEGER DEFAULT(0),client_step INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public final void executeSql(SQLiteDatabase database, String sql) {
        try {
            Logger6.d("StepCounterDBHelper", sql);
            database.execSQL(sql);
        } catch (Exception e) {
            // Failures are logged and swallowed, so a bad statement never propagates to the
            // caller.
            Logger6.v("StepCounterDBHelper", "execSql" + e);
        }
    }

    @Override
    public void createIndexes(SQLiteDatabase database) {
    }
}
