/*
 * Builds the SMS entry block, with a single-line outlined text field above a full-width send
 * button. SmsInputField passes the text and callbacks down to InputSmsInfo and SmsSendButton, so
 * the caller owns the text state and gets each edit through onValueChange. The disabled flag stops
 * sending from both the button and the keyboard's Done action. When the field gains focus, a
 * coroutine waits half a second and then asks the enclosing scroll container to bring the field
 * into view.
 */
package app.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless: the caller must update inputText from onValueChange, or typed characters never
 * appear.
 */
@Composable
fun SmsInputField(
    inputText: String,
    placeholder: String,
    keyboardType: KeyboardType = KeyboardType.Ascii,
    onValueChange: (String) -> Unit = {},
    buttonName: String,
    onClick: () -> Unit = {},
    disabled: Boolean,
) {
    Row {
        Column {
            // The keyboard's Done action and the button share the same onClick, and neither sends
            // while disabled.
            InputSmsInfo(
                inputText = inputText,
                placeholder = placeholder,
                keyboardType = keyboardType,
                onValueChange = onValueChange,
                onClick = { if (!disabled) onClick() },
            )
            // The field stays editable either way.
            SmsSendButton(
                buttonName = buttonName,
                onClick = onClick,
                disabled = disabled,
            )
        }
    }
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun InputSmsInfo(
    modifier: Modifier = Modifier,
    inputText: String,
    placeholder: String,
    keyboardType: KeyboardType,
    onValueChange: (String) -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Remembered so the modifier and the launched coroutine refer to one requester across
    // recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The scope is tied to this composable, so a pending delayed scroll is cancelled if the field
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = modifier) {
        // Selection handles use the full primary colour, and highlighted text gets the same colour
        // at 40% opacity.
        val selectionColors = TextSelectionColors(
            handleColor = MaterialTheme.colors.primary,
            backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.4f),
        )
        // This only affects selection handle and highlight colours inside this field: the theme's
        // primary colour, as the field's own cursor.
        CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
            // singleLine stops Enter from inserting a newline, so the keyboard's Done action fires
            // onClick instead.
            OutlinedTextField(
                value = inputText,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent {
                        // Scrolls the field into view shortly after it gains focus.
                        if (it.isFocused) {
                            // Each focus gain launches its own delayed request, so several quick
                            // focus changes can queue several scrolls.
                            coroutineScope.launch {
                                // Waits 500 ms before asking for the scroll, so the request uses
                                // the layout as it stands after that pause.
                                delay(500)
                                // Suspends while parent scrollable containers scroll until this
                                // field's bounds are visible.
                                bringIntoViewRequester.bringIntoView()
                            }
                        }
                    },
                textStyle = MaterialTheme.typography.body1,
                placeholder = {
                    Text(
                        text = placeholder,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.body1,
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onClick() }),
                singleLine = true,
                shape = MaterialTheme.shapes.small,
            )
        }
    }
}

/**
 * onClick is not wrapped here, so clicks are blocked only by enabled = !disabled on the Button.
 */
@Composable
fun SmsSendButton(modifier: Modifier = Modifier, buttonName: String, onClick: () -> Unit, disabled: Boolean) {
    // The 16 dp top padding separates the button from the text field above it in SmsInputField.
    Column(modifier = modifier.padding(top = 16.dp)) {
        Row {
            // The button has a fixed 50 dp height across the full width. The secondary colour is
            // its background when enabled, and the disabled background comes from the
            // ButtonDefaults defaults.
            Button(
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().height(50.dp),
                enabled = !disabled,
                shape = MaterialTheme.shapes.small,
                colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.secondary),
            ) {
                // An explicit colour overrides the button's content colour, so the label stays
                // onPrimary even when the button is disabled.
                Text(text = buttonName, color = MaterialTheme.colors.onPrimary)
            }
        }
    }
}
