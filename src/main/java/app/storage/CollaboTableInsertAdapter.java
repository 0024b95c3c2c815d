/*
 * Room insertion adapter that writes one collabo row per insert call, turning the boolean and the
 * optional timestamp into values SQLite can store.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UserCollaboEntity;

import java.time.format.DateTimeFormatter;

/**
 * Binds a UserCollaboEntity in column order niftyId, opened, openedAt.
 */
public final class CollaboTableInsertAdapter extends EntityInsertionAdapter<UserCollaboEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, UserCollaboEntity userCollabo) {
        statement.bindString(1, userCollabo.getNiftyId());
        // SQLite has no boolean type, so opened is stored as 1 or 0, and the DAO reads any nonzero
        // value back as true.
        statement.bindLong(2, userCollabo.getOpened() ? 1L : 0L);
        // openedAt is optional: a null timestamp is bound as SQL NULL, otherwise it is stored as
        // ISO offset date-time text.
        String openedAt = userCollabo.getOpenedAt() == null ? null : userCollabo.getOpenedAt().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        if (openedAt == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, openedAt);
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE settles a uniqueness conflict by removing the conflicting row and inserting
        // this one, so a repeated insert overwrites instead of throwing.
        return "INSERT OR REPLACE INTO `user_collabo_table` (`niftyId`,`opened`,`openedAt`) VALUES (?,?,?)";
    }

    public CollaboTableInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
