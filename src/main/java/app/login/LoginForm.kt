/*
 * A stateless login form: the caller owns the ID, password and visibility values and receives each
 * edit through the callbacks. Each text field gets an autofill modifier wired to the same change
 * callback and a bring-into-view requester. A focus handler launches DelayedBringIntoView in the
 * remembered scope. Login is confirmed either by the password keyboard's Done action or by the
 * button, and both call onConfirm.
 */
package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The login form: ID and password fields (autofilled, scrolled into view on focus), the show/hide
 * button of the password and the login button, disabled while a login runs.
 */
@Suppress("DEPRECATION")
@Composable
fun LoginForm(
    accountId: String,
    password: String,
    isPasswordVisible: Boolean,
    onIdChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onToggle: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    isLoginProcessing: Boolean,
) {
    // remember keeps one requester per field across recompositions, so the modifier and the
    // launched request refer to the same object.
    val idRequester = remember { BringIntoViewRequester() }
    val passwordRequester = remember { BringIntoViewRequester() }
    // This scope is tied to the form's time in composition, so coroutines launched from the focus
    // handlers are cancelled when the form leaves.
    val coroutineScope = rememberCoroutineScope()
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // An autofilled username goes through onIdChanged, the same path as typing, so the caller
        // handles both alike. ImeAction.Next moves focus on toward the password field.
        OutlinedTextField(
            value = accountId,
            onValueChange = onIdChanged,
            modifier = AutofillModifier(listOf(AutofillType.Username), onIdChanged).modifier(Modifier.fillMaxWidth())
                .bringIntoViewRequester(idRequester)
                .onFocusEvent { if (it.isFocused) coroutineScope.launch { DelayedBringIntoView(idRequester)() } },
            label = LoginComposables.AccountIdLabelComposable,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
            singleLine = true,
            shape = MaterialTheme.shapes.small,
        )
        // The visibility flag picks the transformation: false masks the text and true shows it.
        // Only the display changes; the value passed to the callbacks is never altered. The
        // trailing toggle reports changes through onToggle.
        OutlinedTextField(
            value = password,
            onValueChange = onPasswordChanged,
            modifier = AutofillModifier(listOf(AutofillType.Password), onPasswordChanged).modifier(Modifier.fillMaxWidth())
                .bringIntoViewRequester(passwordRequester)
                .onFocusEvent { if (it.isFocused) coroutineScope.launch { DelayedBringIntoView(passwordRequester)() } },
            label = LoginComposables.PasswordLabelComposable,
            trailingIcon = { VisibilityToggleButton(onToggle, isPasswordVisible)() },
            visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onConfirm() }),
            singleLine = true,
            shape = MaterialTheme.shapes.small,
        )
        // Disabled while isLoginProcessing is true, so repeated taps cannot start a second login
        // from the button.
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            enabled = !isLoginProcessing,
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
            content = LoginComposables.LoginButtonLabelComposable,
        )
    }
}
