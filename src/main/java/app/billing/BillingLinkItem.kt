package app.billing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.NavigationItem
import app.model.UrlValidator

/**
 * A link under the bills: a tap records the discount selection, then opens the campaign page.
 */
@Composable
fun BillingLinkItem(
    modifier: Modifier = Modifier,
    title: String,
    onUrlClick: (UrlValidator) -> Unit,
    onItemClick: (NavigationItem) -> Unit,
) {
    // A new SupportLinkAction is built on every tap, so each tap reports and navigates again.
    TitleButton(modifier, title) { SupportLinkAction(onItemClick, onUrlClick).invoke() }
}
