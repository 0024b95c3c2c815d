package tracking

import timber.log.Timber

/**
 * Stand-in for the crash reporter that receives the app's non-fatal events (Firebase Crashlytics
 * needs its Gradle plugin's build id and Google's servers, neither of which is had here): it keeps
 * the custom keys and writes each sent event with the keys set so far to the log.
 */
class Tracker private constructor() {
    private val keys = LinkedHashMap<String, String>()

    fun setCustomKey(key: String, value: String) {
        keys[key] = value
    }

    fun send(throwable: Throwable) {
        Timber.w(throwable, "Reported %s", keys)
    }

    companion object {
        private val shared = Tracker()

        @JvmStatic
        fun instance() = shared
    }
}
