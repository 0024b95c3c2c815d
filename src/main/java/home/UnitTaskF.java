package home;

/**
 * Returns Unit for all kinds except 5, which returns null; callers must accept a null result.
 */
public final class UnitTaskF implements o7.a_2 {
    public final int kind;

    public UnitTaskF(int kind) {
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
                return null;
            case 6:
                return b7.A_2.a;
            default:
                return b7.A_2.a;
        }
    }
}
