/*
 * Holds four composable lambdas, each drawing one menu drawable as an Image; NavigationScreens
 * passes them to IconTitleButton as its icon slot.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calralix.nifapp.android.R

object MenuIcons {
    /**
     * Each icon passes a null contentDescription, so accessibility services treat it as decorative
     * and the button's title text carries the meaning.
     */
    val mailIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.ic_menu_mail),
                contentDescription = null
            )
        }
    val newsIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.ic_menu_news),
                contentDescription = null
            )
        }
    val noticeIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.ic_menu_notice),
                contentDescription = null
            )
        }
    val mypageIcon: @Composable () -> Unit =
        {
            Image(
                painter = painterResource(R.drawable.ic_menu_mypage),
                contentDescription = null
            )
        }
}
