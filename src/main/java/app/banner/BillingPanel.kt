/*
 * Draws an account panel with a header row showing the user's identifier beside an accent bar,
 * then stacks the billing, point and lorvemex sections with dividers between them. Each section
 * gets its load state and click callback straight from the caller, and the panel keeps no state of
 * its own. Only the lorvemex section depends on its state here: it is shown only when its usage
 * has loaded and is non-null.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.model.Billing
import app.model.DataPlanUsage
import app.model.LoadState
import app.model.Point
import app.model.UserIdentity

@Composable
public fun BillingPanel(
    modifier: Modifier = Modifier,
    userInfo: UserIdentity?,
    billing: LoadState<Billing>,
    point: LoadState<Point?>,
    lorvemex: LoadState<DataPlanUsage?>,
    onBillingClick: () -> Unit = {},
    onPointClick: () -> Unit = {},
    onLorvemexClick: () -> Unit = {},
) {
    Surface(modifier = modifier, color = MaterialTheme.colors.surface) {
        Column {
            // IntrinsicSize.Min makes the row exactly as tall as the name row, so the accent bar's
            // fillMaxHeight stretches to that height instead of taking all the height the parent
            // offers.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                // Accent bar on the left of the user name
                Box(
                    Modifier
                        .width(4.dp)
                        .fillMaxHeight()
                        .clip(RectangleShape)
                        .background(MaterialTheme.colors.primary, RectangleShape),
                )

                // This vertical padding sets the header height, which the accent bar then matches:
                // 8dp above and below the subtitle text.
                Row(modifier = Modifier.padding(vertical = 8.dp)) {
                    Spacer(Modifier.width(12.dp))
                    // A null userInfo gives an empty name, but the honorific that follows is still
                    // drawn, so the header never collapses.
                    Text(
                        text = userInfo?.niftyId ?: "",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.subtitle1,
                    )
                    Spacer(Modifier.width(4.dp))
                    // Both texts align by baseline, so the suffix sits on the same text line as
                    // the identifier even if their metrics differ.
                    Text(
                        text = "さん",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }

            Column {
                // The billing and point sections are always composed; their load states are passed
                // on without any branching in this panel.
                billingSection(billing = billing, onClick = onBillingClick)

                // The divider is inset 16dp on each side, so it does not reach the panel edges.
                Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)

                pointSection(point = point, onClick = onPointClick)

                // The lorvemex section appears only when the usage has loaded and is non-null; any
                // other state hides it with an animation.
                AnimatedVisibility(visible = lorvemex is LoadState.Exists && lorvemex.value != null) {
                    // The type and null checks are repeated inside the block because the visible
                    // flag does not smart-cast lorvemex, and the content must still compose while the
                    // exit animation runs.
                    if (lorvemex is LoadState.Exists) {
                        val usage = lorvemex.value
                        if (usage != null) {
                            // This divider sits inside the animated block so it appears and
                            // disappears with the lorvemex section, leaving no stray line under
                            // the point section when usage is hidden.
                            Divider(Modifier.padding(horizontal = 16.dp), thickness = 1.dp)
                            lorvemexSection(lorvemex = usage, onClick = onLorvemexClick)
                        }
                    }
                }
            }
        }
    }
}
