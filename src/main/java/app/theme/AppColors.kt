package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the announcement cards: the loading placeholder, the NEW mark and 重要 chip, and
 * the category chips.
 */
object AppColors {
    val Placeholder = Color(0xFFE0E0E0)
    val PlaceholderHighlight = Color(0xFFF5F5F5)
    val New = Color(0xFFD32F2F)
    val OnNew = Color.White
    val Category = Color(0xFF1565C0)
    val OnCategory = Color.White

    /** The home's notice cards and banners: their accent, and the placeholder of an image loading. */
    val accent = Color(0xFFFD8330)
    /**
     * These reuse the card placeholder pair, so the home's image placeholders always match the
     * cards' loading colours.
     */
    val placeholderColor = Placeholder
    val shimmerColor = PlaceholderHighlight
}
