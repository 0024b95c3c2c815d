package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's own colours beside the Material theme.
 */
object AppColors {
    val accent = Color(0xFFFD8330)
    val placeholderColor = Color(0xFFE0E0E0)
    val shimmerColor = Color(0xFFF5F5F5)
}

val OutlineColor = Color(0xFFBDBDBD)

val MaintenanceTextColor = Color(0xFF9E9E9E)

object AppShapes {
    /** A speech bubble: a rounded box. */
    val bubble = RoundedCornerShape(8.dp)
}
