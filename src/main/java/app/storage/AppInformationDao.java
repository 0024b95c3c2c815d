/*
 * Gives blocking and observable access to the app information table and writes to it through an
 * insert-or-replace adapter. Blocking reads take a pooled query with no arguments, map at most one
 * row and release the query afterwards. The observable read hands its own query to a callable that
 * Room reruns whenever the table changes. Writes wrap the adapter call in a transaction.
 */
package app.storage;

import androidx.room.RoomDatabase;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.room.RoomSQLiteQuery;

import app.entity.AppInformationEntry;

public final class AppInformationDao implements AppInformationStore {
    public final RoomDatabase database;

    public final AppInformationInserter insertionAdapter;

    public AppInformationDao(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new AppInformationInserter(__db);
    }

    @Override // app.storage.AppInformationStore
    public AppInformationEntry getAppInformation() {
        // LIMIT 1 with no ORDER BY returns one row in whatever order SQLite yields it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_information_table LIMIT 1", 0);
        // Room's guard that this blocking call is not made inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, query, false);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            AppInformationEntry _result = null;
            if (_cursor.moveToFirst()) {
                int id = _cursor.getInt(_cursorIndexOfId);
                int version = _cursor.getInt(_cursorIndexOfVersion);
                _result = new AppInformationEntry(id, version);
            }
            // Null here means the table had no rows.
            return _result;
        } finally {
            _cursor.close();
            // The query is pooled, so it goes back to the pool only after the cursor is closed and
            // must not be used afterwards.
            query.release();
        }
    }

    @Override // app.storage.AppInformationStore
    public Flow observeAppInformation() {
        // Room reruns the callable each time app_information_table is invalidated; the query is
        // not released here because the callable keeps reusing it.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"app_information_table"}, new AppInformationCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM app_information_table LIMIT 1", 0)));
    }

    @Override // app.storage.AppInformationStore
    public void insertAppInformation(AppInformationEntry appInformation) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(appInformation);
            // Without this mark, endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
