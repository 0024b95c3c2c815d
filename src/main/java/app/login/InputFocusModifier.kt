package app.login

import C6.CoordinateFocusAction
import F0.z0_2

class InputFocusModifier(
    val items: List<g0.i_2>,
    val onItemSelected: o7.l_2<String, b7.A_2>
) : o7.q_2<f0.h_2, T.i_2, Int, f0.h_2> {
    @Suppress("UNCHECKED_CAST")
    override fun g(modifier: f0.h_2, composer: T.i_2, changed: Int): f0.h_2 {
        composer.J(1108702254)
        val coordinator = composer.z(z0_2.b_4) as g0.c_2
        val onItemSelected = this.onItemSelected
        val items = this.items
        val focusState = g0.g_2(items, onItemSelected)
        (composer.z(z0_2.c_4) as g0.h_2).a[focusState.d] = focusState
        composer.J(-387023371)
        // A fresh focusState is made on every composition, so an m comparison is likely to rebuild
        // the layout callback each time.
        val stateChanged = composer.m(focusState)
        var cachedLayoutCallback = composer.h()
        val empty = T.i_2.a_2.a
        if (stateChanged || cachedLayoutCallback === empty) {
            cachedLayoutCallback = UiState(focusState)
            composer.w(cachedLayoutCallback)
        }
        val layoutModifier = cachedLayoutCallback as o7.l_2<Any?, b7.A_2>
        composer.v()
        val decorated = androidx.compose.ui.layout.c_2.a(modifier, layoutModifier)
        composer.J(-387020134)
        // The focus callback depends on both the coordinator and the state, so a change in either
        // one rebuilds it.
        val invalid = composer.m(coordinator) or composer.m(focusState)
        var cachedFocusCallback = composer.h()
        if (invalid || cachedFocusCallback === empty) {
            cachedFocusCallback = CoordinateFocusAction(coordinator, 2, focusState)
            composer.w(cachedFocusCallback)
        }
        val focusAction = cachedFocusCallback as o7.l_2<Any?, b7.A_2>
        composer.v()
        // The focus handler is applied after the layout callback, so it wraps the
        // already-decorated modifier.
        val focused = androidx.compose.ui.focus.a_2.a(decorated, focusAction)
        composer.v()
        return focused
    }
}
