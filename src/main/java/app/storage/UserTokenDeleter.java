package app.storage;

import database.AppDatabase;
import database.SharedDeleteStatement;

/**
 * Empties the whole token table; there is no WHERE clause.
 */
public final class UserTokenDeleter extends SharedDeleteStatement {
    public UserTokenDeleter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override // database.SharedDeleteStatement
    public String createSql() {
        return "DELETE FROM user_token_table";
    }
}
