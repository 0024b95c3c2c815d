/*
 * Binds an app information entry to an insert-or-replace statement, so writing an entry whose id
 * already exists replaces that row instead of failing.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.AppInformationEntry;

public final class AppInformationInserter extends EntityInsertionAdapter<AppInformationEntry> {
    public AppInformationInserter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, AppInformationEntry entity) {
        // Ints widen to long for binding; the 1-based index comes first, then the value.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getVersion());
    }

    @Override // androidx.room.EntityInsertionAdapter
    public String createQuery() {
        // The placeholder order must match the bind indexes: id is 1 and version is 2.
        return "INSERT OR REPLACE INTO `app_information_table` (`id`,`version`) VALUES (?,?)";
    }
}
