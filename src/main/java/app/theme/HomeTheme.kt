package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The outline of the home's announcement buttons. */
val OutlineColor = Color(0xFFBDBDBD)

/** A figure that cannot be shown during maintenance. */
val MaintenanceTextColor = Color(0xFF9E9E9E)

/**
 * Shapes shared by the home screen; one radius keeps every bubble alike.
 */
object AppShapes {
    /** A speech bubble: a rounded box. */
    val bubble = RoundedCornerShape(8.dp)
}
