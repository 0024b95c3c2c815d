/*
 * Exposes the login screen's labels as ready-made composable lambdas for slot parameters.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object LoginComposables {
    /**
     * Each label is wrapped once and reused.
     */
    val AccountIdLabelComposable: @Composable () -> Unit = { AccountIdLabel() }
    val PasswordLabelComposable: @Composable () -> Unit = { PasswordLabel() }
    /**
     * The RowScope receiver lets this lambda fill a button's content slot directly.
     */
    val LoginButtonLabelComposable: @Composable RowScope.() -> Unit = { LoginButtonLabel() }
}
