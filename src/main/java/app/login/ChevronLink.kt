package app.login

import A.T_2
import A7.E0_2
import B6.DefaultClickAction
import D6.ExternalLinkAction
import M.D0_2
import M.J_2
import M.K_2
import M.i2_2
import M.j2_2
import M.k2_2
import m0.a0_2

@Suppress("UNCHECKED_CAST")
fun ChevronLinkText(
    modifier: f0.h_2?,
    text: String,
    onClick: o7.a_2<b7.A_2>?,
    composer: T.i_2,
    changed: Int,
    defaults: Int
) {
    // Every slot the body reads or writes belongs to this restart group, which the T(true) call at
    // the end closes.
    val restartComposer: T.j = composer.t(963264764)
    val modifierDefault = defaults and 1
    var currentModifier = modifier
    // Each parameter has two dirty bits: modifier 0x6, text 0x30, onClick 0x180. A defaulted
    // parameter is marked static so that it never forces a redraw.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (restartComposer.I(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.I(text)) 32 else 16
    }
    val onClickDefault = defaults and 4
    var currentOnClick = onClick
    if (onClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // onClick is checked with m rather than I, so a new lambda instance counts as a change.
        dirty = dirty or if (restartComposer.m(onClick)) 256 else 128
    }
    // With 0x93 equal to 146, every parameter is unchanged and the whole body can be skipped.
    if ((dirty and 0x93) == 146 && restartComposer.y()) {
        restartComposer.f()
    } else {
        val baseModifier = f0.h_2.a_2.b
        if (modifierDefault != 0) {
            currentModifier = baseModifier
        }
        val empty = T.i_2.a_2.a
        if (onClickDefault != 0) {
            restartComposer.J(1193215639)
            // The default click action is created only on the first composition and then read back
            // from its slot.
            var cachedOnClick = restartComposer.h()
            if (cachedOnClick === empty) {
                cachedOnClick = DefaultClickAction(2)
                restartComposer.w(cachedOnClick)
            }
            currentOnClick = cachedOnClick as o7.a_2<b7.A_2>
            restartComposer.T(false)
        }
        restartComposer.J(1193217346)
        // The row click wrapper is rebuilt only when onClick changed (bits 0x380 equal to 256), or
        // when its slot is still empty.
        val onClickChanged = (dirty and 0x380) == 256
        var cachedRowClick = restartComposer.h()
        if (onClickChanged || cachedRowClick === empty) {
            cachedRowClick = ExternalLinkAction(1, currentOnClick)
            restartComposer.w(cachedRowClick)
        }
        val rowClick = cachedRowClick as o7.a_2<b7.A_2>
        restartComposer.T(false)
        val clickableModifier = androidx.compose.foundation.b_2.c(currentModifier, false, null, rowClick, 7)
        val verticalAlignment = f0.b_2.a_2.k
        val rowMeasurePolicy = T_2.a(A.c_2.a, verticalAlignment, restartComposer, 48)
        val compositeKeyHash = restartComposer.P
        val localMap = restartComposer.P()
        val materializedModifier = f0.g_2.c(restartComposer, clickableModifier)
        val nodeConstructor = E0.g_2.a_2.b_4
        // The row node can only be emitted into the expected applier type; the m() call is reached
        // otherwise.
        if (restartComposer.a !is T.d_2) {
            J1.f_2.m()
        }
        restartComposer.x()
        // On the first composition the node is created; on later ones the existing node is reused.
        if (restartComposer.O) {
            restartComposer.G(nodeConstructor)
        } else {
            restartComposer.q()
        }
        E0_2.l(restartComposer, rowMeasurePolicy, E0.g_2.a_2.e)
        E0_2.l(restartComposer, localMap, E0.g_2.a_2.d_4)
        val setCompositeKeyHash = E0.g_2.a_2.f
        // The key hash is written on insert, or whenever the stored value differs from the current
        // one.
        if (restartComposer.O || restartComposer.h() != compositeKeyHash) {
            K1.k_2.g(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        E0_2.l(restartComposer, materializedModifier, E0.g_2.a_2.c_4)
        val style = (restartComposer.z(k2_2.b) as j2_2).i
        val colorSchemeLocal = K_2.a_5
        val contentColor = (restartComposer.z(colorSchemeLocal) as J_2).d()
        // (dirty shr 3) and 0xe moves the text's change bits into the position the first argument
        // expects.
        i2_2.b(
            text, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            restartComposer, (dirty shr 3) and 0xe, 0, 65530
        )
        // Starts the icon 16 units after the text.
        val iconModifier = androidx.compose.foundation.layout.g_2.h(baseModifier, 16f, 0.0f, 0.0f, 0.0f, 14)
        // The chevron icon is built once and cached.
        var chevron = P.b_2.a
        // The path is a 24x24 chevron pointing right. It is built only once per process, on first
        // use.
        if (chevron == null) {
            val builder = s0.d_2.a_2("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = s0.l_2.a
            val fill = a0_2(m0.x_2.b)
            val path = ArrayList<s0.g_2>(32)
            path.add(s0.g_2.f_2(10.0f, 6.0f))
            path.add(s0.g_2.e_2(8.59f, 7.41f))
            path.add(s0.g_2.e_2(13.17f, 12.0f))
            path.add(s0.g_2.m_2(-4.58f, 4.59f))
            path.add(s0.g_2.e_2(10.0f, 18.0f))
            path.add(s0.g_2.m_2(6.0f, -6.0f))
            path.add(s0.g_2.b_2.c)
            s0.d_2.a_2.a(builder, path, fill)
            chevron = builder.b()
            P.b_2.a = chevron
        }
        D0_2.b(
            chevron, "icon_arrow_white", iconModifier, (restartComposer.z(colorSchemeLocal) as J_2).d(),
            restartComposer, 432, 0
        )
        restartComposer.T(true)
    }
    // Lets the scope redraw this text later with the same arguments.
    val scope = restartComposer.X()
    // The scope is null when nothing read inside it can change.
    if (scope != null) {
        scope.d = ChevronLinkTextRestarter(currentModifier, text, currentOnClick, changed, defaults)
    }
}
