package app.measurement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.storage.ReviewRequestDao;

import java.util.concurrent.Callable;

/**
 * Flow body for the accepted review-request count; keeps its query across calls and releases it
 * at finalization.
 */
public final class AcceptedCountCallable implements Callable<Integer> {
    public final ReviewRequestDao dao;
    public final RoomSQLiteQuery query;

    public AcceptedCountCallable(ReviewRequestDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * The same query is reused by every call(), so it is released only once the callable itself is
     * collected.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public Integer call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // No row yields 0, so the count is never null; only column 0 is read.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
