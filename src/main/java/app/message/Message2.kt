package app.message

/**
 * A message that a view model sends to its screen's snackbar.
 */
data class Message2(val text: String)
