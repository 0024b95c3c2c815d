package app.storage;

import database.AppDatabase;

import observable.UserObservable;

import android.database.Cursor;

import dbutil.ColumnIndexes;
import dbutil.DbQueryHelper;

import flow.FlowQueryHelper;

import database.SqlQuery;

import model.AppInformation;

/**
 * Data access for the single-row app_information_table.
 */
public final class AppInformationDao implements NavigationState {
    public final AppDatabase database;

    public final AppInformationInserter insertionAdapter;

    public AppInformationDao(AppDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new AppInformationInserter(__db);
    }

    @Override // app.storage.NavigationState
    public AppInformation getAppInformation() {
        // Reads only the first row; an empty table returns null.
        SqlQuery query = SqlQuery.acquire("SELECT * FROM app_information_table LIMIT 1", 0);
        this.database.ensureAccessAllowed();
        Cursor _cursor = DbQueryHelper.query(this.database, query, false);
        try {
            int _cursorIndexOfId = ColumnIndexes.getOrThrow(_cursor, "id");
            int _cursorIndexOfVersion = ColumnIndexes.getOrThrow(_cursor, "version");
            AppInformation _result = null;
            // Both columns are read as int, so values outside the int range are truncated.
            if (_cursor.moveToFirst()) {
                int id = _cursor.getInt(_cursorIndexOfId);
                int version = _cursor.getInt(_cursorIndexOfVersion);
                _result = new AppInformation(id, version);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    @Override // app.storage.NavigationState
    public UserObservable observeAppInformation() {
        // The callable takes ownership of this query and releases it in finalize.
        return FlowQueryHelper.createFlow(this.database, false, new String[]{"app_information_table"}, new AppInformationCallable(this, SqlQuery.acquire("SELECT * FROM app_information_table LIMIT 1", 0)));
    }

    @Override // app.storage.NavigationState
    public void insertAppInformation(AppInformation appInformation) {
        this.database.ensureAccessAllowed();
        this.database.beginTransaction();
        try {
            // INSERT OR REPLACE, so writing the same id overwrites the version.
            this.insertionAdapter.insert(appInformation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
