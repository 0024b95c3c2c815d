/*
 * Captures every argument that HomeScreenKt.HomeScreen needs and replays them when invoked with a
 * composer, so the same screen call can be repeated with identical inputs. Only the int fields
 * flags and padding are transformed, each through w0.c_2.p, before the call. The field extra is
 * passed on as is.
 */
package home;

import T.p1_2;

import app.theme.ThemeConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContent implements Function2 {
    public final HomeScreenModel viewModel;
    public final boolean isEnabled;
    public final ThemeConfig theme;
    public final p1_2 state;
    public final Function0 onClick;
    public final D7.O_2 items;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final Function0 onSelect;
    public final Function0 onNavigate;
    public final Function1 onBack;
    public final Function1 onSubmit;
    public final Function1 onRetry;
    public final Function1 onRefresh;
    public final Function2 content;
    public final Function0 onLoad;
    public final HomeDirections modifier;
    /**
     * On every invoke this value is ORed with 1 and then passed through w0.c_2.p; for example,
     * flags 6 becomes 7 before that call.
     */
    public final int flags;
    public final int padding;
    public final int extra;

    public ComposeContent(HomeScreenModel viewModel, boolean isEnabled, ThemeConfig theme, p1_2 state, Function0 onClick,
            D7.O_2 items, Function0 onAction, Function0 onDismiss, Function0 onSelect, Function0 onNavigate, Function1 onBack,
            Function1 onSubmit, Function1 onRetry, Function1 onRefresh, Function2 content, Function0 onLoad, HomeDirections modifier,
            int flags, int padding, int extra) {
        this.viewModel = viewModel;
        this.isEnabled = isEnabled;
        this.theme = theme;
        this.state = state;
        this.onClick = onClick;
        this.items = items;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.content = content;
        this.onLoad = onLoad;
        this.modifier = modifier;
        this.flags = flags;
        this.padding = padding;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a T.i_2, or the cast throws ClassCastException.
        T.i_2 composer = (T.i_2) composerObject;
        ((Integer) changedObject).intValue();
        final int changedA_1 = w0.c_2.p(this.flags | 1);
        int changedA_2 = w0.c_2.p(this.padding);
        // Whatever HomeScreen does, invoke returns Unit once the call completes.
        HomeScreenKt.HomeScreen(this.viewModel, this.isEnabled, this.theme, this.state, this.onClick, this.items, this.onAction, this.onDismiss, this.onSelect, this.onNavigate, this.onBack, this.onSubmit, this.onRetry, this.onRefresh, this.content, this.onLoad, this.modifier, composer, changedA_1, changedA_2, this.extra);
        return kotlin.Unit.INSTANCE;
    }

}
