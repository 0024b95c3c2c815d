package app.message

/**
 * A message that a view model sends to its screen's snackbar.
 */
data class Message(val text: String)
