/*
 * Opens an SQLite database whose file name embeds the current corp id, so each corporation gets
 * its own file, at schema version 1. Table creation runs the one statement in
 * EmojiInfoFactory.createSql, no indexes are built, and upgrades do nothing.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.weworklocal.foundation.logic.Application;

public class EmojiDbHelper2 extends DatabaseHelper
{
    public EmojiDbHelper2(final Context context) {
        super(context, "wwemoji_" + Application.getInstance().getCorpId() + ".db", null, 1);
        Logger7.debug("EmojiDbHelper", "EmojiDb Name：", "wwemoji_" + Application.getInstance().getCorpId() + ".db");
    }
    
    /**
     * Columns come first, then the table name: createTableSql("id INTEGER", "t") gives CREATE
     * TABLE IF NOT EXISTS t ( id INTEGER);
     */
    public static String createTableSql(final String columns, final String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " ( " + columns + ");";
    }
    
    @Override
    public void createIndexes(final SQLiteDatabase sqLiteDatabase) {
    }
    
    @Override
    public void createTables(final SQLiteDatabase db) {
        db.execSQL(EmojiInfoFactory.createSql);
        Logger7.debug("EmojiDbHelper", "createTable sql: ", EmojiInfoFactory.createSql);
    }
    
    @Override
    public void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
    }
}
