package app.login

import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * The autofill modifier of a login field: the field offers autofill for the given types and hands
 * the filled value to onItemSelected.
 */
@Suppress("DEPRECATION")
class InputFocusModifier(
    val items: List<AutofillType>,
    val onItemSelected: (String) -> Unit
) {
    fun modifier(modifier: Modifier): Modifier = modifier.composed {
        val coordinator = LocalAutofill.current
        val onItemSelected = this@InputFocusModifier.onItemSelected
        val items = this@InputFocusModifier.items
        val focusState = AutofillNode(items, onFill = onItemSelected)
        LocalAutofillTree.current += focusState
        // A fresh focusState is made on every composition, so the layout callback is rebuilt each
        // time.
        val decorated = onGloballyPositioned { focusState.boundingBox = it.boundsInWindow() }
        // The focus handler is applied after the layout callback, so it wraps the
        // already-decorated modifier.
        val focused = decorated.onFocusChanged {
            if (it.isFocused) coordinator?.requestAutofillForNode(focusState) else coordinator?.cancelAutofillForNode(focusState)
        }
        focused
    }
}
