/*
 * Maps the newest review request row for a reactive query, which Room reruns on each change to the
 * review table. A call returns null when no row matches; otherwise it builds an entry from the id,
 * requested time and accepted flag. The query lives as long as this object and goes back to the
 * pool only on finalization.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import dbutil.DbConverters;
import androidx.room.util.DBUtil;

import app.entity.ReviewRequestEntry;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

public final class ReviewRequestCallable implements Callable<ReviewRequestEntry> {
    public final ReviewRequestDao dao;
    public final RoomSQLiteQuery query;

    public ReviewRequestCallable(ReviewRequestDao reviewRequestDao, RoomSQLiteQuery sqlQuery) {
        this.dao = reviewRequestDao;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public ReviewRequestEntry call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int requestedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestedAt");
            int isAcceptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAccepted");
            ReviewRequestEntry reviewRequest = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // A NULL column is passed on as null, so the converter and the check below decide
                // what happens.
                String requestedAtText = cursor.isNull(requestedAtIndex) ? null : cursor.getString(requestedAtIndex);
                OffsetDateTime requestedAt = DbConverters.toOffsetDateTime(requestedAtText);
                if (requestedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                // The flag is stored as an integer: 0 reads as false, and any other value, such as
                // the 1 the inserter writes, reads as true.
                reviewRequest = new ReviewRequestEntry(id, requestedAt, cursor.getInt(isAcceptedIndex) != 0);
            }
            return reviewRequest;
        } finally {
            cursor.close();
        }
    }
}
