/*
 * Renders AnnouncementList in a Robolectric activity with three announcements that differ in age,
 * category, labels and read state. It then counts the text nodes and reads each title's font
 * weight. Start times are set relative to now, so the ages hold whenever the test runs. The weight
 * helper reads the laid-out text style from the semantics tree, not from the composable's
 * parameters.
 */
package app.announcement

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import app.model.AccountCategory
import app.model.Announcement
import app.model.AnnouncementType
import app.model.Label
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What an announcement card shows: the NEW mark, the category chip, the 重要 label, bold when unread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Every fixture uses its title as the id too, with GLOBAL type, an end 30 days ahead and true
     * for the last flag. Only the start age, category, labels and read state vary between items.
     */
    private fun announcement(title: String, daysAgo: Long, category: AccountCategory, labels: Set<Label>, isRead: Boolean) =
        Announcement(
            title, AnnouncementType.GLOBAL, title, "message", "https://www.provider.example/news", category, labels,
            OffsetDateTime.now().minusDays(daysAgo), OffsetDateTime.now().plusDays(30), isRead, true,
        )

    /**
     * Invokes the node's GetTextLayoutResult action, which appends the layout into the list, and
     * single() fails unless exactly one layout comes back. useUnmergedTree finds the title's own
     * text node rather than the merged card.
     */
    private fun weight(text: String): FontWeight? = mutableListOf<TextLayoutResult>().also {
        compose.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it)
    }.single().layoutInput.style.fontWeight

    @Test
    fun cardsShowNewWithinSevenDaysTheirChipsAndUnreadInBold() {
        // The content goes onto a freshly set-up activity, and the empty compose rule finds the
        // composition through that activity.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            AnnouncementList(
                announcements = listOf(
                    announcement("fresh", 6, AccountCategory.NIFTY, setOf(Label.IMPORTANT), isRead = false),
                    announcement("week old", 8, AccountCategory.POINT, emptySet(), isRead = true),
                    announcement("other", 30, AccountCategory.UNKNOWN, setOf(Label.UNKNOWN), isRead = true),
                ),
            )
        }
        // Only the 6-day-old item shows NEW, while the 8- and 30-day items do not, so the cutoff
        // lies between 6 and 8 days.
        compose.onAllNodesWithText("NEW").assertCountEquals(1)
        compose.onAllNodesWithText("重要").assertCountEquals(1)
        // Each count being exactly one shows that the NIFTY and POINT categories each get one chip
        // text. The UNKNOWN category and the UNKNOWN label add neither a chip nor the important
        // label.
        compose.onAllNodesWithText("@lumen").assertCountEquals(1)
        compose.onAllNodesWithText("ポイント").assertCountEquals(1)
        // The unread title is laid out bold and the read one normal.
        assertEquals(FontWeight.Bold, weight("fresh"))
        assertEquals(FontWeight.Normal, weight("week old"))
    }
}
