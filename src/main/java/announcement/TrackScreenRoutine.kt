package announcement

class TrackScreenRoutine(
    private val viewModel: AnnouncementViewModel
) {
    /**
     * The screen name is fixed, so every call reports the same screen.
     */
    suspend operator fun invoke() {
        viewModel.eventSender.trackScreen(
            screenName = "AnnouncementScreen",
        )
    }
}
