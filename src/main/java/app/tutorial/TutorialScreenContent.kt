/*
 * Builds the tutorial screen: a horizontal pager over tutorialItems, a row of dot indicators, a
 * next or close button and a skip button. A LaunchedEffect keyed on pager.t.value runs
 * TutorialAutoScroll over the remembered started and previousPage state. Every button click sets
 * started to false first, so the next effect run skips onPageChanged and only turns started back
 * on.
 */
package app.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.model.NavigationItem
import kotlinx.coroutines.launch

class TutorialScreenContent(
    private val onPageChanged: (Int, Int) -> Unit,
    private val modifier: Modifier,
    private val onNextClick: (NavigationItem) -> Unit,
    private val onFinishClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // pageCount is a lambda, so the pager reads the current size of tutorialItems, and page
        // indices run from 0 to size - 1.
        val pager = rememberPagerState(pageCount = { tutorialItems.size })
        val scope = rememberCoroutineScope()
        // Remembered across recompositions so each TutorialAutoScroll run sees the value stored by
        // the run before it.
        val previousPage = remember { mutableIntStateOf(pager.currentPage) }
        // Starting as true means the effect's first run, on entering composition, already calls
        // onPageChanged, with previousPage equal to the pager's initial currentPage.
        val started = remember { mutableStateOf(true) } // ページ変更を通知するかどうか
        // Runs again each time pager.t.value changes; every run builds a fresh TutorialAutoScroll
        // over the same remembered state.
        LaunchedEffect(pager.t.value) {
            TutorialAutoScroll(
                started = started, // 状態を渡す
                onPageChanged = onPageChanged, // ページが切り替わった時の処理
                previousPage = previousPage, // MutableIntState を渡す
                pager = pager
            ).invoke() // ページが切り替わったときに処理を実行
        }
        Column(
            verticalArrangement = Arrangement.Center,
        ) {
            // weight(1f) gives the pager all the height left over by the indicator and button
            // column; the screen's modifier goes to each page, not to this Column.
            HorizontalPager(state = pager, modifier = Modifier.weight(1f)) { page ->
                with(HorizontalPagerItem(modifier)) { invoke(page) }
            }
            Column {
                // ページ位置を示すインジケーター
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One 10dp circle per item: the current page's circle uses colors.d() at full
                    // alpha, the rest use ContentAlpha.disabled. With three items on page 1, only
                    // the middle circle is opaque.
                    repeat(tutorialItems.size) { index ->
                        val color = if (pager.currentPage == index) {
                            MaterialTheme.colors.d()
                        } else {
                            MaterialTheme.colors.d().copy(alpha = ContentAlpha.disabled)
                        }
                        Box(
                            Modifier.padding(5.dp)
                                .clip(CircleShape)
                                .background(color)
                                .size(10.dp)
                        )
                    }
                }
                // True only on the final page: with 4 items, currentPage 3 gives 3 + 1 == 4.
                val isLastPage = pager.currentPage + 1 == tutorialItems.size
                // ページが次で終了の場合は「次へ」ボタンを表示しない
                if (isLastPage) {
                    // The next button in the else branch launches TutorialScrollEffect in the
                    // composition's coroutine scope, because its page animation suspends.
                    TutorialCloseButton(
                        Modifier.align(Alignment.CenterHorizontally),
                        onClick = {
                            started.value = false
                            onFinishClick()
                        }
                    )
                } else {
                    // 次へボタン
                    TutorialNextButton(
                        Modifier.align(Alignment.CenterHorizontally),
                        onClick = {
                            started.value = false
                            scope.launch { TutorialScrollEffect(onNextClick, pager).invoke() }
                        }
                    )
                }
                // Stays visible on the last page but is disabled there, with Color.h as both its
                // background and its disabled text colour; a click clears started and calls
                // onFinishClick, as the close button does.
                TextButton(
                    onClick = {
                        started.value = false
                        onFinishClick()
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = !isLastPage,
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = Color.h,
                        contentColor = MaterialTheme.colors.d(),
                        disabledContentColor = Color.h
                    ),
                    content = TutorialButtons.skipButtonContent
                )
            }
        }
    }
}
