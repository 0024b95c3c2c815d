/*
 * Builds the root UI: it reads MainViewModel's state, runs first-launch work once, picks a start
 * route from the tutorial and login flags, and places the NavHost and at most one status dialog in
 * a Column. The graph's contents come from mainNavGraph, which hands the builder to
 * home.NavGraphBuilder.
 */
@file:JvmName("MainAppKt")
@file:JvmMultifileClass

package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.model.LoadState
import app.model.UrlValidator
import app.nifty.webview.ConfirmDialog
import home.HomeViewModel

@Composable
fun MainApp(
    navigator: MainNavigator = run {
        val navController = rememberNavController()
        // Keyed on the controller, remember keeps a single MainNavigator per NavController across
        // recompositions when the caller passes none.
        remember(navController) { MainNavigator(navController) }
    }
) {
    val context = LocalContext.current

    val viewModel: MainViewModel = hiltViewModel()
    // Kept in saved instance state, so first-launch work is not repeated after the activity is
    // recreated.
    val initialized = rememberSaveable { mutableStateOf(false) }
    val viewState = viewModel.viewState.collectAsStateWithLifecycle().value

    if (!initialized.value) {
        // Keyed on Unit, so it starts once each time this branch enters composition; setting
        // initialized removes the branch on the next recomposition, so a rebuilt composition does
        // not launch it again.
        LaunchedEffect(Unit) {
            viewModel.onFirstLaunch()
            initialized.value = true
            viewModel.afterFirstLaunch()
        }
    }

    // Restarts whenever isLoggedIn changes, and calls onLoggedIn only for true, including when it
    // is already true at first composition.
    LaunchedEffect(viewState.isLoggedIn) {
        if (viewState.isLoggedIn) {
            viewModel.onLoggedIn()
        }
    }

    // Tutorial done and logged in gives MainScreen, done but logged out gives LoginScreen, and an
    // unfinished tutorial gives TutorialScreen whatever the login state.
    val startDestinationRoute = when {
        viewState.isCompletedTutorial -> {
            if (viewState.isLoggedIn) Screen.MainScreen.route else { Screen.LoginScreen.route }
        }
        else -> Screen.TutorialScreen.route
    }

    Column {
        NavHost(
            navController = navigator.navController,
            startDestination = startDestinationRoute,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
            builder = { mainNavGraph(navigator, context) }
        )

        val appStatus = viewState.appStatus
        // Only the first matching branch shows, so isMaintenance wins over the server status, and
        // server maintenance wins over the update prompt.
        when {
            viewState.isMaintenance -> {
                ConfirmDialog(
                    title = "メンテナンス中です",
                    message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                    confirmTitle = "お知らせ",
                    onConfirm = { openInfoPage(context) }
                )
            }
            appStatus is LoadState.Exists && appStatus.value.maintenanceInfo.isMaintenance -> {
                ConfirmDialog(
                    title = "メンテナンス中です",
                    message = "現在、一時的にご利用いただけない状態となっております。\n詳しい情報については「お知らせ」をご確認ください。",
                    confirmTitle = "お知らせ",
                    onConfirm = { openInfoPage(context) }
                )
            }
            // The server requires a newer version code than this build.
            appStatus is LoadState.Exists && appStatus.value.versionInfo.requiredVersion > HomeViewModel.VERSION_CODE -> {
                ConfirmDialog(
                    title = "アップデートが必要です",
                    message = "最新版にアップデートしてご利用ください",
                    confirmTitle = "Play Storeへ",
                    onConfirm = { openUrl(context, "market://details?id=" + context.packageName) }
                )
            }
        }
    }
}

/** The app's navigation graph: login, the tutorial and the main graph with its tabs. */
fun NavGraphBuilder.mainNavGraph(navigator: MainNavigator, context: Context) {
    // Registers destinations by invoking the home.NavGraphBuilder object on this builder.
    home.NavGraphBuilder(navigator, 1, context).invoke(this)
}
