/*
 * Shows snackbars from a given host state across the full width, each drawn by SnackbarContent as
 * its message text in the theme's body1 style. The caller's modifier is applied both to the host
 * and to each snackbar.
 */
package app.nifty.webview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SnackbarHost(
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState
) {
    // Fills the width and keeps the snackbar at the bottom of the space the host is given.
    SnackbarHost(
        hostState = snackbarHostState,
        modifier = modifier.fillMaxWidth().wrapContentHeight(Alignment.Bottom)
    ) { data ->
        SnackbarContent(modifier, data)
    }
}

@Composable
fun SnackbarContent(
    modifier: Modifier = Modifier,
    data: SnackbarData
) {
    Snackbar(modifier) {
        Text(data.message, style = MaterialTheme.typography.body1)
    }
}
