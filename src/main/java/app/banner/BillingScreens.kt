/*
 * Renders three tappable summary rows, one each for billing, monthly data allowance and a points
 * balance. Each row puts a two-line caption block on the left and a right-aligned figure with a
 * small unit suffix on the right, baseline-aligned so the large number and its unit share a text
 * baseline. The billing and points rows branch on the LoadState they receive and show a figure
 * only when data exists, with fallback text otherwise. The data row always computes its figure
 * from the usage object. No state is shared; callers supply the data and the click handler.
 */
package app.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.Billing
import app.model.DataPlanUsage
import app.model.LoadState
import app.model.Point
import app.theme.MaintenanceTextColor
import kotlin.math.floor

/**
 * The shown total is pre-tax amount plus tax, grouped with separators: amountsWithoutTaxYen 5000
 * and taxYen 500 give "5,500". The month appears in the caption only once the state is Exists.
 */
@Composable
fun billingSection(modifier: Modifier = Modifier, billing: LoadState<Billing>, onClick: () -> Unit = {}) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text("@nifty", style = MaterialTheme.typography.bodyMedium)
            Text(
                text = if (billing is LoadState.Exists) "${billing.value.month}月のご利用料金" else "ご利用料金",
                style = MaterialTheme.typography.bodySmall
            )
        }
        // weight(1f) makes this inner row take all remaining width, which lets Arrangement.End
        // push the figure to the right edge.
        Row( Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Bottom) {
            // Exists with exists true shows the amount and yen suffix, Exists with exists false
            // shows the no-billing text, and any other state shows a dash.
            if (billing is LoadState.Exists && billing.value.exists) {
                Text(
                    text = "%,d".format(billing.value.amountsWithoutTaxYen + billing.value.taxYen),
                    modifier = Modifier.alignByBaseline(),
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(text = "円", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.bodySmall)
            } else if (billing is LoadState.Exists) {
                Text(text = "請求情報なし", overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge)
            } else {
                Text(text = "-", overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge)
            }
        }
    }
}

/**
 * Unlike the other rows, this one takes plain usage data, with no loading or maintenance branch.
 */
@Composable
fun lorvemexSection(modifier: Modifier = Modifier, lorvemex: DataPlanUsage, onClick: () -> Unit = {}) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text("LorveMex", style = MaterialTheme.typography.bodyMedium)
            Text(
                "今月のデータ残量",
                style = MaterialTheme.typography.bodySmall
            )
        }
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Bottom) {
            Text(
                "%.2f".format((floor((lorvemex.basicCouponByte + lorvemex.carryingOverCouponByte + lorvemex.additionalCouponByte)/(1024.0*1024.0*1024.0) * 100.0)/ 100.0)),
                modifier = Modifier.alignByBaseline(),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text("GB", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.bodySmall)
        }

    }
}

/**
 * The point value is nullable even inside Exists.
 */
@Composable
fun pointSection(modifier: Modifier = Modifier, point: LoadState<Point?>, onClick: () -> Unit = {}) {
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Text("ニフティポイントクラブ", style = MaterialTheme.typography.bodyMedium)
            Text("ポイント残高", style = MaterialTheme.typography.bodySmall)
        }
        Row(Modifier.weight(1f), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Bottom) {
            if (point is LoadState.Exists) {
                // A null value and an inactive value both fall to the start-using prompt, so only
                // an active account shows a balance.
                if (point.value!=null &&point.value.isActive) {
                    Text(
                        "%,d".format(point.value.points),
                        modifier = Modifier.alignByBaseline(),
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text("P", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.bodySmall)
                } else {
                    Text("利用開始する", overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge)
                }
            } else if (point is LoadState.Maintenance) {
                Text("-", modifier = Modifier.alignByBaseline(), color = MaintenanceTextColor, style = MaterialTheme.typography.titleLarge)
                Spacer(modifier = Modifier.width(4.dp))
                Text("P", modifier = Modifier.alignByBaseline(), color = MaintenanceTextColor, style = MaterialTheme.typography.bodySmall)
            } else {
                Text("-", overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleLarge)
            }
        }
    }
}
