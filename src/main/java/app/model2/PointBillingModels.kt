package app.model2

/**
 * A message for the user, shown in a snackbar.
 */
data class Message2(val text: String)
