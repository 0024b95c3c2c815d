package app.storage;

import app.entity.UserEntity;

import app.model2.UserType;

import java.time.format.DateTimeFormatter;

/**
 * Binds a UserEntity to the replace-insert below, in column order niftyId, type, createdAt.
 */
public final class UserTableInsertAdapter extends B2.e_2 {
    @Override
    public final void e(F2.f_2 statement, Object entity) {
        UserEntity userEntity = (UserEntity) entity;
        statement.q0(userEntity.niftyId, 1);
        UserType userType = userEntity.type;
        // The enum is stored by name, so renaming a UserType constant makes existing rows fail
        // valueOf on read.
        String typeName = userType == null ? null : userType.name();
        if (typeName == null) {
            statement.G(2);
        } else {
            statement.q0(typeName, 2);
        }
        // ISO offset format keeps the offset, so the value can be parsed back into an
        // OffsetDateTime on read.
        String createdAt = userEntity.createdAt != null ? userEntity.createdAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        if (createdAt == null) {
            statement.G(3);
        } else {
            statement.q0(createdAt, 3);
        }
    }

    @Override
    public final String c() {
        // INSERT OR REPLACE makes a second insert with the same key overwrite the first row.
        return "INSERT OR REPLACE INTO `user_table` (`niftyId`,`type`,`createdAt`) VALUES (?,?,?)";
    }

    public UserTableInsertAdapter(B2.j database) {
        super(database);
    }
}
