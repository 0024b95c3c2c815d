package app.webmail

import androidx.compose.runtime.Composable

import M.K_2
import M.i2_2
import M.k2_2

@Composable
internal fun WebMailTitleLambda(title: String?) {
    // Nothing is drawn until a title is known; an empty string still renders.
    if (title == null) return
    // Title text using the theme's color scheme and typography
    i2_2.b(
        text = title,
        color = K_2.a_5.current.d(),
        style = k2_2.b.current.b
    )
}
