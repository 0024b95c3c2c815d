/*
 * A reusable compiled statement that deletes every row of user_token_table; it takes no bind
 * arguments.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserTokenDeleter extends SharedSQLiteStatement {
    public UserTokenDeleter(RoomDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM user_token_table";
    }
}
