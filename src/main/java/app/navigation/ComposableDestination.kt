package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** The scope a graph destination's content runs in. */
typealias NavScope = AnimatedContentScope

/** A screen of the navigation graph: the content shown for its back-stack entry. */
interface ComposableDestination {
    @Composable
    fun content(scope: NavScope, entry: NavBackStackEntry)
}

/** A Java link action (a raw Function0) as the () -> Unit callback that the screens take. */
internal fun Function0<*>.asCallback(): () -> Unit = { this@asCallback() }
