package announcement

class PullToRefreshRoutine(
    private val viewModel: AnnouncementViewModel,
) {
    /**
     * Only reports the pull gesture; it starts no refetch.
     */
    suspend operator fun invoke() {
        viewModel.eventSender.pullToRefresh()
    }
}
