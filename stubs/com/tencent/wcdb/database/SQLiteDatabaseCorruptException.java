package com.tencent.wcdb.database;

/* Stand-in for WCDB's corruption error (the maker's, not in the build): thrown when the database file is corrupt. */
public class SQLiteDatabaseCorruptException extends RuntimeException {
    public SQLiteDatabaseCorruptException(String message) {
        super(message);
    }
}
