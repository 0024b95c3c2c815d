package app.home.refetch

/**
 * The home screen's data: GetHomeDataUsecaseImpl observes it and refetches it.
 */
interface GetHomeDataUsecase

/**
 * Which optional features the user has: FeatureUsecase observes them.
 */
interface FeatureUsecaseContract

/**
 * A refetch that the start-up work runs before the remote config fetch (RemoteConfigFetch).
 */
fun interface RefetchUseCase {
    /**
     * As an operator invoke, an instance is called as refetch(); it suspends until the refetch is
     * done.
     */
    suspend operator fun invoke()
}
