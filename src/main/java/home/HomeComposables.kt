/*
 * Holds three composable lambdas, created once as properties of an object: a menu icon, the app
 * logo drawn from a drawable resource, and the home notice content. Being internal, they are
 * visible only inside this module.
 */
package home

import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.banner.HomeNoticeContent
import com.calralix.nifapp.android.R

object HomeComposables {

    internal val menuLambda = @Composable {
        Icon(
            imageVector = Icons.Filled.Menu,
            contentDescription = "Menu",
        )
    }

    internal val logoLambda = @Composable {
        Image(
            painter = painterResource(id = R.drawable.ic_app_logo),
            contentDescription = "BrandLogo",
        )
    }

    internal val contentLambda = @Composable {
        HomeNoticeContent()
    }

}
