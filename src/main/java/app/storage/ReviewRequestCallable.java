package app.storage;

import database.SqlQuery;

import android.database.Cursor;

import dbutil.ColumnIndexes;
import dbutil.DbConverters;
import dbutil.DbQueryHelper;

import model.ReviewRequest;

import java.time.OffsetDateTime;
import java.util.concurrent.Callable;

/**
 * Flow body for the latest review request; keeps its query across calls and releases it at
 * finalization.
 */
public final class ReviewRequestCallable implements Callable<ReviewRequest> {
    public final ReviewRequestDao dao;
    public final SqlQuery query;

    public ReviewRequestCallable(ReviewRequestDao reviewRequestDao, SqlQuery sqlQuery) {
        this.dao = reviewRequestDao;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public ReviewRequest call() {
        Cursor cursor = DbQueryHelper.query(this.dao.database, this.query, false);
        try {
            int idIndex = ColumnIndexes.getOrThrow(cursor, "id");
            int requestedAtIndex = ColumnIndexes.getOrThrow(cursor, "requestedAt");
            int isAcceptedIndex = ColumnIndexes.getOrThrow(cursor, "isAccepted");
            ReviewRequest reviewRequest = null;
            // An empty table gives null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String requestedAtText = cursor.isNull(requestedAtIndex) ? null : cursor.getString(requestedAtIndex);
                OffsetDateTime requestedAt = DbConverters.toOffsetDateTime(requestedAtText);
                // A missing or unparsable requestedAt throws, matching the DAO read.
                if (requestedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                reviewRequest = new ReviewRequest(id, requestedAt, cursor.getInt(isAcceptedIndex) != 0);
            }
            return reviewRequest;
        } finally {
            cursor.close();
        }
    }
}
