package app.account.ui;

import app.ui.appinfo.AppInfoDirections;
import app.ui.appinfo.AppInfoScreenKt;
import app.ui.appinfo.AppInfoViewModel;

// kind 0: composes the SMS request screen container; otherwise the app info screen container.
public final class ScreenComposeFunctionWithState implements o7.Function2 {
    public final int kind;
    public final f0.h_2 composerHolder; public final androidx.lifecycle.L_2 viewModel;
    public final Object callbacks;
    public final int changed; public final int defaultFlags;

    public ScreenComposeFunctionWithState(f0.h_2 composerHolder, androidx.lifecycle.L_2 viewModel,
            Object callbacks, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.composerHolder = composerHolder; this.viewModel = viewModel;
        this.callbacks = callbacks; this.changed = changed; this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedVal) {
        // Kind picks both the container and how viewModel and callbacks are cast, so a wrong kind
        // fails with a ClassCastException.
        if (kind == 0) {
            SmsRequestScreenKt.SmsRequestScreenContainer(composerHolder, (SmsRequestViewModel) viewModel,
                (app.account.ui.SmsRequestDirections) callbacks,
                (T.i_2) composer, w0.c_2.p(changed | 1), defaultFlags);
        } else {
            // For any other kind the captured view model is the app info screen's.
            AppInfoScreenKt.AppInfoScreenContainer(composerHolder, (AppInfoViewModel) viewModel,
                (AppInfoDirections) callbacks,
                (T.i_2) composer, w0.c_2.p(changed | 1), defaultFlags);
        }
        return kotlin.Unit.INSTANCE;
    }
}
