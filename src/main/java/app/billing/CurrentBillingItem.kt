/*
 * Renders one month's bill as a rounded, tappable row, mapping each load state of the billing data
 * onto one shared row layout. CurrentBillingItem turns an existing bill into a month label, a
 * grouped total and a yen unit, builds a month-specific URL, and passes it all to BillingItem.
 * Loading and failure states pass placeholder text and no action. BillingItem enables clicks only
 * when given an action other than the shared default.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Billing
import app.model.LoadState
import app.model.LoadState.Empty
import app.model.LoadState.Error
import app.model.LoadState.Exists
import app.model.LoadState.Loading
import app.model.LoadState.Maintenance
import app.model.NavigationItem
import app.model.UrlValidator

// Shared default so that BillingItem can tell whether a real action was passed.
private val NoClickAction: () -> Unit = {}

/**
 * Only the Exists branch passes an onClick, so every other state renders a row that cannot be
 * clicked.
 */
@Composable
public fun CurrentBillingItem(
    modifier: Modifier = Modifier,
    billing: LoadState<Billing>,
    onUrl: (UrlValidator) -> Unit = IgnoreAction,
    onNavigate: (NavigationItem) -> Unit = {},
) {
    when (billing) {
        is Exists -> {
            val year: Int = (billing.value).year
            val month: Int = (billing.value).month
            // The query packs a zero-padded four-digit year followed by a two-digit month, so
            // month 7 appears as "07".
            val url: UrlValidator = UrlValidator(
                String.format(
                    "https://support.billing.example/mypage/bd/index?MONTH=%04d%02d", year.toInt()
                    , month.toInt()
                )
            )
            val exists: Boolean = (billing.value).exists
            val label: String = "${year}年${month}月"
            // With a bill, the total is the pre-tax amount plus tax, grouped for the default
            // locale, so 10000 + 1000 gives "11,000". Without one, a no-bill message shows and the
            // unit below stays blank.
            val subtitle: String = if (exists) String.format(
                "%,d", (billing.value).amountsWithoutTaxYen + (billing.value).taxYen
            ) else "請求情報なし"
            val amount: String = if (exists) "円" else ""
            // Keyed on both callbacks and the URL, the remembered lambda stays the same instance
            // across recompositions until one of them changes.
            val onClick: () -> Unit = remember(onNavigate, onUrl, url) {
                { ViewModelActionLambda(onNavigate, onUrl, url.url, 0).invoke() }
            }
            BillingItem(modifier, exists, label, subtitle, amount, onClick)
        }
        Empty, Loading -> {
            BillingItem(modifier, false, "  -  年  -  月", "データ取得中", "")
        }
        Error, Maintenance -> {
            BillingItem(modifier, false, "  -  年  -  月", "データ取得失敗", "")
        }
    }
}

@Composable
public fun BillingItem(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    label: String,
    subtitle: String,
    amount: String,
    onClick: () -> Unit = NoClickAction,
) {
    // This is an identity check, so any lambda other than the NoClickAction instance enables
    // clicks, even one that does nothing.
    val isClickable: Boolean = onClick !== NoClickAction
    // Clipping before the background rounds the fill, and placing clickable before padding puts
    // the padded edge inside the touch area.
    val rowModifier: Modifier = modifier
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colorScheme.surfaceVariant)
        .clickable(enabled = isClickable, onClick = onClick)
        .padding(horizontal = 12.dp)
    Row(
        rowModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights 1 and 2 give the label one third and the amount area two thirds of the width
        // left after spacing.
        Text(
            label, Modifier.weight(1.0f), color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge
        )
        val amountModifier: Modifier = Modifier.weight(2.0f).padding(start = 16.dp)
        Row(amountModifier, verticalAlignment = Alignment.CenterVertically) {
            Row(
                Modifier.weight(1.0f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                // An existing bill shows its total in a large font.
                val subtitleStyle: TextStyle = if (enabled) {
                    TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif)
                } else {
                    MaterialTheme.typography.bodyLarge
                }
                // Both texts align by baseline, so the large total and the smaller unit sit on one
                // line despite their different sizes.
                Text(
                    subtitle, Modifier.alignByBaseline(), overflow = TextOverflow.Ellipsis,
                    style = subtitleStyle
                )
                // Only an existing bill passes a non-empty unit, so other states get neither the
                // spacer nor the unit text.
                val hasAmount: Boolean = amount.length > 0
                if (hasAmount) {
                    Spacer(Modifier.width(4.dp))
                    Text(amount, Modifier.alignByBaseline(), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
