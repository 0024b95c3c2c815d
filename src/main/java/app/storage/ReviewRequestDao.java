/*
 * Reads, counts and writes review requests in review_request_table, with blocking methods and Flow
 * versions that Room reruns when that table changes. Blocking reads acquire a pooled query, map at
 * most one row and release the query in finally. Each Flow instead passes its own query to a
 * callable that keeps and reuses it. The latest request is the row with the greatest requestedAt
 * text, and the accepted count relies on the inserter writing true as 1.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;

import app.measurement.AcceptedCountCallable;

import androidx.room.util.CursorUtil;
import dbutil.DbConverters;
import androidx.room.util.DBUtil;

import app.entity.ReviewRequestEntry;

import android.database.Cursor;

import java.time.OffsetDateTime;

public final class ReviewRequestDao implements ReviewRequestStore {

    public final RoomDatabase database;

    public final ReviewRequestInserter insertionAdapter;

    public ReviewRequestDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new ReviewRequestInserter(appDatabase);
    }

    @Override // app.storage.ReviewRequestStore
    public int getAcceptedCount() {
        // COUNT(*) yields one row, so the 0 fallback applies only if the cursor has none; three
        // rows with isAccepted = 1 give 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM review_request_table WHERE isAccepted = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.ReviewRequestStore
    public ReviewRequestEntry getLatestReviewRequest() {
        // Rows are sorted on the stored requestedAt text, newest first, and only the top row is
        // kept.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM review_request_table ORDER BY requestedAt DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int requestedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestedAt");
            int isAcceptedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAccepted");
            ReviewRequestEntry reviewRequest = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String requestedAtText = cursor.isNull(requestedAtIndex) ? null : cursor.getString(requestedAtIndex);
                OffsetDateTime requestedAt = DbConverters.toOffsetDateTime(requestedAtText);
                if (requestedAt == null) {
                    // A null converter result aborts the read with IllegalStateException; the
                    // finally block still closes the cursor and releases the query.
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                reviewRequest = new ReviewRequestEntry(id, requestedAt, cursor.getInt(isAcceptedIndex) != 0);
            }
            return reviewRequest;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.ReviewRequestStore
    public void insertReviewRequest(ReviewRequestEntry reviewRequest) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(reviewRequest);
            // Marking success before endTransaction is what commits the insert; an exception from
            // insert skips this mark and the insert is rolled back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.storage.ReviewRequestStore
    public Flow observeAcceptedCount() {
        // Uses the same count query as getAcceptedCount, evaluated by AcceptedCountCallable each
        // time the table changes.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"review_request_table"}, new AcceptedCountCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM review_request_table WHERE isAccepted = 1", 0)));
    }

    @Override // app.storage.ReviewRequestStore
    public Flow observeLatestReviewRequest() {
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"review_request_table"}, new ReviewRequestCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM review_request_table ORDER BY requestedAt DESC LIMIT 1", 0)));
    }
}
