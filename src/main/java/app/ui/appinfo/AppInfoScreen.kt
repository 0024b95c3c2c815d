/*
 * Renders an app-information screen as a scrollable list of titled sections inside a scaffold with
 * a top bar. AppInfoScreen builds the sections as title-to-items pairs and hands them to
 * SettingsSections, which draws one header per section and one SettingsRow per item. Tapping an
 * enabled row first reports the tap through onItemClick, then calls the matching AppInfoDirections
 * callback. AppInfoScreenContainer connects onItemClick to the view model and notifies it once
 * when the screen is first shown.
 */
package app.ui.appinfo

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.model.NavigationItem
import app.nifty.webview.TopBar

@Composable
fun AppInfoScreen(
    modifier: Modifier = Modifier,
    appVersion: String,
    onItemClick: (NavigationItem) -> Unit = {},
    directions: AppInfoDirections = AppInfoDirections({}, {}, {}, {}, {})
) {
    // The drawer starts closed, and this scaffold sets no drawer content.
    val scaffoldState = rememberScaffoldState(rememberDrawerState(DrawerValue.Closed))

    // アプリ情報メニュー
    val appAboutMenu = "アプリ名" to listOf(
        SettingsItem("サンプルアプリ", false) {}
    )

    // The version row shows whatever string the caller passes. Like the app-name row it is
    // disabled, so its empty action never runs.
    val appInfoMenu = "バージョン番号" to listOf(
        SettingsItem(appVersion, false) {}
    )

    val appCompany = "運営会社" to listOf(
        SettingsItem("サンプル社", true) {
            // The tap is reported before the direction callback is called, and every enabled item
            // below follows this order with its own title.
            onItemClick(NavigationItem.AppInfoItem(title = "運営会社"))
            directions.onCompanyClick()
        }
    )

    val appTerms = "規約" to listOf(
        SettingsItem("プライバシーポリシー", true) {
            onItemClick(NavigationItem.AppInfoItem(title = "プライバシーポリシー"))
            directions.onPrivacyPolicyClick()
        },
        SettingsItem("個人情報保護ポリシー", true) {
            onItemClick(NavigationItem.AppInfoItem(title = "個人情報保護ポリシー"))
            directions.onPrivacyHandlingClick()
        }
    )

    val appLicense = "ライセンス" to listOf(
        SettingsItem("ライセンス情報", true) {
            onItemClick(NavigationItem.AppInfoItem(title = "ライセンス情報"))
            directions.onLicenseClick()
        }
    )

    // mapOf keeps insertion order, so the sections appear in the order listed here. A repeated
    // section title would replace the earlier entry instead of adding a second section.
    val settingsItems = mapOf(appAboutMenu,
        appInfoMenu,
        appCompany,
        appTerms,
        appLicense)


    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            TopBar(
                navigationIcon = { ButtonTopOnPop(directions) },
                title = { Text("アプリ情報") },
            )
        }
    ) { innerPadding: PaddingValues ->
        SettingsSections(modifier.padding(innerPadding), sections = settingsItems)
    }
}

@Composable
fun AppInfoScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: AppInfoViewModel,
    directions: AppInfoDirections
) {
    // Because the effect is keyed on Unit, it runs once when the container enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onScreenShown()
    }

    // Each tapped item's NavigationItem, built in AppInfoScreen, is passed to
    // viewModel.sendSelectContent.
    AppInfoScreen(
        modifier = modifier,
        appVersion = "2.10.1",
        onItemClick = viewModel::sendSelectContent,
        directions = directions,
    )
}

// 設定の一行
@SuppressLint("ModifierParameter")
@Composable
internal fun SettingsRow(
    modifier: Modifier = Modifier,
    title: String,
    enable: Boolean,
    onClick: () -> Unit = {}
) {
    // When enable is false the row ignores taps, which keeps the informational rows inert.
    Row(modifier = modifier
        .clickable(enabled = enable) { onClick() },
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the title take any width left in the row, and there is no end padding.
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    bottom = 16.dp
                )
                .weight(1f),
            style = MaterialTheme.typography.body1
        )
    }
}

// 設定本体
@Composable
internal fun SettingsSections(
    modifier: Modifier = Modifier,
    sections: Map<String, List<SettingsItem>>
) {
    // The column scrolls vertically with its own remembered scroll state, so long section lists
    // stay reachable.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background, shape = RectangleShape)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // Each section draws an overline header in the primary colour, followed by its rows. An
        // empty item list produces only the header.
        for ((key, items) in sections) {
            Text(
                text = key,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.overline,
            )
            for (item in items) {
                SettingsRow(
                    title = item.title,
                    onClick = item.action,
                    enable = item.enable
                )
            }
        }
    }
}
