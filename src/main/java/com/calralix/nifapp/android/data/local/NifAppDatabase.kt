package com.calralix.nifapp.android.data.local

import B2.j
import app.storage.AppInformationStore
import app.storage.ReviewRequestStore
import app.storage.UserDao
import app.storage.UserTokenStore

/**
 * Abstract accessors whose implementations come from a concrete subclass.
 */
abstract class NifAppDatabase : j(){
    abstract fun getNotificationDao(): UserTokenStore
    abstract fun getSyncDao(): UserDao
    abstract fun getSettingsDao(): ReviewRequestStore
    abstract fun getAnnouncementDao(): AppInformationStore
}
