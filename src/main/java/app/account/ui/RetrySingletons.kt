/*
 * Holds two composable lambdas as values in a private object: an icon labelled "back" and the app
 * logo image, each with a content description for accessibility.
 */
package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calralix.nifapp.android.R
import N.a_2

private object RetrySingletons {
    /**
     * As a property, the lambda is created once with the object rather than on each recomposition
     * of a caller.
     */
    val retryBackButton: @Composable () -> Unit = {
        Icon(
            imageVector = a_2.a(),
            contentDescription = "戻る",
        )
    }
    /**
     * The painter is the app's logo drawable.
     */
    val retryLogoLambda: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "@coralnet",
        )
    }
}
