package app.support

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

/**
 * Holds the composable lambdas shared by the support screen, built once so every recomposition
 * reuses the same instances.
 */
internal object SupportComposables {
    val menuComposable: @Composable () -> Unit = {
        Icon(Icons.Filled.Menu, "Menu")
    }

    val supportComposable: @Composable () -> Unit = {
        // Read from the theme on every run so theme changes restyle the label.
        Text("サポート", color = MaterialTheme.colors.primary, style = MaterialTheme.typography.body1)
    }
}
