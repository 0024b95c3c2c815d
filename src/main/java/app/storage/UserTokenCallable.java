package app.storage;

import database.SqlQuery;

import android.database.Cursor;

import dbutil.ColumnIndexes;
import dbutil.DbConverters;
import dbutil.DbQueryHelper;

import model.UserToken;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

/**
 * Re-run by the observing flow; holds a query for many calls, so it releases it only at
 * finalization, not after each call.
 */
public final class UserTokenCallable implements Callable<UserToken> {
    public final UserTokenDao dao;
    public final SqlQuery query;

    public UserTokenCallable(UserTokenDao userTokenDao, SqlQuery sqlQuery) {
        this.dao = userTokenDao;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public UserToken call() {
        // Unlike the DAO read, this path makes no access check and never releases the query,
        // because the query is reused on every run.
        Cursor cursor = DbQueryHelper.query(this.dao.database, this.query, false);
        try {
            int accountIdIndex = ColumnIndexes.getOrThrow(cursor, "niftyId");
            int accessTokenIndex = ColumnIndexes.getOrThrow(cursor, "accessToken");
            int refreshTokenIndex = ColumnIndexes.getOrThrow(cursor, "refreshToken");
            int accessTokenExpiredAtIndex = ColumnIndexes.getOrThrow(cursor, "accessTokenExpiredAt");
            int refreshTokenExpiredAtIndex = ColumnIndexes.getOrThrow(cursor, "refreshTokenExpiredAt");
            UserToken userToken = null;
            // Returns null while the table is empty, so observers see an absent token rather than
            // an error.
            if (cursor.moveToFirst()) {
                String accountId = cursor.getString(accountIdIndex);
                String accessToken = cursor.getString(accessTokenIndex);
                String refreshToken = cursor.getString(refreshTokenIndex);
                OffsetDateTime accessTokenExpiredAt = DbConverters.toOffsetDateTime(cursor.isNull(accessTokenExpiredAtIndex) ? null : cursor.getString(accessTokenExpiredAtIndex));
                // Null or unparsable expiry text throws, matching the DAO read.
                if (accessTokenExpiredAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                String refreshTokenExpiredAtText = cursor.isNull(refreshTokenExpiredAtIndex) ? null : cursor.getString(refreshTokenExpiredAtIndex);
                OffsetDateTime refreshTokenExpiredAt = DbConverters.toOffsetDateTime(refreshTokenExpiredAtText);
                if (refreshTokenExpiredAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                userToken = new UserToken(accountId, accessToken, refreshToken, accessTokenExpiredAt, refreshTokenExpiredAt);
            }
            return userToken;
        } finally {
            // Only the cursor is closed here; the query stays live for the next call.
            cursor.close();
        }
    }
}
