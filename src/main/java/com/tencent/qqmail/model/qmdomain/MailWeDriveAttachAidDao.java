/*
 * Maps MailWeDriveAttach objects to and from the SQLite table QM_WEDRIVE_ATTACH. Each column is
 * described once as an AidColumnProperty, createTable and dropTable manage the schema, and both
 * bind methods read a cursor row by column name into an object. insert, replace and update write
 * all ten columns from the object's getters, delete and update(p) target the row whose id equals
 * getHashId, and every load method closes the cursor it opened before returning.
 */
package com.tencent.qqmail.model.qmdomain;

import android.content.ContentValues;
import android.database.Cursor;

import com.tencent.moai.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import unnamed.AidColumnProperty;
import unnamed.TableDao;

public class MailWeDriveAttachAidDao extends TableDao<MailWeDriveAttach> {
    public static final String TABLE_NAME = "QM_WEDRIVE_ATTACH";
    public static final String COLUMNS_MD5 = "883ccacd674869eb8fa0b36e049b06ac";

    /**
     * The only property whose fourth flag is true; it matches the one column that createTable
     * declares as PRIMARY KEY.
     */
    public static final AidColumnProperty hashId = new AidColumnProperty(
            Long.TYPE, "id", false, true, false, "INTEGER",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty name = new AidColumnProperty(
            String.class, "name", false, false, false, "TEXT",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty size = new AidColumnProperty(
            String.class, "size", false, false, false, "TEXT",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty belongMailId = new AidColumnProperty(
            Long.TYPE, "mailid", false, false, false, "INTEGER",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty accountId = new AidColumnProperty(
            Integer.TYPE, "accountid", false, false, false, "INTEGER",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty fileid = new AidColumnProperty(
            String.class, "fileid", false, false, false, "TEXT",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty type = new AidColumnProperty(
            String.class, "type", false, false, false, "TEXT",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty icon = new AidColumnProperty(
            String.class, "icon", false, false, false, "TEXT",
            "", "QM_WEDRIVE_ATTACH");
    public static final AidColumnProperty url = new AidColumnProperty(
            String.class, "url", false, false, false, "TEXT",
            "", "QM_WEDRIVE_ATTACH");
    /**
     * The field is expire but the column is named expiretime; every SQL string, bind and update in
     * this class uses the column name.
     */
    public static final AidColumnProperty expire = new AidColumnProperty(
            Long.TYPE, "expiretime", false, false, false, "INTEGER",
            "", "QM_WEDRIVE_ATTACH");
    /**
     * Order matches the column order of the CREATE TABLE and both INSERT statements; a new column
     * needs adding to all of these, to both bind methods and to update(p).
     */
    public static final AidColumnProperty[] ALL_COLUMNS = new AidColumnProperty[] {
                hashId,
                name,
                size,
                belongMailId,
                accountId,
                fileid,
                type,
                icon,
                url,
                expire
    };

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // IF NOT EXISTS makes repeated calls harmless on an existing table; id is the only
        // constraint, so every other column accepts NULL, which the bind methods turn into "" for
        // text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QM_WEDRIVE_ATTACH`(`id` INTEGER, `name` TEXT, `size` TEXT, `mailid` INTEGER, `accountid` INTEGER, `fileid` TEXT, `type` TEXT, `icon` TEXT, `url` TEXT, `expiretime` INTEGER, PRIMARY KEY(`id`))");
        createIndex(db);
    }

    /**
     * Defines no secondary index, so lookups by mailid, accountid or fileid have no index support;
     * only id, the primary key, is indexed.
     */
    @Override
    public void createIndex(SQLiteDatabase db) {

    }

    @Override
    public void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `QM_WEDRIVE_ATTACH`");
    }

    @Override
    public MailWeDriveAttach bind(Cursor cursor) {
        // Columns are found by name, so the caller's SQL may return them in any order, but every
        // one of the ten columns must be in the result for this lookup to work.
        long hashId2 = cursor.getLong(cursor.getColumnIndex("id"));
        String name2 = cursor.getString(cursor.getColumnIndex("name"));
        // NULL text columns come back as "", so an object saved with a null name reads back with
        // an empty name rather than null.
        if (null == name2) {
            name2 = "";
        }
        String size2 = cursor.getString(cursor.getColumnIndex("size"));
        if (null == size2) {
            size2 = "";
        }
        long belongMailId2 = cursor.getLong(cursor.getColumnIndex("mailid"));
        int accountId2 = cursor.getInt(cursor.getColumnIndex("accountid"));
        String fileid2 = cursor.getString(cursor.getColumnIndex("fileid"));
        if (null == fileid2) {
            fileid2 = "";
        }
        String type2 = cursor.getString(cursor.getColumnIndex("type"));
        if (null == type2) {
            type2 = "";
        }
        String icon2 = cursor.getString(cursor.getColumnIndex("icon"));
        if (null == icon2) {
            icon2 = "";
        }
        String url2 = cursor.getString(cursor.getColumnIndex("url"));
        if (null == url2) {
            url2 = "";
        }
        long expire2 = cursor.getLong(cursor.getColumnIndex("expiretime"));

        // Built with preview false through the Attach(boolean) constructor.
        MailWeDriveAttach mailWeDriveAttach = new MailWeDriveAttach(false);
        mailWeDriveAttach.setHashId(hashId2);
        mailWeDriveAttach.setName(name2);
        mailWeDriveAttach.setSize(size2);
        mailWeDriveAttach.setBelongMailId(belongMailId2);
        mailWeDriveAttach.setAccountId(accountId2);
        mailWeDriveAttach.setFileid(fileid2);
        mailWeDriveAttach.setType(type2);
        mailWeDriveAttach.setIcon(icon2);
        mailWeDriveAttach.setUrl(url2);
        mailWeDriveAttach.setExpire(expire2);
        return mailWeDriveAttach;
    }

    /**
     * Fills a caller-supplied object with the same reads as the instance bind and returns that
     * same instance; fields of the object not stored in this table keep their current values. The
     * two bind methods must be changed together.
     */
    public static MailWeDriveAttach bind(Cursor cursor, MailWeDriveAttach mailWeDriveAttach) {
        long hashId2 = cursor.getLong(cursor.getColumnIndex("id"));
        String name2 = cursor.getString(cursor.getColumnIndex("name"));
        if (null == name2) {
            name2 = "";
        }
        String size2 = cursor.getString(cursor.getColumnIndex("size"));
        if (null == size2) {
            size2 = "";
        }
        long belongMailId2 = cursor.getLong(cursor.getColumnIndex("mailid"));
        int accountId2 = cursor.getInt(cursor.getColumnIndex("accountid"));
        String fileid2 = cursor.getString(cursor.getColumnIndex("fileid"));
        if (null == fileid2) {
            fileid2 = "";
        }
        String type2 = cursor.getString(cursor.getColumnIndex("type"));
        if (null == type2) {
            type2 = "";
        }
        String icon2 = cursor.getString(cursor.getColumnIndex("icon"));
        if (null == icon2) {
            icon2 = "";
        }
        String url2 = cursor.getString(cursor.getColumnIndex("url"));
        if (null == url2) {
            url2 = "";
        }
        long expire2 = cursor.getLong(cursor.getColumnIndex("expiretime"));

        mailWeDriveAttach.setHashId(hashId2);
        mailWeDriveAttach.setName(name2);
        mailWeDriveAttach.setSize(size2);
        mailWeDriveAttach.setBelongMailId(belongMailId2);
        mailWeDriveAttach.setAccountId(accountId2);
        mailWeDriveAttach.setFileid(fileid2);
        mailWeDriveAttach.setType(type2);
        mailWeDriveAttach.setIcon(icon2);
        mailWeDriveAttach.setUrl(url2);
        mailWeDriveAttach.setExpire(expire2);
        return mailWeDriveAttach;
    }

    @Override
    public int delete(SQLiteDatabase db, MailWeDriveAttach p) {
        String[] strArr = new String[1];
        // The key is the decimal text of getHashId; the result is the number of rows removed, 0
        // when no row has that id.
        strArr[0] = "" + p.getHashId();
        return db.delete("QM_WEDRIVE_ATTACH", "id = ?", strArr);
    }

    @Override
    public void insert(SQLiteDatabase db, MailWeDriveAttach p) {
        // Plain INSERT, so a row whose id already exists makes the statement fail on the primary
        // key; replace is the variant that overwrites. The argument order must match the column
        // list.
        db.execSQL("INSERT INTO `QM_WEDRIVE_ATTACH`(`id`, `name`, `size`, `mailid`, `accountid`, `fileid`, `type`, `icon`, `url`, `expiretime`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {
                        p.getHashId(),
                        p.getName(),
                        p.getSize(),
                        p.getBelongMailId(),
                        p.getAccountId(),
                        p.getFileid(),
                        p.getType(),
                        p.getIcon(),
                        p.getUrl(),
                        p.getExpire()
                });
    }

    @Override
    public MailWeDriveAttach load(SQLiteDatabase db, String sql, String[] args) {
        // Only the first row is bound even if the SQL matches several; null is returned when the
        // cursor is null or empty, and finally closes the cursor on both paths.
        Cursor cursor = db.rawQuery(sql, args);
        MailWeDriveAttach mailWeDriveAttach = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mailWeDriveAttach = bind(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return mailWeDriveAttach;
    }

    @Override
    public MailWeDriveAttach loadByWhere(SQLiteDatabase db, String where, String[] args) {
        // A null column list selects every column, which bind requires; like load, it returns only
        // the first match or null.
        Cursor cursor = db.query(getTableName(), null, where, args, "", "", "");
        MailWeDriveAttach mailWeDriveAttach = null;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    mailWeDriveAttach = bind(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return mailWeDriveAttach;
    }

    @Override
    public ArrayList<MailWeDriveAttach> loadList(SQLiteDatabase db, String sql, String[] args) {
        // Returns an empty list, never null, when the cursor is null or has no rows; row order is
        // whatever the caller's SQL produces.
        ArrayList<MailWeDriveAttach> arrayList = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            // Any failure while binding closes the cursor and is rethrown.
            try {
                while (cursor.moveToNext()) {
                    arrayList.add(bind(cursor));
                }
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
            // Closes on the normal path; the catch covers the failing path, so the cursor is
            // closed exactly once either way.
            cursor.close();
        }
        return arrayList;
    }

    @Override
    public ArrayList<MailWeDriveAttach> loadListByWhere(SQLiteDatabase db, String where, String[] args) {
        ArrayList<MailWeDriveAttach> arrayList = new ArrayList<>();
        // Same loop as loadList, with rows chosen by a where clause over all columns instead of
        // raw SQL.
        Cursor cursor = db.query(getTableName(), null, where, args, "", "", "");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    arrayList.add(bind(cursor));
                }
            } catch (Throwable th) {
                cursor.close();
                throw th;
            }
            cursor.close();
        }
        return arrayList;

    }

    @Override
    public void replace(SQLiteDatabase db, MailWeDriveAttach p) {
        // INSERT OR REPLACE removes any existing row with the same id and writes a new one, so all
        // ten columns take the object's values.
        db.execSQL("INSERT OR REPLACE INTO `QM_WEDRIVE_ATTACH`(`id`, `name`, `size`, `mailid`, `accountid`, `fileid`, `type`, `icon`, `url`, `expiretime`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {
                        p.getHashId(),
                        p.getName(),
                        p.getSize(),
                        p.getBelongMailId(),
                        p.getAccountId(),
                        p.getFileid(),
                        p.getType(),
                        p.getIcon(),
                        p.getUrl(),
                        p.getExpire()
                });
    }

    @Override
    public int update(SQLiteDatabase db, ContentValues values, String where, String[] args) {
        // Applies caller-supplied values to every row matching the where clause and returns the
        // count changed.
        return db.update(getTableName(), values, where, args);
    }

    @Override
    public int update(SQLiteDatabase db, MailWeDriveAttach p) {
        ContentValues values = new ContentValues();
        // id is written too but equals the where argument, so the key does not change; all other
        // columns are overwritten with the object's values.
        values.put("id", p.getHashId());
        values.put("name", p.getName());
        values.put("size", p.getSize());
        values.put("mailid", p.getBelongMailId());
        values.put("accountid", p.getAccountId());
        values.put("fileid", p.getFileid());
        values.put("type", p.getType());
        values.put("icon", p.getIcon());
        values.put("url", p.getUrl());
        values.put("expiretime", p.getExpire());

        String[] strArr = new String[1];
        strArr[0] = "" + p.getHashId();
        // Returns 0 and inserts nothing when no row has this id; replace is the call that creates
        // missing rows.
        return db.update(getTableName(), values, "id = ?", strArr);
    }

    @Override
    public int delete(SQLiteDatabase db, String where, String[] args) {
        // Removes every row matching the where clause; the result is the number of rows deleted.
        return db.delete(getTableName(), where, args);
    }
}
