package app.storage;

import app.entity.UserDocomo;

/**
 * Binds a UserDocomo in column order niftyId, opened.
 */
public final class DocomoTableInsertAdapter extends B2.e_2 {
    @Override
    public final void e(F2.f_2 statement, Object entity) {
        UserDocomo userDocomo = (UserDocomo) entity;
        statement.q0(userDocomo.niftyId, 1);
        // opened is stored as 1 or 0, read back as nonzero means true.
        statement.P(userDocomo.opened ? 1L : 0L, 2);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `user_docomo_table` (`niftyId`,`opened`) VALUES (?,?)";
    }

    public DocomoTableInsertAdapter(B2.j database) {
        super(database, 0);
    }
}
