package app.banner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.calralix.nifapp.android.R
import app.model.Banner
import app.model.LoadState
import app.model.MailSafePack
import app.model.NavigationItem
import app.model.TrackingEvent
import app.model.UrlValidator
import app.theme.AppShapes

/**
 * Shows up to two stacked banners: the prize banner when prizeBanner is loaded, and the mail link
 * when mailSafePack is loaded with a non-null value. The three state parameters default to local
 * state but can be passed in, so callers can read the measured prize-banner size and control the
 * speech bubble.
 */
@Composable
fun PrizeBanner(
    bannerWidth: MutableIntState = remember { mutableIntStateOf(0) },
    bannerHeight: MutableIntState = remember { mutableIntStateOf(0) },
    showBanner: MutableState<Boolean> = remember { mutableStateOf(false) },
    prizeBanner: LoadState<Banner>,
    onUrl: (UrlValidator) -> Unit = {},

    mailSafePack: LoadState<MailSafePack?>,
    onNavigate: (NavigationItem) -> Unit = {},

    onTrack: (TrackingEvent) -> Unit = {}
) {
    val showPrize = prizeBanner is LoadState.Exists
    // A loaded but null value counts as absent, so the link is hidden.
    val showMail = mailSafePack is LoadState.Exists && (mailSafePack.value != null)

    // Emitting nothing here avoids leaving an empty column with a background color when neither
    // banner applies.
    if (!showPrize && !showMail) return

    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.background),
        // Only leave a gap when both banners are shown.
        verticalArrangement = Arrangement.spacedBy(if (showPrize && showMail) 8.dp else 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showPrize) {
            // The banner's pixel size is written into bannerWidth and bannerHeight each time it is
            // positioned. On tap, the navigation item gets the current showBanner value before
            // showBanner is reset to false, so swapping these two lines would always pass false.
            PromoBanner(
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    bannerWidth.intValue = coordinates.size.width
                    bannerHeight.intValue = coordinates.size.height
                },
                banner = (prizeBanner as LoadState.Exists).value,
                onUrlOpen = onUrl,
                onTap = {
                    onNavigate(NavigationItem.NifkujiBanner(isOnboarding = showBanner.value))
                    showBanner.value = false
                },
                state = showBanner
            ) {
                // Tapping the bubble flips showBanner, which is the same state passed to
                // PromoBanner and read on banner tap.
                SpeechBubble(
                    text = "マイ サンプルへようこそ♪\n毎日最高3,000Pが当たる「サンプルくじ」をタップ\n毎月2日、12日、22日は当選本数が増量！",
                    onClick = {
                        showBanner.value = !showBanner.value
                    }
                )
            }
        }

        // Shown only when showMail holds; tapping reports navigation through onNavigate, and URL
        // opening goes through the shared onUrl.
        if (showMail) {
            LinkButton(
                iconRes = R.drawable.ic_link,
                linkUrl = "https://mail.sample.example/mailpack/certificate/index?utm_source=sample&utm_medium=referral&utm_campaign=mysamplebanner",
                onUrlOpen = onUrl,
                onTap = { onNavigate(NavigationItem.MailSafePackBanner()) },
                contentDescription = "安心メールパック"
            )
        }
    }
}


// Draws the triangular pointer above the speech bubble.
@Composable
fun SpeechBubbleTail(height: Dp) {
    // The width is 1.5 times the height, so a 16.dp tail is 24.dp wide. The 1.dp offset moves it
    // down so its base overlaps the top edge of the bubble box below it.
    Canvas(modifier = Modifier.size(width = 3 * height / 2, height = height).offset(y = 1.dp)) {
        val path = Path().apply {
            // The apex sits at the top center and the base runs along the bottom edge, so the
            // triangle points up.
            moveTo(size.width / 2, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            close()
        }
        drawPath(path, Color.White)
    }
}

@Composable
fun SpeechBubble(
    text: String,
    onClick: () -> Unit = {}
) {
    // The click area covers both the tail and the bubble body.
    Box(modifier = Modifier.clickable { onClick() }, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same value sets the tail height and the inner padding of the bubble body.
            val tailSize = 16.dp
            SpeechBubbleTail(height = tailSize)
            // Background comes before padding, so the padding area is filled white inside the
            // bubble shape.
            Box(modifier = Modifier.background(Color.White, AppShapes.bubble).padding(tailSize)) {
                Text(text = text)
            }
        }
    }
}
