package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import N.a_2

/**
 * The same shared icon and logo lambdas are kept here for the retry flow.
 */
private object RetrySingletons {
    val retryBackButton: @Composable () -> Unit = {
        Icon(
            imageVector = a_2.a(),
            contentDescription = "戻る",
        )
    }
    /**
     * The hard-coded drawable id must stay in step with the app's generated resources.
     */
    val retryLogoLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = 2131165368),
            contentDescription = "@coralnet",
        )
    }
}
