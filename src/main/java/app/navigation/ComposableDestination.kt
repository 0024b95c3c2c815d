package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable as composableContent

/** The scope a graph destination's content runs in. */
typealias NavScope = AnimatedContentScope

/** A screen of the navigation graph: the content shown for its back-stack entry. */
interface ComposableDestination {
    /**
     * Composed inside the graph's composable block for each entry. The entry holds that route's
     * arguments.
     */
    @Composable
    fun content(scope: NavScope, entry: NavBackStackEntry)
}

/** A Java link action (a raw Function0) as the () -> Unit callback that the screens take. */
internal fun Function0<*>.asCallback(): () -> Unit = { this@asCallback() }

/** Adds [destination] to the graph under [route]; the graph body passes null for none. */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument>?,
    deepLinks: List<NavDeepLink>?,
    destination: ComposableDestination
) = composableContent(route, arguments.orEmpty(), deepLinks.orEmpty()) { destination.content(this, it) }
