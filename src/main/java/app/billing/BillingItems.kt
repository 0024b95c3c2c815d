/*
 * Renders monthly billings as one rounded card of rows. BillingList walks the billings in order
 * and emits a BillingItem for each one, passing its list index and both callbacks. It puts a
 * divider between rows. Each BillingItem builds a month-specific URL from its billing's year and
 * month. On a click it passes the index, the callbacks and that URL to NavigateOnceAction. A row
 * shows a year-month label and either the total with tax in yen or a no-billing message.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.Billing
import app.model.NavigationItem
import app.model.UrlValidator
import app.theme.DividerColor

@Composable
fun BillingItem(
    modifier: Modifier = Modifier,
    index: Int,
    billing: Billing,
    onUrl: (UrlValidator) -> Unit = {},
    onNavigate: (NavigationItem) -> Unit = {},
) {
    // The year is zero-padded to four digits and the month to two, so year 2024 and month 3 give
    // MONTH=202403.
    val url =
        UrlValidator(
            "https://support.provider.example/mypage/bd/index?MONTH=%04d%02d"
                .format(billing.year, billing.month)
        )
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colors.surface, RectangleShape)
                .clickable { NavigateOnceAction(index, onNavigate, onUrl, url.url).invoke() }
                .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 against the amount area's weight 2 gives the label a third of the row width.
        // Long text is ellipsized.
        Text(
            modifier = Modifier.weight(1f),
            text = "${billing.year}年${billing.month}月",
            color = MaterialTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1,
        )
        Row(
            modifier = Modifier.weight(2f).padding(horizontal = 16.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                // The amount fields are read only when exists is true. Otherwise a placeholder
                // text is shown instead.
                if (billing.exists) {
                    Text(
                        text = "%,d".format(billing.amountsWithoutTaxYen + billing.taxYen),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.h5,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "円",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.body1,
                    )
                } else {
                    Text(
                        text = "請求情報なし",
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.subtitle1,
                    )
                }
            }
        }
    }
}

@Composable
fun BillingList(
    modifier: Modifier = Modifier,
    billingList: List<Billing>,
    onUrl: (UrlValidator) -> Unit = {},
    onNavigate: (NavigationItem) -> Unit = {},
) {
    // This one value sets both the card's corner radius and the dividers' horizontal inset, in dp.
    val itemPadding = 12f
    Column(
        modifier =
            modifier
                .clip(RoundedCornerShape(itemPadding.dp))
                .background(MaterialTheme.colors.surface, RectangleShape),
    ) {
        billingList.forEachIndexed { index, billing ->
            BillingItem(
                index = index,
                billing = billing,
                onUrl = onUrl,
                onNavigate = onNavigate,
            )
            // Dividers go only between rows, so a single billing gets none. An empty list renders
            // an empty clipped column.
            if (index != billingList.size - 1) {
                Divider(
                    modifier = Modifier.padding(horizontal = itemPadding.dp),
                    color = DividerColor,
                    thickness = 1.dp,
                )
            }
        }
    }
}
