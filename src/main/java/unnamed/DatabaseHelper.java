/*
 * Base SQLiteOpenHelper whose subclasses supply table and index creation. onCreate runs them in
 * that order when the database file is first created. Each data method opens the database itself
 * and logs under logTag and dbName. Any thrown error becomes a sentinel result instead of
 * propagating: false, -1, 0 or null. Only replaceData groups its writes in a transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

  public String logTag = "IO";
  public String dbName;
  public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, null, version);
    dbName = name;
  }

  public abstract void createTables(SQLiteDatabase db);

  public abstract void createIndexes(SQLiteDatabase db);

  /**
   * Errors from closing are logged and swallowed, so callers never get an exception from close.
   */
  @Override
  public synchronized void close() {
    try {
      super.close();
    } catch (Throwable ex) {
    	Logger3.error(logTag, dbName, ex);
    }
  }

  /**
   * Replaces every row of list inside one transaction, so either all of them are committed or none
   * are. Returns false if the database can't be opened, or if anything in the loop throws. An
   * empty list commits an empty transaction and returns true. selectWhere is passed as the
   * nullColumnHack argument of SQLiteDatabase.replace.
   */
  public boolean replaceData(String table, String selectWhere, List<ContentValues> list) {
    Logger3.info(logTag, dbName, "apptchReplaceData|table=", table );
    SQLiteDatabase db;

    try {
      db = getWritableDatabase();
      if (null == db) {
        return false;
      }

      db.beginTransaction();
    } catch (Exception ex) {
      return false;
    }

    boolean succ = true;
    try {
      for (int i = 0, len = list.size(); i < len; i++) {
        ContentValues val = list.get(i);
        db.replace(table, selectWhere, val);
      }
      db.setTransactionSuccessful();
    } catch (Throwable ex) {
      Logger3.error(logTag, dbName, ex);
      succ = false;
    } finally {
      try {
        // Ending without setTransactionSuccessful rolls back every replaced row.
        db.endTransaction();
      } catch (Exception ex) {
        // a failing endTransaction does not change the result
      }
    }

    return succ;
  }

  /**
   * Returns the number of rows deleted, or -1 if opening the database or the delete threw.
   */
  public int deleteData(String table, String whereClause, String[] whereArgs) {
    Logger3.info(logTag, dbName, "deleteData|table=", table );
    int rows = -1;

    try {
      SQLiteDatabase db = getWritableDatabase();
      rows = db.delete(table, whereClause, whereArgs);
    } catch (Throwable ex) {
      Logger3.error(logTag, dbName, ex);
    }

    return rows;
  }

  /**
   * values.toString runs for the log before the try block, so a null values throws here instead of
   * being caught. Returns the new row id, or -1 on failure.
   */
  public long insertData(String table, String nullColumnHack, ContentValues values) {
    Logger3.info(logTag, dbName,"table =" + table + "ContentValues = " + values.toString());
    long rowId = -1;

    try {
      SQLiteDatabase db = getWritableDatabase();
      rowId = db.insert(table, nullColumnHack, values);
    } catch (Throwable ex) {
      Logger3.error(logTag, dbName, ex);
    }
    return rowId;
  }

  /**
   * Wraps the Cursor from a readable database in QueryCursor. Returns null when the query throws
   * or yields no cursor.
   */
  public QueryCursor queryData(String table, String[] columns, String selection,
                               String[] selectionArgs, String groupBy, String having,
                               String orderBy) {
    QueryCursor cursor = null;

    try {
      SQLiteDatabase readableDatabase = getReadableDatabase();
      Cursor query = readableDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
      if (query != null) {
        cursor = new QueryCursor(query);
      }
    } catch (Throwable ex) {
      Logger3.error(logTag, dbName, ex);
    }

    return cursor;
  }


  /**
   * Uses the writable database even though this only reads, so opening may create or upgrade the
   * schema first. Returns a QueryCursor, or null on error.
   */
  public Cursor rawQuery2(String sql, String[] selectionArgs) {
    QueryCursor cursor = null;
    try {
      SQLiteDatabase writableDatabase = getWritableDatabase();
      Cursor query = writableDatabase.rawQuery(sql, selectionArgs);
      if (query != null) {
        cursor = new QueryCursor(query);
      }
      return cursor;
    } catch (Throwable th) {
      Logger3.error(logTag, dbName, th);

      return cursor;
    }
  }

  /**
   * A result of 0 means either that no rows matched or that the update threw; callers can't tell
   * these apart.
   */
  public int updateData(String table, ContentValues values, String whereClause, String[] whereArgs) {

    int ret = 0;

    try {
      SQLiteDatabase db = getWritableDatabase();
      ret = db.update(table, values, whereClause, whereArgs);
    } catch (Throwable ex) {
      Logger3.error(logTag, dbName, ex);
    }

    return ret;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    Logger3.info(logTag, dbName, "onCreate");
    createTables(db);
    createIndexes(db);
  }

  /**
   * Overriding with an empty body replaces SQLiteOpenHelper's default, which throws on a version
   * decrease. A downgrade is accepted here without touching the schema.
   */
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
