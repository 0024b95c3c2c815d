package announcement

class TappedPushRoutine(
    private val viewModel: AnnouncementViewModel,
    private val pushId: String,
) {
    /**
     * Records the push identifier as given, including an empty string.
     */
    suspend operator fun invoke() {
        viewModel.eventSender.eventTracker.trackPush(pushId)
    }
}
