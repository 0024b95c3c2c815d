/*
 * Stores, reads, observes and deletes the user's token row in user_token_table. Reads use a pooled
 * query that is released once the cursor closes, while the Flow gives its query to a callable that
 * Room reruns on each change to that table. Inserts replace a row with a clashing key, and
 * deletion clears the whole table through a shared compiled statement. Every blocking method first
 * checks that it is not inside a suspending transaction.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import dbutil.DbConverters;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.CoroutinesRoom;

import app.entity.UserTokenEntity;

import android.database.Cursor;

import java.time.OffsetDateTime;

public final class UserTokenDao implements UserTokenStore {

    public final RoomDatabase database;

    /**
     * Shared compiled DELETE statement; acquire and release must come in pairs so the statement
     * can be reused.
     */
    public final UserTokenDeleter deleteAdapter;

    public final UserTokenInserter insertionAdapter;

    public UserTokenDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new UserTokenInserter(appDatabase);
        this.deleteAdapter = new UserTokenDeleter(appDatabase);
    }

    @Override // app.storage.UserTokenStore
    public void deleteUserToken() {
        this.database.assertNotSuspendingTransaction();
        // The statement is taken before the transaction and given back in the outer finally, so it
        // is returned even if beginTransaction or the delete throws.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        try {
            this.database.beginTransaction();
            try {
                // Deletes every row; the returned count is not used, so an empty table is not an
                // error.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAdapter.release(statement);
        }
    }

    @Override // app.storage.UserTokenStore
    public UserTokenEntity getUserToken() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_token_table LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "niftyId");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
            int accessTokenExpiredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessTokenExpiredAt");
            int refreshTokenExpiredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshTokenExpiredAt");
            UserTokenEntity userToken = null;
            // An empty table leaves the result null.
            if (cursor.moveToFirst()) {
                String accountId = cursor.getString(accountIdIndex);
                String accessToken = cursor.getString(accessTokenIndex);
                String refreshToken = cursor.getString(refreshTokenIndex);
                OffsetDateTime accessTokenExpiredAt = DbConverters.toOffsetDateTime(cursor.isNull(accessTokenExpiredAtIndex) ? null : cursor.getString(accessTokenExpiredAtIndex));
                // As in UserTokenCallable, a null expiry after conversion throws rather than
                // building a partial entity.
                if (accessTokenExpiredAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                String refreshTokenExpiredAtText = cursor.isNull(refreshTokenExpiredAtIndex) ? null : cursor.getString(refreshTokenExpiredAtIndex);
                OffsetDateTime refreshTokenExpiredAt = DbConverters.toOffsetDateTime(refreshTokenExpiredAtText);
                if (refreshTokenExpiredAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                userToken = new UserTokenEntity(accountId, accessToken, refreshToken, accessTokenExpiredAt, refreshTokenExpiredAt);
            }
            return userToken;
        } finally {
            cursor.close();
            // Runs after the cursor closes and hands the query back to Room's pool.
            query.release();
        }
    }

    @Override // app.storage.UserTokenStore
    public void insertUserToken(UserTokenEntity userToken) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(userToken);
            // Commits the replace; without this call endTransaction rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.storage.UserTokenStore
    public Flow observeUserToken() {
        // The query is handed over and not released here, since the callable reuses it for every
        // emission.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"user_token_table"}, new UserTokenCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM user_token_table LIMIT 1", 0)));
    }
}
