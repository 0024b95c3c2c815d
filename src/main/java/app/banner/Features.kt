/*
 * Draws a vertical list of feature rows, each pairing a remote image with text and separated by
 * dividers, with a loading mode that turns rows into shimmering skeletons and disables clicks.
 * ShowFeatureList walks the features and hands each one to ShowFeatureItem, passing the same
 * isLoading flag and callbacks down. ShowFeaturePreview feeds three identical features with
 * isLoading set, giving a skeleton view of the list.
 */
package app.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.model.Feature
import app.model.NavigationItem
import app.model.UrlValidator
import app.nifty.webview.PlaceholderHighlight
import app.nifty.webview.fade
import app.nifty.webview.placeholder
import com.calralix.nifapp.android.R
import app.ui.theme.SkeletonColor
import app.ui.theme.SkeletonHighlightColor
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

@Composable
fun ShowFeatureList(
    modifier: Modifier = Modifier,
    features: List<Feature>,
    onClick: (UrlValidator) -> Unit = {},
    isLoading: Boolean = false,
    onNavigate: (NavigationItem) -> Unit = {},
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        features.forEachIndexed { index, feature ->

            ShowFeatureItem(
                feature = feature,
                onClick = onClick,
                navigateTo = onNavigate,
                isLoading = isLoading,
            )

            // Dividers go only between rows. With three features, indices 0 and 1 get one and
            // index 2 does not, so there is no trailing line.
            if ((index + 1) < features.size) {
                Divider(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    thickness = 1.dp,
                )
            }
        }
    }
}

@Composable
fun ShowFeatureItem(
    modifier: Modifier = Modifier,
    feature: Feature,
    onClick: (UrlValidator) -> Unit = {},
    isLoading: Boolean = false,
    navigateTo: (NavigationItem) -> Unit = {},
) {
    // A row is clickable only while not loading and when the feature has a linkUrl, so skeleton
    // rows and link-less features ignore taps.
    val itemModifier = modifier.clickable(enabled = !isLoading && feature.linkUrl != null) {
        NavigationAction(feature, onClick, navigateTo).invoke()
    }

    // Padding comes after clickable in the chain, so the 24 dp padded area is part of the touch
    // target.
    Row(
        modifier = itemModifier.padding(horizontal = 24.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil crossfades the image in and shows the same placeholder drawable both while the
        // request runs and if it fails.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(feature.imageUrl ?: "null")
                    .crossfade(true)
                    .placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .build(),
            ),
            modifier = Modifier
                .width(90.dp)
                .height(75.dp)
                .clip(MaterialTheme.shapes.small)
                .background(SkeletonColor)
                // shimmering skeleton while the content is still loading
                .placeholder(isLoading, SkeletonColor, PlaceholderHighlight.fade(SkeletonHighlightColor)),
            contentDescription = null,
        )

        // weight(1f) gives the text whatever row width is left after the fixed 90 dp image and the
        // 16 dp start gap. The clip gives its skeleton block the same rounded shape as the image.
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f)
                .clip(MaterialTheme.shapes.small)
                .placeholder(isLoading, SkeletonColor, PlaceholderHighlight.fade(SkeletonHighlightColor)),
            text = feature.text,
        )
    }
}


@Composable
fun ShowFeaturePreview(modifier: Modifier = Modifier) {
    ShowFeatureList(
        modifier = modifier,
        features = List(3) {
            // The three entries are identical, so they only give the skeleton rows content to size
            // against while isLoading is set.
            Feature(
                text = "ロード中\n",
                linkUrl = "https://www.portal.example",
                imageUrl = "https://www.portal.example/favicon.ico",
            )
        },
        isLoading = true,
    )
}
