package app.utils

import timber.log.Timber

/**
 * The Timber tree MainApplication plants: writes each log call to logcat, tagged by the caller.
 */
class ErrorLogTree : Timber.DebugTree()
