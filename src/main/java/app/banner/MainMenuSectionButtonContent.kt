/*
 * Holds a button's title, icon URL and click action together.
 */
package app.banner

data class MainMenuSectionButtonContent(
    val title: String,
    val iconUrl: String,
    val onClick: () -> Unit
)
