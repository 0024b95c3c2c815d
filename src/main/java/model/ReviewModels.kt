package model

import app.model2.ReviewRequest

/**
 * The user's answer to the review request dialog.
 */
enum class ReviewAnswer(override val permissionStatus: String) : ReviewRequest.Value {
    ACCEPTED("accepted"),
    REJECTED("rejected"),
}

/**
 * What brought up the review request dialog.
 */
enum class ReviewTrigger(override val permissionStatus: String) : ReviewRequest.Value {
    HOME("home"),
}
