/*
 * Maps InlineImage entities to rows of the QM_INLINE_IMAGE SQLite table, with id as the primary
 * key and an index on mailid. Each read path runs a query, turns cursor rows into entities through
 * bind, and closes the cursor in a finally block. Single-row loads return null when nothing
 * matches, and list loads return an empty list. Writes take five values from the entity in the
 * column order id, url, path, mailid, accountid. Delete and update by entity match the row on id.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.moai.database.sqlite.SQLiteDatabase;
import com.tencent.qqmail.attachment.model.InlineImage;

import java.util.ArrayList;

public class InlineImageDao extends TableDao<InlineImage> {

    public static final AidColumnProperty idColumn;

    public static final AidColumnProperty urlColumn;

    public static final AidColumnProperty pathColumn;

    public static final AidColumnProperty mailIdColumn;

    public static final AidColumnProperty accountIdColumn;
    /**
     * Lists the five column descriptors in the same order as the INSERT, REPLACE and CREATE TABLE
     * statements.
     */
    public static final AidColumnProperty[] columns;
    static {

		/*Table Props*/
        idColumn = new AidColumnProperty(Long.TYPE, "id", false, true, false, "INTEGER", "", "QM_INLINE_IMAGE");
        urlColumn = new AidColumnProperty(String.class, "url", false, false, false, "TEXT", "", "QM_INLINE_IMAGE");
        pathColumn = new AidColumnProperty(String.class, "path", false, false, false, "TEXT", "", "QM_INLINE_IMAGE");
        mailIdColumn = new AidColumnProperty(Long.TYPE, "mailid", false, false, false, "INTEGER", "", "QM_INLINE_IMAGE");
        accountIdColumn = new AidColumnProperty(Integer.TYPE, "accountid", false, false, false, "INTEGER", "", "QM_INLINE_IMAGE");
        columns = new AidColumnProperty[]{idColumn, urlColumn, pathColumn, mailIdColumn, accountIdColumn};
    }


    @Override
    public InlineImage bind(Cursor cursor) {
        // Columns are looked up by name, so a query may return them in any order but must return
        // all five under these names.
        InlineImage instance = new InlineImage();
        long id = cursor.getLong(cursor.getColumnIndex("id"));
        String url =  cursor.getString(cursor.getColumnIndex("url"));
        // A SQL NULL url or path becomes an empty string, so the entity is never given null for
        // them.
        if (url == null) {
            url = "";
        }
        String path =  cursor.getString(cursor.getColumnIndex("path"));
        if (path == null) {
            path = "";
        }
        long mailId = cursor.getLong(cursor.getColumnIndex("mailid"));
        int accountId = cursor.getInt(cursor.getColumnIndex("accountid"));
        instance.q(id);
        instance.t(url);
        instance.s(path);
        instance.r(mailId);
        instance.p(accountId);
        return instance;
    }

    @Override
    public int delete(SQLiteDatabase database, InlineImage instance) {
        // The id is turned into its decimal string to fill the placeholder. The result is the
        // number of rows removed, at most 1 since id is the primary key.
        return database.delete("QM_INLINE_IMAGE", "id = ?", new String[]{""+instance.g() });
    }


    @Override
    public InlineImage load(SQLiteDatabase database, String sql, String[] selectionArgs) {
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        InlineImage entity = null;
        if (cursor != null) {
            try {
                // Only the first row is bound and any further rows are ignored; zero rows leave
                // the result null.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    entity = bind(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return entity;
    }

    @Override
    public void insert(SQLiteDatabase database, InlineImage instance) {
        // A plain INSERT fails when the id already exists because of the primary key, while
        // replace below overwrites that row instead.
        database.execSQL("INSERT INTO `QM_INLINE_IMAGE`(`id`, `url`, `path`, `mailid`, `accountid`) VALUES (?, ?, ?, ?, ?)",
                	new Object[]{instance.g(), instance.l(), instance.j(), instance.h(), instance.c()});
    }

    @Override
    public int delete(SQLiteDatabase database, String selection, String[] selectionArgs) {
        return database.delete("QM_INLINE_IMAGE", selection, selectionArgs);
    }

    @Override
    public String getTableName() {
        return "QM_INLINE_IMAGE";
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `QM_INLINE_IMAGE`(`id` INTEGER, `url` TEXT, `path` TEXT, `mailid` INTEGER, `accountid` INTEGER, PRIMARY KEY(`id`))");
        // Runs after the table exists because the index is built on its mailid column. Both
        // statements do nothing when the object is already present.
        createIndex(database);
    }

    @Override
    public void createIndex(SQLiteDatabase database) {
        database.execSQL("CREATE INDEX IF NOT EXISTS `inlineimage_index` ON `QM_INLINE_IMAGE` (`mailid`)");
    }

    @Override
    public void dropTable(SQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `QM_INLINE_IMAGE`");
        database.execSQL("DROP INDEX IF EXISTS `inlineimage_index`");
    }

    @Override
    public int update(SQLiteDatabase database, InlineImage instance) {
        // Writes all five columns, id included, to the row matched by the entity's current id, and
        // returns how many rows changed.
        ContentValues cv = new ContentValues();

        cv.put("id", instance.g());
        cv.put("url", instance.l());
        cv.put("path", instance.j());
        cv.put("mailid", instance.h());
        cv.put("accountid", instance.c());
        return database.update("QM_INLINE_IMAGE", cv, "id = ?", new String[]{""+instance.g() });
    }

    @Override
    public int update(SQLiteDatabase database, ContentValues cv, String selection, String[] selectionArgs) {
        return database.update("QM_INLINE_IMAGE", cv, selection, selectionArgs);
    }

    @Override
    public ArrayList<InlineImage> loadListByWhere(SQLiteDatabase database, String selection, String[] selectionArgs) {
        ArrayList<InlineImage> results = new ArrayList<>();
        // A null column list selects every column, so bind finds all five names.
        Cursor cursor = database.query("QM_INLINE_IMAGE", null, selection, selectionArgs, "", "", "");
        if (cursor != null) {
            // A failure while binding closes the cursor and is rethrown.
            try {
                while (cursor.moveToNext()) {
                    InlineImage instance = bind(cursor);
                    results.add(instance);
                }
            } finally {
                cursor.close();
            }
        }
        return results;
    }

    @Override
    public ArrayList<InlineImage> loadList(SQLiteDatabase database, String sql, String[] selectionArgs) {
        // With no matching rows the loop never runs and an empty list, not null, is returned.
        ArrayList<InlineImage> results = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    InlineImage instance = bind(cursor);
                    results.add(instance);
                }
            } finally {
                cursor.close();
            }
        }
        return results;
    }

    @Override
    public void replace(SQLiteDatabase database, InlineImage instance) {
        // INSERT OR REPLACE removes any row with the same id before inserting this one, so it both
        // adds new rows and overwrites existing ones.
        database.execSQL("INSERT OR REPLACE INTO `QM_INLINE_IMAGE`(`id`, `url`, `path`, `mailid`, `accountid`) VALUES (?, ?, ?, ?, ?)",
                	new Object[]{instance.g(), instance.l(), instance.j(), instance.h(), instance.c()});
    }

    @Override
    public InlineImage loadByWhere(SQLiteDatabase database, String selection, String[] selectionArgs) {
        Cursor cursor = database.query("QM_INLINE_IMAGE", null, selection, selectionArgs, "", "", "");
        InlineImage entity = null;
        if (cursor != null) {
            try {
                // Works like load, but the query is built from a selection on this table; rows
                // past the first are ignored.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    entity = bind(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return entity;
    }
}
