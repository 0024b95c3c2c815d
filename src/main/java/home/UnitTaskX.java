package home;

/**
 * Every kind, including unknown ones, returns Unit with no side effects.
 */
public final class UnitTaskX implements o7.a_2 {
    public final int kind;

    public UnitTaskX(int kind) {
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
            default:
                return b7.A_2.a;
        }
    }
}
