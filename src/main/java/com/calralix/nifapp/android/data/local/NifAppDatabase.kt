/*
 * Room database base type with abstract accessors for the token, user, review request and app
 * information stores; Room supplies their implementations.
 */
package com.calralix.nifapp.android.data.local

import androidx.room.RoomDatabase
import app.storage.AppInformationStore
import app.storage.ReviewRequestStore
import app.storage.UserDao
import app.storage.UserTokenStore

abstract class NifAppDatabase : RoomDatabase(){
    abstract fun tokenDao(): UserTokenStore
    abstract fun userDao(): UserDao
    abstract fun reviewDao(): ReviewRequestStore
    abstract fun infoDao(): AppInformationStore
}
