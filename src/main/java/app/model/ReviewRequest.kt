package app.model

/**
 * A review prompt's answer and what triggered it; each gives its analytics value as
 * analyticsValue.
 */
data class ReviewRequest(val result: Value, val trigger: Value) {
    /**
     * Any type with an analyticsValue string can serve as result or trigger.
     */
    interface Value {
        val analyticsValue: String
    }
}
