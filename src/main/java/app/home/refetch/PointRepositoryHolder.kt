package app.home.refetch

import app.repository.CachedRepository

/**
 * strategy's type depends on the constructor, and each method casts it to the type it needs,
 * throwing if that is wrong.
 */
class PointRepositoryHolder {
    @JvmField
    val strategy: Any?

    constructor(repository: CachedRepository) {
        this.strategy = repository
    }
}
