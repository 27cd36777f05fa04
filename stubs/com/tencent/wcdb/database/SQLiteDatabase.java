package com.tencent.wcdb.database;

/*
 * Stand-in for WCDB's database (the maker's encrypted SQLite, not in the build): it holds the
 * platform SQLite database that the program's statements run on, unencrypted.
 */
public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase database;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** The platform database that statements of this database run on. */
    public android.database.sqlite.SQLiteDatabase platformDatabase() {
        return database;
    }
}
