/*
 * Reports a TutorialNext item carrying the current page's title, then suspends while the pager
 * animates to the following page.
 */
package app.tutorial

import androidx.compose.foundation.pager.PagerState
import app.model.NavigationItem

class TutorialScrollEffect(
    private val onItemClick: (NavigationItem) -> Unit,
    private val pager: PagerState
) {
    suspend operator fun invoke() {
        val tutorialTitle = tutorialItems[pager.currentPage].title
        onItemClick(NavigationItem.TutorialNext(tutorialTitle))
        pager.animateScrollToPage(pager.currentPage + 1) // 次のページへスクロール
    }
}
