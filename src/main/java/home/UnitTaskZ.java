/*
 * The only state is the final kind field set by the constructor, and no branch reads anything
 * else, so results cannot differ between calls or instances. Negative kinds also reach the default
 * branch. The switch has ten branches, but all produce the same shared Unit.INSTANCE object.
 */
package home;

import kotlin.jvm.functions.Function0;

/**
 * Every kind from 0 to 8 and any unknown value returns Unit, so calling invoke only has no effect.
 */
public final class UnitTaskZ implements Function0 {
    public final int kind;

    public UnitTaskZ(int kind) {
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
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                return kotlin.Unit.INSTANCE;
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            case 8:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
