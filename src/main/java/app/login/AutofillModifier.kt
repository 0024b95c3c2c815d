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
 * the filled value to onFill.
 */
@Suppress("DEPRECATION")
class AutofillModifier(
    val autofillTypes: List<AutofillType>,
    val onFill: (String) -> Unit
) {
    /**
     * composed lets the modifier read composition locals, so each use site gets its own node and
     * handlers.
     */
    fun modifier(modifier: Modifier): Modifier = modifier.composed {
        // LocalAutofill can be null, so both focus branches use safe calls and then do nothing.
        val autofill = LocalAutofill.current
        val autofillNode = AutofillNode(autofillTypes, onFill = onFill)
        LocalAutofillTree.current += autofillNode
        // A fresh autofillNode is made on every composition, so the layout callback is rebuilt each
        // time.
        // The focus handler is applied after the layout callback, so it wraps the
        // already-decorated modifier.
        onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }.onFocusChanged {
            // Losing focus cancels this node's request, so an autofill request is pending only for
            // the focused field.
            if (it.isFocused) autofill?.requestAutofillForNode(autofillNode) else autofill?.cancelAutofillForNode(autofillNode)
        }
    }
}
