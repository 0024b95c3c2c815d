package app.banner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes a Boolean on to the target function. Variant 0, the banner's scrim, is in
 * CanvasDrawerScrim.
 */
public final class CanvasDrawer implements Function1 {
    public final Object target;
    public final int variant;

    public CanvasDrawer(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.variant) {
            default:
                ((Boolean) it).booleanValue();
                ((Function1) this.target).invoke(it);
                return Unit.INSTANCE;
        }
    }
}
