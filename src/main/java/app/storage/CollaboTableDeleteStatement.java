/*
 * Supplies the reusable DELETE statement that empties user_collabo_table; UserDaoImpl acquires it,
 * runs it inside a transaction, then releases it.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CollaboTableDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM user_collabo_table";
    }

    public CollaboTableDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
