package app.login

import A.W_2
import M.J_2
import M.K_2
import M.i2_2

object LoginButtonLabel : o7.q_2<W_2, T.i_2, Int, b7.A_2> {
    override fun g(rowScope: W_2, composer: T.i_2, changed: Int): b7.A_2 {
        // Nothing to redraw while the inputs are unchanged and skipping is allowed.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.f()
        } else {
            // The colour is taken from the colour scheme local, so it follows the theme.
            i2_2.b(
                "ログイン", null, (composer.z(K_2.a_5) as J_2).e(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066
            )
        }
        return b7.A_2.a
    }
}
