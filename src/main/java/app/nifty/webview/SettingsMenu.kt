/*
 * Draws a scrolling settings drawer: SettingsMenu builds an ordered list of titled sections, each
 * a pair of a heading string and DrawerItem entries, then renders each heading followed by one
 * MenuRow per entry. isLoggedIn and isMobileSubscriber decide at composition time which section
 * and which entry are present. Each tap first launches the close of the scaffold's drawer on the
 * given scope and then runs the entry's own onClick, which calls one DrawerDirections callback (or
 * onLogout) and then reports the same title to onNavigate. HorizontalPadding is a plain Float
 * turned into dp at each use, so headings and rows share one start inset.
 */
package app.nifty.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Router
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Work
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.model.NavigationItem

// ── Constants ───────────────────────────────────────────────────────────────

val HorizontalPadding = 16f

// ── SettingsMenu ────────────────────────────────────────────────────────────

/**
 * 設定メニューリスト。
 * Builds the titled menu sections (title paired with its entries) and shows
 * them in a vertically scrolling column. Tapping an entry closes the drawer
 * and runs the entry's action.
 *
 * @param modifier           applied to the column and to every menu row
 * @param scaffoldState      scaffold whose drawer is closed on tap
 * @param scope              scope used to close the drawer
 * @param isLoggedIn         shows the ExampleMobile section when true
 * @param isMobileSubscriber shows the Wi-Fiルーターレンタル entry when true
 * @param onLogout           ログアウト実行コールバック
 * @param onNavigate         メニューアイテムタップ時のナビゲーションコールバック
 * @param directions         per-entry tap callbacks
 */
@Composable
fun SettingsMenu(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    scope: CoroutineScope = rememberCoroutineScope(),
    isLoggedIn: Boolean,
    isMobileSubscriber: Boolean,
    onLogout: () -> Unit = {},
    onNavigate: (NavigationItem) -> Unit = {},
    directions: DrawerDirections = DrawerDirections({}, {}, {}, {}, {}, {}, {}, {}, {}),
) {
    // listOfNotNull keeps section order and drops null pairs, and each entry's lambda repeats its
    // title as a string literal, so renaming an entry means changing both the DrawerItem title and
    // the onNavigate argument. Worked count: logged out and not a subscriber gives 5 sections and
    // 8 entries, while both flags true gives 6 sections and 10 entries.
    val sections = listOfNotNull(
        // ── 1. 基本情報 — 契約の確認 ──
        "基本情報" to listOf(
            DrawerItem(
                title = "契約の確認",
                icon = Icons.Filled.AccountCircle,
                onClick = {
                    directions.navigateToMyPage()
                    onNavigate(NavigationItem.AppDrawerItem(title = "契約の確認"))
                },
            ),
        ),

        // ── 2. ExampleMobile (ログイン済みのみ) ──
        if (isLoggedIn) {
            "ExampleMobile" to listOf(
                DrawerItem(
                    title = "ExampleMobile登録情報確認・変更",
                    icon = Icons.Filled.CreditCard,
                    onClick = {
                        directions.navigateToLorveMexInfo()
                        onNavigate(NavigationItem.AppDrawerItem(title = "ExampleMobile登録情報確認・変更"))
                    },
                ),
            )
        } else {
            // Returning null removes the whole pair, so the heading is not drawn either, not just
            // left empty.
            null
        },

        // ── 3. サポート ──
        "サポート" to listOfNotNull(
            DrawerItem(
                title = "Q&A（よくあるご質問）",
                icon = Icons.Filled.HelpOutline,
                onClick = {
                    directions.navigateToQa()
                    onNavigate(NavigationItem.AppDrawerItem(title = "Q&A（よくあるご質問）"))
                },
            ),
            if (isMobileSubscriber) {
                // The subscriber-only entry follows Q&A inside the same section; since Q&A is
                // unconditional, this section always has at least one row.
                DrawerItem(
                    title = "Wi-Fiルーターレンタル",
                    icon = Icons.Filled.Router,
                    onClick = {
                        directions.navigateToRouterRental()
                        onNavigate(NavigationItem.AppDrawerItem(title = "Wi-Fiルーターレンタル"))
                    },
                )
            } else {
                // The inner listOfNotNull drops this null, so non-subscribers see the support
                // heading with only the Q&A row.
                null
            },
        ),

        // ── 4. アプリについて ──
        "アプリについて" to listOf(
            DrawerItem(
                title = "アプリの使い方",
                icon = Icons.Outlined.Lightbulb,
                onClick = {
                    directions.navigateToHowToUse()
                    onNavigate(NavigationItem.AppDrawerItem(title = "アプリの使い方"))
                },
            ),
            DrawerItem(
                title = "アプリのご要望、不具合の報告",
                icon = Icons.Filled.Help,
                onClick = {
                    directions.navigateToFeedback()
                    onNavigate(NavigationItem.AppDrawerItem(title = "アプリのご要望、不具合の報告"))
                },
            ),
            DrawerItem(
                title = "アプリ情報",
                icon = Icons.Rounded.Info,
                onClick = {
                    directions.navigateToAppInfo()
                    onNavigate(NavigationItem.AppDrawerItem(title = "アプリ情報"))
                },
            ),
        ),

        // ── 5. エグザンプルについて ──
        "エグザンプルについて" to listOf(
            DrawerItem(
                title = "サービス一覧",
                icon = Icons.Outlined.Language,
                onClick = {
                    directions.navigateToServiceList()
                    onNavigate(NavigationItem.AppDrawerItem(title = "サービス一覧"))
                },
            ),
            DrawerItem(
                title = "採用情報",
                icon = Icons.Rounded.Work,
                onClick = {
                    directions.recruitment()
                    onNavigate(NavigationItem.AppDrawerItem(title = "採用情報"))
                },
            ),
        ),

        // ── 6. その他 — ログアウト ──
        "その他" to listOf(
            DrawerItem(
                title = "ログアウト",
                icon = Icons.AutoMirrored.Filled.ExitToApp,
                onClick = {
                    onLogout()
                    onNavigate(NavigationItem.AppDrawerItem(title = "ログアウト"))
                },
            ),
        ),
    )

    // The caller's modifier comes first, and background is placed before verticalScroll, so the
    // background fills the visible area instead of moving with the content; rememberScrollState
    // keeps the scroll offset across recompositions.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Headings are drawn in list order, each with only start padding equal to the rows' start
        // padding, so heading text lines up with the row icons.
        for (section in sections) {
            // Section heading
            Text(
                text = section.first,
                modifier = Modifier.padding(
                    start = HorizontalPadding.dp,
                    top = 8.dp,
                    bottom = 8.dp,
                ),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.subtitle2,
            )

            // Section entries
            for (entry in section.second) {
                // Only the caller's modifier on the Column is used here; rows get MenuRow's
                // default modifier. drawerState.close suspends while the drawer animates, so
                // launching it lets entry.onClick run without waiting for the drawer to finish
                // closing.
                MenuRow(
                    icon = entry.icon,
                    label = entry.title,
                    onClick = {
                        scope.launch { scaffoldState.drawerState.close() }
                        entry.onClick()
                    },
                )
            }
        }
    }
}

// ── Single menu row ─────────────────────────────────────────────────────────

/**
 * 設定メニューの1行。
 *
 * Each row: leading icon → label. Full-width, clickable with a ripple;
 * icon and label change color while the row is pressed.
 *
 * @param icon    ImageVector icon for the leading position
 * @param label   Japanese menu item label
 * @param onClick Tap callback
 */
@Composable
fun MenuRow(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    label: String,
    onClick: () -> Unit = {},
) {
    // Colors are read from the current theme on every composition, so a theme change recolors the
    // row.
    val colors = MaterialTheme.colors
    // remember keeps one interaction source for the life of the row; both clickable and the
    // pressed-state collector must observe the same instance, or the pressed flag would never turn
    // true.
    val interactionSource = remember { MutableInteractionSource() }
    // The delegated State makes MenuRow recompose when a press starts and again when it ends or is
    // cancelled.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Icon tint and label color both use this value, so they switch together; if the theme's
    // onSurface and onBackground are equal, pressing shows no color change beyond the ripple.
    val textColor = if (isPressed) {
        colors.onSurface
    } else {
        colors.onBackground
    }

    // fillMaxWidth precedes clickable so the whole row width is tappable, and padding follows
    // clickable so the padded area stays inside the touch target and the bounded ripple. There is
    // no end padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = onClick,
            )
            .padding(start = HorizontalPadding.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading icon
        Icon(
            imageVector = icon,
            contentDescription = label,
            tint = textColor,
        )

        // Fixed 16.dp gap between the icon and the label, independent of HorizontalPadding.
        Spacer(modifier = Modifier.width(16.dp))

        // Label
        Text(
            text = label,
            color = textColor,
            style = MaterialTheme.typography.body1,
        )

    }
}
