/*
 * Runs after a page change: passes previousPage and pager.t.value to onPageChanged when started is
 * true, otherwise only sets started; either way pager.t.value becomes the new previousPage.
 */
package app.tutorial

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class TutorialAutoScroll(
    private val started: MutableState<Boolean>,
    private val onPageChanged: (Int, Int) -> Unit,
    private val previousPage: MutableIntState,
    private val pager: PagerState
) {
    operator fun invoke() {
        // ページが切り替わったときに処理を実行
        if (started.value) {
            onPageChanged(previousPage.intValue, pager.t.value)
        } else {
            started.value = true // 次のページ変更からは通知する
        }
        previousPage.intValue = pager.t.value
    }
}
