/*
 * Maps the first row of the user token table into a token entity for a reactive query, which Room
 * reruns whenever that table changes. Each call reads three strings and two expiry times and
 * returns null if the table is empty. It throws if either expiry converts to null. The query is
 * reused across calls and released only when the object is finalized, while each cursor is closed
 * at the end of its call.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import dbutil.DbConverters;
import androidx.room.util.DBUtil;

import app.entity.UserTokenEntity;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

public final class UserTokenCallable implements Callable<UserTokenEntity> {
    public final UserTokenDao dao;
    public final RoomSQLiteQuery query;

    public UserTokenCallable(UserTokenDao userTokenDao, RoomSQLiteQuery sqlQuery) {
        this.dao = userTokenDao;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public UserTokenEntity call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Column indexes are looked up by name before moving to the first row, so a missing
            // column throws even when the table is empty.
            int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "niftyId");
            int accessTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken");
            int refreshTokenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken");
            int accessTokenExpiredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "accessTokenExpiredAt");
            int refreshTokenExpiredAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "refreshTokenExpiredAt");
            UserTokenEntity userToken = null;
            if (cursor.moveToFirst()) {
                String accountId = cursor.getString(accountIdIndex);
                String accessToken = cursor.getString(accessTokenIndex);
                String refreshToken = cursor.getString(refreshTokenIndex);
                OffsetDateTime accessTokenExpiredAt = DbConverters.toOffsetDateTime(cursor.isNull(accessTokenExpiredAtIndex) ? null : cursor.getString(accessTokenExpiredAtIndex));
                // Both expiry times are required; a null result for either aborts the call with
                // IllegalStateException, and finally still closes the cursor.
                if (accessTokenExpiredAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                String refreshTokenExpiredAtText = cursor.isNull(refreshTokenExpiredAtIndex) ? null : cursor.getString(refreshTokenExpiredAtIndex);
                OffsetDateTime refreshTokenExpiredAt = DbConverters.toOffsetDateTime(refreshTokenExpiredAtText);
                if (refreshTokenExpiredAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                // Arguments follow the column order: the three strings, then the access expiry,
                // then the refresh expiry.
                userToken = new UserTokenEntity(accountId, accessToken, refreshToken, accessTokenExpiredAt, refreshTokenExpiredAt);
            }
            return userToken;
        } finally {
            cursor.close();
        }
    }
}
