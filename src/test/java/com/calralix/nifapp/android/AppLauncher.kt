package com.calralix.nifapp.android

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The host's launcher, not a test (surefire's default names leave it out of `mvn test`): starts the
 * stand-in server and the app in Robolectric, lets it settle, writes target/screen.png and prints
 * the screen's text. Run: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun launch() {
        val host = AppHost(rule).start()
        // The condition only watches the clock, so the loop runs the looper and frames for 5
        // seconds, well inside the 20-second default.
        val end = System.currentTimeMillis() + 5_000
        host.waitUntil { System.currentTimeMillis() > end }
        val file = File("target/screen.png")
        // PNG is lossless, so the quality argument 100 has no effect.
        file.outputStream().use { rule.onRoot().captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The unmerged tree lists each text node's own strings, in tree order.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Screenshot: ${file.absolutePath}\nScreen text:\n" + texts.joinToString("\n"))
        // Stops the server so the port is free for later runs.
        host.stop()
    }
}
