package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The data-usage chart: one colour a share, and the used share in grey. */
val BasicCapacityColor = Color(0xFF1565C0)
/**
 * The legend dots use these same colours, so chart and legend always match.
 */
val CarryOverCapacityColor = Color(0xFF42A5F5)
val BonusCapacityColor = Color(0xFFFD8330)
val UsedCapacityColor = Color(0xFFE0E0E0)

/** The loading spinner of the data-usage screen. */
val IndicatorColor = Color(0xFF1565C0)
