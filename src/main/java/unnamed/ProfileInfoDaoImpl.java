/*
 * Implements ProfileInfo storage on a Room database: an insert-or-replace writer, a
 * delete-by-account statement and two readers of one profile by account and email. Writes are
 * wrapped in Completables whose work runs inside a transaction only when subscribed. Reads either
 * return LiveData, which the invalidation tracker re-runs whenever the ProfileInfo table changes,
 * or a Maybe that queries once per subscription. Both readers map the first matching row into the
 * same sixteen-argument ProfileInfo constructor. A new column must therefore be added to the
 * insert SQL, the bind order and both mappers together.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.qqmail.activity.contacts2.model.ProfileInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProfileInfoDaoImpl implements ProfileInfoDao {
  /**
   * Owning database; every transaction, query and invalidation-tracker call in this class goes
   * through it.
   */
  public final RoomDatabase database;

  /**
   * Turns ProfileInfo objects into rows of the insert statement built below. Only insertProfiles
   * uses it.
   */
  public final EntityInsertionAdapter<ProfileInfo> insertionAdapter;

  /**
   * Reusable compiled delete statement. Callers must acquire it, bind, run and then release it, as
   * deleteByAccountId does.
   */
  public final SharedSQLiteStatement deleteStatement;

  public ProfileInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means a row that conflicts with an existing one on a unique or primary key
    // replaces that row instead of failing.
    this.insertionAdapter = new EntityInsertionAdapter<ProfileInfo>(database) {
      @Override
      public String createQuery() {
        // The sixteen placeholders are numbered 1 to 16 in the column order listed here, and bind
        // must fill them in exactly that order.
        return "INSERT OR REPLACE INTO `ProfileInfo` (`accountId`,`name`,`email`,`profile_id`,`code`,`share_url`,`iconUrl`,`sign_id`,`signature`,`is_default_sign`,`had_set`,`info1`,`info2`,`info3`,`info4`,`sign_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileInfo value) {
        // accountId at index 1 and sign_id at index 8 are primitives, so they are always bound as
        // numbers. Each nullable string field binds SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getAccountId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getProfileId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfileId());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getShareUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShareUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconUrl());
        }
        stmt.bindLong(8, value.getSignId());
        if (value.getSignature() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSignature());
        }
        // SQLite has no boolean type, so is_default_sign and had_set are stored as 1 for true and
        // 0 for false.
        final int _tmp;
        _tmp = value.isDefaultSign() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHadSet() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getInfo1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInfo1());
        }
        if (value.getInfo2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInfo2());
        }
        if (value.getInfo3() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInfo3());
        }
        if (value.getInfo4() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInfo4());
        }
        // sign_type is bound last, at index 16, matching the final column of the insert list.
        stmt.bindLong(16, value.getSignType());
      }
    };
    // Parameter 1 is the account id, so every profile of that account is deleted, whatever its
    // email.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from ProfileInfo where accountId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "update ProfileInfo set name = ? where accountId = ? and email = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "update ProfileInfo set sign_type = ? where accountId = ? and email = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "update ProfileInfo set signature = ? where accountId = ? and email = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "update ProfileInfo set sign_id = ? where accountId = ? and email = ?";
        return _query;
      }
    };
  }

  /**
   * No type converter classes are needed, since every field bound or read here is an int, long,
   * String or boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertProfiles(final ProfileInfo... profiles) {
    // Nothing touches the database until the Completable is subscribed. Each subscription inserts
    // all the given profiles again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          // All rows go in one transaction, so a failure on any profile rolls back the whole
          // batch. An empty array just opens and commits an empty transaction.
          insertionAdapter.insert(profiles);
          // setTransactionSuccessful must run after the insert and before endTransaction. If
          // insert throws, this line is skipped and endTransaction in finally rolls back.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByAccountId(final int accountId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts. It is released
        // in finally only after endTransaction, so it goes back whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        _stmt.bindLong(1, accountId);
        database.beginTransaction();
        try {
          // The count of deleted rows is ignored, so deleting an account that has no profiles
          // still completes normally.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<ProfileInfo> queryProfileLive(int accountId, String email) {
    // The query is built and bound once, when this method is called, not each time the LiveData
    // recomputes.
    final String _sql = "select * from ProfileInfo where accountId = ? and email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    // A null email binds SQL NULL. In SQLite, email = NULL is never true, so no row matches and
    // the LiveData holds null.
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // The invalidation tracker re-runs the callable, with the same bound statement, whenever the
    // ProfileInfo table is marked changed. The false argument means the query is not wrapped in a
    // transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"ProfileInfo"}, false, new Callable<ProfileInfo>() {
      @Override
      public ProfileInfo call() throws Exception {
        // The cursor is closed in finally on every path, including when a column lookup throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter. A missing
          // column makes getColumnIndexOrThrow throw instead of the wrong field being read.
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfSignId = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_id");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsDefaultSign = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sign");
          final int _cursorIndexOfHadSet = CursorUtil.getColumnIndexOrThrow(_cursor, "had_set");
          final int _cursorIndexOfInfo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info1");
          final int _cursorIndexOfInfo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "info2");
          final int _cursorIndexOfInfo3 = CursorUtil.getColumnIndexOrThrow(_cursor, "info3");
          final int _cursorIndexOfInfo4 = CursorUtil.getColumnIndexOrThrow(_cursor, "info4");
          final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_type");
          final ProfileInfo _result;
          // Only the first row is read, and any further rows with the same account and email are
          // ignored. With no row the result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpAccountId;
            // accountId is read as an int and sign_id as a long, matching how they are bound on
            // insert.
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final long _tmpSignId;
            _tmpSignId = _cursor.getLong(_cursorIndexOfSignId);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final boolean _tmpIsDefaultSign;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultSign);
            // Example: a stored 1 reads as true and 0 as false; any other nonzero value also reads
            // as true.
            _tmpIsDefaultSign = _tmp != 0;
            final boolean _tmpHadSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHadSet);
            _tmpHadSet = _tmp_1 != 0;
            final String _tmpInfo1;
            if (_cursor.isNull(_cursorIndexOfInfo1)) {
              _tmpInfo1 = null;
            } else {
              _tmpInfo1 = _cursor.getString(_cursorIndexOfInfo1);
            }
            final String _tmpInfo2;
            if (_cursor.isNull(_cursorIndexOfInfo2)) {
              _tmpInfo2 = null;
            } else {
              _tmpInfo2 = _cursor.getString(_cursorIndexOfInfo2);
            }
            final String _tmpInfo3;
            if (_cursor.isNull(_cursorIndexOfInfo3)) {
              _tmpInfo3 = null;
            } else {
              _tmpInfo3 = _cursor.getString(_cursorIndexOfInfo3);
            }
            final String _tmpInfo4;
            if (_cursor.isNull(_cursorIndexOfInfo4)) {
              _tmpInfo4 = null;
            } else {
              _tmpInfo4 = _cursor.getString(_cursorIndexOfInfo4);
            }
            final int _tmpSignType;
            _tmpSignType = _cursor.getInt(_cursorIndexOfSignType);
            _result = new ProfileInfo(_tmpAccountId,_tmpName,_tmpEmail,_tmpProfileId,_tmpCode,_tmpShareUrl,_tmpIconUrl,_tmpSignId,_tmpSignature,_tmpIsDefaultSign,_tmpHadSet,_tmpInfo1,_tmpInfo2,_tmpInfo3,_tmpInfo4,_tmpSignType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is released only when this callable is finalized, since the
      // LiveData may re-run it at any time until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<ProfileInfo> queryProfileSync(int accountId, String email) {
    // Unlike queryProfileLive, this does not watch for table changes: each subscription runs the
    // query once.
    final String _sql = "select * from ProfileInfo where accountId = ? and email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    if (email == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, email);
    }
    // Maybe.fromCallable treats a null return as completing empty. A missing profile therefore
    // ends the Maybe without a value and without an error.
    return Maybe.fromCallable(new Callable<ProfileInfo>() {
      @Override
      public ProfileInfo call() throws Exception {
        // Every subscription reuses the one statement bound above, so subscribing twice runs the
        // same query twice with the same account and email.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfSignId = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_id");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsDefaultSign = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sign");
          final int _cursorIndexOfHadSet = CursorUtil.getColumnIndexOrThrow(_cursor, "had_set");
          final int _cursorIndexOfInfo1 = CursorUtil.getColumnIndexOrThrow(_cursor, "info1");
          final int _cursorIndexOfInfo2 = CursorUtil.getColumnIndexOrThrow(_cursor, "info2");
          final int _cursorIndexOfInfo3 = CursorUtil.getColumnIndexOrThrow(_cursor, "info3");
          final int _cursorIndexOfInfo4 = CursorUtil.getColumnIndexOrThrow(_cursor, "info4");
          final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_type");
          final ProfileInfo _result;
          // The row mapping here matches queryProfileLive field for field. A change to one must be
          // made to the other.
          if(_cursor.moveToFirst()) {
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpProfileId;
            if (_cursor.isNull(_cursorIndexOfProfileId)) {
              _tmpProfileId = null;
            } else {
              _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpShareUrl;
            if (_cursor.isNull(_cursorIndexOfShareUrl)) {
              _tmpShareUrl = null;
            } else {
              _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final long _tmpSignId;
            _tmpSignId = _cursor.getLong(_cursorIndexOfSignId);
            final String _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            }
            final boolean _tmpIsDefaultSign;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefaultSign);
            _tmpIsDefaultSign = _tmp != 0;
            final boolean _tmpHadSet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHadSet);
            _tmpHadSet = _tmp_1 != 0;
            final String _tmpInfo1;
            if (_cursor.isNull(_cursorIndexOfInfo1)) {
              _tmpInfo1 = null;
            } else {
              _tmpInfo1 = _cursor.getString(_cursorIndexOfInfo1);
            }
            final String _tmpInfo2;
            if (_cursor.isNull(_cursorIndexOfInfo2)) {
              _tmpInfo2 = null;
            } else {
              _tmpInfo2 = _cursor.getString(_cursorIndexOfInfo2);
            }
            final String _tmpInfo3;
            if (_cursor.isNull(_cursorIndexOfInfo3)) {
              _tmpInfo3 = null;
            } else {
              _tmpInfo3 = _cursor.getString(_cursorIndexOfInfo3);
            }
            final String _tmpInfo4;
            if (_cursor.isNull(_cursorIndexOfInfo4)) {
              _tmpInfo4 = null;
            } else {
              _tmpInfo4 = _cursor.getString(_cursorIndexOfInfo4);
            }
            final int _tmpSignType;
            _tmpSignType = _cursor.getInt(_cursorIndexOfSignType);
            _result = new ProfileInfo(_tmpAccountId,_tmpName,_tmpEmail,_tmpProfileId,_tmpCode,_tmpShareUrl,_tmpIconUrl,_tmpSignId,_tmpSignature,_tmpIsDefaultSign,_tmpHadSet,_tmpInfo1,_tmpInfo2,_tmpInfo3,_tmpInfo4,_tmpSignType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to the pool only once the callable, and so the Maybe holding it, is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
