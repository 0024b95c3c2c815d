/*
 * Keeps the given PointRepository in an untyped field set once at construction.
 */
package app.home.refetch

import app.repository.PointRepository

class PointRepositoryHolder {
    @JvmField
    val strategy: Any?

    constructor(repository: PointRepository) {
        this.strategy = repository
    }
}
