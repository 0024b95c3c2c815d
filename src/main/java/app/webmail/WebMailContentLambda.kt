/*
 * Remembers a navigate-up callback keyed on the directions, so it is rebuilt only when they
 * change, and passes it with the shared back-button content.
 */
package app.webmail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import M.C0_2

@Composable
internal fun WebMailContentLambda(
    directions: WebMailWebViewDirections
) {
    val navigateUp = remember(directions) { { directions.navigateUp() } }
    C0_2.a(
        onClick = navigateUp,
        content = WebMailComposables.topBarBackButton
    )
}
