/*
 * Reads the single app information row for a reactive query: each call reruns the stored query and
 * maps the first row's id and version into an entry, or returns null when the table is empty. The
 * query is kept for the object's whole life and is returned to Room's pool only on finalization.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.entity.AppInformationEntry;

import java.util.concurrent.Callable;

public final class AppInformationCallable implements Callable<AppInformationEntry> {
    public final AppInformationDao dao;
    public final RoomSQLiteQuery query;

    public AppInformationCallable(AppInformationDao appInformationDao, RoomSQLiteQuery sqlQuery) {
        this.dao = appInformationDao;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public AppInformationEntry call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            AppInformationEntry appInformation = null;
            if (cursor.moveToFirst()) {
                appInformation = new AppInformationEntry(cursor.getInt(idIndex), cursor.getInt(versionIndex));
            }
            return appInformation;
        } finally {
            // Only the cursor is closed here; the query stays open so the next run can reuse it.
            cursor.close();
        }
    }
}
