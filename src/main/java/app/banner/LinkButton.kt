/*
 * Draws a surface-coloured button holding only an icon. A click first runs onTap and then passes
 * linkUrl, wrapped in a UrlValidator, to onUrlOpen.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.model.UrlValidator

@Composable
fun LinkButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    linkUrl: String,
    onUrlOpen: (UrlValidator) -> Unit = { _ -> },
    onTap: () -> Unit = {},
    enabled: Boolean = true,
    elevation: Float = 4f,
    contentDescription: String
) {
    // Pressed elevation is a quarter of the resting one, so the default 4f gives 4dp at rest and
    // 1dp when pressed, while a disabled button drops to 0dp.
    Button(
        onClick = {
            onTap()
            onUrlOpen(UrlValidator(linkUrl))
        },
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = elevation.dp,
            pressedElevation = (elevation / 4).dp,
            disabledElevation = 0.dp,
            focusedElevation = elevation.dp
        ),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
        contentPadding = PaddingValues(0.dp)
    ) {
        // With zero content padding, Fit scales the icon to the button's size while keeping its
        // aspect ratio.
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier,
            contentScale = ContentScale.Fit
        )
    }
}
