/*
 * Binds a review request to an insert that skips rows which would break a constraint; the id, the
 * requestedAt time as ISO offset text and the accepted flag take places 1 to 3.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.ReviewRequestEntry;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

public final class ReviewRequestInserter extends EntityInsertionAdapter<ReviewRequestEntry> {
    public ReviewRequestInserter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, ReviewRequestEntry entity) {
        statement.bindLong(1, entity.getId());
        OffsetDateTime requestedAt = entity.getRequestedAt();
        // A null time is stored as SQL NULL; otherwise the text keeps its offset, such as +09:00,
        // so it can be parsed back to the same value.
        String requestedAtText = requestedAt != null ? requestedAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (requestedAtText == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, requestedAtText);
        }
        statement.bindLong(3, entity.isAccepted() ? 1L : 0L);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL; with OR IGNORE, a conflicting row is left
        // unchanged and the insert is silently dropped.
        return "INSERT OR IGNORE INTO `review_request_table` (`id`,`requestedAt`,`isAccepted`) VALUES (nullif(?, 0),?,?)";
    }
}
