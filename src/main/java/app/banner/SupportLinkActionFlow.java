package app.banner;

import flows.FlowHelper;
import scope.ScopeHolder;

/**
 * SupportLinkAction's mode 1, moved here unchanged: a flow collection that the compiler folded in
 * from a library; nothing in the app constructs this mode.
 */
public final class SupportLinkActionFlow {
    public final int mode;
    public final Object target;

    public SupportLinkActionFlow(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 1:
                // In mode 1, target must be a ScopeHolder, or this cast throws.
                ScopeHolder holder = (ScopeHolder) this.target;
                // Returns whatever FlowHelper.collect yields instead of Unit. Callers must not
                // assume Unit for this mode.
                return FlowHelper.collect(holder, holder.flow);
            default:
                // Any other mode returns null rather than Unit.
                return null;
        }
    }
}
