package app.login

import M.i2_2
import M.j2_2
import M.k2_2

object AccountIdLabel : o7.p_2<T.i_2, Int, b7.A_2> {
    override fun h(composer: T.i_2, changed: Int): b7.A_2 {
        // Nothing to redraw while the inputs are unchanged and skipping is allowed.
        if ((changed and 3) == 2 && composer.y()) {
            composer.f()
        } else {
            // The text style is read from a composition local, so it follows the current theme.
            val style = (composer.z(k2_2.b) as j2_2).i
            // The colour is the base colour at 0.8 alpha, and the text is capped at two lines.
            i2_2.b(
                "@acme ID または @acmeユーザー名", null, m0.x_2.b(0.8f, m0.x_2.e),
                0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, style, composer, 390, 48, 63482
            )
        }
        return b7.A_2.a
    }
}
