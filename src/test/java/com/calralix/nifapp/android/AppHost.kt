package com.calralix.nifapp.android

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import app.di.AppComponent
import app.model.TutorialState
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.net.BindException
import java.util.Collections
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * The app in its host, as Android starts it: the stand-in server on the port the app's settings
 * name, Firebase's init provider from the manifest, then MainActivity. [data] edits the server's
 * data file before it starts.
 */
class AppHost(private val rule: ComposeTestRule, data: (String) -> String = { it }) {
    /** What [server] was asked, one "METHOD /path -> status" a request. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    // The server starts while the host is built, before start(), so the app's first requests find
    // it. data edits the file's text before that.
    val server: StubServer = startServer(data(File("stubs/stub-data.json").readText()), requests::add)
    val application = RuntimeEnvironment.getApplication() as MainApplication
    /** The app's own graph: its repositories talk to [server]. */
    val component get() = application.generatedComponent() as AppComponent
    lateinit var activity: ActivityController<MainActivity>

    fun start(intent: Intent? = null): AppHost {
        // The provider is set up before the activity, as Android creates content providers before
        // the first activity.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.calralix.nifapp.android.firebaseinitprovider")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return this
    }

    /**
     * Stores the tutorial as done and, with an [id], logs in through the app's repositories; waits
     * until their flows, which the start reads, hold both.
     */
    fun signIn(id: String? = null, password: String = ""): AppHost {
        val tutorial = component.tutorialStateRepositoryProvider.get()
        val tokens = component.userTokenRepositoryProvider.get()
        // runBlocking waits for both writes, but the flows may catch up later.
        runBlocking {
            tutorial.setTutorialState(TutorialState(true))
            if (id != null) tokens.login(id, password)
        }
        // The activity started next reads these flows, so this holds until both show the new
        // state.
        waitUntil { tutorial.state.value.completed && (id == null || tokens.getTokenState().value != null) }
        return this
    }

    /** Runs the main looper and the screen's clock until [done] holds. */
    fun waitUntil(seconds: Int = 20, done: () -> Boolean) {
        // seconds * 1000 is in milliseconds: the default of 20 gives 20000.
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the main looper runs posted work, and 16 ms of the compose clock is one
            // frame. The sleep gives background threads time.
            shadowOf(Looper.getMainLooper()).idle()
            rule.mainClock.advanceTimeBy(16)
            Thread.sleep(10)
        }
    }

    /** Whether a text on the screen holds [text] (is it, when not [substring]). */
    fun shows(text: String, substring: Boolean = true) = rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    /** Waits until [text] shows; on a timeout the error prints the screen. */
    fun waitFor(text: String, seconds: Int = 20, substring: Boolean = true) = try {
        waitUntil(seconds) { shows(text, substring) }
    } catch (e: IllegalStateException) {
        // Int.MAX_VALUE prints the whole tree at every depth.
        throw AssertionError("'$text' not shown in\n" + rule.onAllNodes(isRoot()).printToString(Int.MAX_VALUE), e)
    }

    /** The style that the first text holding [text] is laid out in. */
    fun styleOf(text: String): TextStyle {
        val layouts = mutableListOf<TextLayoutResult>()
        // The action fills the list with the text's layout. The unmerged tree reaches the text
        // node itself rather than a merged parent.
        rule.onAllNodes(hasText(text), useUnmergedTree = true).onFirst().fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // single() fails unless exactly one layout came back.
        return layouts.single().layoutInput.style
    }

    fun stop() {
        // start() may not have run if a test failed before it. The lifecycle then ends in order:
        // pause, stop, destroy.
        if (::activity.isInitialized) activity.pause().stop().destroy()
        // Cancels the app's scope so its jobs do not run on into the next test.
        component.applicationScopeProvider.get().cancel()
        // Frees the port for the next host.
        server.stop()
    }

    private companion object {
        /** Other test runs on this machine may hold the port for a while: waits for it. */
        fun startServer(text: String, log: (String) -> Unit): StubServer {
            val file = File.createTempFile("stub-data", ".json").apply { writeText(text); deleteOnExit() }
            // Gives up after ten minutes (600000 ms), retrying every 500 ms.
            val end = System.currentTimeMillis() + 600_000
            while (true) {
                try {
                    // The port is fixed because the app's settings name it. A BindException means
                    // another run still holds it.
                    return StubServer(file, port = 8089, log = log).start()
                } catch (e: BindException) {
                    if (System.currentTimeMillis() > end) throw e
                    Thread.sleep(500)
                }
            }
        }
    }
}
