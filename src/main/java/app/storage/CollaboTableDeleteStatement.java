package app.storage;

/**
 * Removes every collabo row, whatever user it belongs to.
 */
public final class CollaboTableDeleteStatement extends B2.n_2 {
    @Override
    public final String c() {
        return "DELETE FROM user_collabo_table";
    }

    public CollaboTableDeleteStatement(B2.j database) {
        super(database);
    }
}
