/*
 * Starts MainActivity through AppHost and checks which screen it opens on. A fresh install opens
 * the tutorial; a token stored by signIn opens the home tab; edits to the server's data file
 * before start bring up the maintenance or update dialog. host is lateinit and set in each test,
 * and stop tears down the activity, the app's scope and the server.
 */
package com.calralix.nifapp.android

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MainActivity starts on the tutorial, the login screen or the home tab, with the server's app status dialogs. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule val rule = createEmptyComposeRule()
    private lateinit var host: AppHost

    @After fun stop() = host.stop()

    @Test
    fun freshInstallStartsOnTheTutorialAndFinishingItShowsTheLoginScreen() {
        host = AppHost(rule).start()
        host.waitFor("次へ")
        // The page count is not fixed here, so the loop taps 次へ until 閉じる appears.
        while (!host.shows("閉じる")) {
            rule.onNode(hasText("次へ")).performClick()
            host.waitUntil { true }
        }
        rule.onNode(hasText("閉じる")).performClick()
        host.waitFor("@sample IDと初期パスワード")
    }

    @Test
    fun aStoredTokenOpensTheHomeTab() {
        // signIn runs before start, so the stored tutorial flag and token are in place when
        // MainActivity first reads them.
        host = AppHost(rule).signIn("abc12345", "Pass-1234").start()
        host.waitFor("ホーム画面")
    }

    @Test
    fun theServersMaintenanceShowsTheMaintenanceDialog() {
        // The replace must match the file's exact spacing. Otherwise nothing changes and waitFor
        // times out.
        host = AppHost(rule) { it.replace("\"maintenance\": false", "\"maintenance\": true") }.start()
        host.waitFor("メンテナンス中です")
    }

    @Test
    fun aRequiredNewerVersionShowsTheUpdateDialog() {
        // requiredVersion is raised far above the running version, so the start must demand an
        // update.
        host = AppHost(rule) { it.replace("\"requiredVersion\": 1,", "\"requiredVersion\": 99999,") }.start()
        host.waitFor("アップデートが必要です")
    }
}
