/*
 * SimplePool with capacity 12 whose acquire and release each run while holding one private lock.
 */
package app.pool

class SynchronizedPool<T> : SimplePool<T> {
    private val lock = Any()

    constructor() : super(12)

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T): Boolean {
        synchronized(lock) { return super.release(instance) }
    }
}
