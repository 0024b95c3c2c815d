package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calralix.nifapp.android.R
import app.nifty.webview.TopBar

/**
 * Lambdas held as object properties are created once and shared across recompositions.
 */
internal object SmsRequestComposables {
    val logo: @Composable () -> Unit = {
        Image(painter = painterResource(R.drawable.logo), contentDescription = "@examplenet")
    }
    /**
     * The title reuses logo inside a nested TopBar rather than a text title.
     */
    val logoTopBar: @Composable () -> Unit = {
        TopBar(title = logo)
    }
}
