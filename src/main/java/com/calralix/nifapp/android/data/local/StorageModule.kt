/*
 * Builds the Room database and the preferences DataStore from a Context and wraps them in the
 * storage classes; the tutorial and onboarding sources share the one DataStore, and the rest use
 * the database.
 */
package com.calralix.nifapp.android.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import app.storage.AppInformationStorage
import app.storage.OnboardingDataSourceImpl
import app.storage.ReviewRequestStore
import app.storage.TokenStore
import app.storage.TutorialStateDataSourceLocalImpl
import app.storage.UserStorageImpl

/**
 * Creates the app's Room database and preferences DataStore, and the storage classes over them.
 * Each of database and dataStore is to be called once per process (the DI singleton scope).
 */
object StorageModule {
    /**
     * The database file name; changing it makes Room open a new empty file and leaves the old data
     * behind.
     */
    const val DATABASE_NAME = "nifapp.db"
    const val DATA_STORE_NAME = "nifapp"

    fun database(context: Context): NifAppDatabase =
        Room.databaseBuilder(context, NifAppDatabase::class.java, DATABASE_NAME).build()

    /**
     * DataStore throws when two instances are active on the same file in one process, which is why
     * this is called only once.
     */
    fun dataStore(context: Context): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(produceFile = { context.preferencesDataStoreFile(DATA_STORE_NAME) })

    fun tokenStore(database: NifAppDatabase) = TokenStore(database.tokenDao())

    fun userStorage(database: NifAppDatabase) = UserStorageImpl(database)

    fun appInformationStorage(database: NifAppDatabase) = AppInformationStorage(database.infoDao())

    /**
     * The DAO itself is the store, so reviewDao must return a ReviewRequestStore.
     */
    fun reviewRequestStore(database: NifAppDatabase): ReviewRequestStore = database.reviewDao()

    fun tutorialStateDataSource(dataStore: DataStore<Preferences>) = TutorialStateDataSourceLocalImpl(dataStore)

    fun onboardingDataSource(dataStore: DataStore<Preferences>) = OnboardingDataSourceImpl(dataStore)
}
