package app.home.refetch

import app.repository.AppInformationRepository

/**
 * Holds the [AppInformationRepository] that the home view model reads.
 */
class AppInformationRepositoryHolder {
    /**
     * Typed Any, so any reader must cast it back to AppInformationRepository.
     */
    private val repository: Any

    constructor(repository: AppInformationRepository) {
        this.repository = repository
    }
}
