package app.banner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Icon images for the navigation buttons. contentDescription is null because each button shows a
 * visible text title beside its icon.
 */
object MenuIcons {
    val mailIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(2131165363),
                contentDescription = null
            )
        }
    val newsIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(2131165364),
                contentDescription = null
            )
        }
    val noticeIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(2131165362),
                contentDescription = null
            )
        }
    val mypageIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(2131165365),
                contentDescription = null
            )
        }
}
