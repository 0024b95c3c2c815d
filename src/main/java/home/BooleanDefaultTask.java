package home;

import T.s1_2;

/**
 * Returns Unit for all kinds except 3, which creates a new state holder starting at false.
 */
public final class BooleanDefaultTask implements o7.a_2 {
    public final int kind;

    public BooleanDefaultTask(int kind) {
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
                final Boolean false1 = Boolean.FALSE;
                s1_2 policy = s1_2.a;
                // A new holder is made per call, so each caller gets independent state.
                return A.e0_2.q(false1, policy);
            default:
                return b7.A_2.a;
        }
    }
}
