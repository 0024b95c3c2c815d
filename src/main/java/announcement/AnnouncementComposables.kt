package announcement

import M.Icon
import M.K_2
import M.LocalTypography
import M.Text
import N.a_2
import androidx.compose.runtime.Composable

object AnnouncementComposables {
    /**
     * Shared composable for the back icon, with a Japanese content description.
     */
    val backButtonLambda: @Composable () -> Unit = {
        Icon(a_2.a(), "戻る")
    }
    /**
     * Dialog title text styled from the current typography and colour locals.
     */
    val dialogContentLambda: @Composable () -> Unit = {
        Text(
            text = "お知らせ",
            style = LocalTypography.current.b,
            color = K_2.a_5.current.d(),
        )
    }
}
