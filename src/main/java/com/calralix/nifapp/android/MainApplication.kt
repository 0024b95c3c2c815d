/*
 * Plants an ErrorLogTree with Timber at application start, so later Timber calls reach it.
 */
package com.calralix.nifapp.android

import app.di.InjectingApplication
import app.utils.ErrorLogTree
import timber.log.Timber

class MainApplication : InjectingApplication() {
    override fun onCreate() {
        super.onCreate()
        Timber.plant(ErrorLogTree())
    }
}
