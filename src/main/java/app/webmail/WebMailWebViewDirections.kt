/*
 * Bundles the callbacks a web mail screen uses to navigate away.
 */
package app.webmail

data class WebMailWebViewDirections(
    val navigateUp: () -> Unit,
    @JvmField val navigateToMaintenance: () -> Unit
)
