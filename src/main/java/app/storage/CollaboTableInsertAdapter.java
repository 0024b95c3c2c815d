package app.storage;

import app.entity.UserCollabo;

import java.time.format.DateTimeFormatter;

/**
 * Binds a UserCollabo in column order niftyId, opened, openedAt.
 */
public final class CollaboTableInsertAdapter extends B2.e_2 {
    @Override
    public final void e(F2.f_2 statement, Object entity) {
        UserCollabo userCollabo = (UserCollabo) entity;
        statement.q0(userCollabo.niftyId, 1);
        // The boolean is stored as 1 or 0, and the read side treats any nonzero value as true.
        statement.P(userCollabo.opened ? 1L : 0L, 2);
        // A null openedAt is stored as SQL NULL.
        String openedAt = userCollabo.openedAt == null ? null : userCollabo.openedAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        if (openedAt == null) {
            statement.G(3);
        } else {
            statement.q0(openedAt, 3);
        }
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `user_collabo_table` (`niftyId`,`opened`,`openedAt`) VALUES (?,?,?)";
    }

    public CollaboTableInsertAdapter(B2.j database) {
        super(database, 0);
    }
}
