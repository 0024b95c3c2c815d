/*
 * Immutable snapshot of the four screen flags, built from the ViewModel's combined flows.
 */
package app.webmail

data class WebMailWebViewState(
    val isSsoSessionExists: Boolean,
    val isSsoSessionLoading: Boolean,
    val isReloadNeeded: Boolean,
    val isMaintenance: Boolean
)
