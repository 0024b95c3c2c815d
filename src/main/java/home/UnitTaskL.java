package home;

/**
 * Returns Unit for all kinds except 4, which returns the shared Q7.u_2.b.
 */
public final class UnitTaskL implements o7.a_2 {
    public final int kind;

    public UnitTaskL(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                return b7.A_2.a;
            case 1:
                return b7.A_2.a;
            case 2:
                return b7.A_2.a;
            case 3:
                return b7.A_2.a;
            case 4:
                return Q7.u_2.b;
            case 5:
                return b7.A_2.a;
            case 6:
                return b7.A_2.a;
            default:
                return b7.A_2.a;
        }
    }
}
