/*
 * Fixed-capacity stack of reusable objects: release pushes onto the array's end and acquire pops
 * the latest one.
 */
package app.pool

/**
 * 要素をキャッシュして再利用するための簡素なプール。
 */
open class SimplePool<T> {

    /**
     * @param maxPoolSize > 0
     */
    constructor(maxPoolSize: Int) {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls<Any>(maxPoolSize)
    }

    private val pool: Array<Any?>

    private var size = 0

    open fun acquire(): T? {
        return if (size > 0) {
            val last = --size
            val instance = pool[last]
            // Clears the slot so the pool stops referencing the handed-out object.
            pool[last] = null
            instance as T
        } else {
            null
        }
    }

    open fun release(instance: T): Boolean {
        // Identity scan, so releasing an already pooled object throws; a full pool returns false
        // instead.
        for (i in 0..<size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
