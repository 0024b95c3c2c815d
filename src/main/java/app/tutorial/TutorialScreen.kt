/*
 * Builds a six-page pager of tutorial pages. A Next button animates to the following page, and a
 * Close button appears on the last page. TutorialScreenContainer connects TutorialScreen to
 * TutorialViewModel: it reports a screen view once, forwards page changes and the close click, and
 * passes in the snackbar message flow. TutorialScreen owns the snackbar host state and the pager
 * state. The shared list tutorialItems gives both the page count and, by index, the image and
 * texts that TutorialItemRow draws, so page indices must stay within that list.
 */
package app.tutorial

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calralix.nifapp.android.R
import app.theme.AppColors
import app.nifty.webview.SnackbarHost
import app.message.Message
import app.model.NavigationItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * List order is page order: index 0 is the first pager page, and the last index (5) is the page
 * that shows the Close button instead of Next.
 */
val tutorialItems =
    listOf(
        TutorialItem(
            "マイ サンプルへようこそ",
            "「ホーム」では月額料金の確認やポイント残高、\nメール、お知らせの確認ができます。",
            R.drawable.tuto01
        ),
        TutorialItem(
            "まずはメールをチェック！",
            "各種キャンペーンや請求関連の重要なお知らせは\n@sample メールアドレス宛に送られます。",
            R.drawable.tuto02
        ),
        TutorialItem(
            "毎日無料くじで運試し！",
            "最高3,000P 当たり、当たったポイントは\n@sample の利用料金に充てられます。",
            R.drawable.tuto03
        ),
        TutorialItem(
            "ポイントを貯めて毎月お得に！",
            "「ポイント」では利用したい案件に\nすぐアクセスできで便利です。",
            R.drawable.tuto04
        ),
        TutorialItem(
            "お知らせをすぐ確認できる！",
            "あなた宛ての重要なお知らせは\nホーム画面で確認できます。",
            R.drawable.tuto05
        ),
        TutorialItem(
            "PUSH 通知をオン",
            "@sample からの重要なお知らせを\nお届けします。",
            R.drawable.tuto06
        )
    )

/**
 * Transparent outlined button with a primary-colored border; the padding comes after fillMaxWidth,
 * so it insets the button inside the full width.
 */
@Composable
fun TutorialNextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(16.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)
    ) {
        Text(
            text = "次へ"
        )
    }
}

/**
 * Filled button using the accent background, shown only on the last page in place of the Next
 * button.
 */
@Composable
fun TutorialCloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(16.dp),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = AppColors.accent,
                contentColor = MaterialTheme.colors.primary
            )
    ) {
        Text(
            text = "閉じる"
        )
    }
}

/**
 * page indexes tutorialItems directly, so a value outside 0 to lastIndex throws
 * IndexOutOfBoundsException.
 */
@Composable
fun TutorialItemRow(
    modifier: Modifier = Modifier,
    page: Int = 0
) {
    Column(
        modifier = modifier
    ) {
        // weight(1f) gives the image whatever height is left after the two texts, and
        // ContentScale.Fit scales it down to fit that space without cropping.
        Image(
            painter = painterResource(tutorialItems[page].image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(start = 24.dp, end = 24.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = tutorialItems[page].title,
            modifier = Modifier.padding(8.dp).align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        Text(
            text = tutorialItems[page].message,
            modifier = Modifier.padding(8.dp).align(Alignment.CenterHorizontally),
            color = MaterialTheme.colors.primary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
fun TutorialScreen(
    modifier: Modifier = Modifier,
    onFinishClick: () -> Unit = {},
    onSelectContent: (NavigationItem) -> Unit = {},
    onPageChanged: (Int, Int) -> Unit = { _, _ -> },
    snackbarMessages: SharedFlow<Message> = MutableSharedFlow()
) {
    // remember keeps one host across recompositions, so the collector below and the Scaffold's
    // snackbar host use the same state.
    val snackbarHost = remember {
        SnackbarHostState()
    }

    // Shows every message emitted by the flow in the snackbar.
    LaunchedEffect(snackbarMessages) {
        // Collection runs until the effect leaves composition; a new flow instance restarts the
        // effect and cancels the old collection. Because emit waits for each snackbar, messages
        // are shown one after another. The default MutableSharedFlow has no emitters, so nothing
        // is shown.
        snackbarMessages.collect(SnackbarMessageCollector(snackbarHost))
    }

    Scaffold(
        modifier = modifier,
        snackbarHost = {
            SnackbarHost(snackbarHostState = snackbarHost)
        }
    ) { innerPadding ->
        Surface(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            color = MaterialTheme.colors.background
        ) {
            // The page count lambda returns 6 here, matching the number of tutorialItems.
            val pagerState = rememberPagerState(
                pageCount = {
                    tutorialItems.size
                }
            )
            val scope = rememberCoroutineScope()

            // Keyed on currentPage, so it runs once on first composition, for example
            // onPageChanged(0, 6), and again every time the settled page changes.
            LaunchedEffect(pagerState.currentPage) {
                onPageChanged(pagerState.currentPage, tutorialItems.size)
            }

            // The caller's modifier is applied to the Scaffold only.
            Column(
                modifier = Modifier
            ) {
                // weight(1f) lets the pager take all height above the bottom button.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f)
                ) { page ->
                    TutorialItemRow(page = page)
                }
                // With six items lastIndex is 5, so pages 0 to 4 show Next and page 5 shows Close.
                if (pagerState.currentPage == tutorialItems.lastIndex) {
                    TutorialCloseButton(onClick = onFinishClick)
                } else {
                    TutorialNextButton(
                        onClick = {
                            scope.launch {
                                // animateScrollToPage suspends, so it runs in the remembered
                                // scope. From page 2 it scrolls to 3, and it never goes past the
                                // last page because Next is hidden there.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun TutorialScreenContainer(
    modifier: Modifier = Modifier,
    viewModel: TutorialViewModel
) {
    // The Unit key makes this run once each time the container enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.sendScreenView()
    }

    // Passes view model callbacks and the view model's message flow into the stateless screen.
    TutorialScreen(
        modifier = modifier,
        onFinishClick = { viewModel.finishTutorial() },
        onSelectContent = viewModel::sendSelectContent,
        onPageChanged = viewModel::onPageChanged,
        snackbarMessages = viewModel.snackbarMessages
    )
}
