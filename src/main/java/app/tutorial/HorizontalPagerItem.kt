/*
 * Pager page content that forwards the stored modifier and page index to TutorialItemRow.
 */
package app.tutorial

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HorizontalPagerItem(private val modifier: Modifier) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        TutorialItemRow(modifier, page)
    }
}
