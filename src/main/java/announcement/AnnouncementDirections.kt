/*
 * Holds the navigation callbacks that the announcement screen calls for links and back.
 */
package announcement

import app.model.UrlValidator

data class AnnouncementDirections(
    val navigateToWebView: (UrlValidator) -> Unit,
    val navigateToBrowser: (UrlValidator) -> Unit,
    val navigateUp: () -> Unit,
)
