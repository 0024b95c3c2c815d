package app.storage;

import database.AppDatabase;
import database.EntityInsertAdapter;

import sqlite.SqlStatementBinder;

import model.ReviewRequest;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Binds ReviewRequest fields; an id of 0 becomes NULL so SQLite assigns one.
 */
public final class ReviewRequestInserter extends EntityInsertAdapter {
    public ReviewRequestInserter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // database.EntityInsertAdapter
    public void bind(SqlStatementBinder statement, Object item) {
        ReviewRequest entity = (ReviewRequest) item;
        statement.bindLong(entity.id, 1);
        OffsetDateTime offsetDateTime = entity.requestedAt;
        String strFormat = offsetDateTime != null ? offsetDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (strFormat == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(strFormat, 2);
        }
        // Booleans are stored as 1 or 0.
        statement.bindLong(entity.isAccepted ? 1L : 0L, 3);
    }

    @Override // database.EntityInsertAdapter
    public String createSql() {
        // nullif(?, 0) turns id 0 into NULL; for example, id 0 inserts with a new rowid, while id
        // 5 inserts with 5, or is ignored if 5 already exists.
        return "INSERT OR IGNORE INTO `review_request_table` (`id`,`requestedAt`,`isAccepted`) VALUES (nullif(?, 0),?,?)";
    }
}
