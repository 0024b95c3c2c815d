/*
 * Writes each storage class that StorageModule builds and reads it back, both with its one-shot
 * getter and with its observing flow. The classes covered are the token store, user storage, app
 * version, review requests, and the tutorial and onboarding flags. Each test instance opens one
 * Room database from the Robolectric application, and close shuts it after the test. The flag test
 * uses the DataStore from the same context. time gives fixed instants that differ only in the
 * hour, so the ordering checks can compare them directly.
 */
package app.storage

import android.app.Application
import app.entity.ReviewRequestEntry
import app.model.AppInformation
import app.model.Collabo
import app.model.Docomo
import app.model.UserIdentity
import app.model.OnboardingState
import app.model.Result
import app.model.TutorialState
import app.model.UserToken
import app.model.UserType
import com.calralix.nifapp.android.data.local.NifAppDatabase
import com.calralix.nifapp.android.data.local.StorageModule
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The storage classes as StorageModule joins them, on a real Room database and DataStore. */
@RunWith(RobolectricTestRunner::class)
// MainApplication is not in the build yet; storage needs only a Context.
@Config(application = Application::class)
class StorageTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: NifAppDatabase = StorageModule.database(context)

    @After
    fun close() = database.close()

    /** Blocking DAO calls must stay off the main thread, where Robolectric runs the test. */
    private fun io(block: suspend CoroutineScope.() -> Unit) =
        runBlocking(Dispatchers.IO) { withTimeout(10_000, block) }

    /**
     * Only the hour varies, so time(3) is later than time(2). All instants carry a +09:00 offset.
     */
    private fun time(hour: Int) = OffsetDateTime.of(2024, 1, 2, hour, 4, 5, 0, ZoneOffset.ofHours(9))

    @Test
    fun tokenIsSavedObservedAndCleared() = io {
        val store = StorageModule.tokenStore(database)
        val token = UserToken("nifty1", "access", "refresh", time(3), time(4))
        // A fresh database emits null before anything has been saved.
        assertNull(store.observe().first())
        store.saveToken(token)
        // Waits for a non-null value, because the flow's first emission may come before the save
        // reaches it.
        assertEquals(token, store.observe().first { it != null })
        assertEquals(token, store.getToken())
        store.clear()
        // Waiting for null proves that clear reaches observers, not only the getter.
        store.observe().first { it == null }
        assertNull(store.getToken())
    }

    @Test
    fun userWithCollaboAndDocomoIsSavedAndReadBack() = io {
        val storage = StorageModule.userStorage(database)
        // This user has a collabo with a time and a nested record, so both related rows are
        // written.
        val item = UserIdentity("nifty1", UserType.Conmem, Collabo(true, time(5)), Docomo(true), time(1))
        storage.saveUserIdentity(item)
        assertEquals(item, storage.observeUserIdentity().first { it != null })
        // Only the opened flag is compared: the nested row read with the user is rebuilt into the
        // model type first.
        assertEquals(Docomo(true), storage.getUserWithDetails()?.docomo?.let { Docomo(it.opened) })

        // The second user has no nested record and a collabo with no time, which covers the null
        // cases.
        val other = UserIdentity("nifty2", UserType.Free, Collabo(false, null), null, time(2))
        storage.saveUserIdentity(other)
        // The filter is on the ID because the flow may still emit nifty1 before the replacement
        // arrives.
        assertEquals(other, storage.observeUserIdentity().first { it?.niftyId == "nifty2" })
        storage.deleteUserIdentity()
        // After deletion, reading the user with its details finds nothing.
        assertNull(storage.getUserWithDetails())
    }

    @Test
    fun appVersionIsStored() = io {
        val storage = StorageModule.appInformationStorage(database)
        assertNull(storage.getVersion())
        storage.saveVersion(AppInformation(3))
        // Saving twice keeps only the later version, so both the flow and the getter return 4.
        storage.saveVersion(AppInformation(4))
        assertEquals(AppInformation(4), storage.observeVersion().first { it != null })
        assertEquals(4, storage.getVersion()?.version)
    }

    @Test
    fun reviewRequestCountAndLatest() = io {
        val store = StorageModule.reviewRequestStore(database)
        // Every insert passes id 0. The count of 2 below shows that at least the two accepted rows
        // were kept.
        store.insertReviewRequest(ReviewRequestEntry(0, time(1), true))
        store.insertReviewRequest(ReviewRequestEntry(0, time(3), true))
        store.insertReviewRequest(ReviewRequestEntry(0, time(2), false))
        // The accepted rows are time(1) and time(3); the time(2) row is not accepted, so the count
        // is 2.
        assertEquals(2, store.getAcceptedCount())
        assertEquals(2, store.observeAcceptedCount().first())
        // The latest is time(3) even though time(2) was inserted last, so this is not insertion
        // order.
        assertEquals(time(3), store.getLatestReviewRequest()?.requestedAt)
        assertEquals(time(3), store.observeLatestReviewRequest().first()?.requestedAt)
    }

    @Test
    fun tutorialAndOnboardingFlags() = io {
        val dataStore = StorageModule.dataStore(context)
        val tutorial = StorageModule.tutorialStateDataSource(dataStore)
        val onboarding = StorageModule.onboardingDataSource(dataStore)
        // A fresh DataStore reads as a tutorial that is not completed.
        assertEquals(TutorialState(false), TutorialStateFlow(dataStore.data).first())
        // The expected Success is typed <Unit, Nothing> so it matches the value setTutorialState
        // returns.
        assertEquals(Result.Success<Unit, Nothing>(Unit), tutorial.setTutorialState(TutorialState(true)))
        assertEquals(TutorialState(true), TutorialStateFlow(dataStore.data).first())

        // The onboarding key is read straight from the data source's DataStore; it is absent until
        // it is set.
        assertNull(onboarding.dataStore.data.first()[OnboardingKeys.shownUI])
        onboarding.setOnboardingState(OnboardingState(true))
        // After setOnboardingState(OnboardingState(true)), the raw key holds true.
        assertEquals(true, onboarding.dataStore.data.first()[OnboardingKeys.shownUI])
    }
}
