package home;

/**
 * Returns Unit for every kind except 6, which builds a new T7.v_2 on each call.
 */
public final class UnitTaskD implements o7.a_2 {
    public final int kind;

    public UnitTaskD(int kind) {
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
                return b7.A_2.a;
            case 5:
                return b7.A_2.a;
            case 6:
                // A fresh instance is returned each call, never a shared one.
                return new T7.v_2();
            default:
                return b7.A_2.a;
        }
    }
}
