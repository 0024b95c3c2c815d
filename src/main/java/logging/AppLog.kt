package logging

import timber.log.Timber

/**
 * The app's log over Timber; Java reaches it as AppLog.log, Kotlin also as AppLog.instance or
 * AppLog.logger.
 */
object AppLog {
    @JvmField val log = this
    val instance get() = this
    val logger get() = this

    /**
     * Each method forwards to Timber unchanged; info and error are aliases of i and e.
     */
    fun d(t: Throwable?, message: String) = Timber.d(t, message)
    fun i(message: String) = Timber.i(message)
    fun i(t: Throwable?, message: String) = Timber.i(t, message)
    fun e(message: String) = Timber.e(message)
    fun info(message: String) = Timber.i(message)
    fun error(message: String) = Timber.e(message)
    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)
}
