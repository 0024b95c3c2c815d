/*
 * Renders announcements as Compose UI. AnnouncementList lays out one AnnouncementCard per
 * Announcement in a lazy column with dividers between them. Each card shows the start date, a NEW
 * marker for recent items, a row of category and label chips, and the title, which is bold while
 * unread. Every chip is drawn by LabelChip with fixed text and colors. AnnouncementPreview feeds a
 * fixed sample announcement into a card with isLoading set, so the card appears as fading
 * placeholder blocks. AnnouncementListPreview stacks a chosen number of these blocks as a loading
 * skeleton.
 */
package app.announcement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AccountCategory
import app.model.Announcement
import app.model.AnnouncementType
import app.model.Label
import app.theme.AppColors
import app.nifty.webview.PlaceholderHighlight
import app.nifty.webview.fade
import app.nifty.webview.placeholder
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@Composable
fun AnnouncementCard(
    modifier: Modifier = Modifier,
    announcement: Announcement,
    onClick: (Announcement) -> Unit = {},
    isLoading: Boolean = false,
) {
    // The pattern turns startedAt into text such as 2022.01.01. It uses the date in the offset
    // stored on the value, not the device time zone.
    val formatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
    val dateStr = formatter.format(announcement.startedAt)
    Column(
        modifier = modifier
            .clickable(enabled = !isLoading) {
                onClick(announcement)
            }
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The date and the NEW marker share one placeholder modifier, so while loading they show
        // as a single block.
        Row(
            modifier = Modifier.placeholder(
                visible = isLoading,
                color = AppColors.Placeholder,
                highlight = PlaceholderHighlight.fade(AppColors.PlaceholderHighlight),
            ),
        ) {
            Text(
                text = dateStr,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.subtitle2,
            )
            // Announcements started within the last 7 days are marked as new
            if (announcement.startedAt.until(
                    OffsetDateTime.now(),
                    ChronoUnit.DAYS,
                ) < 7
            ) {
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "NEW",
                    color = AppColors.New,
                    style = MaterialTheme.typography.subtitle2,
                )
            }
        }
        AnnouncementMeta(
            modifier = Modifier.placeholder(
                visible = isLoading,
                color = AppColors.Placeholder,
                highlight = PlaceholderHighlight.fade(AppColors.PlaceholderHighlight),
            ),
            category = announcement.category,
            labels = announcement.labels,
        )
        // clip comes before placeholder, so the placeholder block takes the small shape's rounded
        // corners. The title is cut to two lines with an ellipsis.
        Text(
            text = announcement.title,
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .placeholder(
                    visible = isLoading,
                    color = AppColors.Placeholder,
                    highlight = PlaceholderHighlight.fade(AppColors.PlaceholderHighlight),
                ),
            color = MaterialTheme.colors.onSurface,
            fontWeight = if (announcement.isRead) FontWeight.Normal else FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.body1,
        )
    }
}

@Composable
fun AnnouncementList(
    modifier: Modifier = Modifier,
    announcements: List<Announcement>,
    onClick: (Announcement) -> Unit = {},
) =
    LazyColumn(modifier = modifier) {
        itemsIndexed(announcements) { index, announcement ->
            AnnouncementCard(announcement = announcement, onClick = onClick)
            // A divider follows every item except the last. Three announcements give dividers
            // after index 0 and 1 only.
            if (index < announcements.lastIndex) {
                Divider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }

@Composable
fun NoAnnouncements(
    modifier: Modifier = Modifier,
) =
    Text(
        text = "お知らせはありません",
        modifier = modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.body1,
    )

@Composable
fun ImportantLabel(
    modifier: Modifier = Modifier,
) =
    LabelChip(
        modifier = modifier,
        text = "重要",
        textColor = AppColors.OnNew,
        backgroundColor = AppColors.New,
    )

/**
 * The background is set on the outer Box and the padding on the inner Text, so the chip color also
 * fills the padding around the text.
 */
@Composable
fun LabelChip(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
) =
    Box(modifier = modifier.background(backgroundColor)) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            color = textColor,
            style = MaterialTheme.typography.overline,
        )
    }

@Composable
fun AnnouncementMeta(
    modifier: Modifier = Modifier,
    category: AccountCategory,
    labels: Set<Label>,
) =
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only NIFTY and POINT produce a category chip, and other categories add nothing. The
        // category chip always comes before any label chip.
        when (category) {
            AccountCategory.NIFTY -> BrandLabel()
            AccountCategory.POINT -> PointLabel()
            else -> {}
        }
        // IMPORTANT is the only label that is drawn. Because labels is a Set, at most one
        // ImportantLabel appears.
        for (label in labels) {
            if (label == Label.IMPORTANT) {
                ImportantLabel()
            }
        }
    }

@Composable
fun BrandLabel(
    modifier: Modifier = Modifier,
) =
    LabelChip(
        modifier = modifier,
        text = "@lumen",
        textColor = AppColors.OnCategory,
        backgroundColor = AppColors.Category,
    )

@Composable
fun PointLabel(
    modifier: Modifier = Modifier,
) =
    LabelChip(
        modifier = modifier,
        text = "ポイント",
        textColor = AppColors.OnCategory,
        backgroundColor = AppColors.Category,
    )

/**
 * The sample values only size the placeholder blocks. The trailing newline in the title gives it a
 * second line, matching the card's two-line limit. isRead is true, so the title is not bold. The
 * start date lies far in the past, so NEW is hidden.
 */
@Composable
fun AnnouncementPreview(
    modifier: Modifier = Modifier,
) =
    AnnouncementCard(
        modifier = modifier,
        announcement = Announcement(
            id = "1",
            type = AnnouncementType.GLOBAL,
            title = "読み込み中\n",
            message = "読み込み中\n",
            linkUrl = "https://www.lumen.example",
            category = AccountCategory.NIFTY,
            labels = setOf(Label.IMPORTANT),
            startedAt = OffsetDateTime.of(2022, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC),
            endedAt = OffsetDateTime.of(2022, 2, 1, 0, 0, 0, 0, ZoneOffset.UTC),
            isVisibleHomeScreen = false,
            isRead = true,
        ),
        isLoading = true,
    )

@Composable
fun AnnouncementListPreview(
    modifier: Modifier = Modifier,
    count: Int = 10,
) =
    Column(modifier = modifier) {
        // A count of 0 or less gives an empty range and draws nothing. The default of 10 draws 10
        // cards and 9 dividers.
        for (i in 1..count) {
            AnnouncementPreview()
            // Divider only between items
            if (i < count) {
                Divider(modifier = Modifier.padding(horizontal = 16.dp))
            }
        }
    }
