/*
 * Reusable DELETE statement that removes every row of user_table; UserDaoImpl.deleteUser acquires,
 * executes and releases it.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserTableDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM user_table";
    }

    public UserTableDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
