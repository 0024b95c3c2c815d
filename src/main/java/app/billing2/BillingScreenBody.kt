package app.billing2

import androidx.compose.runtime.Composable
import app.model2.NavigationItem
import webmail.ActionButton

@Composable
fun BillingScreenBody(
    enabled: Boolean,
    onClick: (NavigationItem) -> Unit,
    directions: BillingDirections,
) {
    // The action receives the fixed argument 2 together with the directions, and the button is
    // disabled when enabled is false.
    ActionButton(
        onClick = BillingAction(
            onClick,
            2,
            directions
        ),
        enabled = enabled,
    )
}
