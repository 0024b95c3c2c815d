package home;

/**
 * Returns Unit for all kinds except 4 and 6; 6 builds a new animation spec per call.
 */
public final class UnitTaskM implements o7.a_2 {
    public final int kind;

    public UnitTaskM(int kind) {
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
                return Q7.d_2.b;
            case 5:
                return b7.A_2.a;
            case 6:
                // Uses 600 and 200 as the first two arguments and repeats in reverse mode.
                return u.l_2.a(u.l_2.c(600, 200, null, 4), u.X_2.Reverse, 4);
            case 7:
                return b7.A_2.a;
            case 8:
                return b7.A_2.a;
            default:
                return b7.A_2.a;
        }
    }
}
