package home;

import T.p1_2;

import app.theme.ThemeConfig;

/**
 * Holds every HomeScreen argument so the composable can be called again with the same inputs when
 * recomposed.
 */
public final class ComposeContent implements o7.p_2 {
    public final HomeScreenModel viewModel;
    public final boolean isEnabled;
    public final ThemeConfig theme;
    public final p1_2 state;
    public final o7.a_2 onClick;
    public final D7.O_2 items;
    public final o7.a_2 onAction;
    public final o7.a_2 onDismiss;
    public final o7.a_2 onSelect;
    public final o7.a_2 onNavigate;
    public final o7.l_2 onBack;
    public final o7.l_2 onSubmit;
    public final o7.l_2 onRetry;
    public final o7.l_2 onRefresh;
    public final o7.p_2 content;
    public final o7.a_2 onLoad;
    public final HomeDirections modifier;
    public final int flags;
    public final int padding;
    public final int extra;

    public ComposeContent(HomeScreenModel viewModel, boolean isEnabled, ThemeConfig theme, p1_2 state, o7.a_2 onClick,
            D7.O_2 items, o7.a_2 onAction, o7.a_2 onDismiss, o7.a_2 onSelect, o7.a_2 onNavigate, o7.l_2 onBack,
            o7.l_2 onSubmit, o7.l_2 onRetry, o7.l_2 onRefresh, o7.p_2 content, o7.a_2 onLoad, HomeDirections modifier,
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
    public final Object h(Object composerObject, Object changedObject) {
        T.i_2 composer = (T.i_2) composerObject;
        ((Integer) changedObject).intValue();
        // Setting the low bit of the stored flags marks the call as forced so the screen
        // recomposes; for example flags 6 becomes 7.
        final int changedA_1 = w0.c_2.p(this.flags | 1);
        int changedA_2 = w0.c_2.p(this.padding);
        // Argument order must match the HomeScreen signature exactly, since many parameters share
        // a type and a swap would still compile.
        HomeScreenKt.HomeScreen(this.viewModel, this.isEnabled, this.theme, this.state, this.onClick, this.items, this.onAction, this.onDismiss, this.onSelect, this.onNavigate, this.onBack, this.onSubmit, this.onRetry, this.onRefresh, this.content, this.onLoad, this.modifier, composer, changedA_1, changedA_2, this.extra);
        return b7.A_2.a;
    }

}
