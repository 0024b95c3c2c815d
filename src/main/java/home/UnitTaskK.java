package home;

/**
 * Returns Unit for all kinds except 3, which returns the shared Q7.o_2.b.
 */
public final class UnitTaskK implements o7.a_2 {
    public final int kind;

    public UnitTaskK(int kind) {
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
                return Q7.o_2.b;
            default:
                return b7.A_2.a;
        }
    }
}
