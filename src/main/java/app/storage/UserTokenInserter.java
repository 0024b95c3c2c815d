/*
 * Binds a user token to an insert-or-replace statement: the three strings come first, then both
 * expiry times as ISO offset text, so a token with a clashing key replaces the stored one. The
 * bind positions match the column list in createQuery.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UserTokenEntity;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public final class UserTokenInserter extends EntityInsertionAdapter<UserTokenEntity> {
    public UserTokenInserter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, UserTokenEntity entity) {
        // Bind calls take the 1-based index first and the value second.
        statement.bindString(1, entity.getNiftyId());
        statement.bindString(2, entity.getAccessToken());
        statement.bindString(3, entity.getRefreshToken());
        OffsetDateTime accessTokenExpiredAt = entity.getAccessTokenExpiredAt();
        // A null expiry is bound as SQL NULL instead of text; otherwise the time keeps its offset
        // so it can be parsed back to the same value.
        String accessTokenExpiredAtText = accessTokenExpiredAt != null ? accessTokenExpiredAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (accessTokenExpiredAtText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, accessTokenExpiredAtText);
        }
        OffsetDateTime refreshTokenExpiredAt = entity.getRefreshTokenExpiredAt();
        // The refresh expiry gets the same null handling, at position 5.
        String refreshTokenExpiredAtText = refreshTokenExpiredAt != null ? refreshTokenExpiredAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (refreshTokenExpiredAtText == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, refreshTokenExpiredAtText);
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // Five columns and five placeholders; adding a column needs a matching call in bind.
        return "INSERT OR REPLACE INTO `user_token_table` (`niftyId`,`accessToken`,`refreshToken`,`accessTokenExpiredAt`,`refreshTokenExpiredAt`) VALUES (?,?,?,?,?)";
    }
}
