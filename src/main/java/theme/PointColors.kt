package theme

import androidx.compose.ui.graphics.Color

/** Secondary text under the point balance. */
val SubTextColor = Color(0xFF757575)
