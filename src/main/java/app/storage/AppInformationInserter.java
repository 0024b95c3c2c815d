package app.storage;

import database.AppDatabase;
import database.EntityInsertAdapter;

import sqlite.SqlStatementBinder;

import model.AppInformation;

/**
 * Binds id and version to the two placeholders of the insert SQL.
 */
public final class AppInformationInserter extends EntityInsertAdapter {
    public AppInformationInserter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // database.EntityInsertAdapter
    public void bind(SqlStatementBinder statement, Object item) {
        AppInformation entity = (AppInformation) item;
        // Ints widen to long for binding; the value comes first, then the 1-based index.
        statement.bindLong(entity.id, 1);
        statement.bindLong(entity.version, 2);
    }

    @Override // database.EntityInsertAdapter
    public String createSql() {
        return "INSERT OR REPLACE INTO `app_information_table` (`id`,`version`) VALUES (?,?)";
    }
}
