package app.webmail

import androidx.compose.runtime.Composable

import M.D0_2

import N.a_2

/**
 * Shared composable lambdas, held once so recompositions reuse the same instance.
 */
object WebMailComposables {
    // Top bar icon described as "back"
    @get:JvmName("getTopBarBackButton")
    val topBarBackButton: @Composable (() -> Unit) = {
        D0_2.b(a_2.a(), "戻る")
    }
}
