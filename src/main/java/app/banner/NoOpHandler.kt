package app.banner

import app.model2.UrlValidator

// Default URL handler that ignores the event
object NoOpHandler : (UrlValidator) -> Unit {
    override fun invoke(validator: UrlValidator) {
    }
}
