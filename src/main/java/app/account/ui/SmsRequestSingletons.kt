/*
 * Keeps the back icon and logo image for the SMS request screen as module-internal composable
 * lambdas, so every caller gets the same lambda instances instead of new ones on each
 * recomposition.
 */
package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calralix.nifapp.android.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object SmsRequestSingletons {
    /**
     * The auto-mirrored arrow flips direction in right-to-left layouts.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "戻る",
        )
    }
    /**
     * The painter is the app's logo drawable.
     */
    val logo: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.logo),
            contentDescription = "@coralnet",
        )
    }
}
