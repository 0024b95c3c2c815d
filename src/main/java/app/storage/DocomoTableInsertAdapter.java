/*
 * Room insertion adapter that writes one row per insert call into the two-column detail table,
 * replacing any row it conflicts with.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UserDocomoEntity;

/**
 * Binds a UserDocomoEntity in column order niftyId, opened.
 */
public final class DocomoTableInsertAdapter extends EntityInsertionAdapter<UserDocomoEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, UserDocomoEntity userDocomo) {
        statement.bindString(1, userDocomo.getNiftyId());
        // Stored as 1 or 0 because SQLite has no boolean type; __fetchRelationshipuserDocomoTable
        // reads any nonzero value as true.
        statement.bindLong(2, userDocomo.getOpened() ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `user_docomo_table` (`niftyId`,`opened`) VALUES (?,?)";
    }

    public DocomoTableInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
