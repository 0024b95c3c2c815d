package app.storage;

import database.AppDatabase;
import database.SqlQuery;

import observable.UserObservable;

import flow.FlowQueryHelper;

import app.measurement.AcceptedCountCallable;

import dbutil.ColumnIndexes;
import dbutil.DbConverters;
import dbutil.DbQueryHelper;

import model.ReviewRequest;

import android.database.Cursor;

import java.time.OffsetDateTime;

/**
 * Data access for review_request_table, which keeps one row per request.
 */
public final class ReviewRequestDao implements ReviewRequestStore {

    public final AppDatabase database;

    public final ReviewRequestInserter insertionAdapter;

    public ReviewRequestDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertionAdapter = new ReviewRequestInserter(appDatabase);
    }

    @Override // app.storage.ReviewRequestStore
    public int getAcceptedCount() {
        // COUNT(*) always returns one row, so the 0 fallback applies only if the cursor is somehow
        // empty.
        SqlQuery query = SqlQuery.acquire("SELECT COUNT(*) FROM review_request_table WHERE isAccepted = 1", 0);
        this.database.ensureAccessAllowed();
        Cursor cursor = DbQueryHelper.query(this.database, query, false);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.ReviewRequestStore
    public ReviewRequest getLatestReviewRequest() {
        // Latest by requestedAt text; the order is chronological only while every value uses the
        // same offset format.
        SqlQuery query = SqlQuery.acquire("SELECT * FROM review_request_table ORDER BY requestedAt DESC LIMIT 1", 0);
        this.database.ensureAccessAllowed();
        Cursor cursor = DbQueryHelper.query(this.database, query, false);
        try {
            int idIndex = ColumnIndexes.getOrThrow(cursor, "id");
            int requestedAtIndex = ColumnIndexes.getOrThrow(cursor, "requestedAt");
            int isAcceptedIndex = ColumnIndexes.getOrThrow(cursor, "isAccepted");
            ReviewRequest reviewRequest = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // A NULL or unparsable requestedAt throws below instead of producing a request
                // without a time.
                String requestedAtText = cursor.isNull(requestedAtIndex) ? null : cursor.getString(requestedAtIndex);
                OffsetDateTime requestedAt = DbConverters.toOffsetDateTime(requestedAtText);
                if (requestedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                // Any nonzero isAccepted reads as true.
                reviewRequest = new ReviewRequest(id, requestedAt, cursor.getInt(isAcceptedIndex) != 0);
            }
            return reviewRequest;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // app.storage.ReviewRequestStore
    public void insertReviewRequest(ReviewRequest reviewRequest) {
        this.database.ensureAccessAllowed();
        this.database.beginTransaction();
        try {
            // OR IGNORE means a conflicting id leaves the existing row unchanged.
            this.insertionAdapter.insert(reviewRequest);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.storage.ReviewRequestStore
    public UserObservable observeAcceptedCount() {
        // Both observers watch the whole table, so any write re-runs their query.
        return FlowQueryHelper.createFlow(this.database, false, new String[]{"review_request_table"}, new AcceptedCountCallable(this, SqlQuery.acquire("SELECT COUNT(*) FROM review_request_table WHERE isAccepted = 1", 0)));
    }

    @Override // app.storage.ReviewRequestStore
    public UserObservable observeLatestReviewRequest() {
        return FlowQueryHelper.createFlow(this.database, false, new String[]{"review_request_table"}, new ReviewRequestCallable(this, SqlQuery.acquire("SELECT * FROM review_request_table ORDER BY requestedAt DESC LIMIT 1", 0)));
    }
}
