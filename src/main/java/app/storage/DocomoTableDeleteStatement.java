/*
 * Reusable DELETE statement that empties user_docomo_table; UserDaoImpl.deleteDocomoTable
 * acquires, executes and releases it in a transaction.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DocomoTableDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM user_docomo_table";
    }

    public DocomoTableDeleteStatement(RoomDatabase database) {
        super(database);
    }
}
