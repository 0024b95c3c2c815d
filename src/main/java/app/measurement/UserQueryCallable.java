package app.measurement;

import androidx.room.RoomSQLiteQuery;

import app.entity.UserWithDetails;
import app.storage.UserDaoImpl;

import java.util.concurrent.Callable;

/**
 * Flow body for the stored user: the same read as UserDaoImpl.getUser, re-run on every change.
 */
public final class UserQueryCallable implements Callable<UserWithDetails> {
    public final UserDaoImpl dao;
    public final int kind;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(UserDaoImpl dao, int kind, RoomSQLiteQuery query) {
        this.dao = dao;
        this.kind = kind;
        this.query = query;
    }

    /**
     * Releases the query given at construction, although call() reads through dao.getUser instead.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public UserWithDetails call() {
        // Every change re-runs getUser in full.
        return this.dao.getUser();
    }
}
