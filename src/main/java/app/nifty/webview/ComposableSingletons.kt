/*
 * Compose lambdas created once and reused as slot content for app bar pieces. They cover an empty
 * row slot, two preview texts, a back icon and a settings icon. Each icon lambda is passed as the
 * content of an IconButton lambda.
 */
package app.nifty.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import N.a_2

internal object ComposableSingletons {
    /**
     * Empty row-scoped slot, so whatever receives it draws nothing there.
     */
    val topBarContentLambda: @Composable RowScope.() -> Unit = @Composable {

    }

    val previewTextLambda: @Composable () -> Unit = @Composable {
        Text("Preview")
    }

    /**
     * The vector comes from a_2.a(), and the Japanese description, meaning "Back", is what screen
     * readers announce.
     */
    val backButtonLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = a_2.a(),
            contentDescription = "戻る"
        )

    }

    val backIconButtonLambda: @Composable () -> Unit = @Composable {
        IconButton(onClick = {}, content = backButtonLambda)
    }

    val secondPreviewTextLambda: @Composable () -> Unit = @Composable {
        Text("Preview")
    }

    val settingsButtonLambda: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Settings,
            contentDescription = "Settings"
        )
    }

    /**
     * The RowScope receiver lets this fill row-scoped action slots, such as a TopAppBar's actions.
     */
    val settingsActionLambda: @Composable RowScope.() -> Unit = @Composable {
        IconButton(onClick = {}, content = settingsButtonLambda)
    }
}
