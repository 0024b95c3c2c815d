package app.billing

import app.model.AnnouncementType
import app.model.Result
import timber.log.Timber

internal class SetReadContinuation(
  private val announcementId: String,
  private val announcementType: AnnouncementType,
  private val viewModel: BillingViewModel,
) {
  /**
   * Marks one announcement read through the view model's announcement use case, logging instead of
   * throwing on failure.
   */
  suspend operator fun invoke() {
    val result = viewModel.announcementUsecase.setRead(
      type = announcementType,
      id = announcementId,
    )
    // A failed write only logs the id; nothing is retried and the caller sees no error.
    if (result is Result.Failure) {
      Timber.w("Failed to set announcement as read: $announcementId")
    }
  }
}
