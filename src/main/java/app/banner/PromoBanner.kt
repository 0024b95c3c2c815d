/*
 * Renders a promo image inside a button and records the button's window bounds after each layout.
 * While `state` is true and bounds are known, a focusable full-screen popup dims everything except
 * the banner rectangle and places `content` just below it. Any tap on the popup sets `state` to
 * false. It then runs the normal click when the tap falls inside the banner, or `onOutsideTap`
 * otherwise. The overlay's measured width is fed back into its own horizontal translation so it
 * ends up centred under the banner.
 */
package app.banner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.model.Banner
import app.model.UrlValidator
import app.nifty.webview.PlaceholderHighlight
import app.nifty.webview.fade
import app.nifty.webview.placeholder
import app.theme.AppColors
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calralix.nifapp.android.R
import kotlin.NoWhenBranchMatchedException

@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    banner: Banner,
    onUrlOpen: (UrlValidator) -> Unit = {},
    onTap: () -> Unit = {},
    onOutsideTap: () -> Unit = {},
    isLoading: Boolean = false,
    elevation: Float = 4f,
    state: MutableState<Boolean> = mutableStateOf(false),
    content: @Composable BoxScope.() -> Unit = {},
) {
    // Window bounds of the button, written by `onGloballyPositioned`. They stay null until the
    // first layout, so the spotlight popup can't appear before then.
    val bannerBounds = remember { mutableStateOf<Rect?>(null) }
    // Overlay width in px. It is 0 on the first frame, so the overlay briefly starts at the
    // banner's centre until its measured width triggers a re-placement.
    val overlayWidth = remember { mutableIntStateOf(0) }
    // Shared by the button and the popup's in-banner tap. `onTap` always runs first, then
    // `onUrlOpen` runs only when `linkUrl` is non-null.
    val onClick: () -> Unit = {
        onTap()
        banner.linkUrl?.let { onUrlOpen(UrlValidator(it)) }
    }

    // Error image used when the banner image can't be loaded
    val drawable: Int = if (banner.enabled) {
        // Only ordinals 0 and 1 map to a drawable; any other ordinal throws during composition. A
        // disabled banner skips this and uses the normal error image.
        when (banner.type.ordinal) {
            0 -> R.drawable.banner_error_normal
            1 -> R.drawable.banner_error_alternate
            else -> throw NoWhenBranchMatchedException()
        }
    } else R.drawable.banner_error_normal

    // A surface-coloured container with zero content padding lets the image fill the button edge
    // to edge.
    val colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surface)
    val contentPadding = PaddingValues(0.dp)
    val shape = RoundedCornerShape(4.dp)
    // With the default elevation of 4, the elevation is 4 dp at rest and when disabled, 1 dp when
    // pressed, and 0 dp when focused.
    val buttonElevation = ButtonDefaults.buttonElevation(
        defaultElevation = elevation.dp,
        pressedElevation = (elevation / 4).dp,
        focusedElevation = 0.dp,
        disabledElevation = elevation.dp,
    )
    // Clicks are accepted only when the banner is active and isLoading is false; isLoading = true
    // instead shows the shimmer placeholder over the image.
    Button(
        onClick = onClick,
        modifier = modifier.onGloballyPositioned { bannerBounds.value = it.boundsInWindow() },
        enabled = !isLoading && banner.enabled,
        elevation = buttonElevation,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        // The request is rebuilt on every composition. It shows `placeholder_image` while loading,
        // crossfades in the result, and falls back to the drawable chosen above on failure.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(banner.imageUrl)
            .crossfade(true)
            .placeholder(R.drawable.placeholder_image)
            .error(drawable)
            .build()
        // `Crop` scales the image to cover the fixed 75 by 320 dp area and cuts off the overflow.
        val painter = rememberAsyncImagePainter(model = request, contentScale = ContentScale.Crop)
        // The `placeholder` modifier draws the fading shimmer over the image only while
        // `isLoading` is true.
        Image(
            painter = painter,
            contentDescription = "\u30b5\u30f3\u30d7\u30eb\u30d0\u30ca\u30fc",
            modifier = Modifier
                .height(75.dp)
                .width(320.dp)
                .clip(MaterialTheme.shapes.small)
                .placeholder(
                    visible = isLoading,
                    color = AppColors.placeholderColor,
                    highlight = PlaceholderHighlight.fade(AppColors.shimmerColor),
                ),
        )
    }

    // Copying the state into a local gives the popup lambdas a non-null `Rect` to capture.
    val bounds = bannerBounds.value
    if (bounds != null) {
        // The popup exists only while the caller's `state` is true; the tap handler below clears
        // it.
        if (state.value) {
            // `focusable` lets the popup take input. `clippingEnabled = false` lets the popup
            // extend beyond the screen bounds.
            Popup(
                alignment = Alignment.Center,
                properties = PopupProperties(focusable = true, clippingEnabled = false),
            ) {
                // Dims everything except the banner and handles taps on the scrim
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            // The tap offset is local to the full-size canvas and is compared
                            // directly with the banner's window-space bounds.
                            detectTapGestures { offset ->
                                state.value = false
                                // A tap on the banner area runs the normal click; a tap anywhere
                                // else runs onOutsideTap.
                                if (bounds.contains(offset)) onClick() else onOutsideTap()
                            }
                        },
                ) {
                    // `ClipOp.Difference` leaves the banner rectangle uncovered, so only the area
                    // outside it receives the 60% black scrim.
                    clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, clipOp = ClipOp.Difference) {
                        drawRect(Color.Black.copy(alpha = 0.6f))
                    }
                }
                // Overlay content centred horizontally just below the banner
                Box(
                    modifier = Modifier
                        .graphicsLayer(
                            translationX = (bounds.width - overlayWidth.intValue) / 2 + bounds.left,
                            translationY = bounds.bottom,
                        )
                        .onGloballyPositioned { overlayWidth.intValue = it.size.width },
                ) {
                    // `translationY = bounds.bottom` puts the overlay's top at the banner's bottom
                    // edge. Horizontally, a 320 px banner at left 40 with a 200 px overlay gives
                    // (320 − 200) / 2 + 40 = 100.
                    content()
                }
            }
        }
    }
}
