package app.login

import A.M_2
import M.F_2
import M.G_2
import M.J_2
import M.K_2
import G.g_2

class VisibilityToggleButton(
    val onVisibilityChange: o7.l_2<Boolean, b7.A_2>,
    val visible: Boolean
) : o7.p_2<T.i_2, Int, b7.A_2> {
    @Suppress("UNCHECKED_CAST")
    override fun h(composer: T.i_2, changed: Int): b7.A_2 {
        // Nothing to redraw while the inputs are unchanged and skipping is allowed.
        if ((changed and 3) == 2 && composer.y()) {
            composer.f()
        } else {
            val defaultContentPadding = F_2.a
            val visible = this.visible
            val contentColor: Long
            // When visible, the content colour is dimmed to 0.6 alpha. The two branches use
            // separate group keys so their slots never mix.
            if (visible) {
                composer.J(1843394957)
                contentColor = m0.x_2.b(0.6f, (composer.z(K_2.a_5) as J_2).a())
                composer.v()
            } else {
                composer.J(1843597263)
                contentColor = (composer.z(K_2.a_5) as J_2).a()
                composer.v()
            }
            val visibilityButtonColors = F_2.a(contentColor, (composer.z(K_2.a_5) as J_2).g(), composer, 0, 12)
            val shape = g_2.a(16)
            val zero = 0f
            // Zero padding keeps the small label tight within the 16-unit rounded shape.
            val contentPadding = M_2(zero, zero, zero, zero)
            val buttonModifier = androidx.compose.foundation.layout.g_2.f(f0.h_2.a_2.b, 8f, 0.0f, 2)
            composer.J(-356183906)
            val onVisibilityChange = this.onVisibilityChange
            // The click lambda is rebuilt whenever the callback or the visibility flag changes, so
            // it never toggles from a stale value.
            val invalid = composer.I(onVisibilityChange) or composer.d(visible)
            var cachedOnClick = composer.h()
            if (invalid || cachedOnClick === T.i_2.a_2.a) {
                cachedOnClick = VisibilityToggleClick(onVisibilityChange, visible)
                composer.w(cachedOnClick)
            }
            val onClick = cachedOnClick as o7.a_2<b7.A_2>
            composer.v()
            G_2.b(
                onClick, buttonModifier, false, shape, visibilityButtonColors, contentPadding,
                b0.b_2.b(1856603322, VisibilityToggleLabel(visible), composer), composer, 905969712, 92
            )
        }
        return b7.A_2.a
    }
}
