package app.storage;

import database.AppDatabase;
import database.EntityInsertAdapter;

import sqlite.SqlStatementBinder;

import model.UserToken;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Binds UserToken fields to the five placeholders of the insert SQL, in column order.
 */
public final class UserTokenInserter extends EntityInsertAdapter {
    public UserTokenInserter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // database.EntityInsertAdapter
    public void bind(SqlStatementBinder statement, Object item) {
        UserToken entity = (UserToken) item;
        // Bind calls take the value first and the 1-based index second.
        statement.bindString(entity.accountId, 1);
        statement.bindString(entity.accessToken, 2);
        statement.bindString(entity.refreshToken, 3);
        OffsetDateTime offsetDateTime = entity.accessTokenExpiredAt;
        // Expiries are stored as ISO offset text, for example 2024-01-02T03:04:05+09:00, which the
        // read side parses back.
        String strFormat = offsetDateTime != null ? offsetDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (strFormat == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(strFormat, 4);
        }
        OffsetDateTime offsetDateTime2 = entity.refreshTokenExpiredAt;
        String strFormat2 = offsetDateTime2 != null ? offsetDateTime2.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (strFormat2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(strFormat2, 5);
        }
    }

    @Override // database.EntityInsertAdapter
    public String createSql() {
        // REPLACE makes a second insert for the same key overwrite the row instead of failing.
        return "INSERT OR REPLACE INTO `user_token_table` (`niftyId`,`accessToken`,`refreshToken`,`accessTokenExpiredAt`,`refreshTokenExpiredAt`) VALUES (?,?,?,?,?)";
    }
}
