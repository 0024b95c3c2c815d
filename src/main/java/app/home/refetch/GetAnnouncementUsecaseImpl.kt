package app.home.refetch

import app.error.AnnouncementError
import app.model.AnnouncementType
import app.model.Result
import app.repository.GlobalAnnouncementRepository
import app.repository.IndividualAnnouncementRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetAnnouncementUsecaseImpl(
    val globalAnnouncementRepository: GlobalAnnouncementRepository,
    val individualAnnouncementRepository: IndividualAnnouncementRepository,
) : GetAnnouncementUsecase {

    /**
     *  Update both announcements
     */
    override suspend fun refetch(): Result<Unit, AnnouncementError> = coroutineScope {

        // Both refetches run concurrently; coroutineScope waits for both, and an exception in one
        // cancels the other.
        val globalAnnouncement = async { globalAnnouncementRepository.refetch() }
        val individualAnnouncement = async { individualAnnouncementRepository.refetch() }

        combine(
            globalAnnouncement.await(),
            individualAnnouncement.await(),
        )
    }

    /**
     * Combine results of individual and global results and return accordingly.
     * Errors are checked in a fixed order; for each kind the global result is looked at first.
     * @return Result<Unit, AnnouncementError>
     */
    private fun combine(
        global: Result<Unit, AnnouncementError>,
        individual: Result<Unit, AnnouncementError>,
    ): Result<Unit, AnnouncementError> {

        // An access token error takes priority over every other error kind, whichever side
        // reported it.
        val accessTokenError = (global as? Result.Failure)?.error as? AnnouncementError.AccessTokenError
            ?: (individual as? Result.Failure)?.error as? AnnouncementError.AccessTokenError

        if (accessTokenError != null) return Result.Failure(accessTokenError)

        // For each kind, a global error beats an individual error of the same kind.
        val internalError = (global as? Result.Failure)?.error as? AnnouncementError.InternalError
            ?: (individual as? Result.Failure)?.error as? AnnouncementError.InternalError

        if (internalError != null) return Result.Failure(internalError)

        val ipLockError = (global as? Result.Failure)?.error as? AnnouncementError.IpLockError
            ?: (individual as? Result.Failure)?.error as? AnnouncementError.IpLockError

        if (ipLockError != null) return Result.Failure(ipLockError)

        val networkError = (global as? Result.Failure)?.error as? AnnouncementError.NetworkError
            ?: (individual as? Result.Failure)?.error as? AnnouncementError.NetworkError

        if (networkError != null) return Result.Failure(networkError)

        val apiError = (global as? Result.Failure)?.error as? AnnouncementError.ApiError
            ?: (individual as? Result.Failure)?.error as? AnnouncementError.ApiError

        if (apiError != null) return Result.Failure(apiError)

        return Result.Success(Unit)
    }

    /**
     * Update respective announcement
     */
    override suspend fun setRead(
        type: AnnouncementType,
        id: String,
    ): Result<Unit, AnnouncementError> {

        return coroutineScope {
            when (type) {
                AnnouncementType.GLOBAL -> globalAnnouncementRepository.setRead(id)
                AnnouncementType.INDIVIDUAL -> individualAnnouncementRepository.setRead(
                    id,
                )

                // Both repositories are marked with the same id concurrently, and their results
                // are merged with the same priority as refetch.
                AnnouncementType.BOTH -> {

                    val globalAnnouncement = async { globalAnnouncementRepository.setRead(id) }
                    val individualAnnouncement = async {
                        individualAnnouncementRepository.setRead(
                            id,
                        )
                    }

                    combine(
                        globalAnnouncement.await(),
                        individualAnnouncement.await(),
                    )
                }

            }
        }
    }
}
