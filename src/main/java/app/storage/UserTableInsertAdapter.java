/*
 * Room insertion adapter for user rows: it binds niftyId, the UserType by its enum name and
 * createdAt as ISO offset text, then runs an INSERT OR REPLACE.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.UserEntity;

import app.model.UserType;

import java.time.format.DateTimeFormatter;

public final class UserTableInsertAdapter extends EntityInsertionAdapter<UserEntity> {
    @Override
    public final void bind(SupportSQLiteStatement statement, UserEntity userEntity) {
        statement.bindString(1, userEntity.getNiftyId());
        UserType userType = userEntity.getType();
        // The type is stored by enum name, which getUser turns back into a constant with
        // UserType.valueOf, so renaming a constant breaks reading rows already saved.
        String typeName = userType == null ? null : userType.name();
        if (typeName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, typeName);
        }
        // A null createdAt is stored as NULL, but getUser rejects such a row with
        // IllegalStateException when it reads it back.
        String createdAt = userEntity.getCreatedAt() != null ? userEntity.getCreatedAt().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (createdAt == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, createdAt);
        }
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `user_table` (`niftyId`,`type`,`createdAt`) VALUES (?,?,?)";
    }

    public UserTableInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
