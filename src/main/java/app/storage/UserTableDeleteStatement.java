package app.storage;

/**
 * Removes every user row, not just one user.
 */
public final class UserTableDeleteStatement extends B2.n_2 {
    @Override
    public final String c() {
        return "DELETE FROM user_table";
    }

    public UserTableDeleteStatement(B2.j database) {
        super(database);
    }
}
