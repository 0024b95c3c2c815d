/*
 * Provides two composable lambdas for the billing screen's bar: a filled menu icon with a content
 * description, and a fixed title text drawn in the theme's onPrimary color using the h6 typography
 * style.
 */
package app.billing

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable

@Composable
private fun MenuContent() {
  Icon(imageVector = Icons.Filled.Menu, contentDescription = "Menu")
}

internal val chargesComposable: @Composable () -> Unit = { ChargesContent() }

@Composable
private fun ChargesContent() {
  val color = MaterialTheme.colors.onPrimary
  Text(
    text = "\u5229\u7528\u6599\u91d1",
    color = color,
    style = MaterialTheme.typography.h6,
  )
}

internal val menuComposable: @Composable () -> Unit = { MenuContent() }
