package app.storage;

import database.SqlQuery;

import android.database.Cursor;

import dbutil.ColumnIndexes;
import dbutil.DbQueryHelper;

import model.AppInformation;

import java.util.concurrent.Callable;

/**
 * Flow body for observing app information; keeps its query for repeated calls and releases it at
 * finalization.
 */
public final class AppInformationCallable implements Callable<AppInformation> {
    public final AppInformationDao dao;
    public final SqlQuery query;

    public AppInformationCallable(AppInformationDao appInformationDao, SqlQuery sqlQuery) {
        this.dao = appInformationDao;
        this.query = sqlQuery;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public AppInformation call() {
        Cursor cursor = DbQueryHelper.query(this.dao.database, this.query, false);
        try {
            int idIndex = ColumnIndexes.getOrThrow(cursor, "id");
            int versionIndex = ColumnIndexes.getOrThrow(cursor, "version");
            AppInformation appInformation = null;
            // An empty table gives null.
            if (cursor.moveToFirst()) {
                appInformation = new AppInformation(cursor.getInt(idIndex), cursor.getInt(versionIndex));
            }
            return appInformation;
        } finally {
            cursor.close();
        }
    }
}
