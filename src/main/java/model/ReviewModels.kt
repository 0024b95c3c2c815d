package model

import app.model.ReviewRequest

/**
 * The user's answer to the review request dialog.
 */
enum class ReviewAnswer(override val analyticsValue: String) : ReviewRequest.Value {
    /**
     * analyticsValue is held apart from the name, so renaming a constant keeps its string.
     */
    ACCEPTED("accepted"),
    REJECTED("rejected"),
}

/**
 * What brought up the review request dialog.
 */
enum class ReviewTrigger(override val analyticsValue: String) : ReviewRequest.Value {
    HOME("home"),
}
