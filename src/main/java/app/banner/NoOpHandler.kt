package app.banner

import app.model.UrlValidator

// Default URL handler that ignores the event
object NoOpHandler : (UrlValidator) -> Unit {
    override fun invoke(validator: UrlValidator) {
    }
}
