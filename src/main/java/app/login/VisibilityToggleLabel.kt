package app.login

import A.W_2
import M.i2_2
import M.j2_2
import M.k2_2

class VisibilityToggleLabel(val visible: Boolean) : o7.q_2<W_2, T.i_2, Int, b7.A_2> {

    override fun g(rowScope: W_2, composer: T.i_2, changed: Int): b7.A_2 {
        // Nothing to redraw while the inputs are unchanged and skipping is allowed.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.f()
        } else {
            // The label names the action the button takes: "非表示" when the content is visible, "表示"
            // when it is hidden.
            i2_2.b(
                if (visible) "非表示" else "表示", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, (composer.z(k2_2.b) as j2_2).i, composer, 0, 0, 65534
            )
        }
        return b7.A_2.a
    }
}
