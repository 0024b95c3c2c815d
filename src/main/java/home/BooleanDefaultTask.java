/*
 * Returns Unit for every kind except 3. Kind 3 builds its result by passing Boolean.FALSE and the
 * s1_2.a value to A.e0_2.q.
 */
package home;

import T.s1_2;
import kotlin.jvm.functions.Function0;

public final class BooleanDefaultTask implements Function0 {
    public final int kind;

    public BooleanDefaultTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                // Kind 3 calls A.e0_2.q again on every invoke; the callable keeps no state between
                // calls apart from its final kind.
                final Boolean false1 = Boolean.FALSE;
                s1_2 policy = s1_2.a;
                return A.e0_2.q(false1, policy);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
