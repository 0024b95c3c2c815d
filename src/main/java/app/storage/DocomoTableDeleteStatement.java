package app.storage;

/**
 * Removes every docomo row, whatever user it belongs to.
 */
public final class DocomoTableDeleteStatement extends B2.n_2 {
    @Override
    public final String c() {
        return "DELETE FROM user_docomo_table";
    }

    public DocomoTableDeleteStatement(B2.j database) {
        super(database);
    }
}
