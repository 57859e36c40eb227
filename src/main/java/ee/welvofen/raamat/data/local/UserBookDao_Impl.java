/*
 * Keeps a user's per-book records in three tables, OpenBookEntity, FavoriteBookEntity and
 * CompletedBookEntity, whose rows are matched by userId and isbn and carry a timestamp and an
 * isDeleted flag; open-book rows also hold a DownloadState. Writes use adapters and shared
 * statements that the constructor builds once. Every suspend method passes a Callable to
 * CoroutinesRoom.execute, and that Callable opens a transaction, runs its SQL and commits only
 * once setTransactionSuccessful is reached. Reads give a one-off result, a Flow that re-runs when
 * its listed tables change, or a LimitOffsetPagingSource. Book-list reads join BookEntity and then
 * attach authors with a second, batched query keyed by isbn, while timestamps and enums pass
 * through the lazily fetched Converters and the two DownloadState switch helpers.
 */
package ee.welvofen.raamat.data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ee.welvofen.raamat.data.local.entity.book.AuthorEntity;
import ee.welvofen.raamat.data.local.entity.book.BookEntity.Data;
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity;
import ee.welvofen.raamat.data.local.entity.userbook.CompletedBookEntity;
import ee.welvofen.raamat.data.local.entity.userbook.FavoriteBookEntity;
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity;
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity.DownloadState;
import ee.welvofen.raamat.data.local.entity.userbook.SyncEntity;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements UserBookDao over one RoomDatabase. All adapters and shared statements are fields
 * created in the constructor and reused by later calls, so they must exist before any method runs.
 * The Converters instance is the one piece of state filled in lazily.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserBookDao_Impl implements UserBookDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against; both beginTransaction and endTransaction go through it.
  private final RoomDatabase __db;

  // Writes OpenBookEntity rows with INSERT OR IGNORE, so a row that clashes with an existing one
  // is skipped instead of overwritten.
  private final EntityInsertionAdapter<OpenBookEntity> __insertionAdapterOfOpenBookEntity;

  // Writes a bare SyncEntity as a FavoriteBookEntity row; the SyncEntity fields map one-to-one
  // onto that table's four columns.
  private final EntityInsertionAdapter<SyncEntity> __insertionAdapterOfSyncEntityAsFavoriteBookEntity;

  // Same binding as the favorite adapter, but the rows go into CompletedBookEntity. One SyncEntity
  // type therefore feeds two tables, and the adapter picks the table.
  private final EntityInsertionAdapter<SyncEntity> __insertionAdapterOfSyncEntityAsCompletedBookEntity;

  // Deletes OpenBookEntity rows matched by userId and isbn; any other fields of the passed entity
  // are not read.
  private final EntityDeletionOrUpdateAdapter<OpenBookEntity> __deletionAdapterOfOpenBookEntity;

  // Updates the synced columns of existing OpenBookEntity rows from a SyncEntity. downloadState is
  // not in its SET list, so updates keep the stored download state.
  private final EntityDeletionOrUpdateAdapter<SyncEntity> __updateAdapterOfSyncEntityAsOpenBookEntity;

  // Shared compiled statement that changes only the download state of one open-book row. acquire
  // and release calls must pair so that later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOpenBookDownloadState;

  // Shared statement that removes every favorite row of one user; it is reused across calls
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteBooks;

  // Shared statement that removes every completed row of one user; it is reused across calls
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompletedBooks;

  // Starts null and is set on first use by __converters(); adapters and readers must go through
  // that method rather than read this field directly.
  private Converters __converters;

  // Builds the adapters and shared statements without running any SQL. Each one supplies its query
  // text through createQuery when the database first compiles it.
  public UserBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpenBookEntity = new EntityInsertionAdapter<OpenBookEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing conflicting row unchanged. Re-inserting a book that is
        // already open therefore keeps its old downloadState and timestamp, and the call does not
        // fail.
        return "INSERT OR IGNORE INTO `OpenBookEntity` (`downloadState`,`userId`,`isbn`,`timestamp`,`isDeleted`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OpenBookEntity value) {
        // A null download state would make the switch in __DownloadState_enumToString throw
        // NullPointerException, so the state column cannot be given NULL here.
        statement.bindString(1, __DownloadState_enumToString(value.getDownloadState()));
        // The sync part is read without a null check: its userId and isbn fill columns 2 and 3,
        // and its timestamp and flag fill columns 4 and 5.
        final SyncEntity _tmpSync = value.getSync();
        statement.bindString(2, _tmpSync.getUserId());
        statement.bindString(3, _tmpSync.getIsbn());
        // The Converters overload turns the ZonedDateTime into text. A null result is stored as
        // SQL NULL, but the readers below throw IllegalStateException if they later meet a NULL
        // timestamp.
        final String _tmp = __converters().zonedDateTime(_tmpSync.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // readers map any nonzero value back to true.
        final int _tmp_1 = _tmpSync.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfSyncEntityAsFavoriteBookEntity = new EntityInsertionAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites all four columns of a conflicting row. Writing isDeleted true for
        // a favorite therefore replaces the stored row instead of adding a second one.
        return "INSERT OR REPLACE INTO `FavoriteBookEntity` (`userId`,`isbn`,`timestamp`,`isDeleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SyncEntity value) {
        // Bind indexes follow the column list in createQuery: userId 1, isbn 2, timestamp 3,
        // isDeleted 4. Reordering either side breaks the mapping.
        statement.bindString(1, value.getUserId());
        statement.bindString(2, value.getIsbn());
        final String _tmp = __converters().zonedDateTime(value.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
    this.__insertionAdapterOfSyncEntityAsCompletedBookEntity = new EntityInsertionAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        // Same replace behaviour as the favorite adapter, applied to CompletedBookEntity rows.
        return "INSERT OR REPLACE INTO `CompletedBookEntity` (`userId`,`isbn`,`timestamp`,`isDeleted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SyncEntity value) {
        // Same four-column binding as the favorite adapter; only the target table in createQuery
        // differs.
        statement.bindString(1, value.getUserId());
        statement.bindString(2, value.getIsbn());
        // A null converter result becomes a NULL timestamp, which the completed-book readers
        // reject when they read it back.
        final String _tmp = __converters().zonedDateTime(value.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
      }
    };
    this.__deletionAdapterOfOpenBookEntity = new EntityDeletionOrUpdateAdapter<OpenBookEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are required, so a delete removes at most the rows that share that
        // userId and isbn pair.
        return "DELETE FROM `OpenBookEntity` WHERE `userId` = ? AND `isbn` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OpenBookEntity value) {
        // Only userId and isbn from the sync part are bound; downloadState, timestamp and
        // isDeleted have no effect on which row is deleted.
        final SyncEntity _tmpSync = value.getSync();
        statement.bindString(1, _tmpSync.getUserId());
        statement.bindString(2, _tmpSync.getIsbn());
      }
    };
    this.__updateAdapterOfSyncEntityAsOpenBookEntity = new EntityDeletionOrUpdateAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT matches on userId and isbn. A SyncEntity with no matching row changes
        // nothing and inserts nothing, and a constraint clash aborts the statement.
        return "UPDATE OR ABORT `OpenBookEntity` SET `userId` = ?,`isbn` = ?,`timestamp` = ?,`isDeleted` = ? WHERE `userId` = ? AND `isbn` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SyncEntity value) {
        // The key columns are set to the same values they are matched on in the WHERE clause, so
        // the row keeps its identity and only timestamp and isDeleted really change.
        statement.bindString(1, value.getUserId());
        statement.bindString(2, value.getIsbn());
        // The timestamp goes through the same converter as inserts, so stored text stays in one
        // format for ordering and for reading back.
        final String _tmp = __converters().zonedDateTime(value.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        // Parameters 5 and 6 fill the WHERE clause from the same SyncEntity fields as 1 and 2. For
        // example, userId "u" and isbn "b" update only the row ("u", "b").
        statement.bindString(5, value.getUserId());
        statement.bindString(6, value.getIsbn());
      }
    };
    this.__preparedStmtOfUpdateOpenBookDownloadState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only downloadState; the timestamp is left as it was, so this update does not
        // move a book within the recent-open lists ordered by timestamp.
        final String _query = "\nUPDATE OpenBookEntity \nSET downloadState = ? \nWHERE userId = ? \n  AND isbn = ?\n    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes rows with this userId whatever their isDeleted value, unlike the reads, which
        // hide flagged rows.
        final String _query = "DELETE FROM FavoriteBookEntity WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCompletedBooks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every completed row for the user, including rows already flagged isDeleted.
        final String _query = "DELETE FROM CompletedBookEntity WHERE userId = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction, so either every row lands or, on an exception,
  // none do. The Object return with a Continuation is how a suspend function looks from Java; the
  // flag true asks CoroutinesRoom to run the work in a transaction context.
  @Override
  public Object insertOpenBooks(final List<OpenBookEntity> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened inside call() so it runs on the thread CoroutinesRoom chooses,
        // not on the caller's thread.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOpenBookEntity.insert(entities);
          // Reached only if insert did not throw. endTransaction in finally then commits; when an
          // exception skips this line, the same endTransaction rolls everything back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert-or-replace of favorite rows in one transaction; an empty list commits an empty
  // transaction with no effect.
  @Override
  public Object insertFavoriteBooks(final List<SyncEntity> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each SyncEntity in the list becomes one FavoriteBookEntity row, and a later entry with
          // the same key replaces an earlier one.
          __insertionAdapterOfSyncEntityAsFavoriteBookEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Bulk insert-or-replace of completed rows in one transaction, with the same all-or-nothing
  // result as the other inserts.
  @Override
  public Object insertCompletedBooks(final List<SyncEntity> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSyncEntityAsCompletedBookEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each listed entity by its userId and isbn in one transaction. Entities without a
  // matching row are ignored, and the deleted-row count from handleMultiple is discarded.
  @Override
  public Object deleteNoLongerOpenedBooks(final List<OpenBookEntity> noLongerOpenBookEntity,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete statement once per list element, so a list of
          // three entities issues three deletes inside the one transaction.
          __deletionAdapterOfOpenBookEntity.handleMultiple(noLongerOpenBookEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Applies a list of SyncEntity updates to OpenBookEntity in one transaction. Entries with no
  // existing row are skipped rather than inserted, so callers that need the row must insert it
  // first.
  @Override
  public Object updateOpenBooks(final List<SyncEntity> entities,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the UPDATE once per entity; the affected-row count it returns is not used.
          __updateAdapterOfSyncEntityAsOpenBookEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Sets one open book's download state. A missing userId and isbn pair updates zero rows and
  // still returns normally.
  @Override
  public Object updateOpenBookDownloadState(final String userId, final String isbn,
      final DownloadState downloadState, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken from its pool before the transaction starts, and all three
        // parameters are bound before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOpenBookDownloadState.acquire();
        int _argIndex = 1;
        // The enum is written as its name, for example PROGRESS becomes the text "PROGRESS", the
        // same form the readers parse back.
        _stmt.bindString(_argIndex, __DownloadState_enumToString(downloadState));
        _argIndex = 2;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, isbn);
        __db.beginTransaction();
        try {
          // Runs the UPDATE and ignores the affected-row count.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returning the statement in finally, after endTransaction, lets the next call reuse it
          // even when the update threw.
          __preparedStmtOfUpdateOpenBookDownloadState.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes all favorite rows of the user in one transaction. Observers of FavoriteBookEntity
  // see this change through table invalidation, not through an isDeleted flag.
  @Override
  public Object deleteFavoriteBooks(final String userId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquires the shared delete statement; the finally block below must release it on every
        // path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteBooks.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFavoriteBooks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Hard-deletes all completed rows of the user in one transaction, and the pooled statement goes
  // back to its pool in finally.
  @Override
  public Object deleteCompletedBooks(final String userId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompletedBooks.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCompletedBooks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads all open-book rows of a user, including those flagged isDeleted, as a one-off list. The
  // query is acquired and bound on the caller's side, then read and released inside the Callable.
  @Override
  public Object findOpenBooks(final String userId, Continuation<? super List<OpenBookEntity>> $completion) {
    final String _sql = "SELECT * FROM OpenBookEntity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The cancellation signal lets CoroutinesRoom cancel the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<OpenBookEntity>>() {
      @Override
      public List<OpenBookEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // No cursor copy is requested because the rows are read in a single forward pass.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are looked up by name because the query uses SELECT *; a missing column
            // throws instead of reading the wrong index.
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            // Presizing to getCount avoids regrowth; an empty result gives an empty list, not
            // null.
            final List<OpenBookEntity> _result = new ArrayList<OpenBookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final OpenBookEntity _item;
              final DownloadState _tmpDownloadState;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfDownloadState);
              // Unknown text in downloadState, such as a value not spelled exactly as an enum
              // name, throws IllegalArgumentException and aborts the whole read.
              _tmpDownloadState = __DownloadState_stringToEnum(_tmp);
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp_1;
              // A NULL timestamp is passed to the converter as null, and a null conversion result
              // makes the next check throw IllegalStateException, failing the whole list.
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final ZonedDateTime _tmp_2 = __converters().zonedDateTime(_tmp_1);
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_2;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              // Any nonzero integer counts as deleted; 0 is the only value read as false.
              _tmpIsDeleted = _tmp_3 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _item = new OpenBookEntity(_tmpSync,_tmpDownloadState);
              _result.add(_item);
            }
            // The read is wrapped in a transaction so that every row comes from one consistent
            // state, and marking it successful lets endTransaction finish normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The pooled query is released here because this one-off read does not reuse it after
            // the cursor closes.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads all favorite rows of a user, including rows flagged isDeleted, and wraps each SyncEntity
  // in a FavoriteBookEntity.
  @Override
  public Object findFavoriteBooks(final String userId,
      Continuation<? super List<FavoriteBookEntity>> $completion) {
    final String _sql = "SELECT * FROM FavoriteBookEntity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FavoriteBookEntity>>() {
      @Override
      public List<FavoriteBookEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final List<FavoriteBookEntity> _result = new ArrayList<FavoriteBookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FavoriteBookEntity _item;
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              // Converts the stored timestamp text; a NULL column or a null result throws
              // IllegalStateException instead of building an entity with no time.
              final ZonedDateTime _tmp_1 = __converters().zonedDateTime(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_1;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_2 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _item = new FavoriteBookEntity(_tmpSync);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads all completed rows of a user, isDeleted ones included, as CompletedBookEntity values
  // built from their SyncEntity.
  @Override
  public Object findCompletedBooks(final String userId,
      Continuation<? super List<CompletedBookEntity>> $completion) {
    final String _sql = "SELECT * FROM CompletedBookEntity WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<CompletedBookEntity>>() {
      @Override
      public List<CompletedBookEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final List<CompletedBookEntity> _result = new ArrayList<CompletedBookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompletedBookEntity _item;
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              // Same timestamp rule as the other readers: a row whose timestamp does not convert
              // stops the read with IllegalStateException.
              final ZonedDateTime _tmp_1 = __converters().zonedDateTime(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_1;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_2 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _item = new CompletedBookEntity(_tmpSync);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the user's open books, newest first, as full book data with authors, and emits again
  // when any of the four listed tables changes. Each run performs two queries in one transaction:
  // the join below, then one author lookup for all isbns found.
  @Override
  public Flow<List<CompleteBookEntity>> observeRecentOpenBooks(final String userId) {
    // The inner join drops open rows whose isbn has no BookEntity row, and the isDeleted = 0
    // filter hides flagged rows. ORDER BY compares the stored timestamp text written by
    // Converters, so the order follows that string form.
    final String _sql = "\nSELECT book.isbn,\n       book.type,\n       book.title,\n       book.year,\n       book.pictureUrl,\n       book.previewUrl,\n       book.rating,\n       book.nrOfReviews\nFROM BookEntity AS book\nINNER JOIN OpenBookEntity AS ob ON book.isbn = ob.isbn\nWHERE ob.userId = ?\n  AND ob.isDeleted = 0\nORDER BY ob.timestamp DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The table list decides which writes trigger a new emission. Author and junction tables are
    // included because the author lists come from them.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BookAuthorEntity","AuthorEntity","BookEntity","OpenBookEntity"}, new Callable<List<CompleteBookEntity>>() {
      @Override
      public List<CompleteBookEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          // The flag true lets the query copy its rows when needed, because the cursor is walked
          // twice: once to collect isbns and once to build results.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Maps each isbn to the list that the author fetch fills; its keys also form the IN
            // list of that fetch.
            final ArrayMap<String, ArrayList<AuthorEntity>> _collectionAuthors = new ArrayMap<String, ArrayList<AuthorEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              // Column 0 is book.isbn, per the SELECT order. A repeated isbn keeps its first list,
              // so such rows would share one author list.
              _tmpKey = _cursor.getString(0);
              if (!_collectionAuthors.containsKey(_tmpKey)) {
                _collectionAuthors.put(_tmpKey, new ArrayList<AuthorEntity>());
              }
            }
            // Rewinds to before the first row so that the second loop's moveToNext starts at row 0
            // again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place before any result is built; moving this call after the
            // second loop would leave every author list empty.
            __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(_collectionAuthors);
            final List<CompleteBookEntity> _result = new ArrayList<CompleteBookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteBookEntity _item;
              final Data _tmpData;
              final String _tmpIsbn;
              // Indexes 0 to 7 follow the SELECT list exactly: isbn, type, title, year,
              // pictureUrl, previewUrl, rating, nrOfReviews. Changing the query means changing
              // these numbers.
              _tmpIsbn = _cursor.getString(0);
              final String _tmpType;
              _tmpType = _cursor.getString(1);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(2);
              final Integer _tmpYear;
              // year, pictureUrl, previewUrl and rating are checked for NULL and carried as null;
              // type, title and nrOfReviews are read without a check.
              if (_cursor.isNull(3)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(3);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(4)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(4);
              }
              final String _tmpPreviewUrl;
              if (_cursor.isNull(5)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(5);
              }
              final String _tmpRating;
              if (_cursor.isNull(6)) {
                _tmpRating = null;
              } else {
                _tmpRating = _cursor.getString(6);
              }
              final int _tmpNrOfReviews;
              _tmpNrOfReviews = _cursor.getInt(7);
              _tmpData = new Data(_tmpIsbn,_tmpType,_tmpTitle,_tmpYear,_tmpPictureUrl,_tmpPreviewUrl,_tmpRating,_tmpNrOfReviews);
              final ArrayList<AuthorEntity> _tmpAuthorsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(0);
              // The first pass created a list for this isbn, so the lookup finds one; a book with
              // no author rows gets an empty list, not null.
              _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
              _item = new CompleteBookEntity(_tmpData,_tmpAuthorsCollection);
              _result.add(_item);
            }
            // Committing the read transaction keeps the join and the author fetch on one database
            // state, so authors match the books just read.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits up to limit favorite books, newest first, with authors. The limit is bound as a number,
  // so 0 gives an empty list, and SQLite treats a negative LIMIT as no limit, so -1 returns all
  // rows.
  @Override
  public Flow<List<CompleteBookEntity>> observeRecentFavoriteBooks(final String userId,
      final int limit) {
    // LIMIT applies after ORDER BY, so limit 5 keeps the five favorites with the greatest
    // timestamp text among rows that are not deleted and that join to a book.
    final String _sql = "\nSELECT book.isbn,\n       book.type,\n       book.title,\n       book.year,\n       book.pictureUrl,\n       book.previewUrl,\n       book.rating,\n       book.nrOfReviews\nFROM BookEntity AS book\nINNER JOIN FavoriteBookEntity AS fb ON book.isbn = fb.isbn\nWHERE fb.userId = ?\n  AND fb.isDeleted = 0\nORDER BY fb.timestamp DESC\nLIMIT ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Re-emits on changes to favorites, books, authors or the junction table; changes to the open
    // or completed tables do not trigger it.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BookAuthorEntity","AuthorEntity","BookEntity","FavoriteBookEntity"}, new Callable<List<CompleteBookEntity>>() {
      @Override
      public List<CompleteBookEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, ArrayList<AuthorEntity>> _collectionAuthors = new ArrayMap<String, ArrayList<AuthorEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(0);
              if (!_collectionAuthors.containsKey(_tmpKey)) {
                _collectionAuthors.put(_tmpKey, new ArrayList<AuthorEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Authors are fetched only for the isbns that survived LIMIT, so a small limit keeps
            // the IN list small.
            __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(_collectionAuthors);
            final List<CompleteBookEntity> _result = new ArrayList<CompleteBookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteBookEntity _item;
              final Data _tmpData;
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(0);
              final String _tmpType;
              _tmpType = _cursor.getString(1);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(2);
              final Integer _tmpYear;
              if (_cursor.isNull(3)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(3);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(4)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(4);
              }
              final String _tmpPreviewUrl;
              if (_cursor.isNull(5)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(5);
              }
              final String _tmpRating;
              if (_cursor.isNull(6)) {
                _tmpRating = null;
              } else {
                _tmpRating = _cursor.getString(6);
              }
              final int _tmpNrOfReviews;
              _tmpNrOfReviews = _cursor.getInt(7);
              _tmpData = new Data(_tmpIsbn,_tmpType,_tmpTitle,_tmpYear,_tmpPictureUrl,_tmpPreviewUrl,_tmpRating,_tmpNrOfReviews);
              final ArrayList<AuthorEntity> _tmpAuthorsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(0);
              _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
              _item = new CompleteBookEntity(_tmpData,_tmpAuthorsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits up to limit completed books, newest first, with authors. It uses the same limit rules as
  // the favorites variant: 0 gives nothing and a negative value gives all rows.
  @Override
  public Flow<List<CompleteBookEntity>> observeRecentCompletedBooks(final String userId,
      final int limit) {
    // The join and the isDeleted filter match the other recent queries, so a completed row with no
    // BookEntity row is left out.
    final String _sql = "\nSELECT book.isbn,\n       book.type,\n       book.title,\n       book.year,\n       book.pictureUrl,\n       book.previewUrl,\n       book.rating,\n       book.nrOfReviews\nFROM BookEntity AS book\nINNER JOIN CompletedBookEntity AS cb ON book.isbn = cb.isbn\nWHERE cb.userId = ?\n  AND cb.isDeleted = 0\nORDER BY cb.timestamp DESC\nLIMIT ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"BookAuthorEntity","AuthorEntity","BookEntity","CompletedBookEntity"}, new Callable<List<CompleteBookEntity>>() {
      @Override
      public List<CompleteBookEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, ArrayList<AuthorEntity>> _collectionAuthors = new ArrayMap<String, ArrayList<AuthorEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(0);
              if (!_collectionAuthors.containsKey(_tmpKey)) {
                _collectionAuthors.put(_tmpKey, new ArrayList<AuthorEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Fills the per-isbn lists for the completed rows just read, before the rows are
            // turned into results.
            __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(_collectionAuthors);
            final List<CompleteBookEntity> _result = new ArrayList<CompleteBookEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final CompleteBookEntity _item;
              final Data _tmpData;
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(0);
              final String _tmpType;
              _tmpType = _cursor.getString(1);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(2);
              final Integer _tmpYear;
              if (_cursor.isNull(3)) {
                _tmpYear = null;
              } else {
                _tmpYear = _cursor.getInt(3);
              }
              final String _tmpPictureUrl;
              if (_cursor.isNull(4)) {
                _tmpPictureUrl = null;
              } else {
                _tmpPictureUrl = _cursor.getString(4);
              }
              final String _tmpPreviewUrl;
              if (_cursor.isNull(5)) {
                _tmpPreviewUrl = null;
              } else {
                _tmpPreviewUrl = _cursor.getString(5);
              }
              final String _tmpRating;
              if (_cursor.isNull(6)) {
                _tmpRating = null;
              } else {
                _tmpRating = _cursor.getString(6);
              }
              final int _tmpNrOfReviews;
              _tmpNrOfReviews = _cursor.getInt(7);
              _tmpData = new Data(_tmpIsbn,_tmpType,_tmpTitle,_tmpYear,_tmpPictureUrl,_tmpPreviewUrl,_tmpRating,_tmpNrOfReviews);
              final ArrayList<AuthorEntity> _tmpAuthorsCollection;
              final String _tmpKey_1;
              _tmpKey_1 = _cursor.getString(0);
              _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
              _item = new CompleteBookEntity(_tmpData,_tmpAuthorsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a paging source over the user's open books, newest first, with no limit in the SQL.
  // LimitOffsetPagingSource adds LIMIT and OFFSET for each page and invalidates itself when any
  // listed table changes.
  @Override
  public PagingSource<Integer, CompleteBookEntity> observeOpenBooks(final String userId) {
    final String _sql = "\nSELECT book.isbn,\n       book.type,\n       book.title,\n       book.year,\n       book.pictureUrl,\n       book.previewUrl,\n       book.rating,\n       book.nrOfReviews\nFROM BookEntity AS book\nINNER JOIN OpenBookEntity AS ob ON book.isbn = ob.isbn\nWHERE ob.userId = ?\n  AND ob.isDeleted = 0\nORDER BY ob.timestamp DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The bound statement is handed to the paging source, which keeps it and wraps it for every
    // page load, so it is not released here.
    return new LimitOffsetPagingSource<CompleteBookEntity>(_statement,__db,"BookAuthorEntity","AuthorEntity","BookEntity","OpenBookEntity") {
      @Override
      protected List<CompleteBookEntity> convertRows(Cursor cursor) {
        final ArrayMap<String, ArrayList<AuthorEntity>> _collectionAuthors = new ArrayMap<String, ArrayList<AuthorEntity>>();
        while (cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = cursor.getString(0);
          if (!_collectionAuthors.containsKey(_tmpKey)) {
            _collectionAuthors.put(_tmpKey, new ArrayList<AuthorEntity>());
          }
        }
        // Rewinds the page cursor after collecting keys, so the build loop reads the same rows
        // from the start.
        cursor.moveToPosition(-1);
        __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(_collectionAuthors);
        final List<CompleteBookEntity> _result = new ArrayList<CompleteBookEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final CompleteBookEntity _item;
          final Data _tmpData;
          final String _tmpIsbn;
          _tmpIsbn = cursor.getString(0);
          final String _tmpType;
          _tmpType = cursor.getString(1);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(2);
          final Integer _tmpYear;
          if (cursor.isNull(3)) {
            _tmpYear = null;
          } else {
            _tmpYear = cursor.getInt(3);
          }
          final String _tmpPictureUrl;
          if (cursor.isNull(4)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = cursor.getString(4);
          }
          final String _tmpPreviewUrl;
          if (cursor.isNull(5)) {
            _tmpPreviewUrl = null;
          } else {
            _tmpPreviewUrl = cursor.getString(5);
          }
          final String _tmpRating;
          if (cursor.isNull(6)) {
            _tmpRating = null;
          } else {
            _tmpRating = cursor.getString(6);
          }
          final int _tmpNrOfReviews;
          _tmpNrOfReviews = cursor.getInt(7);
          _tmpData = new Data(_tmpIsbn,_tmpType,_tmpTitle,_tmpYear,_tmpPictureUrl,_tmpPreviewUrl,_tmpRating,_tmpNrOfReviews);
          final ArrayList<AuthorEntity> _tmpAuthorsCollection;
          final String _tmpKey_1;
          _tmpKey_1 = cursor.getString(0);
          _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          _item = new CompleteBookEntity(_tmpData,_tmpAuthorsCollection);
          _result.add(_item);
        }
        // No transaction or cursor handling here; the paging source owns both around this call and
        // closes the cursor afterwards.
        return _result;
      }
    };
  }

  // Paging source for the user's favorite books, newest first. It uses the same two-pass author
  // attachment on each page as the open-book variant.
  @Override
  public PagingSource<Integer, CompleteBookEntity> observeFavoriteBooks(final String userId) {
    final String _sql = "\nSELECT book.isbn,\n       book.type,\n       book.title,\n       book.year,\n       book.pictureUrl,\n       book.previewUrl,\n       book.rating,\n       book.nrOfReviews\nFROM BookEntity AS book\nINNER JOIN FavoriteBookEntity AS fb ON book.isbn = fb.isbn\nWHERE fb.userId = ?\n  AND fb.isDeleted = 0\nORDER BY fb.timestamp DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    return new LimitOffsetPagingSource<CompleteBookEntity>(_statement,__db,"BookAuthorEntity","AuthorEntity","BookEntity","FavoriteBookEntity") {
      @Override
      protected List<CompleteBookEntity> convertRows(Cursor cursor) {
        final ArrayMap<String, ArrayList<AuthorEntity>> _collectionAuthors = new ArrayMap<String, ArrayList<AuthorEntity>>();
        while (cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = cursor.getString(0);
          if (!_collectionAuthors.containsKey(_tmpKey)) {
            _collectionAuthors.put(_tmpKey, new ArrayList<AuthorEntity>());
          }
        }
        cursor.moveToPosition(-1);
        // Attaches authors for the favorite isbns on this page only.
        __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(_collectionAuthors);
        final List<CompleteBookEntity> _result = new ArrayList<CompleteBookEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final CompleteBookEntity _item;
          final Data _tmpData;
          final String _tmpIsbn;
          _tmpIsbn = cursor.getString(0);
          final String _tmpType;
          _tmpType = cursor.getString(1);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(2);
          final Integer _tmpYear;
          if (cursor.isNull(3)) {
            _tmpYear = null;
          } else {
            _tmpYear = cursor.getInt(3);
          }
          final String _tmpPictureUrl;
          if (cursor.isNull(4)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = cursor.getString(4);
          }
          final String _tmpPreviewUrl;
          if (cursor.isNull(5)) {
            _tmpPreviewUrl = null;
          } else {
            _tmpPreviewUrl = cursor.getString(5);
          }
          final String _tmpRating;
          if (cursor.isNull(6)) {
            _tmpRating = null;
          } else {
            _tmpRating = cursor.getString(6);
          }
          final int _tmpNrOfReviews;
          _tmpNrOfReviews = cursor.getInt(7);
          _tmpData = new Data(_tmpIsbn,_tmpType,_tmpTitle,_tmpYear,_tmpPictureUrl,_tmpPreviewUrl,_tmpRating,_tmpNrOfReviews);
          final ArrayList<AuthorEntity> _tmpAuthorsCollection;
          final String _tmpKey_1;
          _tmpKey_1 = cursor.getString(0);
          _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          _item = new CompleteBookEntity(_tmpData,_tmpAuthorsCollection);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Paging source for the user's completed books, newest first. It follows the same per-page flow
  // of keys, author fetch and build as the other two paging sources.
  @Override
  public PagingSource<Integer, CompleteBookEntity> observeCompletedBooks(final String userId) {
    final String _sql = "\nSELECT book.isbn,\n       book.type,\n       book.title,\n       book.year,\n       book.pictureUrl,\n       book.previewUrl,\n       book.rating,\n       book.nrOfReviews\nFROM BookEntity AS book\nINNER JOIN CompletedBookEntity AS cb ON book.isbn = cb.isbn\nWHERE cb.userId = ?\n  AND cb.isDeleted = 0\nORDER BY cb.timestamp DESC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    return new LimitOffsetPagingSource<CompleteBookEntity>(_statement,__db,"BookAuthorEntity","AuthorEntity","BookEntity","CompletedBookEntity") {
      @Override
      protected List<CompleteBookEntity> convertRows(Cursor cursor) {
        final ArrayMap<String, ArrayList<AuthorEntity>> _collectionAuthors = new ArrayMap<String, ArrayList<AuthorEntity>>();
        while (cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = cursor.getString(0);
          if (!_collectionAuthors.containsKey(_tmpKey)) {
            _collectionAuthors.put(_tmpKey, new ArrayList<AuthorEntity>());
          }
        }
        cursor.moveToPosition(-1);
        // Attaches authors for the completed isbns on this page only.
        __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(_collectionAuthors);
        final List<CompleteBookEntity> _result = new ArrayList<CompleteBookEntity>(cursor.getCount());
        while (cursor.moveToNext()) {
          final CompleteBookEntity _item;
          final Data _tmpData;
          final String _tmpIsbn;
          _tmpIsbn = cursor.getString(0);
          final String _tmpType;
          _tmpType = cursor.getString(1);
          final String _tmpTitle;
          _tmpTitle = cursor.getString(2);
          final Integer _tmpYear;
          if (cursor.isNull(3)) {
            _tmpYear = null;
          } else {
            _tmpYear = cursor.getInt(3);
          }
          final String _tmpPictureUrl;
          if (cursor.isNull(4)) {
            _tmpPictureUrl = null;
          } else {
            _tmpPictureUrl = cursor.getString(4);
          }
          final String _tmpPreviewUrl;
          if (cursor.isNull(5)) {
            _tmpPreviewUrl = null;
          } else {
            _tmpPreviewUrl = cursor.getString(5);
          }
          final String _tmpRating;
          if (cursor.isNull(6)) {
            _tmpRating = null;
          } else {
            _tmpRating = cursor.getString(6);
          }
          final int _tmpNrOfReviews;
          _tmpNrOfReviews = cursor.getInt(7);
          _tmpData = new Data(_tmpIsbn,_tmpType,_tmpTitle,_tmpYear,_tmpPictureUrl,_tmpPreviewUrl,_tmpRating,_tmpNrOfReviews);
          final ArrayList<AuthorEntity> _tmpAuthorsCollection;
          final String _tmpKey_1;
          _tmpKey_1 = cursor.getString(0);
          _tmpAuthorsCollection = _collectionAuthors.get(_tmpKey_1);
          _item = new CompleteBookEntity(_tmpData,_tmpAuthorsCollection);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Emits the one open-book row for this userId and isbn, or null when it is missing or flagged
  // deleted. It re-queries on any write to OpenBookEntity, even writes for other users.
  @Override
  public Flow<OpenBookEntity> observeOpenBook(final String userId, final String isbn) {
    final String _sql = "\nSELECT * FROM OpenBookEntity \nWHERE userId = ? \n  AND isbn = ? \n  AND isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isbn);
    // Only OpenBookEntity is observed, since this read touches no other table.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"OpenBookEntity"}, new Callable<OpenBookEntity>() {
      @Override
      public OpenBookEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final OpenBookEntity _result;
            // moveToFirst reads at most one row; with no row the else branch emits null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
              final DownloadState _tmpDownloadState;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfDownloadState);
              _tmpDownloadState = __DownloadState_stringToEnum(_tmp);
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
              }
              // A NULL or unconvertible timestamp throws IllegalStateException, which ends the
              // Flow with an error instead of emitting a row.
              final ZonedDateTime _tmp_2 = __converters().zonedDateTime(_tmp_1);
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_2;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_3 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _result = new OpenBookEntity(_tmpSync,_tmpDownloadState);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is finalized, because each re-query reuses the same
        // bound statement.
        _statement.release();
      }
    });
  }

  // Emits the current favorite row for the pair, or null when it is absent or flagged deleted, and
  // re-runs on each FavoriteBookEntity write.
  @Override
  public Flow<FavoriteBookEntity> observeFavoriteBook(final String userId, final String isbn) {
    final String _sql = "\nSELECT * FROM FavoriteBookEntity \nWHERE userId = ?\n  AND isbn = ? \n  AND isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isbn);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"FavoriteBookEntity"}, new Callable<FavoriteBookEntity>() {
      @Override
      public FavoriteBookEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final FavoriteBookEntity _result;
            // A missing or deleted favorite yields null, so collectors see a change to null after
            // a soft delete sets isDeleted.
            if (_cursor.moveToFirst()) {
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final ZonedDateTime _tmp_1 = __converters().zonedDateTime(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_1;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_2 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _result = new FavoriteBookEntity(_tmpSync);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the current completed row for the pair, or null when it is absent or flagged deleted,
  // and re-runs on each CompletedBookEntity write.
  @Override
  public Flow<CompletedBookEntity> observeCompletedBook(final String userId, final String isbn) {
    final String _sql = "\nSELECT * FROM CompletedBookEntity \nWHERE userId = ? \n  AND isbn = ? \n  AND isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isbn);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"CompletedBookEntity"}, new Callable<CompletedBookEntity>() {
      @Override
      public CompletedBookEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final CompletedBookEntity _result;
            // Only the first row is read; the other columns are needed only when a row exists.
            if (_cursor.moveToFirst()) {
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final ZonedDateTime _tmp_1 = __converters().zonedDateTime(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_1;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_2 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _result = new CompletedBookEntity(_tmpSync);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-off read of a non-deleted open-book row; it returns null when none matches. The query is
  // bound before execution and released in the inner finally.
  @Override
  public Object getOpenBook(final String userId, final String isbn,
      Continuation<? super OpenBookEntity> $completion) {
    final String _sql = "\nSELECT * FROM OpenBookEntity \nWHERE userId = ? \n  AND isbn = ? \n  AND isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isbn);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<OpenBookEntity>() {
      @Override
      public OpenBookEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final OpenBookEntity _result;
            // With no matching row the result is null and the transaction still commits normally.
            if (_cursor.moveToFirst()) {
              final DownloadState _tmpDownloadState;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfDownloadState);
              _tmpDownloadState = __DownloadState_stringToEnum(_tmp);
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfTimestamp);
              }
              final ZonedDateTime _tmp_2 = __converters().zonedDateTime(_tmp_1);
              if (_tmp_2 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_2;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_3 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _result = new OpenBookEntity(_tmpSync,_tmpDownloadState);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after one use because this suspend read does not run again, unlike the Flow
            // variants.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-off read of a non-deleted favorite row for the pair; it resolves to null when there is
  // none.
  @Override
  public Object getFavoriteBook(final String userId, final String isbn,
      Continuation<? super FavoriteBookEntity> $completion) {
    final String _sql = "\nSELECT * FROM FavoriteBookEntity \nWHERE userId = ? \n  AND isbn = ? \n  AND isDeleted = 0\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isbn);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FavoriteBookEntity>() {
      @Override
      public FavoriteBookEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final FavoriteBookEntity _result;
            if (_cursor.moveToFirst()) {
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              // An unconvertible timestamp fails this call with IllegalStateException rather than
              // returning a partial entity.
              final ZonedDateTime _tmp_1 = __converters().zonedDateTime(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_1;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_2 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _result = new FavoriteBookEntity(_tmpSync);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-off read of a non-deleted completed row for the pair; it resolves to null when there is
  // none.
  @Override
  public Object getCompletedBook(final String userId, final String isbn,
      Continuation<? super CompletedBookEntity> $completion) {
    final String _sql = "\nSELECT * FROM CompletedBookEntity \nWHERE userId = ? \n  AND isbn = ? \n  AND isDeleted = 0 \n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindString(_argIndex, isbn);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<CompletedBookEntity>() {
      @Override
      public CompletedBookEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfIsbn = CursorUtil.getColumnIndexOrThrow(_cursor, "isbn");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final CompletedBookEntity _result;
            if (_cursor.moveToFirst()) {
              final SyncEntity _tmpSync;
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpIsbn;
              _tmpIsbn = _cursor.getString(_cursorIndexOfIsbn);
              final ZonedDateTime _tmpTimestamp;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfTimestamp);
              }
              // Same timestamp rule: the row is returned only when its stored text converts to a
              // ZonedDateTime.
              final ZonedDateTime _tmp_1 = __converters().zonedDateTime(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected non-null java.time.ZonedDateTime, but it was null.");
              } else {
                _tmpTimestamp = _tmp_1;
              }
              final boolean _tmpIsDeleted;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp_2 != 0;
              _tmpSync = new SyncEntity(_tmpUserId,_tmpIsbn,_tmpTimestamp,_tmpIsDeleted);
              _result = new CompletedBookEntity(_tmpSync);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the user's open-book rows except those whose isbn is listed. The SQL is built per call
  // because the placeholder count depends on the list size.
  @Override
  public Object deleteOpenBooks(final String userId, final List<String> excludeIsbns,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is assembled inside call(), so it reads excludeIsbns when the work runs,
        // not when the method is invoked.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM OpenBookEntity WHERE userId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND isbn NOT IN(");
        // For ["a", "b"] this yields "DELETE FROM OpenBookEntity WHERE userId = ? AND isbn NOT
        // IN(?,?)". An empty list gives NOT IN(), which SQLite treats as true, so all of the
        // user's open rows are deleted.
        final int _inputSize = excludeIsbns.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call, not pooled, because the SQL text changes with the list
        // length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // userId fills parameter 1 and the isbns fill 2 upward; with two isbns the indexes used
        // are 1, 2 and 3, matching the three placeholders.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        for (String _item : excludeIsbns) {
          _stmt.bindString(_argIndex, _item);
          _argIndex ++;
        }
        // The transaction starts after all parameters are bound, so a binding failure leaves no
        // transaction open.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Names the type converters this class depends on, so the database can supply the Converters
  // instance that __converters() asks for.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(Converters.class);
  }

  // Writes each DownloadState as the exact text of its constant; __DownloadState_stringToEnum must
  // accept the same three strings for stored values to read back.
  private String __DownloadState_enumToString(@NonNull final DownloadState _value) {
    switch (_value) {
      case IDLE: return "IDLE";
      case PROGRESS: return "PROGRESS";
      case DONE: return "DONE";
      // Reached only by a constant not covered above, which throws instead of storing an
      // unreadable value.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Fetches the Converters from the database on first call and caches it. synchronized keeps
  // concurrent binders and readers on different threads from racing on the null check.
  private synchronized Converters __converters() {
    if (__converters == null) {
      __converters = __db.getTypeConverter(Converters.class);
    }
    return __converters;
  }

  // Parses stored text back to a DownloadState. Matching is exact and case-sensitive, so "done"
  // throws while "DONE" returns DONE.
  private DownloadState __DownloadState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "IDLE": return DownloadState.IDLE;
      case "PROGRESS": return DownloadState.PROGRESS;
      case "DONE": return DownloadState.DONE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills the given isbn-to-authors map in place by joining BookAuthorEntity with AuthorEntity.
  // Callers create an empty list for each isbn beforehand and read the lists afterwards, so the
  // map is both input and output.
  private void __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(
      @NonNull final ArrayMap<String, ArrayList<AuthorEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no isbns there is nothing to look up, and an IN list with zero parameters is never
    // built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than RoomDatabase.MAX_BIND_PARAMETER_CNT cannot be bound in one query, so
    // RelationUtil splits the map into batches of at most that many and calls this method on each.
    // The lists are the same objects, so authors added in a batch appear in the caller's map; with
    // that constant at 999, 1500 isbns run as batches of 999 and 501.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipAuthorEntityAseeElisaRaamatDataLocalEntityBookAuthorEntity(map);
        return kotlin.Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects author id, author name and the junction isbn. The isbn is the third column so that
    // each author row can be routed to its book's list.
    _stringBuilder.append("SELECT `AuthorEntity`.`id` AS `id`,`AuthorEntity`.`name` AS `name`,_junction.`isbn` FROM `BookAuthorEntity` AS _junction INNER JOIN `AuthorEntity` ON (_junction.`authorId` = `AuthorEntity`.`id`) WHERE _junction.`isbn` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key; for keys {"x", "y"} the clause becomes IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count because the IN list holds the only parameters, so
    // two keys need a two-slot query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in key-set order starting at 1; the placeholder order does not matter because
    // each returned row carries its own isbn.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // A single forward pass, so no cursor copy is requested. The pooled query is not released
    // after use.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.isbn
      final int _itemKeyIndex = 2;
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this author row's isbn; an author linked to several requested
        // books is added once to each of their lists.
        final ArrayList<AuthorEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose isbn is not a key is skipped, which cannot happen here since the IN list
        // holds only the map's keys.
        if (_tmpRelation != null) {
          final AuthorEntity _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          // The authors of one book follow the cursor's row order; the query has no ORDER BY, so
          // that order is whatever SQLite returns.
          _item_1 = new AuthorEntity(_tmpId,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing the cursor in finally frees it even when a column read throws during the loop.
      _cursor.close();
    }
  }
}
